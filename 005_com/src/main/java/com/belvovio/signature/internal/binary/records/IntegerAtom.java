/*
 * Record of type 1034 with a single 32-bit integer body, set to 1 by default.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class IntegerAtom extends RecordBase {
    private int value;

    public IntegerAtom() {
        getHeader().setType(1034);
        value = 1;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        value = reader.readInt();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(value);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    public final long getValue() {
        // The field is stored signed, and the mask returns it as unsigned, so -1 reads back as
        // 4294967295.
        return value & 0xffffffffL;
    }

    public final void setValue(long value) {
        // Only the low 32 bits are kept, so 4294967296 is stored as 0.
        this.value = (int) value;
    }
}
