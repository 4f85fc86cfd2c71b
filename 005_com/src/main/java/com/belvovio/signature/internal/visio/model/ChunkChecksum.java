/*
 * Keeps a copy of the four bytes at offset as a chunk's checksum trailer. It throws if fewer than
 * four remain.
 */
package com.belvovio.signature.internal.visio.model;

@SuppressWarnings("WeakerAccess")
class ChunkChecksum {
    private byte[] bytes;

    public ChunkChecksum(byte[] data, int offset) {
        bytes = new byte[4];
        System.arraycopy(data, offset, bytes, 0, bytes.length);
    }

    public byte[] getBytes() {
        return bytes;
    }
}
