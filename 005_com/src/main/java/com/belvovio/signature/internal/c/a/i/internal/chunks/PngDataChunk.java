package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Represents IDAT PNG chunk.
 */
public class PngDataChunk extends PngChunk {
    public PngDataChunk() {
    }

    private int chunkIndex;
    /**
     * Gets the index of the chunk.
     */
    public int getChunkIndex() {
        return chunkIndex;
    }
    /**
     * Sets the index of the chunk.
     *
     * @param value
     *         The value.
     */
    public void setChunkIndex(int value) {
        chunkIndex = value;
    }

    /**
     * The offset and the source stream are kept for callers; buildData uses only the payload.
     */
    private long streamOffset;
    /**
     * Gets the stream offset of the chunk data.
     */
    public long getStreamOffset() {
        return streamOffset;
    }
    /**
     * Sets the stream offset of the chunk data.
     *
     * @param value
     *         The value.
     */
    public void setStreamOffset(long value) {
        streamOffset = value;
    }

    private byte[] payload;

    /**
     * Gets or sets the source stream.
     */
    private ByteStream sourceStream;

    public ByteStream getSourceStream() {
        return sourceStream;
    }

    public void setSourceStream(ByteStream value) {
        sourceStream = value;
    }

    /**
     * Builds the chunk data.
     */

    @Override
    protected byte[] buildData() {
        // The body is the payload copied unchanged after the 4-byte chunk type, so a 100-byte
        // payload builds 104 bytes.
        byte[] data = new byte[4 + payload.length];
        BigEndianConverter.writeLong(1229209940, data, 0);
        System.arraycopy(payload, 0, data, 4, payload.length);
        return data;
    }
}
