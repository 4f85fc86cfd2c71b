/*
 * Stores six floats as a record of type 61753, in the order scaleX, shearY, shearX, scaleY,
 * translateX, translateY. A flag word comes before them and a kind byte after them. Floats travel
 * as their raw 32-bit patterns in both directions. Getters and setters expose each float and the
 * kind directly, and four flag bits can be toggled one at a time.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.shaded.office.presentation.ms.System.BitConverter;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class Transform extends RecordBase {
    private int flags;
    private float scaleX;
    private float shearY;
    private float shearX;
    private float scaleY;
    private float translateX;
    private float translateY;
    private byte kind;

    public Transform() {
        getHeader().setRecordType(61753);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        flags = reader.readInt32();
        // The unsigned word is turned back into bytes and reinterpreted as a float, so the value
        // comes from its bit pattern rather than a numeric conversion; 1065353216 reads as 1.0f.
        scaleX = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        shearY = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        shearX = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        scaleY = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        translateX = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        translateY = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        kind = reader.readByte();
        // Three padding bytes after kind are skipped, which keeps the body at 32 bytes.
        reader.readBytes(3);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(flags);
        // Reverses the read: the float's bytes become an unsigned word, which is masked to 32 bits
        // before writing.
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(scaleX), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(shearY), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(shearX), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(scaleY), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(translateX), 0) & 0xffffffffL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(translateY), 0) & 0xffffffffL);
        writer.writeByte(kind);
        // Padding is always written as zero, whatever bytes were skipped on read.
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
    }

    @Override
    public int getBodySize() {
        // Flag word 4, six floats 24, kind 1 and padding 3 sum to 32.
        return 32;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float value) {
        this.scaleX = value;
    }

    public final float getShearY() {
        return this.shearY;
    }

    public final void setShearY(float value) {
        this.shearY = value;
    }

    public final float getShearX() {
        return this.shearX;
    }

    public final void setShearX(float value) {
        this.shearX = value;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(float value) {
        this.scaleY = value;
    }

    public final float getTranslateX() {
        return this.translateX;
    }

    public final void setTranslateX(float value) {
        this.translateX = value;
    }

    public final float getTranslateY() {
        return this.translateY;
    }

    public final void setTranslateY(float value) {
        this.translateY = value;
    }

    public final byte getKind() {
        return this.kind;
    }

    public final void setKind(byte value) {
        this.kind = value;
    }

    /**
     * Each isFlagN tests one bit (1, 2, 4 or 8), and its setter sets or clears only that bit, so
     * other bits in flags, including any read from the file, are kept.
     */
    public final boolean isFlag0() {
        return (flags & 1) == 1;
    }

    public final void setFlag0(boolean value) {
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

    public final boolean isFlag3() {
        return (flags & 8) == 8;
    }

    public final void setFlag3(boolean value) {
        if (value) {
            flags |= 8;
        } else {
            flags &= ~8;
        }

    }

}
