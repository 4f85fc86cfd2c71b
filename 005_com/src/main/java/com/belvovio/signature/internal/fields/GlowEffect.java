package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleBits;
import com.belvovio.signature.internal.pdf.MathHelper;

/**
 * Effect with a color and a radius. Its type id 5 makes it the stage 5 entry of an
 * EffectCollection, and it counts as empty when the radius is zero.
 */
class GlowEffect extends Effect implements Cloneable
{
	private ColorEntry color;
	private double radius;

    /**
	 * Determines whether the specified object is equal to the current object.
     * <p/>
     * <returns>
     * <c>true</c> if the specified object is equal to the current object; otherwise, <c>false</c>.
     * </returns>
     * <p/>
     * <param name="obj">The object to compare with the current object.</param>
	 */
	@Override
	public boolean equals(Object obj) {
        if (!super.equals(obj))
        {
            return false;
        }

        GlowEffect item = (GlowEffect) obj;
        return Adapters.equals(item.color, color) && MathHelper.equals(item.radius, radius);
	}

    /**
	 * Serves as a hash function for a particular type. 
	 */
	@Override
	public int hashCode() {
        int hash = super.hashCode();
        if (color != null)
        {
            hash ^= color.hashCode();
        }

        hash ^= DoubleBits.hashOf(radius);
        return hash;
	}

	@Override
	final Effect copy() {
		// The clone shares the color reference with the original, so the color is replaced with
		// color.duplicate(). The radius is a primitive and is copied by the clone.
		GlowEffect result = ((GlowEffect)memberwiseClone());
        if (color != null)
        {
            result.color = color.duplicate();
        }

        return result;
	}

	@Override
	final int typeId() {
		// This id is the key EffectCollection stores the effect under and the stage applyStage
		// reads it from. Changing it moves the effect to another stage and breaks the cast there.
		return 5;
	}

	@Override
	final boolean isEmpty() {
		// The color is not checked: any effect with a zero radius is empty.
		return MathHelper.isZero(radius);
	}

	/**
	 * The color of the glowing edge.
	 */
	final ColorEntry getColor() {
		return this.color;
	}
	/**
	 * The color of the glowing edge.
	 */
	final void setColor(ColorEntry value) {
		this.color = value;
	}

	/**
	 * The length of the glowing edge.
	 */
	final double getRadius() {
		return this.radius;
	}
	/**
	 * The length of the glowing edge.
	 */
	final void setRadius(double value) {
		this.radius = value;
	}

	private Object memberwiseClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
