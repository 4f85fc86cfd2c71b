package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// Bounding Box record
//
public class BoxRecord extends ExtRecord
{
    //
    // Bounding box
    //
    private Rectangle2 box;

    //
    // <summary>
    //Initializes a new instance of the BoxRecord class.
    //</summary>
    //<param name="record">The record.</param>
    //
    public BoxRecord(MetaRecord record)
    {
        // The base record is built from the given record. The box stays null until setBox runs.
        super(record);
    }

    //
    // <summary>
    //Gets the bounding box.</summary>
    //
    public final Rectangle2 getBox()
    {
        return box;
    }

    //
    // <summary>
    //Sets the bounding box.</summary>
    //
    public final void setBox(Rectangle2 value)
    {
        box = value;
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
        return StringUtils.format("{0}, Box: {1}", super.toString(), getBox());
    }

    protected final boolean equalsFields(BoxRecord other)
    {
        // Base fields are compared first, then the box. Keep this in step with hashCode.
        return super.equalsFields(other)
                && ObjectHelper.objectEquals(box, other.box);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Runtime types must match exactly, so a subclass instance is never equal and the cast
        // below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return equalsFields((BoxRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // A null box contributes 0. Otherwise the step is (result * 397) ^ box.hashCode().
        return result * 397 ^ (this.box != null ? this.box.hashCode() : 0);
    }
}
