/*
 * Extends BlendPattern with an array of float blend factors and adds them to the inherited text,
 * equality and hash.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class BlendPathData extends BlendPattern {

    private float[] blendFactors;
    
    
    public final void setBlendFactors(float[] value)
    {
        blendFactors = value;
    }

    @Override 
    public String toString()
    {
        ManagedStringBuilder list = new ManagedStringBuilder();
        // blendFactors must be set before toString is called, because the for-each dereferences
        // it; every factor is followed by ", ", so factors 0.5 and 1 give a list whose last item
        // also ends with the separator.
        for (float blendFactor : this.blendFactors){            
            list.appendString(StringUtils.concatAll(DoubleUtils.toInvariantString(blendFactor), ", "));
        }

        return StringUtils.format("{0}, BlendFactors: [{1}]", (super.toString()), (list));
    }

    private boolean blendEquals(BlendPathData other)
    {
        // Combines the inherited comparison from sameValuesAs with a comparison of the two factor
        // arrays through ArrayEquality.
        return super.sameValuesAs(other) && ArrayEquality.floatArrayEquals(blendFactors, other.blendFactors);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        return TypeHelper.isInstanceOf(obj, BlendPathData.class) && blendEquals((BlendPathData) obj);
    }

    @Override
    public int hashCode()
    {
            // A null factor array adds 0 after the inherited hash is multiplied by 397.
            return (super.hashCode() * 397) ^ ((this.blendFactors != null) ? SystemArray.wrap(this.blendFactors).hashCode() : 0);
    }
}
