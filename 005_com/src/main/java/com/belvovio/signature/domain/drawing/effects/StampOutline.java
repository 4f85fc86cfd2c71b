/*
 * Derives two paths from a composer's shapes. The outer path comes from the first shape over the
 * whole given rectangle. The inner path comes from the last outer-line shape accepted, over the
 * rectangle left inside those lines. Both stay null until layout runs with at least one shape, and
 * the inner path needs a shape whose StampLine is among the options' outer line items.
 */
package com.belvovio.signature.domain.drawing.effects;

import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.internal.c.a.ms.convert.aO;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.options.stampsignature.StampSignOptions;

public class StampOutline {
    private e outerPath = null;

    public e getOuterPath() {
        return outerPath;
    }

    private e innerPath = null;

    public e getInnerPath() {
        return innerPath;
    }

    public void layout(StampSignOptions signOptions, StampComposer composer, r bounds) {
        int currentInset = 0;
        int contentDeflate = aO.min(bounds.getWidth() / 2, bounds.getHeight() / 2);
        if (composer.getLines().size() > 0) {
            StampLineShape mainLine = composer.getLines().get_Item(0);
            outerPath = mainLine.createPath(bounds);
            mainLine.getLine();
            // the last outer line that still fits inside the content becomes the inner path
            StampLineShape iStampLine = null;
            for (int i = 0; i < composer.getLines().size(); i++) {
                StampLineShape lineShape = composer.getLines().get_Item(i);
                StampLine linePropetries = lineShape.getLine();
                if (signOptions.getOuterLineItems().containsItem(linePropetries) && currentInset < contentDeflate) {
                    // The inset adds unscaled heights, and the inner rectangle uses the options'
                    // size, not bounds; e.g. a 200x100 option size with heights 10 and 5 gives
                    // (15, 15, 170, 70). Once the inset reaches half the smaller side of bounds,
                    // no further shape is accepted.
                    currentInset += linePropetries.getHeight();
                    iStampLine = lineShape;
                }
            }

            if (iStampLine != null) {
                r innerBounds = new r(
                        currentInset, currentInset,
                        signOptions.getWidth() - currentInset * 2,
                        signOptions.getHeight() - currentInset * 2);
                innerPath = iStampLine.createPath(innerBounds);
            }
        }
    }
}
