/*
 * Combines two bound finders over the same source and background. Each drawn area is first passed
 * through RegionTiler to the BigDecimal2 instance, and the BoundsTrimmer runs only when that first
 * instance has bounds stopping short of the area's last row or column. Bounds count as found only
 * when both report them.
 */
package com.belvovio.signature.internal.c.a.i.internal.cache;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;

public class CompositeBoundsTracker extends BoundedSource {
    private final BoundsTrimmer contentBounds;
    private final BigDecimal2 rowBounds;

    public CompositeBoundsTracker(RasterImage3 source, int background) {
        super(source, background);
        this.contentBounds = new BoundsTrimmer(source, background);
        this.rowBounds = new BigDecimal2(source, background);
    }

    @Override
    public boolean hasBounds() {
        return this.rowBounds.hasBounds() && this.contentBounds.hasBounds();
    }

    public int getPrimaryBottom() {
        return this.rowBounds.getBottom();
    }

    public int getPrimaryRight() {
        return this.rowBounds.getRight();
    }

    public int getSecondaryBottom() {
        return this.contentBounds.getBottom();
    }

    public int getSecondaryRight() {
        return this.contentBounds.getRight();
    }

    @Override
    public void draw(Rectangle2 area) {
        RegionTiler.processArea(area.copy(), this.rowBounds);
        // Example: an area at y 0 with height 100 ends at row 99; a primary bottom of 40 is less
        // than 99, so the second pass runs.
        if (this.rowBounds.hasBounds() && (this.getPrimaryBottom() < area.getY() + area.getHeight() - 1 || this.getPrimaryRight() < area.getX() + area.getWidth() - 1)) {
            RegionTiler.processArea(area.copy(), this.contentBounds);
        }

    }
}
