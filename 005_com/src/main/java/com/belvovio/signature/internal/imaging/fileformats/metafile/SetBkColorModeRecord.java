/*
 * Two-byte record that passes its value to the player's setBkColorMode on playback, then runs the
 * base apply.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetBkColorModeRecord extends ShortRecord {

    @Override
    public short getId() {
        return 0x0108;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setBkColorMode(value);
        super.apply(player, context, type);
    }
}
