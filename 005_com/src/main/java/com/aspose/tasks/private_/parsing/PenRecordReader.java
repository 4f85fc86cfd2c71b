/*
 * Reads a SizeSpec as three consecutive Int32 values (X, Y and extent), consuming 12 bytes.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.SizeSpec;

public class PenRecordReader {

    public static SizeSpec readPenRecord(BinaryReader reader) {
        SizeSpec ret = new SizeSpec();
        ret.setX(reader.readInt32());
        ret.setY(reader.readInt32());
        ret.setExtent(reader.readInt32());
        return ret;
    }
}
