/*
 * Wraps a ColorTable and writes each entry as three bytes (red, green, blue) taken from bits
 * 16–23, 8–15 and 0–7 of the packed colour; any higher bits are dropped.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class PaletteChunk extends PngChunk {
    private ColorTable palette;

    /**
     * The table is kept as given, and getPalette returns that same object.
     */
    public PaletteChunk(ColorTable palette) {
        this.palette = palette;
    }

    public ColorTable getPalette() {
        return palette;
    }

    @Override
    protected byte[] encodeBody() {
        // Four bytes of type plus three per entry; for example, a two-entry table gives 10 bytes
        // and a declared data length of 6.
        byte[] body = new byte[4 + palette.size() * 3];
        // "PLTE"
        BigEndianConverter.writeLong(1347179589L, body, 0);
        int offset = 4;
        for (int i = 0; i < palette.size(); i++) {
            int color = palette.table()[i];
            byte red = NumericConverter.toByte((color >> 16) & 0xFF, 9);
            byte green = NumericConverter.toByte((color >> 8) & 0xFF, 9);
            byte blue = NumericConverter.toByte(color & 0xFF, 9);

            body[offset++] = red;
            body[offset++] = green;
            body[offset++] = blue;
        }
        return body;
    }
}
