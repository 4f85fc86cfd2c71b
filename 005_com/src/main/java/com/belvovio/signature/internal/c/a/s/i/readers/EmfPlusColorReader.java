/*
 * Reads three ints into the start, end and extent of a new Padding2. The setter order must match
 * the stream order, because nothing else marks which value is which.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Padding2;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusColorReader {
    public static Padding2 readColor(BinaryReader reader) 
    {
        Padding2 color = new Padding2();
        
        color.setStart(reader.readInt());
        
        color.setEnd(reader.readInt());
        
        color.setExtent(reader.readInt());
        
        return color;
    }
}
