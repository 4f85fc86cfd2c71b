/*
 * Record with a fixed 8-byte body: an unsigned 32-bit value, a 16-bit flag word and a 16-bit type.
 * The three bit accessors read and change bits 0, 1 and 2 of the flag word in place.
 */
package com.belvovio.signature.internal.binary.records;

public class FlagsRecord2 extends RecordBase {

    protected long value;
    protected int flags;
    /**
     * Holds 0x300A until readBody replaces it with the stored type.
     */
    protected int type = 0x300A;

    @Override
    protected void readBody( com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        this.value = reader.readUInt32();
        // Masking keeps only the low 16 bits, so flags stays in 0 to 65535 after a read.
        this.flags = reader.readUInt16() & 65535;
        this.type = reader.readUInt16();
    }


    @Override
    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        writer.writeUInt32(this.value);
        // Only the low 16 bits are written, so bits set above them in flags are dropped.
        writer.writeUInt16(this.flags & 65535);
        writer.writeUInt16(this.type);
    }


    @Override
    public int getBodySize() {
        return 8;
    }

    public final boolean isFirstFlag() {
        // For example, flags 0x05 makes the first and third checks true and the second false.
        return (this.flags & (int) 0x01) == 0x01;
    }

    public final void setFirstFlag(boolean value) {
        if (value) {
            // Each setter touches only its own bit; calling setSecondFlag(true) on 0x05 gives
            // 0x07.
            this.flags |= 0x01;
        } else {
            this.flags &= ~0x01;
        }
    }

    public final boolean isSecondFlag() {
        return (this.flags & (int) 0x02) == 2;
    }

    public final void setSecondFlag(boolean value) {
        if (value) {
            this.flags |= 0x02;
        } else {
            this.flags &= ~0x02;
        }
    }

    public final boolean isThirdFlag() {
        return (this.flags & (int) 0x04) == 4;
    }

    public final void setThirdFlag(boolean value) {
        if (value) {
            this.flags = this.flags | 0x04;
        } else {
            this.flags = this.flags & ~0x04;
        }
    }
}
