/*
 * A value key that holds an integer direction behind the NumberOperand accessors. Through
 * isEqualTo it equals another unit only when that unit is a DirectionalOperationEx with the same
 * inherited value and the same direction.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

public class DirectionalOperationEx
        extends ValueKey
        implements NumberOperand
{
    DirectionalOperationEx(int value) { super(value); }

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
        if (TypeHelper.isOfType(obj, DirectionalOperationEx.class))
            return equalsDirectional((NumberOperand)obj);
        return false;
    }

    final boolean equalsDirectional(NumberOperand other) {
        if (other == null) return false;
        // Example: value 4 with direction 90 compared against value 4 with direction 180 gives
        // false, because both fields must match.
        DirectionalOperationEx op = (DirectionalOperationEx) other;
        return (this.value == op.value) && (this.direction == op.direction);
    }
}
