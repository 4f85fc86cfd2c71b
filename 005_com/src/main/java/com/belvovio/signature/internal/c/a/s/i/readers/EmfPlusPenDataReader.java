/*
 * Reads an int width, then a full fill record through EmfPlusFillReader, into a StrokeStyle. The
 * brush follows the width directly in the stream.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.StrokeStyle;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusPenDataReader {
    public static StrokeStyle readPenData(BinaryReader reader) 
    {
        StrokeStyle penData = new StrokeStyle();
        
        penData.setWidth(reader.readInt());

        penData.setBrush(EmfPlusFillReader.readFillRecord(reader));
        
        return penData;
    }
}
