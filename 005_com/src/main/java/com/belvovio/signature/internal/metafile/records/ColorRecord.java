package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// <summary>
//Color Base Record</summary>
//
public class ColorRecord extends BaseRecord
{
    //
    // Color data
    //
    private FontAttribute color;

    //
    // <summary>
    //Initializes a new instance of the ColorRecord class.</summary>
    //
    public ColorRecord(MetaRecord record)
    {
        // The base record is built from the given record. The color stays null until setColor
        // runs.
        super(record);
    }

    //
    // <summary>
    //Gets the color data.</summary>
    //
    public final FontAttribute getColor()
    {
        return color;
    }

    //
    // <summary>
    //Sets the color data.</summary>
    //
    public final void setColor(FontAttribute value)
    {
        color = value;
    }

    // <summary>
    //Returns a <see cref="T:System.String"/> that represents this instance.</summary>
    //
    //<returns>
    //A <see cref="T:System.String"/> that represents this instance.
    //</returns>
    @Override
    public String toString()
    {
        return StringUtils.format("{0}, Color: {1}", super.toString(), getColor());
    }

    protected final boolean equalsFields(ColorRecord other)
    {
        // Base fields are compared first, then the color. Keep this in step with hashCode.
        return super.equalsFields(other)
                && ObjectHelper.objectEquals(color, other.color);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals((Object) null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Runtime types must match exactly, so a subclass of ColorRecord never equals a
        // ColorRecord, and the cast below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return equalsFields((ColorRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // A null color contributes 0. Otherwise the step is (result * 397) ^ color.hashCode().
        return result * 397 ^ (this.color != null ? this.color.hashCode() : 0);
    }
}
