/*
 * Read-only snapshot of outer shadow settings: the constructor takes every value once, and the
 * getters return them unchanged, with the colour turned into an AWT Color on each request.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;

public class ImmutableOuterShadow extends EffectBase implements ShadowProperties
{
	/**
	 * This is the object's own ArgbColor instance; it is filled from the constructor's colour
	 * argument rather than pointing at the caller's object.
	 */
	ArgbColor colorValue = new ArgbColor();

	/**
	 * The constructor assigns every field, so these initial values never survive construction.
	 */
	byte rectangleAlign = 7;

	double blurRadius;

	float direction;

	double distance;

	double skewHorizontal;

	double skewVertical;

	boolean rotateWithShape = true;

	double scaleHorizontal = 100.0D;

	double scaleVertical = 100.0D;

	ImmutableOuterShadow(byte rectangleAlign, double blurRadius,
			float direction, double distance, double skewHorizontal,
			double skewVertical, boolean rotateWithShape,
			double scaleHorizontal, double scaleVertical, ArgbColor color)
	{
		this.rectangleAlign = rectangleAlign;
		this.blurRadius = blurRadius;
		this.direction = direction;
		this.distance = distance;
		this.skewHorizontal = skewHorizontal;
		this.skewVertical = skewVertical;
		this.rotateWithShape = rotateWithShape;
		this.scaleHorizontal = scaleHorizontal;
		this.scaleVertical = scaleVertical;
		// color must not be null; its state is written into colorValue, so the snapshot keeps its
		// own colour object.
		color.copyTo(this.colorValue);
	}

	@Override
	public final double getBlurRadius()
	{
		return this.blurRadius;
	}

	@Override
	public final float getDirection()
	{
		return this.direction;
	}

	@Override
	public final double getDistance()
	{
		return this.distance;
	}

	@Override
	public final Color getShadowColor()
	{
		// Builds the Color from the stored ArgbColor on every call instead of caching one.
		return ArgbColor.toColorOrNull(getColorValue());
	}

	ArgbColor getColorValue()
	{
		return this.colorValue;
	}

	@Override
	public final byte getRectangleAlign()
	{
		return this.rectangleAlign;
	}

	@Override
	public final double getSkewHorizontal()
	{
		return this.skewHorizontal;
	}

	@Override
	public final double getSkewVertical()
	{
		return this.skewVertical;
	}

	@Override
	public final boolean getRotateShadowWithShape()
	{
		return this.rotateWithShape;
	}

	@Override
	public final double getScaleHorizontal()
	{
		return this.scaleHorizontal;
	}

	@Override
	public final double getScaleVertical()
	{
		return this.scaleVertical;
	}
}
