/*
 * Reads three consecutive ints as the width, height and depth of a new FrameBounds and returns it
 * without checking any of the values.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.FrameBounds;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusCursorReader 
{
    public static FrameBounds readCursor(BinaryReader reader) 
    {
        FrameBounds cursor = new FrameBounds();
        
        cursor.setWidth(reader.readInt());
        
        cursor.setHeight(reader.readInt());
        
        cursor.setDepth(reader.readInt());
        
        return cursor;
    }
}
