package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.base.support.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.base.support.ms.System.StringUtils;

class ThresholdFilter extends FillBase implements ThresholdSettings
{
	/**
	 the Threshold property.
	*/
    private final float threshold;

    /**
     the Threshold property.
     @return The float value.
    */
	@Override
	public final float getThreshold()
	{
		return threshold;
	}

	/**
	 ctor
	 @param threshold
	 The float value.
	*/
    ThresholdFilter(float threshold)
	{
		this.threshold = threshold;
	}

	/**
	 Turns each pixel white or black by comparing its grayscale value with the threshold
	 @param source
	 The PixelGrid object.
	 @return The PixelGrid object.
	*/
	@Override
	PixelGrid applyFilter(PixelGrid source)
	{
		// The threshold is a percentage of 255; for example, 50 gives a reference of 127.5.
		float reference = 255 * threshold / 100;

		for (int i = 0; i < source.getPixels().length; i++)
		{
			int p = source.getPixels()[i];
			// get color
			int a = (p >> 24) & 0xff;
			int r = (p >> 16) & 0xff;
			int g = (p >> 8) & 0xff;
			int b = p & 0xff;
			// Converts RGB to grayscale
			double grayscale = (r * 0.2126) + (g * 0.7151) + (b * 0.0722);

			// A pixel exactly at the reference turns black. The original colour is dropped and
			// only alpha is kept.
			int result = grayscale > reference ? 0xFFFFFF : 0;

			// set result
			source.getPixels()[i] = (a << 24) + result;
		}

		// The source grid is modified in place and the same object is returned.
		return source;
	}

	/**
	 Creates effect for the given element
	 @param picture
	 The Chart element.
	 @return The Provider object.
	*/
	@Override
	Provider createEffect(IChartElement picture)
	{
		return new ThresholdEffect2(threshold, picture);
	}

	/**
	 Returns string representation of this instance
	 @return The string property.
	*/
	@Override
	String describe()
	{
		return StringUtils.concatAll(super.describe(), DoubleUtils.formatFloat(this.threshold));
	}
}
