package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

public interface PngDecoder {
    /**
     * Determines whether the decoder can read data from the specified stream.
     *
     * @param stream The stream.
     * @return Returns true if can decode from the specified stream
     */
    boolean canRead(OffsetStream stream);

    /**
     * Creates a pixels handler for the specified stream.
     *
     * @param source The stream to read data from.
     * @return Returns pixels handler
     */
    PixelHandler read(OffsetStream source, PaletteReader pixelsDataSize);
}
