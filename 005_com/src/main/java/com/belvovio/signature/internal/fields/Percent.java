/*
 * Wraps a whole-number percentage. getPercent divides by 100, so 150 gives 1.5, and
 * getRoundedPercent passes that fraction to Adapters.round. Equality and hashing depend only on
 * the stored value, and copy makes a shallow clone.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

class Percent implements Cloneable
{
    private int value;
    
    Percent() {
    }
    
    public final Percent copy() {
        return (Percent)this.memberwiseClone();
    }
    
    Percent(final int value) {
        this.value = value;
    }
    
    @Override
    public boolean equals(final Object o) {
        // A null argument gives false, and the same reference gives true.
        if (!Adapters.refEquals(null, o))
        {
            if (Adapters.refEquals(this, o))
            {
                return true;
            }
            // The class must be exactly Percent, so an instance of a subclass never equals a
            // Percent.
            if (o.getClass() != Percent.class)
            {
                return false;
            }
            final Percent percent = (Percent)o;
            final Percent percent2 = this;
            if (!Adapters.refEquals(null, percent))
            {
                if (Adapters.refEquals(percent2, percent))
                {
                    return true;
                }
                if (percent.value == percent2.value)
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Returning the value itself keeps the hash consistent with equals, which compares only
        // the value.
        return this.value;
    }
    
    final int getValue() {
        return this.value;
    }
    
    final double getPercent() {
        final Percent percent = this;
        // The division is done in floating point, so 5 gives 0.05 rather than 0.
        return percent.value / 100.0;
    }
    
    final double getRoundedPercent() {
        return Adapters.round(this.getPercent());
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException t) {
            throw new IllegalStateException(t);
        }
    }
}
