/*
 * Plain 16-byte structure of an unsigned 32-bit offset followed by three signed 32-bit ints. It is
 * not a record itself, so its owner calls readBody and writeBody, and the fields change only
 * through the constructor or readBody.
 */
package com.belvovio.signature.internal.binary.records;

public class PositionStruct {
    private long offset;

    public long getOffset() {
        return this.offset;
    }

    private int width;

    public int getWidth() {
        return this.width;
    }

    private int height;

    public int getHeight() {
        return this.height;
    }

    private int depth;

    public int getDepth() {
        return this.depth;
    }


    public PositionStruct() {
    }


    public PositionStruct(long offset, int width, int height, int depth) {
        this.offset = offset;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }


    /**
     * The order of fields here must match writeBody exactly, or the structures that follow in the
     * stream are misread.
     */
    public void readBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        this.offset = reader.readUInt32();
        this.width = reader.readInt32();
        this.height = reader.readInt32();
        this.depth = reader.readInt32();
    }


    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        // The offset written is TypeHelper.maskBits(offset, 10), not the raw field, so a written
        // value can differ from what getOffset returns.
        writer.writeUInt32(com.belvovio.signature.internal.core.formats.presentation.impl.helpers.TypeHelper.maskBits(this.offset, 10));
        writer.writeInt32(this.width);
        writer.writeInt32(this.height);
        writer.writeInt32(this.depth);
    }
}
