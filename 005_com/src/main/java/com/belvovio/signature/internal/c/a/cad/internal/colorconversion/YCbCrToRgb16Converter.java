/*
 * Converts 3-byte Y, Cb, Cr pixels to two bytes each: the parent's tables and colour table yield
 * red, green and blue bytes, BorderSource2.pack combines them, and the low 16 bits are stored low
 * byte first. The parent's initialize must have run.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

/**
 * Converts YCbCr888 to Rgb565
 */
class YCbCrToRgb16Converter extends YCbCrLookupConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        // We will reuse data offset
        int dataOffset = colorTable.getOffset();
        // The table data and offset are read once for the whole call.
        byte[] data = colorTable.getData();

        for (int row = 0; row < height; row++) {
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                int y = sourceBuffer[sourcePixel++] & 255;
                int cb = sourceBuffer[sourcePixel++] & 255;
                int cr = sourceBuffer[sourcePixel++] & 255;

                byte red = data[dataOffset + y + crRedTable[cr]];
                byte green = data[dataOffset + y + IntMath.shiftRight(cbGreenTable[cb] + crGreenTable[cr], 16)];
                byte blue = data[dataOffset + y + cbBlueTable[cb]];

                // The bytes from the colour table go to pack in red, green, blue order.
                int rgb565Value = BorderSource2.pack(red, green, blue);

                // For example, 0x07E0 is written as 0xE0 then 0x07.
                byte firstByte = (byte) (rgb565Value & 255);
                byte secondByte = (byte) ((rgb565Value & 65280) >> 8);

                destBuffer[destIndex++] = firstByte;
                destBuffer[destIndex++] = secondByte;
            }
        }
    }
}
