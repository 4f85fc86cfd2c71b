/*
 * Converts three-byte luma/chroma pixels into four-byte pixels, row by row, with 0xFF as the
 * fourth byte. The constructor builds four 256-entry chroma tables in 16.16 fixed point.
 * convertRows adds luma to the chroma term and looks the output byte up in the payload of the
 * Segment returned by JpegDecoder.getDefaultHuffmanTable, starting at that segment's index.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpeg.Segment;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;

public class YCbCrToRgba extends PixelConverter {
    private final Segment lookupTable = JpegDecoder.getDefaultHuffmanTable();
    private int[] cbToBlue;
    private int[] cbToGreen;
    private int[] crToGreen;
    private int[] crToRed;

    public YCbCrToRgba(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
        this.initTables();
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        int tableOffset = this.lookupTable.getIndex();
        byte[] table = this.lookupTable.getPayload();

        for(int row = 0; row < height; ++row) {
            // Rows are addressed with srcStart, srcLineSize, dstStart and dstStride, so row
            // padding is skipped on both sides.
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                byte luma = src[srcIndex++];
                byte cb = src[srcIndex++];
                byte cr = src[srcIndex++];
                // Signed bytes are masked with 255 so that values 0x80..0xFF index entries
                // 128..255 rather than negative ones. The byte order is the Cb-derived value, then
                // green, then the Cr-derived value, then 0xFF.
                dst[dstIndex++] = table[tableOffset + (luma & 255) + this.cbToBlue[cb & 255]];
                // Only cbToGreen holds the 32768 rounding half, so adding the two terms and
                // shifting once by 16 rounds the green offset a single time.
                dst[dstIndex++] = table[tableOffset + (luma & 255) + BitMath.shiftRight(this.cbToGreen[cb & 255] + this.crToGreen[cr & 255], 16)];
                dst[dstIndex++] = table[tableOffset + (luma & 255) + this.crToRed[cr & 255]];
                dst[dstIndex++] = -1;
            }
        }

    }

    private static int toFixedPoint(double value) {
        // Scales by 65536 and rounds: 1.772 gives 116130, 0.71414 gives 46802 and 0.34414 gives
        // 22554.
        return (int)(value * 65536.0 + 0.5);
    }

    private void initTables() {
        this.crToRed = new int[256];
        this.cbToBlue = new int[256];
        this.crToGreen = new int[256];
        this.cbToGreen = new int[256];
        int value = -128;

        // Index i stands for i − 128. For i = 255, cbToBlue receives 116130 × 127 + 32768 =
        // 14781278, and a 16-bit right shift gives 225, which is 1.772 × 127 rounded.
        for(int index = 0; index <= 255; ++index) {
            this.crToRed[index] = BitMath.shiftRight(toFixedPoint(1.402) * value + 32768, 16);
            this.cbToBlue[index] = BitMath.shiftRight(toFixedPoint(1.772) * value + 32768, 16);
            this.crToGreen[index] = -toFixedPoint(0.71414) * value;
            this.cbToGreen[index] = -toFixedPoint(0.34414) * value + 32768;
            ++value;
        }

    }
}
