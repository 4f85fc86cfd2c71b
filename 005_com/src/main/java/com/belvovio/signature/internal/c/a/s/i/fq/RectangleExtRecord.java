/*
 * Base for records whose body is a 16-byte Rectangle, a 4-byte size word and an ExtraInfo block.
 * Reading skips the stored size and lets ExtraInfo parse the bytes that follow; writing recomputes
 * the size word from extraInfo.getSize(), so getBodySize is 20 plus that size.
 */
package com.belvovio.signature.internal.c.a.s.i.fq;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.ExtraInfo;

import java.awt.Rectangle;
import java.io.IOException;

public abstract class RectangleExtRecord extends Record
{
    Rectangle bounds;
    public ExtraInfo extraInfo;
    
    @Override
    public void readBody(final byte[] bytes, final int offset, final int length) throws MetafileException, IOException {
        this.bounds = LittleEndianUtil.readRectangle(bytes, offset);
        final int afterBounds = offset + 16;
        // skip the stored size of the extra data
        final int dataOffset = afterBounds + 4;
        (this.extraInfo = new ExtraInfo()).read(bytes, dataOffset);
    }
    
    @Override
    public int getBodySize() {
        // extraInfo is null until readBody or other code sets it, so calling this first throws
        // NullPointerException.
        return 20 + this.extraInfo.getSize();
    }
    
    @Override
    public int writeBody(final byte[] bytes, final int offset) {
        LittleEndianUtil.writeRectangle(bytes, offset, this.bounds);
        int position = offset + 16;
        // The size word is written from extraInfo rather than kept from the read, so it matches
        // the block that follows.
        LittleEndianUtil.writeInt(bytes, position, this.extraInfo.getSize());
        position += 4;
        // Returns the offset that extraInfo.write reports instead of computing offset +
        // getBodySize.
        return this.extraInfo.write(bytes, position);
    }
}
