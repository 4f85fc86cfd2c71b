/*
 * Keeps a metafile record's body as raw bytes under a record type supplied by the caller, so the
 * record can be read and written back unchanged. read must run before getDataSize or write,
 * because data stays null until read fills it. process only passes the call on to the base record.
 */
package com.belvovio.signature.internal.c.a.s.i.metafilerecord;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.io.IOException;

public final class RawRecord extends BaseRecord
{
    private byte[] data;
    private short type;
    
    public RawRecord(final short type) {
        this.type = type;
        this.data = null;
    }
    
    @Override
    public void read(final byte[] buffer, final int offset, final int length) throws MetafileException, IOException {
        // Copies the body instead of keeping the buffer, so later reuse of the buffer does not
        // change this record.
        this.data = new byte[length];
        for (int i = 0; i < length; ++i) {
            this.data[i] = buffer[offset + i];
        }
    }
    
    @Override
    public int getRecordNumber() {
        return this.type;
    }
    
    @Override
    public int getDataSize() {
        return this.data.length;
    }
    
    @Override
    public int write(final byte[] buffer, final int offset) {
        for (int i = 0; i < this.data.length; ++i) {
            buffer[offset + i] = this.data[i];
        }
        // Returns the offset just past the copied bytes, not the number of bytes written.
        return offset + this.data.length;
    }
    
    @Override
    public void process(final GraphicsRenderer renderer, final Metafile metafile, final int totalRecords) throws MetafileException {
        super.process(renderer, metafile, totalRecords);
    }
}
