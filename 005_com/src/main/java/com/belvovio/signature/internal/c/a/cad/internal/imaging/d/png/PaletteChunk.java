/*
 * Decodes a PNG PLTE chunk into an array of colors packed as 0xRRGGBB. parse sizes the array
 * through setEntryCount and then fills it through setEntry, so setEntryCount must run before any
 * setEntry call. getEntry, getEntryInto and getChannels unpack the stored ints into separate red,
 * green and blue values.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.png;

import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngFormatException;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngReader;

public class PaletteChunk extends CharHelper {
    private int entryCount;
    private int[] palette;

    public PaletteChunk(PngReader reader) {
        super("PLTE", reader);

        entryCount = 0;
    }

    @Override
    public void parse(Glyph chunk) {
        int index = 0;

        // Bytes past the last multiple of 3 are ignored, so a length of 770 gives 256 entries; a
        // length of 0 gives 0 entries and is rejected.
        setEntryCount(chunk.length / 3);
        for (int idx = 0; idx < entryCount; idx++) {
            // Java evaluates arguments left to right, so index walks red, green, blue in order; &
            // 0xff maps a signed byte such as -1 to 255.
            setEntry(idx, chunk.data[index++] & 0xff, chunk.data[index++] & 0xff, chunk.data[index++] & 0xff);
        }
    }

    public void setEntryCount(int number_of_entries) {
        this.entryCount = number_of_entries;
        if (this.entryCount < 1 || this.entryCount > 256)
            throw new PngFormatException("invalid pallette - nentries=" + this.entryCount);
        // An existing array of the same size is reused, so its old entries stay until overwritten.
        if (palette == null || palette.length != this.entryCount)
            palette = new int[this.entryCount];

    }

    public int getEntryCount() {
        return entryCount;
    }

    // Each entry is stored packed as 0xRRGGBB.
    public void setEntry(int idx, int red, int green, int blue) {
        palette[idx] = (red << 16) | (green << 8) | (blue);
    }

    public void getEntry(int idx, int[] rgbEntry) {
        getEntryInto(idx, rgbEntry, 0);
    }

    public void getEntryInto(int idx, int[] rgbEntry, int ofs) {
        int value = palette[idx];
        // For example, 0x12A0FF gives 18, 160 and 255.
        rgbEntry[ofs + 0] = (value & 0xff0000) >> 16;
        rgbEntry[ofs + 1] = (value & 0xff00) >> 8;
        rgbEntry[ofs + 2] = (value & 0xff);
    }

    public byte[][] getChannels() {
        int[] ent = new int[3];
        // Row 0 holds red, row 1 green and row 2 blue; the byte cast keeps the low 8 bits, so 200
        // is stored as -56.
        byte[][] b = new byte[3][entryCount];
        for (int idx = 0, add = 0; idx < entryCount; idx++) {
            getEntry(idx, ent);
            b[0][idx] = (byte) ent[0];
            b[1][idx] = (byte) ent[1];
            b[2][idx] = (byte) ent[2];
        }

        return b;
    }

}
