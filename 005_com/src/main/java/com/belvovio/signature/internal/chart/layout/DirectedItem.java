/*
 * A value key that also carries a mutable integer direction. Two items are equal only when both
 * the inherited value and the direction match, and comparing against a unit of any other type
 * gives false.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;

public class DirectedItem extends ValueKey implements IndexTitleTemplate {
    private int direction;

    DirectedItem(int value) {
        super(value);
    }

    @Override
    public final int getDirection() {
        return direction;
    }

    @Override
    public final void setDirection(int value) {
        direction = value;
    }

    @Override
    boolean isEqualTo(Unit other)
    {
        // The type check comes first, so the cast in the overload below only receives DirectedItem
        // instances on this path.
        if(TypeHelper.isInstanceOfType(other, DirectedItem.class))
            return this.isEqualTo((IndexTitleTemplate)(other));

        return false;
    }

    final boolean isEqualTo(IndexTitleTemplate other) {
        if (other == null)
            return false;

        DirectedItem directedItem = (DirectedItem) other;
        return value == directedItem.value && direction == directedItem.direction;
    }
}
