/*
 * Record of type 61760 with a 20-byte body: four unsigned 32-bit edges, in the order left, top,
 * right, bottom, followed by a signed 32-bit flag word. readBody and writeBody use the same field
 * order, so a record read and written back unchanged keeps its bytes. Bits 0 to 3 of the flag word
 * can only be set or cleared, and other bits read from the stream are carried through as read.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ShapeAnchorRecord extends RecordBase {
    private long left;
    private long top;
    private long right;
    private long bottom;
    /**
     * Held signed and written with writeInt32, so all 32 bits round-trip even though only bits 0
     * to 3 have setters.
     */
    private int flags;

    /// <summary>
    /// Создаёт новую запись с типом 61760
    /// </summary>
    public ShapeAnchorRecord() {
        getHeader().setType(61760);
    }

    /// <summary>
    /// Читает тело записи из потока с позиции, когда уже прочитан заголовок
    /// </summary>
    /// <param name="reader"><see cref="BinaryReader"/>, из которого читается запись</param>
    @Override
    protected void readBody(BinaryReader reader) {
        left = reader.readUInt32();
        top = reader.readUInt32();
        right = reader.readUInt32();
        bottom = reader.readUInt32();
        flags = reader.readInt32();
    }

    /// <summary>
    /// Записывает тело записи в поток
    /// </summary>
    /// <param name="writer"><see cref="BinaryWriter"/> для записи</param>
    @Override
    public void writeBody(BinaryWriter writer) {
        // Each edge is masked to its low 32 bits before writing, so a value set above 0xFFFFFFFF
        // loses its high bits.
        writer.writeUInt32(left & 0xFFFFFFFFL);
        writer.writeUInt32(top & 0xFFFFFFFFL);
        writer.writeUInt32(right & 0xFFFFFFFFL);
        writer.writeUInt32(bottom & 0xFFFFFFFFL);
        writer.writeInt32(flags);
    }

    @Override
    public int getBodySize() {
        // Fixed at four 4-byte edges plus the 4-byte flag word, 20 bytes whatever the field
        // values.
        return 20;
    }

    public final long getLeft() {
        return left;
    }

    public final void setLeft(long value) {
        left = value;
    }

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        top = value;
    }

    public final long getRight() {
        return right;
    }

    public final void setRight(long value) {
        right = value;
    }

    public final long getBottom() {
        return bottom;
    }

    public final void setBottom(long value) {
        bottom = value;
    }

    /**
     * Each flag setter sets or clears one bit and leaves the rest; flags 0b1010 with
     * setFlagBit0(true) becomes 0b1011.
     */
    public final void setFlagBit0(final boolean value) {
        if (value) {
            flags |= (1 << 0);
        } else {
            flags &= ~(1 << 0);
        }
    }

    public final void setFlagBit1(final boolean value) {
        if (value) {
            flags |= (1 << 1);
        } else {
            flags &= ~(1 << 1);
        }
    }

    public final void setFlagBit2(final boolean value) {
        if (value) {
            flags |= (1 << 2);
        } else {
            flags &= ~(1 << 2);
        }
    }

    public final void setFlagBit3(final boolean value) {
        if (value) {
            flags |= (1 << 3);
        } else {
            flags &= ~(1 << 3);
        }
    }
}
