/*
 * Chooses the chunk header layout from the file version and builds chunks at given offsets. Below
 * 6 it uses LegacyChunkHeader, exactly 6 ExtendedChunkHeader, and anything higher
 * ChecksummedChunkHeader. ChunkStream reads the version to decide how much room a header needs.
 */
package com.belvovio.signature.internal.visio.model;

@SuppressWarnings("WeakerAccess")
class ChunkReaderFactory {
    int getVersion() {
        return version;
    }

    private int version;

    public ChunkReaderFactory(int version){
        this.version = version;
    }

    /**
     * Returns the TypeHeader at offset; VisioDocumentParser calls createRecord on it to build the
     * main stream.
     */
    public FormatHeader createStream(byte[] data, int offset) throws Exception {
        FormatHeader stream = new TypeHeader(data, offset);
        return stream;
    }

    private ChunkHeader createChunkHeader(byte[] data, int offset) throws Exception {
        if (version < 6)
            return new LegacyChunkHeader(data, offset);
        if (version == 6)
            return new ExtendedChunkHeader(data, offset);
        return new ChecksummedChunkHeader(data, offset);
    }

    public VisioChunk readChunk(byte[] data, int offset) throws Exception {
        ChunkHeader header = createChunkHeader(data, offset);
        return new VisioChunk(header, data, offset);
    }
}
