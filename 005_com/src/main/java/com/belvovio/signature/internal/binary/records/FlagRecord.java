package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The body is 8 bytes: uint32 value, uint16 flags, uint16 count.
 */
public class FlagRecord extends RecordBase {
    private long value;


    private int flags;


    private int count;

    /// <summary>
    /// Создаёт новую запись-флагов с типом 4100
    /// </summary>
    public FlagRecord() {
        // A new record starts with value 0, flags 0 and count 1077.
        this.getHeader().setType(4100);
        flags = 0;
        count = 1077;
    }

    /// <summary>
    /// Читает тело записи из потока с позиции, когда уже прочитан заголовок
    /// </summary>
    /// <param name="reader"><see cref="BinaryReader"/>, из которого читается запись</param>
    @Override
    protected void readBody(BinaryReader reader) {
        this.value = reader.readUInt32();
        // The masks keep the 16-bit fields non-negative in an int.
        this.flags = reader.readUInt16() & 0xFFFF;
        this.count = reader.readUInt16() & 0xFFFF;
    }

    /// <summary>
    /// Записывает тело записи в поток
    /// </summary>
    /// <param name="writer"><see cref="BinaryWriter"/> для записи</param>
    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeUInt32(value & 0xFFFFFFFFL);
        // Only the low 16 bits are written; higher bits set in flags or count are lost.
        writer.writeUInt16(flags & 0xFFFF);
        writer.writeUInt16(count & 0xFFFF);
    }

    @Override
    public int getBodySize() {
        return 8;
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    /**
     * Tests bit 0 only.
     */
    public final boolean isFlagBit0() {
        return (boolean) ((flags & (1 << 0)) == (1 << 0));
    }

    public final void setFlagBit0(boolean value) {
        if (value) {
            flags |= (1 << 0);
        } else {
            flags &= ~(1 << 0);
        }
    }
}
