/*
 * Keeps its body as an opaque byte copy: readBody copies the given range, writeBody copies it out
 * unchanged and getBodySize reports its length. The constructor's number is returned as the record
 * number.
 */
package com.belvovio.signature.internal.c.a.s.i.fp;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.io.IOException;

public class RawBytesRecord extends Record
{
    private byte[] data;
    private int declaredSize;
    
    public RawBytesRecord(final int declaredSize) {
        this.declaredSize = declaredSize;
        // data stays null until readBody runs, so getBodySize and writeBody need a read first.
        this.data = null;
    }
    
    @Override
    public void readBody(final byte[] data, final int offset, int length) throws MetafileException, IOException {
        this.data = new byte[length];
        int index = 0;
        // Turns length into the last index; a length of 0 yields an empty array and no copy.
        --length;
        while (index <= length) {
            this.data[index] = data[offset + index];
            ++index;
        }
    }
    
    @Override
    public int getRecordNumber() {
        return this.declaredSize;
    }
    
    @Override
    public int getBodySize() {
        return this.data.length;
    }

    @Override
    public int writeBody(final byte[] bytes, int offset) {
        int index = 0;
        final int lastIndex = this.data.length - 1;
        while (index <= lastIndex) {
            bytes[offset + index] = this.data[index];
            ++index;
        }
        offset += this.data.length;
        return offset;
    }
}
