/*
 * Reads three ints into a TimeRange in stream order: step, end, start. The last two go through
 * Cell.readInt with the same reader.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.TimeRange;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusStringReader {
    public static TimeRange readStringRecord(BinaryReader reader) 
    {
        TimeRange string = new TimeRange();
        
        string.setStep(reader.readInt());
        
        string.setEnd(Cell.readInt(reader));
        
        string.setStart(Cell.readInt(reader));
        
        return string;
    }
}
