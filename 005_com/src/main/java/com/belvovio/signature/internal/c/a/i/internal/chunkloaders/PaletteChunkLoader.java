/*
 * Turns a palette chunk body made of three-byte entries into opaque packed colors held by an
 * IndexedPalette.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageStreamException;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngPaletteChunk;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.drawing.IndexedPalette;

class PaletteChunkLoader extends ChunkLoader {

    @Override
    public int getChunkType() {
        return 0x504C5445;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        // Each entry takes exactly three bytes, so a length of 9 yields 3 colors and a length of
        // 10 is rejected.
        if (length % 3 != 0) {
            throw new CoreFormatException("Corrupted palette segment.");
        }

        int[] palette = new int[length / 3];
        byte[] colors = new byte[length];
        // A short read means the stream ended inside the palette.
        if (stream.read(colors, 0, colors.length) < length) {
            throw new ImageStreamException("Corrupted stream");
        }

        for (int n = 0, i = 0; i < length; i += 3) {
            // 256 + colors[i] & 0xFF parses as (256 + colors[i]) & 0xFF, which turns the signed
            // byte back into 0..255. For example, bytes 0x10, 0x20, 0x30 give 0xFF102030, and a
            // byte of -1 gives 255.
            palette[n++] = 0xFF000000
                    | (256 + colors[i] & 0xFF) << 16
                    | (256 + colors[i + 1] & 0xFF) << 8
                    | (256 + colors[i + 2] & 0xFF);
        }

        return new PngPaletteChunk(new IndexedPalette(palette));
    }
}
