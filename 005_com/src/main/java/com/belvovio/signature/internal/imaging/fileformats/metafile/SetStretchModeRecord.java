/*
 * Two-byte record whose value goes to the player's setStretchMode on playback, followed by the
 * base apply. The short constructor presets that value.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetStretchModeRecord extends ShortRecord {

    public SetStretchModeRecord() { }

    public SetStretchModeRecord(short value) {
        this.value = value;
    }

    @Override
    public short getId() {
        return 0x0104;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setStretchMode(value);
        super.apply(player, context, type);
    }
}
