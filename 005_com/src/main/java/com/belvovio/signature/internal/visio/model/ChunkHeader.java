/*
 * Fields shared by every chunk header layout. Subclasses fill id, length, type and index while
 * reading. They also report their own header size and whether an extension or checksum follows the
 * payload. VisioChunk uses these answers to slice and size each chunk.
 */
package com.belvovio.signature.internal.visio.model;

@SuppressWarnings("WeakerAccess")
abstract class ChunkHeader {
    public int getId() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    private int id;
    private int length;
    private int type;
    private int index;

    public abstract int getHeaderSize();

    public abstract boolean hasExtension();

    public abstract boolean hasChecksum();

}
