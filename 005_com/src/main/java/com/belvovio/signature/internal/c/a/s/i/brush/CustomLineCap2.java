/*
 * Pairs a custom end cap object with an integer size and gives them value equality, which requires
 * the same runtime class, plus a hash built from both.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class CustomLineCap2 extends FormatElement {

    private CustomLineCap endCap;
    private int endCapSize;
    
    
    public final void setEndCap(CustomLineCap value)
    {
        endCap = value;
    }

    public final int getEndCapSize() {
        return endCapSize;
    }
    public final void setEndCapSize(int value)
    {
        endCapSize = value;
    }

    @Override 
    public String toString()
    {
        return StringUtils.format("CustomEndCap: {0}, CustomEndCapSize: {1}", (endCap), endCapSize);
    }

    protected final boolean valueEquals(CustomLineCap2 other)
    {
        return ObjectHelper.objectEquals(this.endCap, other.endCap) && this.endCapSize == other.endCapSize;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // An exact class match means a subclass instance never equals a CustomLineCap2 with the
        // same fields.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return valueEquals((CustomLineCap2) obj);
    }

    @Override 
    public int hashCode()
    {
            // Multiplication binds before XOR, so this is (capHash * 397) ^ size; with a null cap
            // and size 3 the result is 3.
            return (this.endCap != null ? this.endCap.hashCode() : 0) * 397 ^ this.endCapSize;

    }
}
