package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class ProjectFlagsRecord extends Element2 {
    private long value;
    private byte kind;
    private byte flags;

    // Packed as 12 bits of value, 3 bits of kind and 1 flag bit
    @Override
    void read(BinaryReader reader) {
        int raw = reader.readUInt16();
        // Example: raw 0xB123 gives value 0x123, kind 3 and flags 1.
        value = ((raw & 0xffff) & 0x000FFF) & 0xFFFFFFFFL;
        kind = (byte) (((raw & 0xffff) >> 12) & 7);
        flags = (byte) (((raw & 0xffff) >> 15) & 1);
    }

    @Override
    void write(BinaryWriter writer) {
        // The fields are added without masking to their bit widths, so value must stay below
        // 0x1000, kind below 8 and flags at 0 or 1, or their bits spill into the next field.
        writer.writeUInt16(((((((int) (value & 0xFFFFL)) & 0xFFFF) + (((kind & 0xFF) << 12) & 0xffff)) & 0xFFFF) + (((flags & 0xFF) << 15) & 0xffff)) & 0xFFFF);
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }


    public final void setKind(byte value) {
        kind = value;
    }


    public final byte getFlags() {
        return flags;
    }

    public final void setFlags(byte value) {
        flags = value;
    }
}
