/*
 * Two-byte record that sets the player's polygon fill mode from its value on playback, then runs
 * the base apply. Its constructors are visible only within this package.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetPolyFillModeRecord extends ShortRecord {

    SetPolyFillModeRecord() { }

    SetPolyFillModeRecord(short value) {
        this.value = value;
    }

    @Override
    public short getId() {
        return 0x0103;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setPolyFillMode(value);
        super.apply(player, context, type);
    }
}
