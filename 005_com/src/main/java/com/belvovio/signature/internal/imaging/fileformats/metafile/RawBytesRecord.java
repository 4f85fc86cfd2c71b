/*
 * Record 247 that keeps its body as an uninterpreted byte array: read copies length bytes, write
 * copies them back, and rendering registers the array itself with the player.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

final class RawBytesRecord extends WmfDataRecord {
    byte[] bytes;

    @Override
    public short getId() {
        return 247;
    }

    @Override
    protected int getInheritedSize() {
        return this.bytes.length;
    }

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.bytes = new byte[length];

        // Copies bytes off through off + length - 1; a length of 0 gives an empty array and a
        // zero-size body.
        for (int i = 0; i < length; i++)
            this.bytes[i] = buf[(off + i)];
    }

    @Override
    public int write(byte[] buf, int off) {
        for (int i = 0; i < this.bytes.length; i++) {
            buf[(off + i)] = this.bytes[i];
        }
        return off + this.bytes.length;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.addObject((Object) this.bytes);
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        RawBytesRecord rec = new RawBytesRecord();
        // The clone shares the same array.
        rec.bytes = this.bytes;
        return rec;
    }
}
