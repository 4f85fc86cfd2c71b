/*
 * Converts 3-byte luma/chroma pixels to palette indices packed several per destination byte. Each
 * pixel becomes opaque ARGB through YCbCrTableConverter, is matched with
 * destinationPalette.getValue, falls back to fallbackIndex when out of range, and is OR-ed into
 * pendingByte, which is stored when full or at row end. The constructor also fills four 256-entry
 * chroma tables through buildYuvTables.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.Segment;

/**
 * Writer for indexed format from Ycc.
 */
public class YuvPaletteQuantizer extends IndexedPackBase {
    private final Segment sharedBuffer = JpegDecoder.getDefaultHuffmanTable();
    /**
     * Chroma tables filled by buildYuvTables, where index x stands for the chroma offset x - 128.
     */
    private int[] cbBlueTable;
    private int[] crRedTable;
    private int[] cbGreenTable;
    private int[] crGreenTable;
    /**
     * Byte under construction; zeroed after each store, and the store at row end keeps it from
     * spanning rows.
     */
    private byte pendingByte;

    public YuvPaletteQuantizer(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow, PaletteReader destionationPalette, int fallbackIndex) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow, destionationPalette, fallbackIndex);
        // Fills the four chroma tables once per instance.
        buildYuvTables();
    }

    @Override
    protected void packIndexedRow(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow, int startBit) {
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;
            // Each row restarts at the startBit computed by the base convertRows, so the first
            // pixel can fall mid-byte when bitStart is not byte-aligned.
            int bitToReplace = startBit;
            this.sharedBuffer.getIndex();
            this.sharedBuffer.getPayload();
            int srcIdx = i;
            // Source pixels are 3 bytes each with no padding between them.
            for (int x = 0; x < rowIndex; x++) {
                byte c1 = pixels[srcIdx++];
                byte c2 = pixels[srcIdx++];
                byte c3 = pixels[srcIdx++];

                // add alpha channel
                int rgb = 0xFF << 24;
                // Each converter result is masked to 8 bits before shifting so a negative byte
                // cannot set higher bits of the ARGB value.
                rgb |= (YCbCrTableConverter.YCbCrToRed(c1, c2, c3) & 0xFF) << 16;
                rgb |= (YCbCrTableConverter.YCbCrToGreen(c1, c2, c3) & 0xFF) << 8;
                rgb |= YCbCrTableConverter.YCbCrToBlue(c1, c2, c3) & 0xFF;
                int index = this.destinationPalette.getValue(rgb);
                // maxIndex is 2^destBitsPerPixel - 1, e.g. 1 for 1-bit output, so any larger index
                // falls back.
                if (index > this.maxIndex) {
                    index = this.fallbackIndex;
                }
                this.pendingByte = (byte) ((this.pendingByte & 0xFF) | (byte) (index << bitToReplace) & 0xFF);
                bitToReplace -= this.destBitsPerPixel;
                // With 1 bit per index and startBitOffset 7, eight pixels fill bits 7 down to 0;
                // after the eighth, bitToReplace is -1 and the byte is stored.
                if ((bitToReplace < 0) || (x + 1 == rowIndex)) {
                    bitToReplace = this.startBitOffset;
                    destPixels[j++] = this.pendingByte;
                    this.pendingByte = 0;
                }
            }
        }
    }

    /**
     * Rounds to 16.16 fixed point; 1.772 becomes 116130.
     */
    private static int toFixedPoint(double value) {
        return (int) (value * 65536.0D + 0.5D);
    }

    /**
     * Entries 0 to 254 cover chroma offsets -128 to 126; entry 255 keeps its default 0.
     */
    private void buildYuvTables() {
        this.crRedTable = new int[256];
        this.cbBlueTable = new int[256];
        this.crGreenTable = new int[256];
        this.cbGreenTable = new int[256];
        int x = 0;
        for (int i = -128; x < 255; x++, i++) {
            // Red and blue terms get 32768 added before the 16-bit shift for rounding, e.g. i =
            // 100 gives 91881 * 100 + 32768 for red.
            this.crRedTable[x] = BitMath.shiftRight(toFixedPoint(1.402D) * i + 32768, 16);
            this.cbBlueTable[x] = BitMath.shiftRight(toFixedPoint(1.772D) * i + 32768, 16);
            // Green terms are kept unshifted in 16.16 form, and only the Cb table carries the
            // 32768 rounding half.
            this.crGreenTable[x] = -toFixedPoint(0.71414D) * i;
            this.cbGreenTable[x] = -toFixedPoint(0.34414D) * i + 32768;
        }
    }
}
