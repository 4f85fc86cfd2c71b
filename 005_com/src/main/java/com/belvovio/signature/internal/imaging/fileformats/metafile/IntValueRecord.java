/*
 * Record 496 carrying one int; rendering asks the player to delete the object whose index is that
 * value and then runs the base rendering.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class IntValueRecord extends IntRecord {
    @Override
    public short getId() {
        return 496;
    }

    public IntValueRecord() {
    }

    public IntValueRecord(int value) {
        super(value);
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.deleteObject(this.value);
        super.render(player, context, size);
    }
}
