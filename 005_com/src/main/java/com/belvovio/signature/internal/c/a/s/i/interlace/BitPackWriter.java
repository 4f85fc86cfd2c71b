/*
 * Turns one-byte samples into rows of sub-byte values and hands the packed bytes to a
 * PngFilterEncoder. filterBytes starts a fresh MemoryStream and bit state, packRows sends every
 * sample through scaleValue and writeBits, and flushBits pads each row to a whole byte, so the
 * encoder receives rows of getRowBytes(width) bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.interlace;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.png2.ImageState;
import com.belvovio.signature.internal.pngfilters.PngFilterEncoder;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

// Packs one-byte samples into bit depths below 8 before passing rows to the filter encoder.
class BitPackWriter implements ByteRowFilter {
    /**
     * 255 for non-palette images, where scaleValue divides by it; palette indices bypass it.
     */
    private final int maxValue;
    private final double scale;
    private final PngFilterEncoder encoder;
    private final ImageState info;
    private int bitBuffer;
    private int bitCount;
    private MemoryStream stream;

    public BitPackWriter(ImageState info, PngFilterEncoder encoder) {
        this.info = info;
        this.encoder = encoder;
        this.bitCount = 0;
        this.bitBuffer = 0;
        int bitDepth = info.getBitDepth() & 0xFF;
        // Largest value at the target depth: 1 at depth 1, 3 at depth 2, 15 at depth 4.
        this.scale = (1 << bitDepth) - 1;
        if (this.info.getColorType() == 3) {
            this.maxValue = this.info.getPalette().getEntriesCount() - 1;
        } else {
            this.maxValue = 255;
        }
    }

    /**
     * Appends to the stream made by the latest filterBytes call; before any such call stream is
     * null and this throws NullPointerException.
     */
    public void writeByte(byte b) {
        stream.writeByte(b);
    }

    @Override
    public void filterBytes(Rectangle2 rect, byte[] pixels, Point2 o, Point2 m) {
        stream = new MemoryStream();
        this.bitCount = 0;
        this.bitBuffer = 0;
        encoder.filterBytes(
                new Rectangle2(rect.getLeft(), rect.getTop(), info.getRowBytes(rect.getWidth()), rect.getHeight()),
                packRows(rect.copy(), pixels),
                o.copy(), m.copy());
    }

    private int scaleValue(int value) {
        // Palette indices are kept as they are. Other samples map 0..maxValue onto 0..scale,
        // rounding half up. At depth 2, value 128 gives 128 * 3 /
        // 255 + 0.5 ≈ 2.01, which becomes 2.
        if (this.info.getColorType() == 3) {
            return value;
        }
        return (int)MathUtils.floor((double)(value) * scale / maxValue + 0.5);
    }

    private void writeBits(int value, int bits) {
        if (bits == 0) {
            throw new BaseException("Attempt to write 0 bits");
        }
        int v = value;
        int count = this.bitCount;
        // Masks value to its low bits bits and shifts it just below the pending bits, which stay
        // left-aligned at bit 23. At depth 2, writing 2, 1, 3, 0 fills bits 23 to 16 with 10 01 11
        // 00, and the fourth call emits 0x9C.
        int buff = 1 << bits;
        buff -= 1;
        buff &= v;
        count += bits;
        v = 24 - count;
        v = buff << v;
        v |= this.bitBuffer;
        while (count >= 8) {
            buff = 16;
            buff = v >> buff & 0xFF;
            byte b = (byte)buff;
            writeByte(b);
            v <<= 8;
            count -= 8;
        }
        this.bitBuffer = v;
        this.bitCount = count;
    }

    private void flushBits() {
        // Seven zero bits push any partial byte of 1 to 7 bits past 8, so it is emitted
        // zero-padded; with nothing pending, no byte is written. The leftover bits are then
        // discarded.
        writeBits(0, 7);
        this.bitBuffer = 0;
        this.bitCount = 0;
    }

    private byte[] packRows(Rectangle2 rect, byte[] pixels) {
        for (int y = 0; y < rect.getHeight(); y++) {
            int skip = rect.getWidth() * y;
            for (int x = 0; x < rect.getWidth(); x++) {
                // Indexes one byte per pixel, matching PNG, where depths below 8 occur only with
                // one sample per pixel (grayscale or palette).
                int v = pixels[skip + x] & 0xFF;
                this.writeBits(scaleValue(v), (int)this.info.getBitDepth() & 0xFF);
            }
            this.flushBits();
        }
        return stream.toArray();
    }
}
