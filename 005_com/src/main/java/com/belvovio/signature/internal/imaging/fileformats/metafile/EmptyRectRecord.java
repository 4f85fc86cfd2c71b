/*
 * Record 64 that, when rendered, strokes the player's current path before the base rendering runs;
 * its body is the rectangle handled by WmfRectangleRecord, which the second constructor sets
 * directly.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Rectangle;

final class EmptyRectRecord extends WmfRectangleRecord {
    public EmptyRectRecord() {
    }

    public EmptyRectRecord(Rectangle rect) {
        this.bounds = rect;
    }

    @Override
    public int getId() {
        return 64;
    }

    @Override
    public void render(MetaPlayer player, ShapeState state, int size) throws ImageTagException {
        player.strokePath();
        super.render(player, state, size);
    }
}
