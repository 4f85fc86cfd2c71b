package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.graphics.imaging.structures.Extent;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// <summary>
//Extent Record</summary>
//
public class ExtentRecord extends BaseRecord
{
    //
    // Height and width of the MapMode object in logical units.
    //
    private Extent extent;

    //
    // <summary>
    //Initializes a new instance of the ExtentRecord class.</summary>
    //
    public ExtentRecord(MetaRecord record)
    {
        // The base record is built from the given record. The extent stays null until setExtent
        // runs.
        super(record);
    }

    //
    // <summary>
    //Gets the width and height of the MapMode object in logical units.</summary>
    //
    public final Extent getExtent()
    {
        return extent;
    }

    //
    // <summary>
    //Sets the width and height of the MapMode object in logical units.</summary>
    //
    public final void setExtent(Extent value)
    {
        extent = value;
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
        return StringUtils.format("{0}, Extent: {1}", super.toString(), getExtent());
    }

    protected final boolean equalsFields(ExtentRecord other)
    {
        // Base fields are compared first, then the extent. Keep this in step with hashCode.
        return super.equalsFields(other) && ObjectHelper.objectEquals(extent, other.extent);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Runtime types must match exactly, so an ExtentRecord2 with identical fields never equals
        // an ExtentRecord, and the cast below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return equalsFields((ExtentRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // A null extent contributes 0. Otherwise the step is (result * 397) ^ extent.hashCode().
        return result * 397 ^ (this.extent != null ? this.extent.hashCode() : 0);
    }
}
