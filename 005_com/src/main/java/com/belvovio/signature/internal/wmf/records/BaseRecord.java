/*
 * Common base for metafile records. Subclasses parse their fields in read, serialize them through
 * the interface's write, and report the byte count of those fields in getDataSize, from which
 * getRecordType is derived. Drawing records override process and then call up to it.
 */
package com.belvovio.signature.internal.wmf.records;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

import java.io.IOException;

public abstract class BaseRecord implements MetafileRecord {
    protected BaseRecord() {
        super();
    }

    public abstract void read(byte[] data, int offset, int length) throws MetafileException, IOException;

    @Override
    public abstract int getRecordNumber();

    public abstract int getDataSize();

    @Override
    public int getRecordType() {
        // Adds a fixed 6 to the field byte count, so a record with 4 data bytes yields 10.
        return 6 + this.getDataSize();
    }

    @Override
    public void process(GraphicsRenderer renderer, Metafile metafile, int offset) throws MetafileException {
    }

}
