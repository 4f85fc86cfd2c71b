/*
 * Chunk header for versions above 6: it keeps the 19-byte ExtendedChunkHeader layout, and
 * hasChecksum looks at the bytes that follow the chunk.
 */
package com.belvovio.signature.internal.visio.model;

@SuppressWarnings("unused")
class ChecksummedChunkHeader extends ExtendedChunkHeader {
    public ChecksummedChunkHeader(byte[] data, int offset) throws Exception {
        super(data, offset);
    }

    // A checksum is present when four zero bytes follow the chunk data and its extension.
    @SuppressWarnings("RedundantIf")
    @Override
    public boolean hasChecksum() {
        int position = getOffset() + this.getHeaderSize() + this.getLength() + (this.hasExtension() ? 8 : 0);
        // When fewer than four bytes remain after the chunk, it reports no checksum.
        if (this.getData().length - position >= 4)
            if (BinaryReader.readInt32(this.getData(), position) == 0)
                return true;
        return false;
    }
}
