/*
 * Record 1791 holding a PaletteData: reading builds a fresh palette from the buffer, size and
 * write are delegated to it, and rendering registers the palette object itself with the player.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.io.IOException;

final class PaletteRecord extends WmfDataRecord {
    PaletteData palette;

    PaletteRecord() {
    }

    PaletteRecord(PaletteData palette) {
        this.palette = palette;
    }

    @Override
    public void read(byte[] buf, int off, int length) throws ImageTagException, IOException {
        this.palette = new PaletteData();
        off += this.palette.read(buf, off);
    }

    @Override
    public short getId() {
        return 1791;
    }

    @Override
    protected int getInheritedSize() {
        return this.palette.getSize();
    }

    @Override
    public int write(byte[] buf, int off) {
        off = this.palette.write(buf, off);
        return off;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.addObject((Object) this.palette);
        super.render(player, context, size);
    }

    @Override
    protected Object clone() {
        // The clone shares the palette rather than copying it, so changes to it show through both
        // records.
        PaletteRecord rec = new PaletteRecord();
        rec.palette = this.palette;
        return rec;
    }
}
