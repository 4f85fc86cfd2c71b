package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

/**
 * Stores skew attributes.
 */
public class SkewAttributes extends BaseStyle {
    private float skewX;
    private float skewY;
    private RectangleF transform = new RectangleF();

    public SkewAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if skew is enabled.
     */
    public final boolean isEnabled() {
        // Enabled comes from flag 14. Setting the skews does not change it.
        return this.isFlagSet(14);
    }

    /**
     * Gets the skew along the X axis.
     */
    public final float getSkewX() {
        return this.skewX;
    }

    /**
     * Sets the skew along the X axis.
     */
    public final void setSkewX( float value) {
        this.skewX = value;
    }

    /**
     * Gets the skew along the Y axis.
     */
    public final float getSkewY() {
        return this.skewY;
    }

    /**
     * Sets the skew along the Y axis in range -360° to 360°.
     */
    public final void setSkewY( float value) {
        // The bounds are inclusive. -360 and 360 are stored, while 360.5 throws and keeps the old
        // value.
        if ((value < (float) -360) || (value > (float) 360)) {
            throw new ArgumentOutOfRangeException2("value");
        }

        this.skewY = value;
    }

    /**
     * Gets the transform.
     */
    public final RectangleF getTransform() {
        // Returns the live rectangle. setTransform copies into it, so held references see later
        // updates.
        return this.transform;
    }

    /**
     * Copies the given value into the transform.
     */
    public final void setTransform( RectangleF value) {
        value.copyTo(this.transform);
    }
}
