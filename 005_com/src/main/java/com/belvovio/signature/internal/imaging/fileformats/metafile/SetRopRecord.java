/*
 * Two-byte record whose value goes to the player's setRop on playback, followed by the base apply.
 * The short constructor presets that value.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetRopRecord extends ShortRecord {

    public SetRopRecord() { }

    public SetRopRecord(short value) {
        this.value = value;
    }

    @Override
    public short getId() {
        return 0x0106;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setRop(value);
        super.apply(player, context, type);
    }
}
