/*
 * Turns each packed int pixel of a row into three bytes, red, green and blue, dropping the top
 * (alpha) byte. The constructor stores the inherited output sink and pixel format, and decodeScan
 * fills the caller's byte array.
 */
package com.belvovio.signature.internal.c.a.s.i.colorconverters;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanDecoder;

/**
 * Converts a pixel row from ARGB color space to RGB color space.
 */
public class ArgbToRgbConverter extends ScanDecoder {
    public ArgbToRgbConverter(ByteRowFilter outputSink) {
        this.outputSink = outputSink;
        this.blockInfo = PixelFormat.createRgb24BppAlt();
    }

    @Override
    protected void decodeScan(int[] pixels, byte[] data) {
        int bytePointer = 0;

        // data needs at least 3 * pixels.length bytes because nothing here checks its size; a
        // shorter array fails with ArrayIndexOutOfBoundsException. For example, 0x80FF4020 writes
        // 0xFF, 0x40, 0x20, and the 0x80 is ignored.
        for (int pixelPointer = 0; pixelPointer < pixels.length; pixelPointer++) {
            int color = pixels[pixelPointer];
            byte r8bit = (byte) ((color >> 16) & 0xff);
            byte g8bit = (byte) ((color >> 8) & 0xff);
            byte b8bit = (byte) (color & 0xff);

            data[bytePointer++] = r8bit;
            data[bytePointer++] = g8bit;
            data[bytePointer++] = b8bit;
        }
    }
}
