/*
 * Stands for a chunk whose body is never decoded: it passes its type to ChunkBase, keeps the given
 * length, reports itself as skipped, and throws PngFormatException if parse is called.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.png;

import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngFormatException;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngReader;

public class SkippedChunk extends ChunkBase {

    public SkippedChunk(String type, PngReader reader, int length) {
        super(type, reader);
        this.length = length;
    }

    @Override
    public void parse(Glyph chunk) {
        throw new PngFormatException("Non supported for a skipped chunk");
    }

    @Override
    public boolean isSkipped() {
        return true;
    }

}
