package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;

//
// Represents pair of int values
//
public class PairRecord extends BaseRecord
{
    //
    // First value
    //
    private int first;

    //
    // Second value
    //
    private int second;

    //
    // <summary>
    //Initializes a new instance of the PairRecord class.</summary>
    //<param name="record">The record.</param>
    //
    public PairRecord(MetaRecord record)
    {
        // The base record is built from the given record. Both values stay 0 until set.
        super(record);
    }

    //
    // <summary>
    //Sets the first value.</summary>
    //
    public final void setFirst(int value)
    {
        first = value;
    }

    //
    // <summary>
    //Sets the second value.</summary>
    //
    public final void setSecond(int value)
    {
        second = value;
    }

    protected final boolean equalsFields(PairRecord other)
    {
        // Base fields are compared first, then both ints. hashCode folds in the same values in the
        // same order.
        return super.equalsFields(other)
                && first == other.first
                && second == other.second;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals((Object) null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return equalsFields((PairRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // For example, with a base hash of 0, first = 3 and second = 0: 0 * 397 ^ 3 = 3, then 3 *
        // 397 ^ 0 = 1191.
        result = result * 397 ^ this.first;
        return result * 397 ^ this.second;
    }
}
