/*
 * On init, reads the shape's bounds into an IntRectangle from the client anchor record. It falls
 * back to the client data record's anchor when there is no client anchor; getBounds returns that
 * same rectangle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;

class PieSliceBounds extends SlideAtomProcessor {
    protected IntRectangle bounds = new IntRectangle();

    PieSliceBounds(PptShape parent) {
        super(parent);
    }

    @Override
    void init() {
        if (getSlideAtomRecord().getClientAnchorRecord() != null) {
            getSlideAtomRecord().getClientAnchorRecord().getAnchorData().loadBounds(bounds);
        } else {
            getSlideAtomRecord().getClientDataRecord().getAnchorData().loadBounds(bounds);
        }
    }

    final IntRectangle getBounds() {
        return bounds;
    }
}
