/*
 * Reads three ints in stream order as the width, height and depth of a new DimensionsRecord and
 * returns it without checking their values.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.DimensionsRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusMatrixReader {
    public static DimensionsRecord readMatrixRecord(BinaryReader reader) 
    {
        DimensionsRecord matrix = new DimensionsRecord();
        
        matrix.setWidth(reader.readInt());
        
        matrix.setHeight(reader.readInt());
        
        matrix.setDepth(reader.readInt());
        
        return matrix;
    }
}
