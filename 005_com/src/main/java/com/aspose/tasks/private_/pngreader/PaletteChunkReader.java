/*
 * Reads the palette data in one block and turns each three-byte triple into an opaque packed
 * colour. The colours are wrapped in an IndexedPalette held by a PaletteChunk.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.streamerrors.WriteError;
import com.aspose.tasks.private_.imaging2.IndexedPalette;
import com.aspose.tasks.private_.pngmodel.PaletteChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.errors.RangeError;

class PaletteChunkReader extends ChunkReader {
    @Override
    public int getType() {
        // "PLTE"
        return 1347179589;
    }

    @Override
    protected PngChunk parseBody(GifDataReader reader) {
        // The length must be a whole number of triples; for example, 10 bytes throws RangeError.
        if ((length % 3) != 0)
            throw new RangeError("Corrupted palette segment.");

        int[] indexedPalette = new int[length / 3];
        byte[] data = new byte[length];
        // Getting fewer bytes than length throws WriteError.
        if (reader.read(data, 0, data.length) < length)
            throw new WriteError("Corrupted stream");

        int index = 0;
        for (int offset = 0; offset < length; offset += 3) {
            // Alpha is forced to 0xff, then red, green and blue fill bits 16–23, 8–15 and 0–7. For
            // example, bytes 0x10 0x20 0x30 give 0xFF102030.
            indexedPalette[index] = 0xff000000 | NumericConverter.toUnsigned(data[offset], 6) << 16
                    | NumericConverter.toUnsigned(data[offset + 1], 6) << 8
                    | NumericConverter.toUnsigned(data[offset + 2], 6);
            index++;
        }

        PaletteChunk segment = new PaletteChunk(new IndexedPalette(indexedPalette));
        return segment;
    }
}
