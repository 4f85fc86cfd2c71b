package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Reflection attributes.
 */
public class ReflectionAttributes extends BaseStyle {
    private int top;
    private int left;
    private float reflectionScale;
    private int right;
    private SystemArray fill;

    public ReflectionAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if the reflection is visible.
     */
    public final boolean isVisible() {
        // Visibility comes from flag 14 of the record, not from the offsets or the fill.
        return this.isFlagSet(14);
    }

    /**
     * Gets the reflection scale.
     */
    public final float getScale() {
        // The scale is a float, unlike the int offsets. It is stored as given, with no range
        // check.
        return this.reflectionScale;
    }

    /**
     * Sets the reflection scale.
     */
    public final void setScale( float value) {
        this.reflectionScale = value;
    }

    /**
     * Gets the top reflection offset.
     */
    public final int getTop() {
        // Top, left and right are independent ints, stored as given, negative values included.
        return this.top;
    }

    /**
     * Sets the top reflection offset.
     */
    public final void setTop( int value) {
        this.top = value;
    }

    /**
     * Gets the left reflection offset.
     */
    public final int getLeft() {
        return this.left;
    }

    /**
     * Sets the left reflection offset.
     */
    public final void setLeft( int value) {
        this.left = value;
    }

    /**
     * Gets the right reflection offset.
     */
    public final int getRight() {
        return this.right;
    }

    /**
     * Sets the right reflection offset.
     */
    public final void setRight( int value) {
        this.right = value;
    }

    /**
     * Gets the fill.
     */
    public final SystemArray getFill() {
        return this.fill;
    }

    /**
     * Sets the fill.
     */
    public final void setFill( SystemArray value) {
        this.fill = value;
    }
}
