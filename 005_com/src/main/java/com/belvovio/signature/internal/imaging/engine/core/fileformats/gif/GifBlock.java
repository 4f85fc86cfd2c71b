package com.belvovio.signature.internal.imaging.engine.core.fileformats.gif;

import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Defines an abstract GIF file block.
 */
public interface GifBlock {
    /**
     * Writes the block of the GIF image to the specified stream.
     *
     * @param stream The output stream.
     */
    void write(ByteStream stream);
}
