/*
 * Pairs an int coordinate with a marked flag. Two instances compare equal only when both fields
 * match, copies are made with Object.clone, and the printed form carries an "@" prefix when the
 * value is marked.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Structure, representing single dimension of vertex coordinates, that is
 * either Point.X or Point.Y. Includes a bool field, indicating if this dimension of the vertex is marked.
 */
final class MarkedValue implements Cloneable
{
    private boolean marked;
    private int value;

    MarkedValue()
    {
        this(0, false);
    }

    MarkedValue(int value)
    {
        this(value, false);
    }

    MarkedValue(int value, boolean marked)
    {
        this.value = value;
        this.marked = marked;
    }

    final boolean isEqualTo(MarkedValue other)
    {
        // A null argument gives false, and the same reference gives true without comparing fields.
        if (Adapters.referenceEquals(null, other))
        {
            return false;
        }

        if (Adapters.referenceEquals(this, other))
        {
            return true;
        }

        return this.value == other.value && this.marked == other.marked;
    }

    final MarkedValue copy()
    {
        // Both fields are primitives, so the clone is fully independent of the original.
        return (MarkedValue) memberwiseClone();
    }

    final boolean isMarked()
    {
        return marked;
    }

    final int getValue()
    {
        return value;
    }


    @Override
    public final String toString()
    {
        // For example, value 7 prints as "@7" when marked and as "7" when not.
        return StringHelper.format("{0}{1}", marked ? "@" : "", value);
    }


    private Object memberwiseClone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
