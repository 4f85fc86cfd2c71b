/*
 * Record of type 61748 with a 12-byte body: an unsigned 32-bit first value, a signed 32-bit flag
 * word and an unsigned 32-bit second value, read and written in that order. Flag bits 0 to 5 have
 * setters only, and the second value is exposed as an int.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ShapeRecord2 extends RecordBase {
    private long firstValue;
    /**
     * Held signed and written with writeInt32, so bits without setters round-trip from the stream
     * unchanged.
     */
    private int flags;
    private long secondValue;

    public ShapeRecord2() {
        getHeader().setType(61748);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        firstValue = reader.readUInt32();
        flags = reader.readInt32();
        secondValue = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // The unsigned fields are masked to 32 bits, so any high bits set through setFirstValue
        // are dropped on write.
        writer.writeUInt32(firstValue & 0xFFFFFFFFL);
        writer.writeInt32(flags);
        writer.writeUInt32(secondValue & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        return 12;
    }

    public final long getFirstValue() {
        return firstValue;
    }

    public final void setFirstValue(long value) {
        firstValue = value;
    }

    /**
     * Sets or clears bit 0 only; the setters for bits 1 to 5 below work the same way.
     */
    public final void setFlagBit0(boolean value) {
        if (value) {
            flags |= (1 << 0);
        } else {
            flags &= ~(1 << 0);
        }
    }

    public final void setFlagBit1(boolean value) {
        if (value) {
            flags |= (1 << 1);
        } else {
            flags &= ~(1 << 1);
        }
    }

    public final void setFlagBit2(boolean value) {
        if (value) {
            flags |= (1 << 2);
        } else {
            flags &= ~(1 << 2);
        }
    }

    public final void setFlagBit3(boolean value) {
        if (value) {
            flags |= (1 << 3);
        } else {
            flags &= ~(1 << 3);
        }
    }

    public final void setFlagBit4(boolean value) {
        if (value) {
            flags |= (1 << 4);
        } else {
            flags &= ~(1 << 4);
        }
    }

    public final void setFlagBit5(boolean value) {
        if (value) {
            flags |= (1 << 5);
        } else {
            flags &= ~(1 << 5);
        }
    }

    /**
     * The narrowing cast returns the low 32 bits as a signed int, so a stored 4294967295 reads
     * back as -1.
     */
    public final int getSecondValue() {
        return (int) secondValue;
    }

    public final void setSecondValue(int value) {
        // Masking with 0xFFFFFFFFL stores the int as its unsigned value: -1 is kept as 4294967295,
        // which writeBody emits as 0xFFFFFFFF.
        secondValue = (value & 0xFFFFFFFFL);
    }
}
