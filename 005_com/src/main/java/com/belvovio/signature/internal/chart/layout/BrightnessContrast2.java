package com.belvovio.signature.internal.chart.layout;

/**
 * Defines an adjustment of the luminance and contrast of an image.
 */
public class BrightnessContrast2 extends EffectBase implements ImageAdjustments
{
	private float brightness;
	private float contrast;

	/**
	 * Stores brightness and contrast as given, with no range check. The values are not changed
	 * after construction.
	 */
	BrightnessContrast2(float brightness, float contrast)
	{
		this.brightness = brightness;
		this.contrast = contrast;
	}

	/**
	 * Gets the brightness.
     *
	 * @return the float value.
	 */
	@Override
	public final float getBrightness()
	{
		return this.brightness;
	}

	/**
	 * Gets the contrast.
     *
	 * @return the float value.
	 */
	@Override
	public final float getContrast()
	{
		return this.contrast;
	}
}
