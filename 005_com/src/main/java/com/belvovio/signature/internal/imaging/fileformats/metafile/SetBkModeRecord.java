/*
 * Two-byte record that hands its value to the player's setBkMode on playback, then runs the base
 * apply.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetBkModeRecord extends ShortRecord {

    @Override
    public short getId() {
        return 0x0102;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setBkMode(value);
        super.apply(player, context, type);
    }
}
