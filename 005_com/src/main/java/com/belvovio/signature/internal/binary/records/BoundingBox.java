package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Four 64-bit coordinates stored in the order left, top, right, bottom.
 */
public class BoundingBox extends RecordBase {
    private long left;
    private long top;
    private long right;
    private long bottom;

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
        // The fields are read in the same order writeBody writes them.
        this.left = reader.readInt64();
        this.top = reader.readInt64();
        this.right = reader.readInt64();
        this.bottom = reader.readInt64();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt64(this.left);
        writer.writeInt64(this.top);
        writer.writeInt64(this.right);
        writer.writeInt64(this.bottom);
    }

    @Override
    public int getBodySize() {
        return 16;
    }
}
