/*
 * Encodes part of a byte row between two PixelFormats, given dimensions, palette and depth;
 * returns an int.
 */
package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;

public interface RowEncoder {
    
    
    public int encodeRow(PixelFormat inSchema, byte[] row, int offset, int count, int width, int height, 
		PixelFormat outSchema, byte[] palette,int depth);
 
}
