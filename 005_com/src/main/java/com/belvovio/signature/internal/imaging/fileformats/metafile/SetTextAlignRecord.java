/*
 * Two-byte record that passes its value to the player's setTextAlign on playback, then runs the
 * base apply.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetTextAlignRecord extends ShortRecord {

    @Override
    public short getId() {
        return 0x012E;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setTextAlign(value);
        super.apply(player, context, type);
    }
}
