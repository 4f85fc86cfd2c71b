/*
 * Base for records with no body: reading consumes nothing, the body size is 0 and writing leaves
 * the offset unchanged, so getRecordType gives 8.
 */
package com.belvovio.signature.internal.c.a.s.i.fq;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.io.IOException;

public abstract class EmptyRecord extends Record
{
    @Override
    public void readBody(final byte[] bytes, final int offset, final int length) throws MetafileException, IOException {
    }
    
    @Override
    public int getBodySize() {
        return 0;
    }
    
    @Override
    public int writeBody(final byte[] bytes, final int offset) {
        return offset;
    }
}
