/*
 * Reads one count and then two float arrays of that same length, values first and coefficients
 * second, into a FloatSamples.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;
import com.belvovio.signature.internal.c.a.s.i.drawing.FloatSamples;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusPenReader {
    public static FloatSamples readPenRecord(BinaryReader reader) 
    {
        
        FloatSamples penRecord = new FloatSamples();
        
        penRecord.setCount(reader.readInt());
        
        penRecord.setValues(ArrayReader.readFloatArray(penRecord.getCount(), reader));
        
        // Both arrays share the single count, so a count of n consumes 2n floats after the count
        // itself.
        penRecord.setCoefficients(ArrayReader.readFloatArray(penRecord.getCount(), reader));
        
        return penRecord;
    }
}
