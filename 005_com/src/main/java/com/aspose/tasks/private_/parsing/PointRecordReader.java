/*
 * Reads a Rect from three Int32 values taken as left, top and width, 12 bytes in all. No height is
 * read here.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.Rect;

public class PointRecordReader {

    public static Rect readPointRecord(BinaryReader reader) {
        Rect ret = new Rect();
        ret.setLeft(reader.readInt32());
        ret.setTop(reader.readInt32());
        ret.setWidth(reader.readInt32());
        return ret;
    }
}
