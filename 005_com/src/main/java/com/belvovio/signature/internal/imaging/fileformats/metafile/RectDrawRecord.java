/*
 * Record 1042 with four shorts; rendering passes them to scaleViewportExtent in the order y2, x2,
 * y1, x1, the reverse of how they are read.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class RectDrawRecord extends AbstractFourShortRecord {
    @Override
    public short getId() {
        return 1042;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.scaleViewportExtent(this.y2, this.x2, this.y1, this.x1);
        super.render(player, context, size);
    }
}
