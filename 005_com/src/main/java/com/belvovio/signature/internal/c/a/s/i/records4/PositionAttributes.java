package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Stores position attributes.
 */
public class PositionAttributes extends BaseFrame {
    /**
     * X and Y are plain int fields, independent of the record flags. Any value, negative included,
     * is kept.
     */
    private int x;
    private int y;

    public PositionAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the X coordinate of the position.
     */
    public final int getX() {
        return this.x;
    }

    /**
     * Sets the X coordinate of the position.
     */
    public final void setX( int value) {
        this.x = value;
    }

    /**
     * Gets the Y coordinate of the position.
     */
    public final int getY() {
        return this.y;
    }

    /**
     * Sets the Y coordinate of the position.
     */
    public final void setY( int value) {
        this.y = value;
    }
}
