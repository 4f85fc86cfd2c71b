/*
 * Holds the settings of an outer shadow: color, blur, an offset given by direction and distance,
 * skew, scale, alignment and whether it rotates with the shape. Fields start at a neutral
 * transform: zero angles, scale 1.0 and rotation with the shape on. Setters replace values without
 * any checks. equals and hashCode cover all ten fields and copy duplicates the color. isEmpty and
 * isEmptyBounds let callers test whether the geometry values are zero.
 */
package com.belvovio.signature.internal.render.drawing.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleBits;
import com.belvovio.signature.internal.pdf.MathHelper;

class OuterShadowEffect extends Effect implements Cloneable
{
    private ColorEntry color;
    /**
     * Alignment defaults to 7; here it is used only by equals, hashCode and its accessors.
     */
    private int alignment = 7;
    private double blurRadius;
    private PropertyKeys direction = new PropertyKeys(0.0);
    private double distance;
    private PropertyKeys skewX = new PropertyKeys(0.0);
    private PropertyKeys skewY = new PropertyKeys(0.0);
    /**
     * Scale starts at 1.0 on both axes, so a newly created instance is not empty under isEmpty.
     */
    private double scaleX = 1.0;
    private double scaleY = 1.0;
    private boolean rotateWithShape = true;

    @Override
    public boolean equals(Object obj)
    {
        if (!super.equals(obj))
            return false;

        final OuterShadowEffect other = (OuterShadowEffect) obj;
        // Primitive and boolean fields are compared first, so a mismatch there is found before the
        // color and angle objects are compared through Adapters.equals.
        return other.rotateWithShape == rotateWithShape
            && other.alignment == alignment
            && MathHelper.equals(other.blurRadius, blurRadius)
            && MathHelper.equals(other.distance, distance)
            && MathHelper.equals(other.scaleX, scaleX)
            && MathHelper.equals(other.scaleY, scaleY)
            && Adapters.equals(other.color, color)
            && Adapters.equals(other.direction, direction)
            && Adapters.equals(other.skewX, skewX)
            && Adapters.equals(other.skewY, skewY);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Color is the only field skipped when null; direction and the skew angles are read
        // directly.
        if (color != null)
            hashCode ^= color.hashCode();

        hashCode ^= DoubleBits.hashDouble(blurRadius);
        hashCode ^= DoubleBits.hashDouble(direction.getValue());
        hashCode ^= DoubleBits.hashDouble(distance);
        // Alignment goes in as its raw int value, and the boolean through DoubleBits.hashBoolean.
        hashCode ^= alignment;
        hashCode ^= DoubleBits.hashDouble(skewX.getValue());
        hashCode ^= DoubleBits.hashDouble(skewY.getValue());
        hashCode ^= DoubleBits.hashDouble(scaleX);
        hashCode ^= DoubleBits.hashDouble(scaleY);
        hashCode ^= DoubleBits.hashBoolean(rotateWithShape);
        return hashCode;
    }

    @Override
    final Effect copy()
    {
        // The clone is shallow, so it shares direction and the skew angles with the original; only
        // color is duplicated.
        final OuterShadowEffect result = (OuterShadowEffect) memberwiseClone();
        if (color != null)
            result.color = color.duplicate();

        return result;
    }

    @Override
    final int typeId()
    {
        return 6;
    }

    @Override
    final boolean isEmpty()
    {
        // True only when blur, distance, both scales and the three angles (in degrees) are all
        // zero; color, alignment and rotation are ignored. For example, the default scaleX is 1.0,
        // so this stays false until both scales are also set to zero.
        return MathHelper.allZero(
            blurRadius,
            direction.getDegrees(),
            distance,
            skewX.getDegrees(),
            skewY.getDegrees(),
            scaleX,
            scaleY);
    }

    final boolean isEmptyBounds()
    {
        // Looser than isEmpty: it checks only the two scale factors, so a shadow scaled to zero on
        // both axes counts as empty whatever its blur or offset.
        return MathHelper.isZero(scaleX) && MathHelper.isZero(scaleY);
    }

    final ColorEntry getColor()
    {
        return color;
    }

    final void setColor(ColorEntry value)
    {
        color = value;
    }

    final int getAlignment()
    {
        return alignment;
    }

    final void setAlignment(int value)
    {
        alignment = value;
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

    final PropertyKeys getSkewX()
    {
        return skewX;
    }

    final void setSkewX(PropertyKeys value)
    {
        skewX = value;
    }

    final PropertyKeys getSkewY()
    {
        return skewY;
    }

    final void setSkewY(PropertyKeys value)
    {
        skewY = value;
    }

    final double getScaleX()
    {
        return scaleX;
    }

    final void setScaleX(double value)
    {
        scaleX = value;
    }

    final double getScaleY()
    {
        return scaleY;
    }

    final void setScaleY(double value)
    {
        scaleY = value;
    }

    final boolean isRotateWithShape()
    {
        return rotateWithShape;
    }

    final void setRotateWithShape(boolean value)
    {
        rotateWithShape = value;
    }

    private Object memberwiseClone()
    {
        try
        {
            // this.clone resolves to Object.clone because the class declares no clone of its own.
            // Implementing Cloneable keeps that call from throwing, so the catch only wraps the
            // checked exception.
            return this.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
