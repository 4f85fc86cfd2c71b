/*
 * Same layout as PointRecord but a separate base type: an 8-byte Point body held in location, read
 * and written through LittleEndianUtil, giving a 16-byte record.
 */
package com.belvovio.signature.internal.c.a.s.i.fq;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.awt.Point;
import java.io.IOException;

public abstract class PointValueRecord extends Record
{
    protected Point location;

    @Override
    public void readBody(final byte[] bytes, final int offset, final int length) throws MetafileException, IOException {
        this.location = LittleEndianUtil.readPoint(bytes, offset);
    }
    
    @Override
    public int getBodySize() {
        return 8;
    }
    
    @Override
    public int writeBody(final byte[] bytes, final int offset) {
        LittleEndianUtil.writePoint(bytes, offset, this.location);
        // Returns offset + 8, matching getBodySize, so callers that advance by either value agree.
        return offset + 8;
    }
}
