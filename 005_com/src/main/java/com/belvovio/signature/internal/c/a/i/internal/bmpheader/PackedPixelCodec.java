/*
 * Writes a rectangle of packed pixels into the bitmap stream row by row, using the line layout
 * from RasterStreamBase for each row's offset, byte count and signed step. Below 8 bits a
 * rectangle edge can fall inside a byte, so carryByte keeps the bits of such a shared byte from
 * one call to the next. writePixels and readRow store a partial trailing byte there and merge it
 * into the next call's leading byte. Subclasses fill the bytes through encodePixels, and for RLE
 * headers the array from getBuffer is written as one block.
 */
package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;

/**
 * Defines the logic for encoding and decoding operations for the packed pixel codec group.
 *
 */
public abstract class PackedPixelCodec extends RasterStreamBase {
    /**
     * Bit masks selecting each pixel within a packed byte, for bit depths below 8.
     */
    private int[] bitMasks;
    /**
     * Collects pixel bits of a byte shared by two neighbouring calls; packBits ORs into it and
     * clears it once the byte is written back.
     */
    private byte carryByte;
    private byte[] buffer;

    protected PackedPixelCodec(BmpImage header, OffsetStream streamContainer, ColorPalette colorTable) {
        super(header, streamContainer, colorTable);

        int bitPerPixel = header.getBitsPerPixel();

        // Masks exist only below 8 bits; for depths that are multiples of 8 every edge is
        // byte-aligned, so packBits, the only reader of bitMasks, is never reached.
        if ((bitPerPixel & 0xFFFF) < 8) {
            int pixelsPerByte = 8 / (bitPerPixel & 0xFFFF);
            int bitMask = (1 << (bitPerPixel & 0xFFFF)) - 1;
            this.bitMasks = new int[pixelsPerByte];

            for (int i = 0; i < pixelsPerByte; i++) {
                // The first pixel takes the highest bits: at 4 bits the masks are 0xF0 then 0x0F,
                // and at 1 bit they run from 0x80 down to 0x01.
                this.bitMasks[i] = bitMask << ((bitPerPixel & 0xFFFF) * (pixelsPerByte - i - 1));
            }
        }
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] value) {
        this.buffer = value;
    }

    public void writePixels(Rectangle2 rect, int[] pixelsBgra) {
        BitmapFileHeader lo = this.computeLineLayout(rect.copy()).copy();
        byte[] bits = new byte[lo.fileSize * rect.getHeight()];

        // A left edge that starts mid-byte seeds the first byte with the bits kept from the
        // previous call.
        if (lo.reserved1 != 0) {
            bits[0] = this.carryByte;
        }

        this.encodePixels(bits, pixelsBgra, rect.copy(), lo.copy());

        if (this.getHeader().isRle()) {
            bits = this.getBuffer();
        }

        // When the right edge ends mid-byte before the last column, the row size is cut by one and
        // the final byte is kept in carryByte for the next call.
        if (!lo.reserved2) {
            lo.fileSize--;
            this.carryByte = bits[bits.length - 1];
        }

        if (this.getHeader().isRle()) {
            this.getStreamContainer().write(bits);
        } else {
            this.writeRows(bits, lo.fileSize, lo.pixelOffset, lo.extra, lo.type, rect.getHeight());
        }
    }

    public void readRow(Rectangle2 rect, byte[] scan0, int scan0Offset) {
        BitmapFileHeader lo = this.computeLineLayout(rect.copy()).copy();
        boolean hasReserved2 = (rect.getRight() == this.getHeader().getWidth());
        boolean flag = false;

        // For a mid-byte left edge, the first byte is merged with carryByte, starting at pixel
        // slot reserved1 / bitPerPixel.
        if (lo.reserved1 != 0) {
            int bitPerPixel = this.getHeader().getBitsPerPixel() & 0xFFFF;
            int bitCount = rect.getWidth() * bitPerPixel;

            packBits(bitPerPixel, lo.reserved1 / bitPerPixel, bitCount, scan0, scan0Offset, hasReserved2);
            flag = true;
        }

        if (!lo.reserved2) {
            lo.fileSize--;

            int bitPerPixel = this.getHeader().getBitsPerPixel() & 0xFFFF;
            int offset = rect.getLeft() * bitPerPixel / 8;
            int fullBitCount = rect.getRight() * bitPerPixel;
            // This is the scan0 index of the byte holding the rectangle's last pixel; for example,
            // at 4 bits with left 3 and right 7, offset is 1 and fullBitCount is 28, so lastIndex
            // = 3 - 1 + scan0Offset.
            int lastIndex = (fullBitCount - 1) / 8 - offset + scan0Offset;

            // Skipped when the left-edge merge already handled this same byte.
            if (!flag || lastIndex != scan0Offset) {
                int bitCount = fullBitCount % 8;
                int reserv2BitCount = bitCount - rect.getWidth() * bitPerPixel;
                int mask;

                // The value is positive only when the rectangle starts inside the last byte, and
                // then it skips the slots before the rectangle. In the example above it is 4 - 16,
                // clamped to 0, so packBits takes the high nibble. Slot 1 stays empty and the edge
                // is not the image's last column, so the nibble stays in carryByte.
                if (reserv2BitCount < 0) {
                    reserv2BitCount = 0;
                }

                mask = reserv2BitCount / bitPerPixel;
                bitCount -= reserv2BitCount;
                packBits(bitPerPixel, mask, bitCount, scan0, lastIndex, hasReserved2);
            }
        }

        this.writeRows(scan0, lo.fileSize, lo.pixelOffset, lo.extra, lo.type, rect.getHeight());
    }

    protected abstract void encodePixels(byte[] bits, int[] pixels, Rectangle2 rect, BitmapFileHeader lo);

    private void packBits(int bitPerPixel, int mask, int bitCount, byte[] scan0, int index, boolean flag) {
        // Gathers pixel slots from mask onward into carryByte until the byte's slots or bitCount
        // run out.
        while ((mask < this.bitMasks.length) && (bitCount > 0)) {
            this.carryByte = (byte) ((0xFF & this.carryByte) | 0xFF & (byte) (0xFF & scan0[index]) & this.bitMasks[mask]);
            mask++;
            bitCount -= bitPerPixel;
        }

        if (mask == this.bitMasks.length) {
            flag = true;
        }

        // A filled byte, or flag set for the image's last column, writes carryByte back into scan0
        // and clears it.
        if (flag) {
            scan0[index] = this.carryByte;
            this.carryByte = 0;
        }
    }

    private void writeRows(byte[] bits, int dataRowOffset, int dataRowOffset2, long bitmapDataOffset, long dataRowSizeInBytes, int rowCount) {
        final com.belvovio.signature.internal.multithreading.ThreadContext context = com.belvovio.signature.internal.multithreading.ThreadContext.getCurrent();
        int bmpDataNumBytesPerScanLine = dataRowOffset;
        // The row size is dataRowOffset unless bits does not hold exactly that many bytes per row,
        // as after a caller decrements it; in that case dataRowOffset2 is used.
        if (bits.length != dataRowOffset * rowCount) {
            bmpDataNumBytesPerScanLine = dataRowOffset2;
        }

        long num2 = bitmapDataOffset;
        OffsetStream stream = this.getStreamContainer();
        for (int i = 0; i < rowCount; i++) {
            // Interruption of the current thread context is checked before each row, and rows
            // already written stay in the stream.
            if (context != null && context.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted.");
            }

            stream.setPosition(num2);
            stream.write(bits, bmpDataNumBytesPerScanLine * i, bmpDataNumBytesPerScanLine);
            // The step may be negative, so bottom-up images are written from higher offsets
            // backwards.
            num2 += dataRowSizeInBytes;
        }
    }
}
