/*
 * Fixed-size record made of an int of flag bits, six floats for scale, skew and translation, and
 * then one unsigned 32-bit value, read and written in that order. Floats are moved as raw 32-bit
 * patterns in both directions. Every value field has a setter, so the record can be built or
 * edited in memory before writeBody emits it.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.BitConverter;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class TransformRecord extends RecordBase {
    /**
     * Bit field with getters for bits 0 to 2 and setters for bits 0 to 4, 6 and 7; each setter
     * changes only its own bit, so other bits read from the stream are kept.
     */
    private int flags;

    private float scaleX;
    private float skewY;
    private float skewX;
    private float scaleY;
    private float translateX;
    private float translateY;
    /**
     * Held as a long so the full unsigned 32-bit range stays positive; writeBody writes only its
     * low 32 bits.
     */
    private long extraValue;

    public TransformRecord() {
        super();
        getHeader().setRecordType(61751);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        flags = reader.readInt32();
        // Each float is read as an unsigned int, turned back into bytes and decoded as a single,
        // which keeps the stored bit pattern instead of converting the number.
        scaleX = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        skewY = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        skewX = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        scaleY = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        translateX = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        translateY = BitConverter.toSingle(BitConverter.getBytesUInt32(reader.readUInt32()), 0);
        extraValue = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(flags);
        // Reverse path: the float's bytes are read as an unsigned int and masked to 32 bits before
        // writing.
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(scaleX), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(skewY), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(skewX), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(scaleY), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(translateX), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(BitConverter.toUInt32(BitConverter.getBytesSingle(translateY), 0) & 0xFFFFFFFFL);
        writer.writeUInt32(extraValue & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        // 4 bytes of flags + 6 × 4 bytes of floats + 4 bytes of extra value = 32; this must stay
        // in step with readBody and writeBody.
        return 32;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }

    public final float getSkewY() {
        return skewY;
    }

    public final void setSkewY(float value) {
        skewY = value;
    }

    public final float getSkewX() {
        return skewX;
    }

    public final void setSkewX(float value) {
        skewX = value;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }

    public final float getTranslateX() {
        return translateX;
    }

    public final void setTranslateX(float value) {
        translateX = value;
    }

    public final float getTranslateY() {
        return translateY;
    }

    public final void setTranslateY(float value) {
        translateY = value;
    }

    public final long getExtraValue() {
        return extraValue;
    }

    public final void setExtraValue(long value) {
        // No masking happens here, so a value above 0xFFFFFFFF keeps its high bits in memory, but
        // writeBody drops them; for example, 0x100000005L is written as 5.
        extraValue = value;
    }

    public final boolean isFlag0() {
        return (flags & 1) == 1;
    }

    public final void setFlag0(boolean value) {
        // For example, flags 6 becomes 7 when bit 0 is set; clearing bit 0 on 6 leaves 6.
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

    public final void setFlag3(boolean value) {
        if (value) {
            flags |= 8;
        } else {
            flags &= ~8;
        }
    }

    public final void setFlag4(boolean value) {
        if (value) {
            flags |= 16;
        } else {
            flags &= ~16;
        }
    }

    /**
     * Bit 6 has value 64; bit 5, value 32, has no accessor and keeps whatever was read.
     */
    public final void setFlag6(boolean value) {
        if (value) {
            flags |= 64;
        } else {
            flags &= ~64;
        }
    }

    public final void setFlag7(boolean value) {
        if (value) {
            flags |= 128;
        } else {
            flags &= ~128;
        }
    }
}
