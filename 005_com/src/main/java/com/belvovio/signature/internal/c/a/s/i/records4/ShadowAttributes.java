package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Shadow attributes.
 */
public class ShadowAttributes extends BaseStyle {
    private int thickness;
    private SystemArray brush;

    public ShadowAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if the shadow is visible.
     */
    public final boolean isVisible() {
        // Visible, read-only and selected come from flags 14, 11 and 13. They read the record on
        // each call and have no setters here.
        return this.isFlagSet(14);
    }

    /**
     * Checks if the shadow is read-only.
     */
    public final boolean isReadOnly() {
        return this.isFlagSet(11);
    }

    /**
     * Checks if the shadow is selected.
     */
    public final boolean isSelected() {
        return this.isFlagSet(13);
    }

    /**
     * Gets the shadow thickness.
     */
    public final int getThickness() {
        // Thickness and brush are plain fields. Any int and any reference, including null, are
        // kept as given.
        return this.thickness;
    }

    /**
     * Sets the shadow thickness.
     */
    public final void setThickness( int value) {
        this.thickness = value;
    }

    /**
     * Gets the shadow brush.
     */
    public final SystemArray getBrush() {
        return this.brush;
    }

    /**
     * Sets the shadow brush.
     */
    public final void setBrush( SystemArray value) {
        this.brush = value;
    }
}
