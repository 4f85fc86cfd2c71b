/*
 * Data stream that splits its buffer into consecutive chunks when it is constructed. The buffer is
 * prepared before parsing, so parseChunks sees the bytes in their final form. Each parsed chunk
 * goes into getChunks() in file order, using the header layout the factory chose for the version.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.Strings;

@SuppressWarnings("WeakerAccess")
class ChunkStream extends DataStream {
    private ChunkReaderFactory chunkFactory;


    ChunkStream(FormatHeader typeHeader, byte[] data, ChunkReaderFactory factory) throws Exception {
        super(typeHeader, data);
        chunkFactory = factory;
        getBuffer().prepare();
        parseChunks();
    }

    @Override
    public String toString() {
        return Strings.format(
                "Chunk stream: format={0}, type={1}, number of chunks={2}.",
                getFormatHeader().getType(),
                getFormatHeader().getCount(), getChunks().getCount());
    }

    // Stops when too few bytes remain for a header; a chunk whose header overruns the buffer ends parsing.
    private void parseChunks() throws Exception {
        int position = 0;
        byte[] chunks = getBuffer().getBytes();
        // Each accepted chunk moves position forward by its total size: header, payload, extension
        // and checksum.
        while (position < chunks.length) {
            if (chunkFactory.getVersion() < 6) {
                // Legacy headers need 12 bytes and later ones 19, and the >= test also demands at
                // least one byte past the header; e.g. a 31-byte buffer at position 12 with
                // version 7 stops, since 12+19 >= 31.
                if (position + 12 >= chunks.length)
                    break;
            } else if (position + 19 >= chunks.length)
                break;
            VisioChunk chunk = chunkFactory.readChunk(chunks, position);
            if (position + chunk.getHeader().getHeaderSize() > chunks.length)
                position = chunks.length;
            else {
                getChunks().indexOfChunk(chunk);
                position += chunk.getTotalSize();
            }
        }
    }
}
