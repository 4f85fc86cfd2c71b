/*
 * Byte-array stream over inflated data. The first four inflated bytes are set aside as the header,
 * and the rest becomes the stream content. prepare applies the header once through setHeader;
 * later calls do nothing. The three-argument constructor also keeps a copy of the compressed input
 * in body.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream;

@SuppressWarnings({"unchecked", "unused"})
class CompressedChunkStream extends ByteArrayStream {
    CompressedChunkStream(byte[] source, int offset, int count) throws Exception {
        // The delegating constructor must come first, so inflation runs before the compressed
        // bytes are copied.
        this(inflateHeaderAndBody(source, offset, count));
        body = new byte[count];
        System.arraycopy(source, offset, body, 0, count);
    }

    CompressedChunkStream(byte[][] chunkAndHeader) {
        super(chunkAndHeader[1], 0, chunkAndHeader[1].length);
        header = chunkAndHeader[0];
    }

    @Override
    void prepare() {
        if (isDone)
            return;
        setHeader(header);
        isDone = true;
    }

    // Inflates the data and splits off its first four bytes as the header.
    public static byte[][] inflateHeaderAndBody(byte[] source, int offset, int count) throws Exception {
        final int len = 4;
        MemoryStream stream = new MemoryStream(source, offset, count);
        DeflateReader deflate = new DeflateReader();
        byte[] result = deflate.inflate(stream);
        // Inflated output shorter than four bytes makes the body size negative, and array creation
        // throws.
        byte[][] chunk = {new byte[len], new byte[result.length - len]};
        System.arraycopy(result, 0, chunk[0], 0, len);
        System.arraycopy(result, len, chunk[1], 0, chunk[1].length);
        return chunk;
    }

    private byte[] body;
    private byte[] header = new byte[4];
    private boolean isDone;
}
