/*
 * Converts three-byte luma/chroma pixels into two-byte packed pixels, row by row. Three channel
 * bytes come from the same 16-fractional-bit chroma tables and the payload lookup of the Segment
 * returned by JpegDecoder.getDefaultHuffmanTable. Each channel is then reduced to five bits and
 * packed. The constructor must build the tables before convertRows runs, since every lookup reads
 * them.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpeg.Segment;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;

public class YCbCrToRgb565 extends PixelConverter {
    private final Segment lookupTable = JpegDecoder.getDefaultHuffmanTable();
    private int[] cbToBlue;
    private int[] cbToGreen;
    private int[] crToGreen;
    private int[] crToRed;

    public YCbCrToRgb565(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
        this.initTables();
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        int tableOffset = this.lookupTable.getIndex();
        byte[] table = this.lookupTable.getPayload();

        for(int row = 0; row < height; ++row) {
            // Unlike some sibling converters, this loop honours srcStart, srcLineSize, dstStart
            // and dstStride. It reads three bytes and writes two per pixel.
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                short luma = (short)(src[srcIndex++] & 255);
                short cb = (short)(src[srcIndex++] & 255);
                short cr = (short)(src[srcIndex++] & 255);
                // The Cr-derived and green bytes are kept here, and the Cb-derived byte is looked
                // up inline during packing.
                byte red = table[tableOffset + luma + this.crToRed[cr]];
                // The rounding half 32768 sits in cbToGreen, so the summed green term rounds once
                // when shifted by 16.
                byte green = table[tableOffset + luma + BitMath.shiftRight(this.cbToGreen[cb] + this.crToGreen[cr], 16)];
                // five bits per channel: blue in the low bits, then green, then red
                int packed = 0x1f & (int)((table[tableOffset + luma + this.cbToBlue[cb]] & 255) / (255.0 / 31.0) + 0.5)
                        | (0x1f & (int)((green & 255) / (255.0 / 31.0) + 0.5)) << 5
                        | (0x1f & (int)((red & 255) / (255.0 / 31.0) + 0.5)) << 10;
                // Each channel byte b becomes (int)(b / (255/31) + 0.5), so 255 gives 31 and 128
                // gives 16.06 → 16. The 15-bit result leaves bit 15 clear and is stored low byte
                // first.
                dst[dstIndex++] = (byte)(packed & 255);
                dst[dstIndex++] = (byte)((packed & 0xff00) >> 8);
            }
        }

    }

    private static int toFixedPoint(double value) {
        // Scales by 65536 and rounds: 1.402 gives 91881.
        return (int)(value * 65536.0 + 0.5);
    }

    private void initTables() {
        this.crToRed = new int[256];
        this.cbToBlue = new int[256];
        this.crToGreen = new int[256];
        this.cbToGreen = new int[256];
        int value = -128;

        // Index i holds the term for i − 128. For i = 128 the value is 0, so cbToGreen is just
        // 32768 and crToGreen is 0, and neutral chroma adds nothing to luma.
        for(int index = 0; index <= 255; ++index) {
            this.crToRed[index] = BitMath.shiftRight(toFixedPoint(1.402) * value + 32768, 16);
            this.cbToBlue[index] = BitMath.shiftRight(toFixedPoint(1.772) * value + 32768, 16);
            this.crToGreen[index] = -toFixedPoint(0.71414) * value;
            this.cbToGreen[index] = -toFixedPoint(0.34414) * value + 32768;
            ++value;
        }

    }
}
