/*
 * Reads, writes and copies a record body of four 16-bit values held in x1, y1, x2 and y2, leaving
 * the record id and the drawing to subclasses. read and write walk the same 8-byte layout in the
 * same order, so a body that is read and written again keeps its order, and getInheritedSize
 * reports those 8 bytes.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

abstract class AbstractFourShortRecord extends MetaRecord {
    short x1;
    short y1;
    short x2;
    short y2;

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.x1 = MetaDataReader.readShort(buf, off);
        off += 2;
        this.y1 = MetaDataReader.readShort(buf, off);
        off += 2;
        this.x2 = MetaDataReader.readShort(buf, off);
        off += 2;
        this.y2 = MetaDataReader.readShort(buf, off);
        off += 2;
    }

    @Override
    protected int getInheritedSize() {
        return 8;
    }

    /**
     * Returns the offset just past the eighth byte written, e.g. off 100 gives 108, so the caller
     * can place the next data there.
     */
    @Override
    public int write(byte[] buf, int off) {
        MetaDataReader.writeShort(buf, off, this.x1);
        off += 2;
        MetaDataReader.writeShort(buf, off, this.y1);
        off += 2;
        MetaDataReader.writeShort(buf, off, this.x2);
        off += 2;
        MetaDataReader.writeShort(buf, off, this.y2);
        off += 2;
        return off;
    }

    @Override
    protected Object clone() {
        AbstractFourShortRecord rec = null;
        try {
            // Reflection needs a no-argument constructor on the concrete subclass; any failure
            // there is rethrown as CoreBaseException carrying only the message.
            rec = (AbstractFourShortRecord) this.getClass().newInstance();
        } catch (Exception err) {
            throw new CoreBaseException(err.getMessage());
        }
        rec.x2 = this.x2;
        rec.y2 = this.y2;
        rec.x1 = this.x1;
        rec.y1 = this.y1;
        return rec;
    }
}
