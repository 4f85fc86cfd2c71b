/*
 * Wraps an int so that two instances are equal when the other object is a ValueKey with the same
 * value; hashCode returns the fixed value 23454 for every instance, which agrees with equals.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.core.types.TypeHelper;

public class ValueKey implements Unit
{
    int value;
    
    ValueKey(final int value) {
        this.value = value;
    }
    
    @Override
    public boolean equals(final Object o) {
        return TypeHelper.isInstance(o, ValueKey.class) && this.isEqualTo((Unit)o);
    }
    
    @Override
    public int hashCode() {
        return 23454;
    }
    
    boolean isEqualTo(final Unit unit) {
        return unit != null && this.value == ((ValueKey)unit).value;
    }
}
