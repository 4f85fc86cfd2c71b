/*
 * Extends the ValueKey value with a direction and an orientation byte, and defines equality over
 * all three.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.impl.util.Operators;

/**
 * Shape direction.
 */
public class ShapeDirection extends ValueKey implements DirectionOrientation {
    /**
     * Direction.
     */
    @Override
    public final int getDirection() {
        return direction;
    }

    @Override
    public final void setDirection(int value) {
        direction = value;
    }

    private int direction;

    /**
     * Orientation.
     */
    @Override
    public final byte getOrientation() {
        return orientation;
    }

    @Override
    public final void setOrientation(byte value) {
        orientation = value;
    }

    private byte orientation;

    ShapeDirection(int value) {
        super(value);
    }

    @Override
    boolean isEqualTo(Unit value) {
        // Only a ShapeDirection argument can be equal; any other Unit gives false without
        // comparing fields.
        if (Operators.isOfType(value, ShapeDirection.class))
            return isSameAs((DirectionOrientation) value);
        else
            return false;
    }

    final boolean isSameAs(DirectionOrientation directionObject) {
        if (directionObject == null)
            return false;
        else {
            // The cast requires a ShapeDirection, and any other DirectionOrientation
            // implementation throws ClassCastException. Two directions match only when value,
            // direction and orientation are all equal.
            ShapeDirection distObject = (ShapeDirection) directionObject;
            return value == distObject.value &&
                    direction == distObject.direction &&
                    orientation == distObject.orientation;
        }
    }
}
