/*
 * Holds a hue and an amount fixed at construction and exposes them through HueAmountTransform
 * getters.
 */
package com.belvovio.signature.internal.chart.layout;

public class HueAmountValue extends EffectBase implements HueAmountTransform
{
	private final float hue;
	private final float amount;

	HueAmountValue(float hue, float amount)
	{
		this.hue = hue;
		this.amount = amount;
	}

	@Override
	public final float getHue()
	{
		return this.hue;
	}

	@Override
	public final float getAmount()
	{
		return this.amount;
	}

}
