/*
 * Keeps the bytes of a record with an arbitrary id verbatim, so a record with no dedicated class
 * can be written back unchanged.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

final class RawRecord extends MetaRecord {

    private byte[] data;
    private short recordId;


    public RawRecord(short recordId) {
        this.recordId = recordId;
        this.data = null;
    }

    @Override
    public void read(byte[] data, int offset, int size) throws ImageTagException, IOException {
        // Copies size bytes starting at offset, so the array must hold offset + size bytes. Until
        // read runs, data is null and getInheritedSize and write throw.
        this.data = new byte[size];
        for (int i = 0; i < size; i++) this.data[i] = data[offset + i];
    }

    @Override
    public short getId() {
        return recordId;
    }

    @Override
    protected int getInheritedSize() {
        return data.length;
    }

    @Override
    public int write(byte[] data, int offset) {
        for (int i = 0; i < this.data.length; i++) data[offset + i] = this.data[i];
        return offset + this.data.length;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        // Playback runs only the base behaviour; the stored bytes are not interpreted.
        super.apply(player, context, type);
    }

    @Override
    protected Object clone() {
        RawRecord tmp = new RawRecord(recordId);
        // The clone shares the same byte array rather than copying it, so changes to one record's
        // bytes show in the other.
        tmp.data = data;
        return tmp;
    }
}
