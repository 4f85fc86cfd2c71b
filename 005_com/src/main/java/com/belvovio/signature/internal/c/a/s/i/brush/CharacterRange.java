/*
 * Stores a character range as a start index and a length, with value equality that requires the
 * exact same runtime type and compares just these two ints.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class CharacterRange extends FormatElement {
    private int first;
    private int length;

    public final void setFirst(int value) {
        this.first = value;
    }

    public final void setLength(int value) {
        this.length = value;
    }

    protected final boolean sameValuesAs(CharacterRange other) {
        return this.first == other.first && this.length == other.length;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((CharacterRange) obj);
    }

    @Override
    public int hashCode() {
        // For first = 2 and length = 5 the hash is 2 * 397 = 794, then 794 ^ 5 = 799. Only first
        // is multiplied, so swapped values usually hash differently.
        return (this.first * 397) ^ this.length;
    }

    @Override
    public String toString() {
        return StringUtils.format("First: {0}, Length: {1}", this.first, this.length);
    }
}
