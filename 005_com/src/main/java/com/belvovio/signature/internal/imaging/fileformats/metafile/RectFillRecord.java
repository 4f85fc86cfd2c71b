/*
 * Record 1040 with four shorts; rendering passes them to scaleWindowExtent as y2, x2, y1, x1, the
 * reverse of the read order.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class RectFillRecord extends AbstractFourShortRecord {
    @Override
    public short getId() {
        return 1040;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.scaleWindowExtent(this.y2, this.x2, this.y1, this.x1);
        super.render(player, context, size);
    }
}
