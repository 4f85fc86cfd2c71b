/*
 * Record whose integer value is an object index. On playback the player looks that object up and
 * selects it, and only then does the base apply run.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SelectObjectRecord extends IntRecord {

    public SelectObjectRecord() { }

    public SelectObjectRecord(int value) {
        super(value);
    }

    @Override
    public short getId() {
        return 0x012C;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.selectObject(player.getObject(value));
        super.apply(player, context, type);
    }
}
