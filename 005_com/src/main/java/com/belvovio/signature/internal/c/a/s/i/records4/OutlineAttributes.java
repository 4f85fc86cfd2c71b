package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Stores outline attributes.
 */
public class OutlineAttributes extends BaseStyle {
    private int lineWidth;
    private SystemArray lineColor;

    public OutlineAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if the outline is visible.
     */
    public final boolean isVisible() {
        // Visibility comes from flag 14 and is independent of line width and color.
        return this.isFlagSet(14);
    }

    /**
     * Gets the line width.
     */
    public final int getLineWidth() {
        return this.lineWidth;
    }

    /**
     * Sets the line width.
     */
    public final void setLineWidth( int value) {
        // Any int is stored, zero and negative values included. Line color may be null.
        this.lineWidth = value;
    }

    /**
     * Gets the line color.
     */
    public final SystemArray getLineColor() {
        return this.lineColor;
    }

    /**
     * Sets the line color.
     */
    public final void setLineColor( SystemArray value) {
        this.lineColor = value;
    }
}
