package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

/**
 * Describes a shadow effect.
 */
final class ShadowEffect2 extends Effect implements Cloneable
{

    /**
     * Adds type, distance, color and offset to the base equality. Distance goes through
     * MathHelper.equals rather than ==.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (!super.equals(obj))
            return false;

        ShadowEffect2 shadow = (ShadowEffect2) obj;
        return shadow.type == type &&
            MathHelper.equals(shadow.distance, distance) &&
            Adapters.equals(shadow.color, color) &&
            Adapters.equals(shadow.offset, offset);
    }

    @Override
    public final int hashCode()
    {
        // A null color is skipped, but offset must be non-null here.
        int hash = super.hashCode();
        if (color != null)
            hash ^= color.hashCode();
        hash ^= HashHelper.hash(offset.getValue());
        hash ^= HashHelper.hash(distance);
        hash ^= type;
        return hash;
    }

    /**
     * The clone is shallow. Only color is duplicated, so offset stays shared with the original.
     */
    @Override
    final Effect copy()
    {
        ShadowEffect2 copy = (ShadowEffect2)memberwiseClone();
        if (color != null)
            copy.color = color.duplicate();
        return copy;
    }

    @Override
    final int typeId()
    {
        return 2;
    }

    private ColorSpec color;

    /**
     * Gets color of a shadow.
     */
    final ColorSpec getColor()
    {
        return this.color;
    }
    /**
     * Sets color of a shadow.
     */
    final void setColor(ColorSpec value)
    {
        this.color = value;
    }

    /**
     * Starts non-null so that hashCode works before any setOffset call.
     */
    private Angle offset = new Angle();

    /**
     * Gets angle offset of a shadow.
     */
    final Angle getOffset()
    {
        return this.offset;
    }
    /**
     * Sets angle offset of a shadow.
     */
    final void setOffset(Angle value)
    {
        this.offset = value;
    }

    private double distance;

    /**
     * Gets distance offset of a shadow.
     */
    final double getDistance()
    {
        return this.distance;
    }
    /**
     * Sets distance offset of a shadow.
     */
    final void setDistance(double value)
    {
        this.distance = value;
    }

    private int type;

    /**
     * Gets the type of shadow effect.
     */
    final int getType()
    {
        return this.type;
    }
    /**
     * Sets the type of shadow effect.
     */
    final void setType(int value)
    {
        this.type = value;
    }
    
    /**
     * The class implements Cloneable, and a CloneNotSupportedException is rethrown as an unchecked
     * IllegalStateException.
     */
    private Object memberwiseClone()
    {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
