/*
 * Record 295 carrying one short, which rendering hands to the player's restoreDc. read takes two
 * bytes at off whatever length says, and write emits the same two.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

final class ShortValueRecord extends MetaRecord {
    short value;

    ShortValueRecord() {
    }

    ShortValueRecord(short val) {
        this.value = val;
    }

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.value = MetaDataReader.readShort(buf, off);
    }

    @Override
    public short getId() {
        return 295;
    }

    /**
     * The body is exactly the one short.
     */
    @Override
    protected int getInheritedSize() {
        return 2;
    }

    @Override
    public int write(byte[] buf, int off) {
        MetaDataReader.writeShort(buf, off, value);
        off += 2;
        return off;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.restoreDc(value);
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        ShortValueRecord rec = null;
        // Reflection needs a no-argument constructor; failures become CoreBaseException with the
        // original message.
        try {
            rec = (ShortValueRecord) this.getClass().newInstance();
        } catch (Exception err) {
            throw new CoreBaseException(err.getMessage());
        }
        rec.value = value;
        return rec;
    }
}
