package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Stores size attributes.
 */
public class SizeAttributes extends ItemBase {
    /**
     * Width and height are independent floats with no checks. Zero or negative sizes are stored as
     * given.
     */
    private float width;
    private float height;

    public SizeAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Gets the width.
     */
    public final float getWidth() {
        return this.width;
    }

    /**
     * Sets the width.
     */
    public final void setWidth(float value) {
        this.width = value;
    }

    /**
     * Gets the height.
     */
    public final float getHeight() {
        return this.height;
    }

    /**
     * Sets the height.
     */
    public final void setHeight(float value) {
        this.height = value;
    }
}
