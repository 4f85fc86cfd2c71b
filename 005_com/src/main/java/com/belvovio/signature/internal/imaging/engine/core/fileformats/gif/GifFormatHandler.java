package com.belvovio.signature.internal.imaging.engine.core.fileformats.gif;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;

/**
 * Defines an interface for reading single GIF block or extension block.
 */
public interface GifFormatHandler {
    /**
     * Reads GIF block from the input stream.
     *
     * @param data the input stream.
     * @param globalPalette the global palette.
     * @return The GIF block instance.
     */
    GifBlock readBlock(OffsetStream data, ColorPalette globalPalette);

    /**
     * Determines whether current block can be read by the current instance.
     *
     * @param data the input stream from current position of which block data information can be read.
     * @return true if current block can be read by the current instance; otherwise, false.
     */
    boolean matches(OffsetStream data);
}
