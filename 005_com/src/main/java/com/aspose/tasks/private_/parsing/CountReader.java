/*
 * Reads an IntArrayRecord as an Int32 start, an Int32 length, and then length integers. Length
 * must be set first because the value just read decides how many integers follow.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.IntArrayRecord;

public class CountReader {

    public static IntArrayRecord readColorRecord(BinaryReader reader) {
        IntArrayRecord ret = new IntArrayRecord();
        ret.setStart(reader.readInt32());
        ret.setLength(reader.readInt32());
        ret.setValues(PrimitiveReader.readInts(ret.getLength(), reader));
        return ret;
    }
}
