/*
 * One chunk sliced out of a byte array: its header, a copy of the payload, an optional eight-byte
 * extension and an optional four-byte checksum. The constructor finds and copies these at once.
 * getTotalSize reports how many bytes were consumed, so ChunkStream can step to the next chunk.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.Strings;

@SuppressWarnings("WeakerAccess")
class VisioChunk {

    VisioChunk(ChunkHeader header, byte[] data, int offset) {
        this.header = header;
        readPayload(data, offset);
    }

    public byte[] getData() {
        return data;
    }

    public ChunkHeader getHeader() {
        return header;
    }

    int getType() {
        return header.getType();
    }

    public int getTotalSize() {
        // Trailers count only when they were actually read, which can differ from hasExtension or
        // hasChecksum when too few bytes remained.
        int result = header.getHeaderSize() + data.length;
        if (extension != null)
            result += extension.getBytes().length;
        if (checksum != null)
            result += checksum.getBytes().length;
        return result;
    }

    @Override
    public String toString() {
        return Strings.format("Chunk: Type={0}, ID={1}.",
                getHeader().getType(), getHeader().getId());
    }

    private byte[] data;
    private ChunkHeader header;
    private ChunkChecksum checksum;
    private ChunkExtension extension;

    // A chunk running past the buffer is cut to what remains, leaving room for its trailers.
    private void readPayload(byte[] data, int offset) {
        // Trailers normally start right after the header and the stated length; e.g. offset 0, a
        // 19-byte header and length 10 put the extension at 29.
        int dataOffset = offset + header.getLength() + header.getHeaderSize();
        if (dataOffset > data.length) {
            dataOffset = data.length;
            // Example with an ExtendedChunkHeader carrying an extension: 40 bytes, offset 0,
            // stated length 50. Length becomes 21, then 13, and dataOffset goes 40 then 32, so the
            // extension is read at 32 and the total is 40. ChecksummedChunkHeader.hasChecksum
            // reads the updated length, so its answer follows each adjustment.
            header.setLength(data.length - offset - header.getHeaderSize());
            if (header.hasExtension()) {
                header.setLength(header.getLength() - 8);
                dataOffset -= 8;
            }
            if (header.hasChecksum()) {
                header.setLength(header.getLength() - 4);
                dataOffset -= 4;
            }
        }
        if (header.hasExtension() && dataOffset <= data.length - 8) {
            extension = new ChunkExtension(data, dataOffset);
            dataOffset += 8;
        }
        if (header.hasChecksum()  && dataOffset <= data.length - 4)
            checksum = new ChunkChecksum(data, dataOffset);
        // The payload copy uses the possibly reduced length; if trimming made it negative, array
        // creation throws.
        this.data = new byte[header.getLength()];
        System.arraycopy(data, offset + header.getHeaderSize(), this.data, 0, this.data.length);
    }
}
