/*
 * Holds the fields of a record header and chooses which record class wraps the record's bytes.
 * Subclasses fill the fields and answer the classification questions, and createRecord combines
 * those answers in a fixed order of precedence.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The header of a record.
 */
abstract class FormatHeader {
    private int flags, length, offset, count;
    private short type;

    public void setFlags(int value) {
        flags = value;
    }


    public short getType() {
        return type;
    }

    public void setType(short value) {
        type = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }


    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }


    /**
     * Returns the code identifying the header type.
     */
    public abstract int getCode();

    /**
     * Indicates that the record body contains an image.
     */
    public abstract boolean isImage();

    /**
     * Indicates whether the record is a shape.
     */
    public abstract boolean isShape();

    /**
     * Indicates that the record body contains an embedded object.
     */
    public abstract boolean isEmbedded();

    /**
     * Indicates that the record body is compressed.
     */
    public abstract boolean isCompressed();


    /**
     * Creates a new instance of the appropriate content record.
     */
    public ElementNode createRecord(byte[] bytes, ChunkReaderFactory factory) throws Exception {

        // The checks run in order. A count of 0x14 gives a text record even when isShape would
        // also be true; after that come shape, embedded and image, and WriterTarget takes
        // everything else.
        if (getCount() == 0x14) {
            return new TextRecord(this, bytes, factory);
        } else if (isShape()) {
            return new GroupRecord(this, bytes, factory);
        } else if (isEmbedded()) {
            return new ChunkStream(this, bytes, factory);
        } else if (isImage()) {
            // Image records are built without the factory.
            return new CompressedRecord(this, bytes);
        }

        return new WriterTarget(this, bytes);
    }
}
