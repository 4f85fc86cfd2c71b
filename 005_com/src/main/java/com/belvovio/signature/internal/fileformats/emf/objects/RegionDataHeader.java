package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.codecs.graphics.imaging.internal.Exceptions.ArgumentException;

public final class RegionDataHeader extends EmfObject {

    /**
     * size and type can only ever hold their single accepted value or the default 0.
     */
    private int size;
    private int type;
    private int countRects; // Number of rectangles.
    private Rectangle2 bounds = new Rectangle2();

    /**
     * Sets 32 bytes.
     */
    public void setSize(int value) {
        // Only 32 is accepted; other values throw ArgumentException and leave size unchanged.
        if (value != 32) {
            throw new ArgumentException("value");
        }
        this.size = value;
    }

    /**
     * 1 (RDH_RECTANGLES) .
     */
    public void setType(int value) {
        // Only 1 is accepted; any other type throws ArgumentException.
        if (value != 1) {
            throw new ArgumentException("value");
        }
        this.type = value;
    }

    /**
     * Gets number of rectangles in the region.
     */
    public int getCountRects() {
        return this.countRects;
    }

    /**
     * Sets number of rectangles in the region.
     */
    public void setCountRects(int value) {
        this.countRects = value;
    }

    /**
     * Sets bounding rectangle for this region by copying the given one.
     */
    public void copyBounds(Rectangle2 value) {
        // bounds is created once and never replaced; value.copyTo writes into it. A null value
        // throws NullPointerException.
        value.copyTo(this.bounds);
    }
}
