package com.belvovio.signature.internal.c.a.i.internal.subblocks;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.external.imaging.core.internal.gifio.ByteStreams;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * BasicSubBlockCodec class.
 * Represents basic subblock codec to read / write subblock.
 */
public class BasicSubBlockCodec implements SubBlockCodec {
    /**
     * Reads the gif sub block.
     *
     * @param streamContainer
     */
    @Override
    public byte[] readBlock(OffsetStream streamContainer) {
        // Null is rejected here; the reading itself is delegated to ByteStreams.readRemaining.
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        return ByteStreams.readRemaining(streamContainer);
    }

    /**
     * Writes the gif sub block.
     *
     * @param data
     * @param stream
     */
    @Override
    public void writeBlock(byte[] data, ByteStream stream) {
        // Writes data unframed; any sub-block structure must already be in the array.
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        ByteStreams.writeBytes(data, stream);
    }
}
