package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.graphics.imaging.enums.GraphicsMode;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// <summary>
//Text Out Record</summary>
//
public class ExtTextOutRecord extends ExtRecord
{
    //
    // Defines a rectangle for clipping, opaquing, or both.
    //
    private Rectangle2 bounds;

    //
    // <summary>
    //Sets the graphics mode of the specified device context. <br></br>
    //Given values are items from the GraphicsMode enum.</summary>
    //
    private long graphicsMode;

    //
    // Amount by which to stretch the x-dimension of a line of text.
    //
    private float exScale;

    //
    // Amount by which to stretch the y-dimension of a line of text.
    //
    private float eyScale;

    //
    // <summary>
    //Contains string data.</summary>
    //
    private DrawStringRecord emrText;

    //
    // Initializes a new instance of the ExtTextOutRecord class.
    //
    public ExtTextOutRecord(MetaRecord record)
    {
        // The base record is built from the given record. All text-out fields keep their defaults
        // (null or 0) until set.
        super(record);
    }

    //
    // Gets a rectangle for clipping, opaquing, or both.
    //
    public final Rectangle2 getBounds()
    {
        return bounds;
    }

    //
    // Sets a rectangle for clipping, opaquing, or both.
    //
    public final void setBounds(Rectangle2 value)
    {
        bounds = value;
    }

    //
    // Gets the graphics mode of the specified device context.
    //
    public final long getGraphicsMode()
    {
        return graphicsMode;
    }

    //
    // Sets the graphics mode of the specified device context.
    //
    public final void setGraphicsMode(long value)
    {
        graphicsMode = value;
    }

    //
    // Gets the amount by which to stretch the x-dimension of a line of text.
    //
    public final float getExScale()
    {
        return exScale;
    }

    //
    // Sets the amount by which to stretch the x-dimension of a line of text.
    //
    public final void setExScale(float value)
    {
        exScale = value;
    }

    //
    // Gets the amount by which to stretch the y-dimension of a line of text.
    //
    public final float getEyScale()
    {
        return eyScale;
    }

    //
    // Sets the amount by which to stretch the y-dimension of a line of text.
    //
    public final void setEyScale(float value)
    {
        eyScale = value;
    }

    //
    // Gets the string data.
    //
    public final DrawStringRecord getEmrText()
    {
        return emrText;
    }

    //
    // Sets the string data.
    //
    public final void setEmrText(DrawStringRecord value)
    {
        emrText = value;
    }

    //
    // Returns a <see cref="T:System.String"/> that represents this instance.
    //
    @Override
    public String toString()
    {
        // Graphics mode is printed through the GraphicsMode enum formatter, not as the raw long.
        return StringUtils.format(
                "{0}, Bounds: {1}, IGraphicsMode: {2}, ExScale: {3}, EyScale: {4}, WEmrText: {5}",
                super.toString(),
                getBounds(),
                EnumUtils.formatEnum(GraphicsMode.class, getGraphicsMode()),
                getExScale(),
                getEyScale(),
                getEmrText());
    }

    /**
     * The scales go through DoubleUtils.equalsFloat rather than ==, and hashCode hashes the same
     * two fields with DoubleUtils.hashFloat. Keep this field list and the one in hashCode in step.
     */
    protected final boolean equalsFields(ExtTextOutRecord other)
    {
        return super.equalsFields(other)
                && ObjectHelper.objectEquals(bounds, other.bounds)
                && graphicsMode == other.graphicsMode
                && DoubleUtils.equalsFloat(exScale, other.exScale)
                && DoubleUtils.equalsFloat(eyScale, other.eyScale)
                && ObjectHelper.objectEquals(emrText, other.emrText);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // An exact type match is required, so a subclass with equal fields still compares unequal.
        // This keeps equals symmetric.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsFields((ExtTextOutRecord) obj);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = result * 397 ^ (this.bounds != null ? this.bounds.hashCode() : 0);
        // The cast keeps only the low 32 bits. For example, 0x100000005L and 5 hash the same,
        // though equalsFields tells them apart.
        result = result * 397 ^ (int) this.graphicsMode;
        // Hashed with hashFloat to pair with the equalsFloat comparison.
        result = result * 397 ^ DoubleUtils.hashFloat(this.exScale);
        result = result * 397 ^ DoubleUtils.hashFloat(this.eyScale);
        return result * 397 ^ (this.emrText != null ? this.emrText.hashCode() : 0);
    }
}
