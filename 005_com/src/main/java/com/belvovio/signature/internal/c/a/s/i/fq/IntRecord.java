/*
 * Base for records whose body is one little-endian 32-bit int held in value; the body takes 4
 * bytes, so getRecordType yields 12.
 */
package com.belvovio.signature.internal.c.a.s.i.fq;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.IOException;

public abstract class IntRecord extends Record
{
    protected int value;

    @Override
    public void readBody(final byte[] bytes, final int offset, final int length) throws MetafileException, IOException {
        // The length argument is ignored, and four bytes are read from offset.
        this.value = LittleEndianUtil.readInt(bytes, offset);
    }
    
    @Override
    public int getBodySize() {
        return 4;
    }
    
    @Override
    public int writeBody(final byte[] bytes, final int offset) {
        LittleEndianUtil.writeInt(bytes, offset, this.value);
        return offset + 4;
    }
}
