/*
 * Fixed-size record made of an int of flag bits, three float offsets and one unsigned 32-bit
 * value, read and written in that order. Setters change the fields in memory, and writeBody emits
 * them again.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.BitConverter;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class OffsetRecord extends RecordBase {
    /**
     * Bit field with accessors for bits 0 to 2; each setter changes only its own bit, so any other
     * bits read from the stream are written back unchanged.
     */
    private int flags;

    private float offsetX;
    private float offsetY;
    private float offsetZ;
    /**
     * Held as a long so the full unsigned 32-bit range stays positive; it has no accessor and is
     * only carried from readBody to writeBody.
     */
    private long extraValue;

    public OffsetRecord() {
        super();
        getHeader().setRecordType(61752);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        flags = reader.readInt32();
        // Each float is stored as its raw 32 bits: the unsigned int is turned back into bytes and
        // decoded as a single, so the bit pattern is kept and the number is not converted.
        offsetX = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        offsetY = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        offsetZ = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        extraValue = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(flags);
        // Reverse of readBody: the float's bytes are read as an unsigned int, and the mask keeps
        // only the low 32 bits for writing.
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(offsetX), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(offsetY), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(offsetZ), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(extraValue & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        // 4 bytes of flags plus 3 × 4 bytes of floats plus 4 bytes of extra value = 20; this must
        // stay in step with readBody and writeBody.
        return 20;
    }

    public final float getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(float value) {
        offsetX = value;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    public final void setOffsetY(float value) {
        offsetY = value;
    }

    public final float getOffsetZ() {
        return offsetZ;
    }

    public final void setOffsetZ(float value) {
        offsetZ = value;
    }

    public final boolean isFlag0() {
        return (flags & 1) == 1;
    }

    public final void setFlag0(boolean value) {
        // Sets or clears bit 0 only; for example, flags 6 becomes 7 when set and stays 6 when
        // cleared.
        if (value) {
            flags |= 1;
        } else {
            flags &= ~1;
        }
    }

    public final boolean isFlag1() {
        return (flags & 2) == 2;
    }

    public final void setFlag1(boolean value) {
        if (value) {
            flags |= 2;
        } else {
            flags &= ~2;
        }
    }

    public final boolean isFlag2() {
        return (flags & 4) == 4;
    }

    public final void setFlag2(boolean value) {
        if (value) {
            flags |= 4;
        } else {
            flags &= ~4;
        }
    }
}
