/*
 * Reads an index int and a length int, then that many ints through Cell.readIntArray into an
 * IntArrayRecord. The length must be set first, because its getter supplies the array size.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.IntArrayRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusFontReader {
    public static IntArrayRecord readFontRecord(BinaryReader reader) 
    {
        IntArrayRecord font = new IntArrayRecord();
        
        font.setIndex(reader.readInt());
        
        font.setLength(reader.readInt());
        
        font.setValues(Cell.readIntArray(font.getLength(), reader));
        
        return font;
    }
}
