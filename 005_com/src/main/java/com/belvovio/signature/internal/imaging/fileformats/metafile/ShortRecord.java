/*
 * Base for records whose payload is one two-byte value, read and written through MetaDataReader.
 * The read method ignores its size argument, and write returns the offset just past the value,
 * e.g. 10 becomes 12.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

abstract class ShortRecord extends MetaRecord {

    short value;

    @Override
    public void read(byte[] data, int offset, int size) throws ImageTagException, IOException {
        this.value = MetaDataReader.readShort(data, offset);
    }

    @Override
    protected int getInheritedSize() {
        return 2;
    }

    @Override
    public int write(byte[] data, int offset) {
        MetaDataReader.writeShort(data, offset, value);
        return offset + 2;
    }

    @Override
    protected Object clone() {
        Object obj = null;
        try {
            // Creates the concrete subclass reflectively, so each subclass needs an accessible
            // no-argument constructor; any failure surfaces as CoreBaseException.
            obj = this.getClass().newInstance();
        } catch (Exception e) {
            throw new CoreBaseException(e.getMessage());
        }
        ((ShortRecord) obj).value = value;

        return obj;
    }
}
