package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Line attributes.
 */
public class LineAttributes extends BaseStyle {
    /**
     * These fields are independent of the record flags. Any int or reference, including null, is
     * stored as given.
     */
    private int opacity;
    private int offset;
    private RectangleF transform = new RectangleF();
    private int scale;
    private SystemArray fill;

    public LineAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if the line is visible.
     */
    public final boolean isVisible() {
        // Visible, locked and enabled come from flags 14, 13 and 11 of the record, not from
        // fields.
        return this.isFlagSet(14);
    }

    /**
     * Checks if the line is locked.
     */
    public final boolean isLocked() {
        return this.isFlagSet(13);
    }

    /**
     * Checks if the line is enabled.
     */
    public final boolean isEnabled() {
        return this.isFlagSet(11);
    }

    /**
     * Gets the line opacity.
     */
    public final int getOpacity() {
        return this.opacity;
    }

    /**
     * Sets the line opacity.
     */
    public final void setOpacity( int value) {
        this.opacity = value;
    }

    /**
     * Gets the line offset.
     */
    public final int getOffset() {
        return this.offset;
    }

    /**
     * Sets the line offset.
     */
    public final void setOffset( int value) {
        this.offset = value;
    }

    /**
     * Gets a copy of the transform.
     */
    public final RectangleF getTransform() {
        // Returns a copy, so changing the result does not change this record.
        return this.transform.copy();
    }

    /**
     * Sets the transform to a copy of the given value.
     */
    public final void setTransform( RectangleF value) {
        // Stores a copy of the value. A null value throws NullPointerException.
        this.transform = value.copy();
    }

    /**
     * Gets the scale factor.
     */
    public final int getScale() {
        return this.scale;
    }

    /**
     * Sets the scale factor.
     */
    public final void setScale( int value) {
        this.scale = value;
    }

    /**
     * Gets the fill data.
     */
    public final SystemArray getFill() {
        return this.fill;
    }

    /**
     * Sets the fill data.
     */
    public final void setFill( SystemArray value) {
        this.fill = value;
    }
}
