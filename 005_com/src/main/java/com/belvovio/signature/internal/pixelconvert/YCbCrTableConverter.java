/*
 * Converts interleaved Y, Cb, Cr bytes to three colour bytes plus an opaque fourth, using integer
 * tables that the constructor builds once. Each result is clamped by indexing into the payload of
 * a Segment taken from JpegDecoder. The static float methods compute the same three channels for a
 * single pixel without the tables.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.Segment;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;

public class YCbCrTableConverter extends PixelConverter
{
    private final Segment table;

    /**
     * These are indexed by the raw chroma byte. The red and blue tables hold whole-number offsets;
     * the two green tables hold 16.16 terms that are summed and then shifted.
     */
    private int[] mCrToRed;
    private int[] mCbToBlue;
    private int[] mCrToGreen;
    private int[] mCbToGreen;

    public YCbCrTableConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
    {
        super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
        table = JpegDecoder.getDefaultHuffmanTable();

        // The tables must be filled before convertRows runs, which is why this is called in the
        // constructor.
        initTables();
    }

    @Override
    protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height, byte[] dst, int dstOffset, int dstStride)

    {
        int j = 0;

        // results are clamped by looking them up in the table's byte array at its base offset
        int idx = table.getIndex();
        byte[] limits = table.getPayload();
        int y, cb, cr;
        // The loop walks the whole source array three bytes at a time, ignoring offset, width and
        // height, and writes dst from index 0 at four bytes per pixel.
        for (int pos = 0; pos < src.length; pos += 3)
        {
            y = (src[pos] & 0xFF);
            cb = (src[pos + 1] & 0xFF);
            cr = (src[pos + 2] & 0xFF);

            // The offset can be negative; for example, cr 0 gives -179, so the payload must hold
            // entries on both sides of idx.
            dst[(j++)] = limits[(idx + y + this.mCrToRed[cr])];
            dst[(j++)] = limits[(idx + y + BitMath.shiftRight(this.mCbToGreen[cb] + this.mCrToGreen[cr], 16))];
            dst[(j++)] = limits[(idx + y + this.mCbToBlue[cb])];
            dst[(j++)] = -1; // full opacity
        }
    }

    static public byte yCbCrToRed(byte y, byte cb, byte cr)
    {
        float val = (y & 0xFF) + 1.402F * ((cr & 0xFF) - 128);
        // The 0.5 rounding is added only inside the range. For example, y 100 and cr 200 give
        // 200.944, which becomes 201.
        float res = val < 0.0F ? 0.0F : val > 255.0F ? 255.0F : val + 0.5F;
        return (byte)(0xFF & (int)res);
    }

    static public byte yCbCrToGreen(byte y, byte cb, byte cr)
    {
        float val = (y & 0xFF) - 0.34414F * ((cb & 0xFF) - 128) - 0.71414F * ((cr & 0xFF) - 128);
        float res = val < 0.0F ? 0.0F : val > 255.0F ? 255.0F : val + 0.5F;
        return (byte)(0xFF & (int)res);
    }

    static public byte yCbCrToBlue(byte y, byte cb, byte cr)
    {
        float val = (y & 0xFF) + 1.772F * ((cb & 0xFF) - 128);
        float res = val < 0.0F ? 0.0F : val > 255.0F ? 255.0F : val + 0.5F;
        return (byte)(0xFF & (int)res);
    }

    // 16.16 fixed-point representation
    static private int toFixedPoint(final double value) {
        // 1.402 becomes 91881, because 1.402 * 65536 is about 91881.47 and rounding takes it down.
        return (int)(value * 65536.0 + 0.5);
    }

    private void initTables() {
        this.mCrToRed = new int[256];
        this.mCbToBlue = new int[256];
        this.mCrToGreen = new int[256];
        this.mCbToGreen = new int[256];
        // i is the chroma value centred on zero, running from -128 up to 127 as j goes from 0 to
        // 255.
        int i = -128;

        for (int j = 0; j <= 255; ++j, ++i) {
            // Adding 32768 before the 16-bit shift rounds the result. For example, cr 255 gives
            // 91881 * 127 + 32768, which shifts down to 178.
            this.mCrToRed[j] = BitMath.shiftRight(toFixedPoint(1.402) * i + 32768, 16);
            this.mCbToBlue[j] = BitMath.shiftRight(toFixedPoint(1.772) * i + 32768, 16);
            this.mCrToGreen[j] = -toFixedPoint(0.71414) * i;
            // The rounding constant is kept only in the Cb green table, so it is added once when
            // the two green terms are summed in convertRows.
            this.mCbToGreen[j] = -toFixedPoint(0.34414) * i + 32768;
        }
    }
}
