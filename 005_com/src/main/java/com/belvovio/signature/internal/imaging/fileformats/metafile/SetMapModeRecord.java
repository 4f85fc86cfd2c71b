/*
 * Integer record that passes its value to the player's setMapMode during playback, before the base
 * apply. The one-argument constructor presets that value.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetMapModeRecord extends IntRecord {

    public SetMapModeRecord() { }

    public SetMapModeRecord(int value) {
        super(value);
    }

    @Override
    public short getId() {
        return 0x012D;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setMapMode(value);
        super.apply(player, context, type);
    }
}
