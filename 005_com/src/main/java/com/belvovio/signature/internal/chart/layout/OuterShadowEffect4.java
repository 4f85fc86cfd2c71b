/*
 * Holds an outer shadow's direction, distance, preset and a color resolver built from a solid
 * color format, and serves them through the read-only shadow getters. render resolves the color
 * against a slide, getShadowColor converts whatever the resolver currently holds, and createEffect
 * copies all four values into a new PresetShadow for a chart element.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

class OuterShadowEffect4 extends FillBase implements ShadowReadOnly
{
	float direction;
	double distance;
	/**
	 * Wraps the constructor's SolidColorFormat; its resolved color is what getShadowColor and
	 * createEffect read.
	 */
	ColorResolver shadowColor;
	int preset;

	OuterShadowEffect4(float direction, double distance, int preset, SolidColorFormat shadowColor)
	{
		this.direction = direction;
		this.distance = distance;
		this.preset = preset;
			this.shadowColor = new ColorResolver(shadowColor);
	}

	/** 
	 Gets the shadow direction.
	*/
	@Override
	public final float getDirection()
	{
		return direction;
	}

	/** 
	 Gets the shadow distance.
	*/
	@Override
	public final double getDistance()
	{
		return distance;
	}

	/** 
	 Gets the color of the shadow.
	*/
	@Override
	public final Color getShadowColor()
	{
		return com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.toColorOrNull(getShadowColorModel());
	}
	com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor getShadowColorModel()
	{
		return shadowColor.getResolvedColor();
	}

	/** 
	 Gets the preset value of the shadow.
	*/
	@Override
	public final int getPreset()
	{
		return preset;
	}

	@Override
	PixelGrid applyFilter(PixelGrid input)
	{
		// This effect is never applied as a pixel filter; every call throws.
		throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
	}

	@Override
	Provider createEffect(IChartElement parent)
	{
		PresetShadow effect = new PresetShadow(parent);
		effect.setDirection(getDirection());
		effect.setDistance(getDistance());
		effect.setPreset(getPreset());
		((SolidColorFormat)(effect.getShadowColorFormat())).copyFrom2(this.getShadowColorModel().copyOf());
		return effect;
	}

	@Override
	void render(ISlide slide, RenderOptions2 options)
	{
		shadowColor.resolve(slide, options);
	}
}
