/*
 * Wraps a ColorPalette so its colours can be written as a chunk body of RGB triples, and so a
 * palette can be rebuilt with per-entry alpha values applied.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.IndexedPalette;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents PLTE PNG chunk.
 */
public class PngPaletteChunk extends PngChunk {
    public PngPaletteChunk(ColorPalette palette) {
        this.palette = palette;
    }

    private ColorPalette palette;
    /**
     * Gets the color palette.
     */
    public ColorPalette getPalette() {
        return palette;
    }
    /**
     * Builds the chunk data.
     */

    @Override
    protected byte[] buildData() {
        // The body is three bytes per entry after the four type bytes, so 256 entries give 4 + 768
        // = 772 bytes.
        byte[] data = new byte[4 + palette.getEntriesCount() * 3];
        BigEndianConverter.writeLong(1347179589, data, 0);

        int index = 4;
        for (int i = 0; i < palette.getEntriesCount(); i++) {
            // Only the low 24 bits are used and alpha is dropped. For example, entry 0xFF112233
            // yields the bytes 0x11, 0x22 and 0x33.
            int rgb = palette.getArgb32Entries()[i];
            byte r = (byte) ((rgb >> 16) & 0xFF);
            byte g = (byte) ((rgb >> 8) & 0xFF);
            byte b = (byte) ((rgb) & 0xFF);

            data[index++] = r;
            data[index++] = g;
            data[index++] = b;
        }

        return data;
    }

    /**
     * Applies the alpha.
     *
     * @param alpha
     *         The alpha.
     */
    public ColorPalette applyTransparency(byte[] alpha) {
        Color2[] colorPaletteEntries = palette.getColors();

        // Only the first alpha.length entries get a new alpha, and an alpha array longer than the
        // palette throws ArrayIndexOutOfBoundsException. The & 0xFF turns a signed byte into
        // 0..255, so (byte) 0x80 becomes 128.
        for (int i = 0; i < alpha.length; i++) {
            Color2.fromArgbChannels((alpha[i] & 0xFF), (colorPaletteEntries[i].getR() & 0xFF),
                    (colorPaletteEntries[i].getG() & 0xFF), (colorPaletteEntries[i].getB() & 0xFF)).copyTo(
                    colorPaletteEntries[i]);
        }

        // The entries were overwritten in the array that getColors returned, and that array is
        // then wrapped in a new IndexedPalette.
        return new IndexedPalette(colorPaletteEntries);
    }
}
