/*
 * Reads four consecutive blocks of 256 bytes each into the head, body, tail and checksum of a new
 * Blob, always in that order. The stream is therefore advanced by 1024 bytes in total.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Blob;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusColorMatrixReader {
    public static Blob readColorMatrix(BinaryReader reader) 
    {
        Blob colorMatrix = new Blob();
        
        colorMatrix.setHead(reader.readBytes(256));
        
        colorMatrix.setBody(reader.readBytes(256));
        
        colorMatrix.setTail(reader.readBytes(256));
        
        colorMatrix.setChecksum(reader.readBytes(256));
        
        return colorMatrix;
    }
}
