/*
 * Reads rectangles whose four coordinates are stored as shorts: either one RectangleF, or an array
 * of Rectangle2 whose size is the count the caller passes in.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class EmfPlusRectReader 
{
    public static RectangleF readRect(BinaryReader reader) 
    {
        // Four shorts are passed in stream order as the four constructor arguments; Java evaluates
        // them left to right.
        return new RectangleF(reader.readShort(), reader.readShort(), reader.readShort(), reader.readShort());
    }

    public static Rectangle2[] readRectArray(int count, BinaryReader reader)
    {
        // The loop runs over the array's length, filling each element through copyTo from a
        // temporary Rectangle2, so count n consumes 4n shorts.
        Rectangle2[] rectArray = (Rectangle2[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(Rectangle2.class), count));
        for (int i = 0; i < rectArray.length; i++) {
            Rectangle2 rect = new Rectangle2(reader.readShort(), reader.readShort(), reader.readShort(), reader.readShort());
            
            rect.copyTo(rectArray[i]);
        }

        return rectArray;
    }
}
