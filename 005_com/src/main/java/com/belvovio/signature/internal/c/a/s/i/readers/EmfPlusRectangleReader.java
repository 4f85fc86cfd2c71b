/*
 * Reads rectangles stored as four floats: either one rectangle filled through setters, or an array
 * built through the four-argument constructor and sized by the caller's count.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class EmfPlusRectangleReader 
{
    public static  RectangleF readRectangle(BinaryReader reader) 
    {
        // The no-argument constructor is followed by setters in stream order: left, top, width,
        // height.
        RectangleF rectangle = new RectangleF();
        
        rectangle.setLeft(reader.readFloat());
        
        rectangle.setTop(reader.readFloat());
        
        rectangle.setWidth(reader.readFloat());
        
        rectangle.setHeight(reader.readFloat());
        
        return rectangle;
    }

    public static RectangleF[] readRectangleArray(int count, BinaryReader reader) 
    {
        // Each element returned by SystemArray.newArray is filled through copyTo from a temporary
        // rectangle built from four floats, so count n consumes 4n floats.
        RectangleF[] array = (RectangleF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.arrayTypeOf(RectangleF.class), count));
        
        for (int i = 0; i < array.length; i++) {
        	RectangleF rectangle = new RectangleF(reader.readFloat(), reader.readFloat(), reader.readFloat(), reader.readFloat());
            
            rectangle.copyTo(array[i]);
        }

        return array;
    }
}
