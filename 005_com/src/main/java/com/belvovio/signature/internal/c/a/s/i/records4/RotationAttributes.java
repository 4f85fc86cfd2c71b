package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Rotation attributes.
 */
public class RotationAttributes extends BaseStyle {
    private float rotation;
    private int direction;
    private SystemArray stroke;

    public RotationAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if the rotation is visible.
     */
    public final boolean isVisible() {
        // Visible and locked come from flags 14 and 11. The rotation fields below do not affect
        // them.
        return this.isFlagSet(14);
    }

    /**
     * Checks if the rotation is locked.
     */
    public final boolean isLocked() {
        return this.isFlagSet(11);
    }

    /**
     * Gets the rotation.
     */
    public final float getRotation() {
        // Rotation is stored as given, with no range check or normalization, so 720 stays 720.
        return this.rotation;
    }

    /**
     * Sets the rotation.
     */
    public final void setRotation( float value) {
        this.rotation = value;
    }

    /**
     * Gets the direction.
     */
    public final int getDirection() {
        return this.direction;
    }

    /**
     * Sets the direction.
     */
    public final void setDirection( int value) {
        this.direction = value;
    }

    /**
     * Gets the stroke.
     */
    public final SystemArray getStroke() {
        return this.stroke;
    }

    /**
     * Sets the stroke.
     */
    public final void setStroke( SystemArray value) {
        this.stroke = value;
    }
}
