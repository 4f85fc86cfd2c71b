/*
 * Base for records carrying a single 16-bit value. read takes it little-endian at offset, write
 * stores it back and returns offset + 2, and getDataSize reports those 2 bytes.
 */
package com.belvovio.signature.internal.wmf.records;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.io.IOException;

public abstract class ShortValueRecord extends BaseRecord {
    protected short value;

    protected ShortValueRecord() {
        super();
    }

    protected ShortValueRecord(int value2) {
        super();
        // Only the low 16 bits of the argument are kept, so 70000 becomes 4464.
        this.value = (short) value2;
    }

    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
        this.value = LittleEndianUtil.readShort(data, offset);
    }

    @Override
    public int getRecordNumber() {
        return 0;
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndianUtil.writeShort(data, offset, this.value);
        return offset + 2;
    }
}
