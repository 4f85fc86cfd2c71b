/*
 * Abstract base for object references whose subclasses must supply toString and hashCode. Equality
 * is decided in equals: two Int32Holder references match when getValue is the same, two GlyphName
 * references match when StringExtensions.equals accepts their names, and every other pairing,
 * mixed kinds included, is unequal.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.lib.core.impl.types.TypeHelper;
import com.belvovio.signature.internal.thirdparty.lib.core.ms.System.StringExtensions;

public abstract class AbstractObjectReference
{
    @Override
    public abstract String toString();
    
    @Override
    public abstract int hashCode();

    /**
     * Null-safe negation of equals: a null first argument is unequal to anything but null, so
     * notEquals(null, null) is false.
     */
    public static boolean notEquals(AbstractObjectReference objref, Object obj2)
    {
        if (objref != null)
            return !objref.equals(obj2);
        if (obj2 == null)
        {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj2)
    {
        Int32Holder oref = TypeHelper.safeCast(this, Int32Holder.class);
        Int32Holder oref2 = TypeHelper.safeCast(obj2, Int32Holder.class);
        if (oref2 != null && oref != null)
        {
            return oref.getValue() == oref2.getValue();
        }
        GlyphName ngref = TypeHelper.safeCast(this, GlyphName.class);
        GlyphName ngref2 = TypeHelper.safeCast(obj2, GlyphName.class);
        if (ngref != null && ngref2 != null)
        {
            return StringExtensions.equals(ngref.getName(), ngref2.getName());
        }
        return false;
    }
}
