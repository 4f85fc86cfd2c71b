/*
 * Reads a ClipRegion as a packed header followed by left, top, right, bottom and a reserved value,
 * in that fixed order. Right is read through PrimitiveReader.readInt rather than directly.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.ClipRegion;

public class BrushRecordReader {

    public static ClipRegion readBrushRecord(BinaryReader reader) {
        ClipRegion ret = new ClipRegion();
        ret.setHeader(IntValueReader.readIntValue(reader));
        ret.setLeft(reader.readInt32());
        ret.setTop(reader.readInt32());
        ret.setRight(PrimitiveReader.readInt(reader));
        ret.setBottom(reader.readInt32());
        ret.setReserved(reader.readInt32());
        return ret;
    }
}
