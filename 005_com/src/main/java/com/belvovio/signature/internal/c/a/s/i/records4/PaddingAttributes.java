package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 * Stores padding attributes.
 */
public class PaddingAttributes extends ShapeBase {
    private float spacing;

    public PaddingAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the indent.
     */
    public final int getIndent() {
        // Indent is derived from the low byte on each call. Spacing is a separate stored float.
        return TypeHelper.convertToInt(this.lowByte(), 6);
    }

    /**
     * Gets the spacing value.
     */
    public final float getSpacing() {
        return this.spacing;
    }

    /**
     * Sets the spacing value.
     */
    public final void setSpacing(float value) {
        this.spacing = value;
    }
}
