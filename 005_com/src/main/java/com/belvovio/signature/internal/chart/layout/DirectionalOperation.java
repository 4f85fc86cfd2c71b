/*
 * A value key that also holds an integer direction, read and written through the
 * DirectionalEffect4 accessors. Through isEqualTo it equals another unit only when that unit is a
 * DirectionalOperation whose inherited value and direction both match.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

public class DirectionalOperation
        extends ValueKey
        implements DirectionalEffect4
{
    DirectionalOperation(int value) { super(value); }

    private int direction;
    /// <summary>
    /// Gets or sets the direction.
    /// </summary>
    @Override
    public final int getDirection() {
        return direction;
    }
    @Override
    public final void setDirection(int value) {
        direction = value;
    }

    @Override
    boolean isEqualTo(Unit obj) {
        // The type check runs first, so on this path the cast inside equalsDirectional always
        // receives a DirectionalOperation.
        if (TypeHelper.isOfType(obj, DirectionalOperation.class))
            return equalsDirectional((DirectionalEffect4)obj);
        return false;
    }

    final boolean equalsDirectional(DirectionalEffect4 other) {
        if (other == null) return false;
        DirectionalOperation op = (DirectionalOperation) other;
        return (this.value == op.value) && (this.direction == op.direction);
    }
}
