package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Glow attributes.
 */
public class GlowAttributes extends BaseStyle {
    private int radius;
    private SystemArray color;

    public GlowAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks whether glow is visible.
     */
    public final boolean isVisible() {
        // Visible and enabled come from flags 14 and 11 of the record, not from stored fields.
        return this.isFlagSet(14);
    }

    /**
     * Checks whether glow is enabled.
     */
    public final boolean isEnabled() {
        return this.isFlagSet(11);
    }

    /**
     * Gets the glow radius.
     */
    public final int getRadius() {
        // Radius accepts any int, negative values included. Color may be null.
        return this.radius;
    }

    /**
     * Sets the glow radius.
     */
    public final void setRadius( int value) {
        this.radius = value;
    }

    /**
     * Gets the glow color.
     */
    public final SystemArray getColor() {
        return this.color;
    }

    /**
     * Sets the glow color.
     */
    public final void setColor( SystemArray value) {
        this.color = value;
    }
}
