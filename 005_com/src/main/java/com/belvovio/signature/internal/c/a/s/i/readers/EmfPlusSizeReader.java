/*
 * Reads a float opacity and an int into a Flag. Only a strictly positive int counts as enabled, so
 * 0 and negative values both mean disabled.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Flag;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusSizeReader 
{
    public static Flag readSize(BinaryReader reader) 
    {
        Flag size = new Flag();        
        
        size.setOpacity(reader.readFloat());
        
        size.setEnabled(reader.readInt() > 0);
        
        return size;
    }
}
