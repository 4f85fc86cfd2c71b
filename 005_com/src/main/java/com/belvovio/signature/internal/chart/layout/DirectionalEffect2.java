/*
 * Holds an integer value, passed to ValueKey, plus a direction that is set separately. Two
 * instances count as equal only when both numbers match.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.util.TypeHelper;

public class DirectionalEffect2 extends ValueKey implements DirectionalEffect3
{
    /**
     * Starts at 0 because the constructor does not set it; only setDirection changes it.
     */
    private int direction;

    DirectionalEffect2(int value)
    {
        super(value);
    }

    @Override
    public final int getDirection()
    {
        return direction;
    }

    @Override
    public final void setDirection(int value)
    {
        direction = value;
    }

    @Override
    boolean isEqualTo(Unit other)
    {
        if (TypeHelper.isInstanceOf(other, DirectionalEffect2.class) )
        {
            return matches((DirectionalEffect3)other );
        }

        return false;
    }

    /**
     * Compares the inherited value and the direction. For example, value 3 with direction 90
     * matches value 3 with direction 90, but not value 3 with direction 180.
     */
    final boolean matches(DirectionalEffect3 fillEffect)
    {
        if (fillEffect == null)
        {
            return false;
        }

        DirectionalEffect2 effect = (DirectionalEffect2)fillEffect;
        return value == effect.value && direction == effect.direction;
    }
}
