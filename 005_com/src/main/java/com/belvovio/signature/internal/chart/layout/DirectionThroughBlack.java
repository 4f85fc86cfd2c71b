/*
 * Extends ValueKey with a direction and a through-black flag and compares by content: two keys
 * match only when both are this class and the inherited value, the direction and the flag all
 * agree.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.i.runtime.Operators;

public class DirectionThroughBlack extends ValueKey implements DirectionThroughBlackSource
{
    private int direction;

    @Override
    public final int getDirection()
    {
        return direction;
    }

    @Override
    public final void setDirection( int value)
    {
        direction = value;
    }

    private boolean throughBlack;

    @Override
    public final boolean getThroughBlack()
    {
        return throughBlack;
    }

    @Override
    public final void setThroughBlack( boolean value)
    {
        throughBlack = value;
    }

    DirectionThroughBlack(int value)
    {
        super(value);
    }

    @Override
    boolean isEqualTo(Unit obj)
    {
        // The class check runs first so the cast below cannot fail for another kind of Unit; any
        // other type compares unequal.
        if (Operators.is(obj, DirectionThroughBlack.class))
        {
            return sameValuesAs(((DirectionThroughBlackSource) obj));
        }
        else
        {
            return false;
        }
    }

    /**
     * Callers must pass a DirectionThroughBlack or null, because the cast below throws
     * ClassCastException for any other implementation of DirectionThroughBlackSource.
     */
    final boolean sameValuesAs(DirectionThroughBlackSource another)
    {
        if (another == null)
        {
            return false;
        }

        com.belvovio.signature.internal.chart.layout.DirectionThroughBlack theSameType = ((com.belvovio.signature.internal.chart.layout.DirectionThroughBlack) another);

        return this.value == theSameType.value && this.direction == theSameType.direction && this.throughBlack == theSameType.throughBlack;
    }
}
