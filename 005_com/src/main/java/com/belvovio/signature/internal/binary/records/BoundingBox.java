/*
 * Record of type 61726 whose body is exactly four 32-bit fields. readBody and writeBody use one
 * field order, so a round trip keeps every value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Four unsigned 32-bit values stored in the order left, top, right, bottom.
 */
public class BoundingBox extends RecordBase {
    private long left;
    private long top;
    private long right;
    private long bottom;

    /**
     * Leaves all four fields at zero until readBody fills them.
     */
    BoundingBox() {
        super(61726, (byte) 0);
    }

    public BoundingBox(long left, long top, long right, long bottom) {
        super(61726, (byte) 0);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.left = reader.readUInt32();
        this.top = reader.readUInt32();
        this.right = reader.readUInt32();
        this.bottom = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // Masking keeps only the low 32 bits, so a value of -1 is written as 0xFFFFFFFF.
        writer.writeUInt32(this.left & 0xFFFFFFFFL);
        writer.writeUInt32(this.top & 0xFFFFFFFFL);
        writer.writeUInt32(this.right & 0xFFFFFFFFL);
        writer.writeUInt32(this.bottom & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        // Four fields of 4 bytes each; this must change if a field is added or removed.
        return 16;
    }
}
