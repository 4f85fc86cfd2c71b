/*
 * Performs the same table-driven luma/chroma-to-color conversion with 13 fractional bits instead
 * of 16. It writes the Cb-derived byte first and the Cr-derived byte last. The constructor fills
 * the chroma tables, and convertRows uses luma plus a chroma term, offset by the segment's index,
 * to pick bytes from the payload of the Segment returned by JpegDecoder.getDefaultHuffmanTable.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpeg.Segment;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;

public class YCbCrToRgb13 extends PixelConverter {
    private final Segment lookupTable = JpegDecoder.getDefaultHuffmanTable();
    private int[] cbToBlue;
    private int[] cbToGreen;
    private int[] crToGreen;
    private int[] crToRed;

    public YCbCrToRgb13(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
        this.initTables();
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        int tableOffset = this.lookupTable.getIndex();
        byte[] table = this.lookupTable.getPayload();
        int dstIndex = 0;

        // The loop walks all of src from index 0 and writes dst from index 0. srcStart, width,
        // height, dstStart and dstStride do not steer it.
        for(int srcIndex = 0; srcIndex < src.length; srcIndex += 3) {
            short luma = (short)(src[srcIndex] & 255);
            short cb = (short)(src[srcIndex + 1] & 255);
            short cr = (short)(src[srcIndex + 2] & 255);
            dst[dstIndex++] = table[tableOffset + luma + this.cbToBlue[cb]];
            // The shift is 13 to match the scale of toFixedPoint. Because the rounding half 4096
            // sits only in cbToGreen, the sum is rounded once.
            dst[dstIndex++] = table[tableOffset + luma + BitMath.shiftRight(this.cbToGreen[cb] + this.crToGreen[cr], 13)];
            dst[dstIndex++] = table[tableOffset + luma + this.crToRed[cr]];
        }

    }

    private static int toFixedPoint(double value) {
        // Scales by 8192 (2^13) and rounds: 1.402 gives 11485, 0.71414 gives 5850, and 0.34414
        // gives 2819.
        return (int)(value * 8192.0 + 0.5);
    }

    private void initTables() {
        this.crToRed = new int[256];
        this.cbToBlue = new int[256];
        this.crToGreen = new int[256];
        this.cbToGreen = new int[256];
        int value = -128;

        // Entry index stores the term for index − 128, which centres the chroma byte on zero.
        for(int index = 0; index <= 255; ++index) {
            // For index 255, the argument is 11485 × 127 + 4096 = 1462691. A 13-bit right shift
            // gives 178, matching 1.402 × 127 rounded.
            this.crToRed[index] = BitMath.shiftRight(toFixedPoint(1.402) * value + 4096, 13);
            this.cbToBlue[index] = BitMath.shiftRight(toFixedPoint(1.772) * value + 4096, 13);
            this.crToGreen[index] = -toFixedPoint(0.71414) * value;
            this.cbToGreen[index] = -toFixedPoint(0.34414) * value + 4096;
            ++value;
        }

    }
}
