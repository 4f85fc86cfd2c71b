/*
 * Record 764 whose whole body is an ExtObjectHeader: read parses it, size and write delegate to
 * it, and rendering registers the object it creates with the player.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

final class ObjectBlobRecord extends WmfDataRecord {
    ExtObjectHeader header;

    ObjectBlobRecord() {
    }

    ObjectBlobRecord(ExtObjectHeader header) {
        this.header = header;
    }

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.header = new ExtObjectHeader();
        // The length argument is not consulted; the header decides how many bytes it reads.
        this.header.read(buf, off);
    }

    @Override
    public short getId() {
        return 764;
    }

    @Override
    protected int getInheritedSize() {
        return this.header.getSize();
    }

    @Override
    public int write(byte[] buf, int off) {
        return this.header.write(buf, off);
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.addObject(this.header.createObject());
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        // The copy shares the same header instance.
        return new ObjectBlobRecord(this.header);
    }
}
