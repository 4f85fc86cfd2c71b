/*
 * Base for image effects that are compared by kind. Two effects are equal when
 * Adapters.isSameClass accepts the pair and getType matches, and hashCode returns that type, so
 * equal effects hash alike. copy returns a field-by-field clone, and a CloneNotSupportedException
 * is rethrown as an unchecked exception.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

abstract class Effect2 implements Cloneable
{
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!Adapters.isSameClass(this, obj)) return false;

        Effect2 effect = (Effect2) obj;
        if (effect.getType() == this.getType())
            return true;

        return false;
    }

    @Override
    public int hashCode()
    {
        return this.getType();
    }

    abstract int getType();

    Effect2 copy()
    {
        return (Effect2) memberwiseClone();
    }

    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
