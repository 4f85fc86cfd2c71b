/*
 * Copies the eight extension bytes at offset; VisioChunk adds their count to the chunk's total
 * size.
 */
package com.belvovio.signature.internal.visio.model;

@SuppressWarnings("WeakerAccess")
class ChunkExtension {
    public byte[] getBytes() {
        return bytes;
    }

    private byte[] bytes;

    public ChunkExtension(byte[] data, int offset) {
        bytes = new byte[8];
        System.arraycopy(data, offset, getBytes(), 0, bytes.length);
    }
}
