/*
 * Base for records whose body is one Rectangle stored in 16 bytes through LittleEndianUtil, so
 * getRecordType gives 24.
 */
package com.belvovio.signature.internal.c.a.s.i.fq;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.awt.Rectangle;
import java.io.IOException;

public abstract class RectangleRecord extends Record
{
    protected Rectangle bounds;

    @Override
    public void readBody(final byte[] bytes, final int offset, final int length) throws MetafileException, IOException {
        // The length argument is ignored; bounds comes from the 16 bytes at offset.
        this.bounds = LittleEndianUtil.readRectangle(bytes, offset);
        final int next = offset + 16;
    }
    
    @Override
    public int getBodySize() {
        return 16;
    }
    
    @Override
    public int writeBody(final byte[] bytes, final int offset) {
        LittleEndianUtil.writeRectangle(bytes, offset, this.bounds);
        return offset + 16;
    }
}
