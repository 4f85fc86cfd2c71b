/*
 * Reads rectangles whose four fields are stored as 16-bit integers, 8 bytes per rectangle. It
 * returns either a single RectangleF or a run of Rectangle2 values.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.RectangleF;
import com.aspose.tasks.private_.io.BinaryReader;

import java.util.ArrayList;
import java.util.List;

public class ArrayReaderB {

    public static RectangleF readRect(BinaryReader reader) {
        // The shorts widen to the float fields, so a stored -3 becomes -3.0. The reads fill the
        // constructor arguments in the same order that ArrayReaderA uses.
        return new RectangleF(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16());
    }

    public static Rectangle2[] readRectArray(int count, BinaryReader reader) {
        List<Rectangle2> ret = new ArrayList<Rectangle2>();
        for (int i = 0; i < count; i++) {
            // A count of zero or less returns an empty array without touching the stream.
            ret.add(new Rectangle2(reader.readInt16(), reader.readInt16(), reader.readInt16(), reader.readInt16()));
        }
        return ret.toArray(new Rectangle2[ret.size()]);
    }
}
