/*
 * Record of type 61737 whose 8-byte body is two unsigned 32-bit values, originX then originY, read
 * and written in that order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class FixedPointRecord extends RecordBase {

    private long originX;
    private long originY;

    public FixedPointRecord() {
        getHeader().setType(61737);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        originX = reader.readUInt32();
        originY = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // Masking keeps only the low 32 bits, so a setter value above 0xFFFFFFFF is truncated on
        // write rather than rejected.
        writer.writeUInt32(originX & 0xFFFFFFFFL);
        writer.writeUInt32(originY & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        return 8;
    }

    public final long getOriginX() {
        return originX;
    }

    public final void setOriginX(long value) {
        originX = value;
    }

    public final long getOriginY() {
        return originY;
    }

    public final void setOriginY(long value) {
        originY = value;
    }
}
