package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

/**
 * Fill attributes.
 */
public class FillAttributes extends BaseStyle {
    private int alpha;
    private RectangleF matrix = new RectangleF();

    public FillAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if the fill is hidden.
     */
    public final boolean isHidden() {
        return this.isFlagSet(15);
    }

    /**
     * Checks if the fill is pinned.
     */
    public final boolean isPinned() {
        return this.isFlagSet(14);
    }

    /**
     * Gets the fill alpha.
     */
    public final int getAlpha() {
        return this.alpha;
    }

    /**
     * Sets the fill alpha.
     */
    public final void setAlpha( int value) {
        this.alpha = value;
    }

    /**
     * Gets the fill matrix.
     */
    public final RectangleF getMatrix() {
        // Returns the live rectangle, so changes made by the caller change this record.
        return this.matrix;
    }

    /**
     * Copies the given value into the fill matrix.
     */
    public final void setMatrix( RectangleF value) {
        // Copies into the existing rectangle instead of replacing it, so earlier references from
        // getMatrix see the new values. A null value throws NullPointerException.
        value.copyTo(this.matrix);
    }
}
