/*
 * Defines equality and hashing for ShadowEffect4 by direction, distance, preset and shadow color,
 * reachable through the shared INSTANCE. The Object-based equalsCore and hashCodeCore cast their
 * arguments and delegate to areEqual and computeHash.
 */
package com.belvovio.signature.internal.chart.layout;

class ShadowEffectComparer3 extends AbstractEqualityComparer
{
	public static final ShadowEffectComparer3 INSTANCE = new ShadowEffectComparer3();

	protected boolean areEqual(ShadowEffect4 x, ShadowEffect4 y)
	{
		return com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.floatEquals(x.getDirection(), y.getDirection()) && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.doubleEquals(x.getDistance(), y.getDistance()) && x.getPreset() == y.getPreset() && ColorStyleComparer.INSTANCE.equals(x.getShadowColor(), y.getShadowColor());
	}

	protected int computeHash(ShadowEffect4 x)
	{
		// Starts from a seed and, for direction, distance, color and preset in turn, multiplies by
		// the same factor and adds that field's hash; int overflow simply wraps.
		return (((-324743029 + com.belvovio.signature.internal.c.a.s.ms.System.FloatHelper.computeHashCode(x.getDirection())) * 486187739 + com.belvovio.signature.internal.c.a.s.ms.System.DoubleHelper.computeHashCode(x.getDistance())) * 486187739 + ColorStyleComparer.INSTANCE.hashCodeOf(x.getShadowColor())) * 486187739 + com.belvovio.signature.internal.c.a.s.ms.System.IntHelper.toInt(x.getPreset());
	}

	@Override
	protected int hashCodeCore(Object obj)
	{
		ShadowEffect4 x = (ShadowEffect4)obj;
		return this.computeHash(x);
	}

	@Override
	protected boolean equalsCore(Object xRaw, Object yRaw)
	{
		// Arguments that are not ShadowEffect4 raise ClassCastException here.
		ShadowEffect4 x = (ShadowEffect4)xRaw;
		ShadowEffect4 y = (ShadowEffect4)yRaw;
		return this.areEqual(x, y);
	}
}
