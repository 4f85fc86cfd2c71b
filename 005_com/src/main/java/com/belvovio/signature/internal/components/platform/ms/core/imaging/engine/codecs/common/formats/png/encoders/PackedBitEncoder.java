/*
 * Packs one-byte input samples into samples of the header's bit depth, highest bits first, and
 * hands the packed rows to a RowFilterEncoder. Samples of non-palette images are rescaled from
 * 0..255 to the depth's range while palette indices pass through, and each row is padded to a
 * whole byte.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.encoders;

import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.SystemException;
import com.belvovio.signature.internal.components.platform.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.ArrayHelper;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.Cell2;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.pixels.BaseGraphics;
import com.belvovio.signature.internal.ms.core.png.writer.PngImageHeader;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.filters.RowFilterEncoder;

class PackedBitEncoder implements BaseGraphics {
    private final RowFilterEncoder rowFilter;
    private final PngImageHeader header;
    /**
     * Highest value at the target depth, e.g. 3 for 2 bits.
     */
    private final double maxSampleValue;
    private final int maxInputValue;
    /**
     * Pending bits sit in bits 16 to 23 of bitBuffer, the next to emit at bit 23; bitCount says
     * how many are pending, under 8 between calls.
     */
    private int bitBuffer;
    private int bitCount;
    private DisposableStream output;

    public PackedBitEncoder(PngImageHeader header, RowFilterEncoder sink) {
        this.header = header;
        rowFilter = sink;
        bitCount = 0;
        bitBuffer = 0;
        maxSampleValue = (1 << (this.header.getBitDepth() & 0xFF)) - 1;
        // Palette input holds indices, so its top value is the last index rather than 255.
        if (this.header.getColorType() == 3) {
            maxInputValue = this.header.getPalette().getEntriesCount() - 1;
        } else {
            maxInputValue = 255;
        }
    }

    public void emitByte(byte byteVal) {
        output.writeByte(byteVal);
    }

    @Override
    public void write(ArrayHelper rectangle, byte[] pixels, Cell2 srcPos, Cell2 destPos) {
        // Output and bit state are reset on each call, so every call packs one complete rectangle
        // on its own.
        output = new DisposableStream();
        bitCount = 0;
        bitBuffer = 0;
        // The rectangle passed on keeps its position and height but takes the packed row length in
        // bytes as its width.
        rowFilter.write(new ArrayHelper(rectangle.getX(), rectangle.getY(), header.lineByteLen(rectangle.getWidth()), rectangle.getHeight()),
                packRows(rectangle.copy(), pixels), srcPos.copy(), destPos.copy());
    }

    private int scaleSample(int sample) {
        // Palette indices are kept as they are. Other samples round to the nearest level, e.g. 200
        // at 2 bits: 200 x 3 / 255 + 0.5 = 2.85, floor 2.
        if (this.header.getColorType() == 3) {
            return sample;
        }
        return (int) MathHelper.floor(sample * maxSampleValue / maxInputValue + 0.5);
    }

    // appends the low bitCount bits of value to the bit buffer, writing out every full byte
    private void emitBits(int value, int bitCount) {
        if (bitCount == 0) {
            throw new SystemException("Attempt to write 0 bits");
        }

        int bits = value;
        int avail = this.bitCount;
        bits &= (1 << bitCount) - 1;
        avail += bitCount;
        // New bits go just below the pending ones; e.g. samples 3, 1, 2, 0 at 2 bits land at bits
        // 22-23, 20-21, 18-19 and 16-17, and the fourth call emits 0xD8.
        bits = (bits << (24 - avail)) | bitBuffer;
        while (avail >= 8) {
            emitByte((byte) ((bits >> 16) & 0xFF));
            // Shifting moves the next pending bits up into bits 16 to 23; bits pushed above 23 are
            // never read, since each emitted byte is masked with 0xFF.
            bits <<= 8;
            avail -= 8;
        }
        bitBuffer = bits;
        this.bitCount = avail;
    }

    // pads the current byte with zero bits so that each row starts on a byte boundary
    private void flush() {
        // Seven zero bits complete any partial byte; when nothing is pending, no byte is emitted
        // and the reset discards the seven bits.
        emitBits(0, 7);
        bitBuffer = 0;
        bitCount = 0;
    }

    private byte[] packRows(ArrayHelper rectangle, byte[] pixels) {
        for (int y = 0; y < rectangle.getHeight(); ++y) {
            // Input rows hold one byte per sample, so the row stride is the rectangle width.
            int rowOffset = y * rectangle.getWidth();
            for (int x = 0; x < rectangle.getWidth(); ++x) {
                int unsignedByte = pixels[rowOffset + x] & 0xFF;
                int mapped = scaleSample(unsignedByte);
                emitBits(mapped, header.getBitDepth() & 0xFF);
            }
            flush();
        }

        return output.toArray();
    }
}
