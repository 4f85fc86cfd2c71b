/*
 * Fixed-size record of six unsigned 32-bit values followed by two signed ints, read and written in
 * the same order. Only some of these fields have accessors; the rest are kept so that writeBody
 * reproduces what readBody consumed.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ShapeFlagsRecord extends RecordBase {
    /**
     * Unsigned 32-bit values are held in long fields so that values above Integer.MAX_VALUE stay
     * positive.
     */
    private long x1;
    private long top;
    private long right;
    private long bottom;
    private long width;
    private long height;
    private int index;
    /**
     * Bit field with accessors for bits 0, 1, 3 and 4; each setter leaves every other bit as it
     * was read.
     */
    private int style;

    public ShapeFlagsRecord() {
        super();
        getHeader().setRecordType(61735);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        x1 = reader.readUInt32();
        top = reader.readUInt32();
        right = reader.readUInt32();
        bottom = reader.readUInt32();
        width = reader.readUInt32();
        height = reader.readUInt32();
        index = reader.readInt32();
        style = reader.readInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // The mask writes only the low 32 bits, so setTop(0x100000001L) is written as 1.
        writer.writeUInt32(x1 & 0xFFFFFFFFL);
        writer.writeUInt32(top & 0xFFFFFFFFL);
        writer.writeUInt32(right & 0xFFFFFFFFL);
        writer.writeUInt32(bottom & 0xFFFFFFFFL);
        writer.writeUInt32(width & 0xFFFFFFFFL);
        writer.writeUInt32(height & 0xFFFFFFFFL);
        writer.writeInt32(index);
        writer.writeInt32(style);
    }

    @Override
    public int getBodySize() {
        // Six 4-byte unsigned values plus two 4-byte ints = 32 bytes.
        return 32;
    }

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        top = value;
    }

    /**
     * Returns the low 32 bits as a signed int, so a stored 4294967295 comes back as -1.
     */
    public final int getRight() {
        return (int) right;
    }

    public final void setRight(int value) {
        // Masking reverses getRight's cast: setRight(-1) stores 4294967295, which writeBody emits
        // as 0xFFFFFFFF.
        right = value & 0xFFFFFFFFL;
    }

    public final long getBottom() {
        return bottom;
    }

    public final void setBottom(long value) {
        bottom = value;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final boolean isFlag0() {
        return (style & 1) == 1;
    }

    public final void setFlag0(boolean value) {
        // Changes bit 0 only; for example, style 8 becomes 9 when set.
        if (value) {
            style |= 1;
        } else {
            style &= ~1;
        }
    }

    public final boolean isFlag1() {
        return (style & 2) == 2;
    }

    public final void setFlag1(boolean value) {
        if (value) {
            style |= 2;
        } else {
            style &= ~2;
        }
    }

    public final boolean isFlag3() {
        return (style & 8) == 8;
    }

    public final void setFlag3(boolean value) {
        if (value) {
            style |= 8;
        } else {
            style &= ~8;
        }
    }

    public final boolean isFlag4() {
        return (style & 16) == 16;
    }

    public final void setFlag4(boolean value) {
        if (value) {
            style |= 16;
        } else {
            style &= ~16;
        }
    }
}
