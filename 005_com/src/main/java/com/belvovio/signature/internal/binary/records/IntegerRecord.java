/*
 * Record of type 2021 whose body is exactly one 32-bit signed integer, so getBodySize is fixed at
 * 4. The value starts at 0 and is replaced on every read.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class IntegerRecord extends RecordBase {
    private int value;

    public IntegerRecord() {
        getHeader().setType(2021);
        this.value = 0;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.value = reader.readInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(this.value);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
