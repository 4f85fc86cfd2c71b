/*
 * Compares OuterShadowEffect2 values by content and hashes them, through the equal and hash
 * overrides of AbstractEqualityComparer. Equality checks ten values: blur radius, direction,
 * distance, rectangle align, both skews, the rotate flag, both scales, and the effects colour
 * through ColorStyleComparer. The hash mixes the same ten values.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.BooleanConvert;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/// <summary>
/// Performs shadow comparisons using ByValue equality comparers
/// </summary>
class ShadowComparer extends AbstractEqualityComparer
{
	/**
	 * Shared instance: the class has no fields, so one object can serve every caller.
	 */
	public static final ShadowComparer INSTANCE = new ShadowComparer();

    /// <summary>
    /// Shadows the equals.
    /// </summary>
    /// <param name="x">The x.</param>
    /// <param name="y">The y.</param>
    /// <returns><c>true</c> if the shadows are deemed equal, <c>false</c> otherwise.</returns>
    protected boolean shadowEquals(OuterShadowEffect2 x, OuterShadowEffect2 y) 
    {
        // Both arguments are dereferenced directly, so neither may be null here. The && chain
        // stops at the first differing value, and the colour comparison comes last.
        return ArrayHelper.doubleEquals(x.getBlurRadius(), y.getBlurRadius()) &&
               ArrayHelper.floatEquals(x.getDirection(), y.getDirection()) &&
               ArrayHelper.doubleEquals(x.getDistance(), y.getDistance()) &&
               x.getRectangleAlign() == (y.getRectangleAlign()) &&
               ArrayHelper.doubleEquals(x.getSkewHorizontal(), y.getSkewHorizontal()) &&
               ArrayHelper.doubleEquals(x.getSkewVertical(), y.getSkewVertical()) &&
               x.getRotateShadowWithShape() == (y.getRotateShadowWithShape()) &&
               ArrayHelper.doubleEquals(x.getScaleHorizontal(), y.getScaleHorizontal()) &&
               ArrayHelper.doubleEquals(x.getScaleVertical(), y.getScaleVertical()) &&
			   ColorStyleComparer.INSTANCE.equals(x.getEffects(), y.getEffects());

    }

    /// <summary>
    /// Shadows the hash.
    /// </summary>
    /// <param name="obj">The object.</param>
    /// <returns>System.Int32.</returns>
    protected int shadowHash(OuterShadowEffect2 obj) 
    {
        // Each step multiplies the running value by 486187739 and adds the next component, and
        // Java int overflow wraps silently, so the order of components changes the result. Effects
        // come fourth here but last in shadowEquals, which does not matter because both use the
        // same values.
        int hash = -324743029;

        hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getBlurRadius());
        hash = hash * 486187739 + DoubleUtils.computeHashCode(obj.getDirection());
        hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getDistance());
        hash = hash * 486187739 + ColorStyleComparer.INSTANCE.getHashCode(obj.getEffects());
        hash = hash * 486187739 + EnumUtils.toUnsignedInt(obj.getRectangleAlign());
        hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getSkewHorizontal());
        hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getSkewVertical());
        hash = hash * 486187739 + BooleanConvert.toInt32(obj.getRotateShadowWithShape());
        hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getScaleHorizontal());
        hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getScaleVertical());

        // A property added to shadowEquals must be added here too, or effects that compare equal
        // could hash differently.
        return hash;
    }

	@Override
	protected int hash(Object obj) {
		// Casts without a check, as equal does below, so any object that is not an
		// OuterShadowEffect2 raises ClassCastException.
		return shadowHash((OuterShadowEffect2)obj);
	}

	@Override
	protected boolean equal(Object x, Object y) {
		return shadowEquals((OuterShadowEffect2)x, (OuterShadowEffect2)y);
	}
}
