/*
 * Reads a Triplet with its fields filled in reverse. The Int32 read first becomes the third value,
 * and the second and first values then come from PrimitiveReader.readInt.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.Triplet;

class MatrixRecordReader {

    public static Triplet readMatrixRecord(BinaryReader reader) {
        Triplet ret = new Triplet();
        ret.setThird(reader.readInt32());
        ret.setSecond(PrimitiveReader.readInt(reader));
        ret.setFirst(PrimitiveReader.readInt(reader));
        return ret;
    }
}
