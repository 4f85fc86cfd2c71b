/*
 * Color record whose four-byte color becomes the player's text color on playback, after which the
 * base apply runs.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SetTextColorRecord extends ColorRecord {

    public SetTextColorRecord() { }

    @Override
    public short getId() {
        return 0x0201;
    }

    @Override
    public void apply(MetaPlayer player, MetaPlayerContext context, int type) throws ImageTagException {
        player.setTextColor(this.color);
        super.apply(player, context, type);
    }
}
