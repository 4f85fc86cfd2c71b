/*
 * Reads rectangles stored as four consecutive 32-bit floats (X, Y, width, height), either one at a
 * time or as a run of count entries. Each rectangle moves the reader forward 16 bytes.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.imaging2.RectangleF;
import com.aspose.tasks.private_.io.BinaryReader;

import java.util.ArrayList;
import java.util.List;

public class ArrayReaderA {

    public static RectangleF readRectF(BinaryReader reader) {
        RectangleF ret = new RectangleF();
        ret.setX(reader.readSingle());
        ret.setY(reader.readSingle());
        ret.setWidth(reader.readSingle());
        ret.setHeight(reader.readSingle());
        return ret;
    }

    public static RectangleF[] readRectFArray(int count, BinaryReader reader) {
        List<RectangleF> ret = new ArrayList<RectangleF>();
        for (int i = 0; i < count; i++) {
            // Java evaluates arguments left to right, so the four reads follow the same X, Y,
            // width, height order as readRectF. A count of zero or less reads nothing and returns
            // an empty array.
            ret.add(new RectangleF(reader.readSingle(), reader.readSingle(), reader.readSingle(), reader.readSingle()));
        }
        return ret.toArray(new RectangleF[ret.size()]);
    }
}
