/*
 * Holds the settings of an inner shadow: color, blur radius, direction and distance, each with a
 * plain getter and setter. Equality and hashing cover all four values. copy gives the clone its
 * own duplicated color entry. ShadowParameters and ShadowRenderer read these values when the
 * shadow is drawn.
 */
package com.belvovio.signature.internal.render.drawing.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleBits;
import com.belvovio.signature.internal.pdf.MathHelper;

final class InnerShadowEffect extends Effect implements Cloneable
{

    private ColorEntry color;
    private double blurRadius;
    private PropertyKeys direction;
    private double distance;
    /**
     * Direction starts as a zero angle, so hashCode and ShadowParameters can read it straight
     * away; color has no default and stays null until it is set.
     */
    InnerShadowEffect() {
        direction = new PropertyKeys(0.0);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (super.equals(obj)) {
            // The cast assumes super.equals only returns true for an object of the same kind.
            final InnerShadowEffect other = (InnerShadowEffect) obj;
            return Adapters.equals(other.color, color)
                && Adapters.equals(other.direction, direction)
                && MathHelper.equals(other.blurRadius, blurRadius)
                && MathHelper.equals(other.distance, distance);
        } else return false;
    }

    @Override
    public final int hashCode()
    {
        int hashCode = super.hashCode();
        // A null color adds nothing to the hash, and the doubles are folded in through
        // DoubleBits.hashDouble.
        if (color != null) hashCode = hashCode ^ color.hashCode();
        hashCode = hashCode ^ DoubleBits.hashDouble(blurRadius);
        hashCode = hashCode ^ DoubleBits.hashDouble(direction.getValue());
        hashCode = hashCode ^ DoubleBits.hashDouble(distance);
        return hashCode;
    }

    @Override
    final Effect copy()
    {
        // Object.clone copies fields shallowly, so the original and the copy share the same
        // direction object; only the color is replaced by a duplicate.
        InnerShadowEffect copy = (InnerShadowEffect) memberwiseClone();
        if (color != null) copy.color = color.duplicate();
        return copy;
    }

    @Override
    final int typeId()
    {
        // Fixed kind code for this effect; OuterShadowEffect returns 6 instead.
        return 1;
    }

    final ColorEntry getColor()
    {
        return color;
    }

    final void setColor(ColorEntry value)
    {
        color = value;
    }

    final double getBlurRadius()
    {
        return blurRadius;
    }

    final void setBlurRadius(double value)
    {
        blurRadius = value;
    }

    final PropertyKeys getDirection()
    {
        return direction;
    }

    final void setDirection(PropertyKeys value)
    {
        direction = value;
    }

    final double getDistance()
    {
        return distance;
    }

    final void setDistance(double value)
    {
        distance = value;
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
