/*
 * Holds a signature value and an array of axis ints; the signature can be checked against a fixed
 * constant, but setSignature itself stores any value, and equality and hashing cover both fields.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.ported.shared.ms.System.SystemArray;

public class VariationAxes extends MetaObject
{
    private long signature;
    private int[] axisValues;

    /**
     * Always returns the same constant that validateSignature compares against.
     */
    public final long getExpectedSignature()
    {
        return 0x08007664L;
    }

    // The expected signature is fixed, so this only rejects other values.
    public final void validateSignature(long value)
    {
        // Masking to the low 32 bits means a value with extra upper bits set, such as 0x108007664,
        // still passes.
        if ((value & 0xFFFFFFFFL) != 0x08007664L)
        {
            throw new ArgumentOutOfRangeException2("value", "Signature must be set to 0x08007664.");
        }
    }

    public final long getSignature()
    {
        return this.signature;
    }

    public final void setSignature(long v)
    {
        this.signature = v;
    }

    public final int[] getAxisValues()
    {
        return this.axisValues;
    }

    /**
     * Keeps the caller's array reference, so later writes to that array change what equals and
     * hashCode see.
     */
    public final void setAxisValues(int[] v)
    {
        this.axisValues = v;
    }

    public String toString()
    {
        return StringUtils.format("Signature: {0}, NumAxes: {1}, Values: {2}", getExpectedSignature(), this.getSignature(), this.getAxisValues());
    }

    protected final boolean matchesFields(VariationAxes other)
    {
        // The signature must match exactly as a full long, and the arrays are compared with
        // ArrayEquality.intArrayEquals.
        return
            this.signature == other.signature &&
                ArrayEquality.intArrayEquals(this.axisValues, other.axisValues);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return matchesFields((VariationAxes) obj);
    }

    @Override
    public int hashCode()
    {
        // Only the low 32 bits of the signature are multiplied by 397; a null array contributes 0.
        return ((int) this.signature * 397) ^ (this.axisValues != null ? SystemArray.wrap(this.axisValues).hashCode() : 0);
    }
}
