/*
 * Builds Rectangle2 values from a BinaryReader by reading four ints per rectangle and storing them
 * as left, top, right and bottom, either once or repeatedly into an array of a caller-given
 * length.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.io.BinaryReader;

public class RectangleReader
{
    public static Rectangle2 readRectangle(BinaryReader reader)
    {
        Rectangle2 rectangle2 = new Rectangle2();
        rectangle2.setLeft(reader.readInt());
        rectangle2.setTop(reader.readInt());
        rectangle2.setRight(reader.readInt());
        rectangle2.setBottom(reader.readInt());

        return rectangle2;
    }

    public static Rectangle2[] readRectangles(int count, BinaryReader reader)
    {
        // A count of zero gives an empty array and reads nothing; each element costs four readInt
        // calls, so a count of 3 makes twelve.
        Rectangle2[] rectangles = new Rectangle2[count];
        for (int i = 0; i < rectangles.length; i++)
        {
            Rectangle2 rectangle2 = new Rectangle2();
            rectangle2.setLeft(reader.readInt());
            rectangle2.setTop(reader.readInt());
            rectangle2.setRight(reader.readInt());
            rectangle2.setBottom(reader.readInt());

            rectangles[i] = rectangle2;
        }

        return rectangles;
    }
}
