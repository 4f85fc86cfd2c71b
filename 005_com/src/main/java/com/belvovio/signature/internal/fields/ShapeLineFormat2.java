/*
 * Holds the 3D shape settings that Scene3DReader.readShape3D fills. The top and bottom bevels go
 * into the fill and line formats, and the contour and extrusion colours into the start and end
 * arrows. The z, extrusionH, contourW and prstMaterial attributes go into width, dash offset,
 * miter limit and join type. Equality and hashing cover these eight fields but not the filled
 * flag, which is fixed at construction.
 */
package com.belvovio.signature.internal.fields;

final class ShapeLineFormat2 extends BaseElement implements Cloneable
{
    //region Fields
    private ShapeSize fillFormat;
    private ShapeSize lineFormat;
    private ColorSpec startArrow;
    private ColorSpec endArrow;
    private double width;
    private double miterLimit;
    private double dashOffset;
    /**
     * Join type 7 is the default and stays in place when no prstMaterial attribute sets it.
     */
    private int joinType = 7;
    /**
     * Set only by the constructor, with no setter; clone carries it over to copies.
     */
    private boolean isFilled;

    //endregion

    //region Construction
    ShapeLineFormat2()
    {
        this(false);
    }

    ShapeLineFormat2(boolean filled)
    {
        isFilled = filled;
    }
    //endregion

    //region Equality Members
    @Override
    public final boolean equals( final Object obj )
    {
        // Compares the eight value fields: doubles through MathHelper.equals and nested objects
        // through Adapters.equals. isFilled and the extensions are not compared, so two formats
        // that differ only in those are equal.
        if (obj == this)
            return true;

        if (!com.belvovio.signature.internal.pdf.Adapters.sameType(this, obj))
            return false;

        ShapeLineFormat2 format = (ShapeLineFormat2)obj;
        return (format.joinType == joinType) &&
            com.belvovio.signature.internal.pdf.MathHelper.equals(format.width, width) &&
            com.belvovio.signature.internal.pdf.MathHelper.equals(format.miterLimit, miterLimit) &&
            com.belvovio.signature.internal.pdf.MathHelper.equals(format.dashOffset, dashOffset) &&
            com.belvovio.signature.internal.pdf.Adapters.equals(format.fillFormat, fillFormat) &&
            com.belvovio.signature.internal.pdf.Adapters.equals(format.lineFormat, lineFormat) &&
            com.belvovio.signature.internal.pdf.Adapters.equals(format.startArrow, startArrow) &&
            com.belvovio.signature.internal.pdf.Adapters.equals(format.endArrow, endArrow);

    }

    @Override
    public final int hashCode() {
        // Null members are skipped and the rest are XORed together with the hashed doubles and the
        // join type. The hash uses only fields that equals also compares.
        int hashCode = 0;
        if (fillFormat != null)
            hashCode ^= fillFormat.hashCode();
        if (lineFormat != null)
            hashCode ^= lineFormat.hashCode();
        if (startArrow != null)
            hashCode ^= startArrow.hashCode();
        if (endArrow != null)
            hashCode ^= endArrow.hashCode();

        hashCode ^= com.belvovio.signature.internal.crypto.HashHelper.hashDouble(width);
        hashCode ^= com.belvovio.signature.internal.crypto.HashHelper.hashDouble(miterLimit);
        hashCode ^= com.belvovio.signature.internal.crypto.HashHelper.hashDouble(dashOffset);
        hashCode ^= joinType;
        return hashCode;
    }
    //endregion

    //region Cloning
    final ShapeLineFormat2 copy()
    {
        // memberwiseClone gives a shallow copy that already includes isFilled. The nested bevels
        // and colours are then replaced by their copy() and duplicate() results, and the
        // extensions come from getExtensionsCopy.
        ShapeLineFormat2 clone = (ShapeLineFormat2)memberwiseClone();
        if (fillFormat != null)
            clone.fillFormat = fillFormat.copy();
        if (lineFormat != null)
            clone.lineFormat = lineFormat.copy();

        if (startArrow != null)
            clone.startArrow = startArrow.duplicate();
        if (endArrow != null)
            clone.endArrow = endArrow.duplicate();
        clone.width = width;
        clone.miterLimit = miterLimit;
        clone.dashOffset = dashOffset;
        clone.joinType = joinType;
        clone.setExtensions(getExtensionsCopy());
        return clone;
    }

    //endregion

    //region Properties
    final ShapeSize getFillFormat()
    {
        return fillFormat;
    }

    final void setFillFormat(ShapeSize value)
    {
        fillFormat = value;
    }

    final ShapeSize getLineFormat()
    {
        return lineFormat;
    }

    final void setLineFormat(ShapeSize value)
    {
        lineFormat = value;
    }

    final ColorSpec getStartArrow()
    {
        return startArrow;
    }

    final void setStartArrow(ColorSpec value)
    {
        startArrow = value;
    }

    final ColorSpec getEndArrow()
    {
        return endArrow;
    }

    final void setEndArrow(ColorSpec value)
    {
        endArrow = value;
    }

    final double getWidth()
    {
        return width;
    }

    final void setWidth(double value )
    {
        width = value;
    }

    final double getMiterLimit()
    {
        return miterLimit;
    }

    final void setMiterLimit( double value )
    {
        miterLimit = value;
    }

    final double getDashOffset()
    {
        return (dashOffset);
    }

    final void setDashOffset( double value )
    {
        dashOffset = value;
    }

    final int getJoinType()
    {
        return joinType;
    }

    final void setJoinType( int value )
    {
        joinType = value;
    }

    final boolean isFilled()
    {
        return isFilled;
    }
    //endregion

    private Object memberwiseClone() {
        // Relies on Object.clone. The class implements Cloneable, and the checked
        // CloneNotSupportedException is rethrown as an IllegalStateException.
        try {
            return (Object) this.clone();
        } catch (CloneNotSupportedException e) {
            throw (new IllegalStateException(e));
        }
    }
}
