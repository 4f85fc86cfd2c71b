/*
 * Holds a first index and a length as a value type, compared and copied by both fields.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.common.platform.ms.lang.ValueType;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;

public class Range extends ValueType
{
    private int first;
    private int length;

    /**
     * Both fields start at 0.
     */
    public Range() {
    }

    public Range(final int first, final int length) {
        this.first = first;
        this.length = length;
    }

    public int getFirst() {
        return this.first;
    }

    public int getLength() {
        return this.length;
    }

    /**
     * Overwrites the target's fields; the target must be non-null.
     */
    public void copyTo(final Range range) {
        range.first = this.first;
        range.length = this.length;
    }

    public Range copy() {
        final Range range = new Range();
        this.copyTo(range);
        return range;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsRange(final Range other) {
        return other.first == this.first && other.length == this.length;
    }

    @Override
    public boolean equals(final Object obj) {
        assert (obj != null);
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof Range)) {
            return false;
        }
        return this.equalsRange((Range)obj);
    }

    @Override
    public int hashCode() {
        // Combines both fields, e.g. first 2 and length 5 hash to 31 × 2 + 5 = 67.
        return 31 * this.first + this.length;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
