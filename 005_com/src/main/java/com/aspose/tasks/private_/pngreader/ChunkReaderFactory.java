/*
 * Picks the ChunkReader whose type matches the chunk header at the stream's current position, or
 * returns null when none matches. Each registered reader is tested on a second GifDataReader over
 * the same base stream, and reset is called on it before every test and once after the loop. The
 * returned reader's read is then called separately on the caller's reader.
 */
package com.aspose.tasks.private_.pngreader;

import com.aspose.tasks.private_.png.GifDataReader;
import com.aspose.tasks.private_.collections2.ObjectList;

public class ChunkReaderFactory {
    /**
     * Shared static instances, one per chunk type; each keeps the length, type and CRC of the last
     * chunk it read.
     */
    private static final ObjectList<ChunkReader> readers;

    static {
        readers = new ObjectList<>();
        readers.append(new BackgroundChunkReader());
        readers.append(new CompressedTextChunkReader());
        readers.append(new ImageDataChunkReader());
        readers.append(new ImageEndChunkReader());
        readers.append(new GammaChunkReader());
        readers.append(new HeaderChunkReader());
        readers.append(new ChromaticityChunkReader());
        readers.append(new HistogramChunkReader());
        readers.append(new PaletteChunkReader());
        readers.append(new PhysicalDimensionsChunkReader());
        readers.append(new SkippedChunkReader());
        readers.append(new TextChunkReader());
        readers.append(new TimeChunkReader());
        readers.append(new TransparencyChunkReader());
    }

    /**
     * Returns the first matching reader in list order; the list holds one reader per type, so the
     * order does not change the result.
     */
    public static ChunkReader read(GifDataReader reader) {
        ChunkReader segment = null;
        GifDataReader look = new GifDataReader(reader.getBaseStream());
        try {
            for (int i = 0; i < readers.size(); i++) {
                look.reset();
                ChunkReader decoder = readers.getAt(i);
                if (decoder.matches(look)) {
                    segment = decoder;
                    break;
                }
            }
            look.reset();

            return segment;
        } finally {
            if (look != null)
                look.dispose();
        }
    }
}
