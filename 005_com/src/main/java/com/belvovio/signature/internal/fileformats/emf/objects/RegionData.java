package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.drawing.Rectangle2;

public final class RegionData extends EmfObject {

    /**
     * Header and rectangles are set independently. Nothing keeps rects.length equal to the
     * header's countRects, so readers should check both.
     */
    private RegionDataHeader rgnHeader;
    private Rectangle2[] rects;

    /**
     * Gets header of the region data.
     */
    public RegionDataHeader getRgnHeader() {
        return this.rgnHeader;
    }

    /**
     * Sets header of the region data.
     */
    public void setRgnHeader(RegionDataHeader value) {
        this.rgnHeader = value;
    }

    /**
     * Gets buffer that holds the rectangle data. The number of rectangles
     * is specified in the corresponding field in the RegionDataHeader.
     */
    public Rectangle2[] getRects() {
        // Returns the stored array itself, not a copy; it is null until setRects is called.
        return this.rects;
    }

    /**
     * Sets buffer that holds the rectangle data. The number of rectangles
     * is specified in the corresponding field in the RegionDataHeader.
     */
    public void setRects(Rectangle2[] value) {
        this.rects = value;
    }
}
