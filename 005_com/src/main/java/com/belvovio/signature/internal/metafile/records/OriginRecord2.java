package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// <summary>
//Base Origin Record</summary>
//
public class OriginRecord2 extends BaseRecord
{
    //
    // The origin point.
    //
    private ColorAttribute origin;

    //
    // Initializes a new instance of the OriginRecord2 class.
    //
    public OriginRecord2(MetaRecord record)
    {
        // The base record is built from the given record. The origin stays null until setOrigin
        // runs.
        super(record);
    }

    //
    // <summary>
    //Gets the origin point.</summary>
    //
    public final ColorAttribute getOrigin()
    {
        return origin;
    }

    //
    // <summary>
    //Sets the origin point.</summary>
    //
    public final void setOrigin(ColorAttribute value)
    {
        origin = value;
    }

    //
    // <summary>
    //Returns a <see cref="T:System.String"/> that represents this instance.</summary>
    //
    //<returns>
    //A <see cref="T:System.String"/> that represents this instance.
    //</returns>
    @Override
    public String toString()
    {
        return StringUtils.format("{0}, Origin: {1}", super.toString(), getOrigin());
    }

    protected final boolean equalsFields(OriginRecord2 other)
    {
        // Base fields are compared first, then the origin. Keep this in step with hashCode.
        return super.equalsFields(other) && ObjectHelper.objectEquals(origin, other.origin);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Runtime types must match exactly, so an OriginRecord with the same origin never equals
        // an OriginRecord2, and the cast below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return equalsFields((OriginRecord2) obj);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // A null origin contributes 0. Otherwise the step is (result * 397) ^ origin.hashCode().
        return result * 397 ^ (this.origin != null ? this.origin.hashCode() : 0);
    }
}
