package com.belvovio.signature.internal.c.a.i.internal.subblocks;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * SubBlockCodec interface. Represents an interface to read / write subblock.
 */
public interface SubBlockCodec {
    /**
     * Reads the gif sub block.
     *
     * @param streamContainer
     * @return byte[] - gif sub block
     */
    byte[] readBlock(OffsetStream streamContainer);

    /**
     * Writes the gif sub block.
     *
     * @param data
     * @param stream
     */
    void writeBlock(byte[] data, ByteStream stream);
}
