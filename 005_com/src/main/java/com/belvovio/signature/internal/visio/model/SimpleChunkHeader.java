/*
 * Header that takes no bytes of its own: type and length come from the constructor, and it never
 * claims an extension or checksum. ExtendedChunkHeader.updateEnabledFlag writes the static enabled
 * flag.
 */
package com.belvovio.signature.internal.visio.model;

class SimpleChunkHeader extends ChunkHeader {
    public static boolean enabled = true;

    public SimpleChunkHeader(int type, int length) {
        setType(type);
        setLength(length);
    }

    @Override
    public int getHeaderSize() {
        return 0;
    }

    @Override
    public boolean hasExtension() {
        return false;
    }

    @Override
    public boolean hasChecksum() {
        return false;
    }

}
