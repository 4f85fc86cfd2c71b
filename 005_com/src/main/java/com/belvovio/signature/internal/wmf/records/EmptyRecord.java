/*
 * Base for records with no fields: nothing is read, the size is zero, and write returns the offset
 * unchanged, so the caller's write position does not move.
 */
package com.belvovio.signature.internal.wmf.records;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.io.IOException;

public abstract class EmptyRecord extends BaseRecord {
    @Override
    public void read(byte[] data, int offset, int size) throws MetafileException, IOException {
    }

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public int write(byte[] data, int offset) {
        return offset;
    }

}
