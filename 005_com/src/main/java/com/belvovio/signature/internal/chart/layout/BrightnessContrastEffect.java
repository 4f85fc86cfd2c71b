/*
 * Holds a brightness and a contrast value and applies them in place to the packed 32-bit ARGB
 * pixels of a PixelGrid. The alpha byte of each pixel is kept unchanged. transform shifts each
 * colour channel by a brightness offset, then stretches or compresses it around the value 128,
 * then clamps it to 0..255. getValues and getProvider both wrap the two values in a new
 * BrightnessContrast, and getDisplayName appends both values to the parent's display name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.lang.TypeHelper;
import com.belvovio.signature.internal.chart.layout.impl.util.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Represents brightness and contrast image effect.
 */
public class BrightnessContrastEffect extends VersionedElement implements ColorTransformSource<BrightnessContrast>, Provider, BrightnessContrastOperation
{
	private float brightness;
	private float contrast;

	BrightnessContrastEffect(float brightness, float contrast, IChartElement parent)
	{
		super(parent);
		this.brightness = brightness;
		this.contrast = contrast;
	}

	/**
	 * Gets the values of brightness and contrast effect.
     *
	 * @return the {@link BrightnessContrast} value.
	 */
	public BrightnessContrast getValues()
	{
		return new BrightnessContrast(this.brightness, this.contrast);
	}

	final float getBrightness()
	{
		return this.brightness;
	}

	final float getContrast()
	{
		return this.contrast;
	}

	@Override
	PixelGrid transform(PixelGrid image, ISlide slide, FloatColor colorMap)
	{
		final int N = 128;
		int l = image.getPixels().length;
		// Brightness is treated as a percentage of 128, so brightness 50 gives an offset of m = 50
		// * 128 / 100 = 64 added to every channel.
		int m = TypeHelper.castToInt((this.brightness * N) / 100, 13);
		int k = TypeHelper.castToInt(this.contrast, 13);
        // s, q and p depend only on the contrast, so they are computed once before the loop and
        // the per-pixel formulas stay integer-only.
        int s = N * k;
        int q = 100 - k;
        int p = 100 + k;
		for (long i = 0; (i & (Integer.MAX_VALUE * 2L + 1)) < l; i++)
		{
            int c = (int)image.getPixels()[(int)i];
            byte a = (byte)((c >> 24) & 0xFF);
            int r = ((c >> 16) & 0xFF) + m;
            int g = ((c >> 8) & 0xFF) + m;
            int b = (c & 0xFF) + m;

			// Negative contrast pulls channels toward 128. With k = -50, p = 50 and s = -6400, a
			// channel of 200 becomes (200*50 + 6400) / 100 = 164.
			if (this.contrast < 0)
			{
				r = (r * p - s) / 100;
				g = (g * p - s) / 100;
				b = (b * p - s) / 100;
			}
			// Positive contrast pushes channels away from 128. With k = 50, q = 50 and s = 6400, a
			// channel of 200 becomes (20000 - 6400) / 50 = 272, which the clamp below cuts to 255.
			if (this.contrast > 0)
			{
				if (q != 0)
				{
					r = (r * 100 - s) / q;
					g = (g * 100 - s) / q;
					b = (b * 100 - s) / q;
				}
				else
				{
					// When contrast is 100, q is 0 and cannot be used as a divisor. Here r*100 - s
					// equals 100*(r - 128), and it is then multiplied by 256. After clamping,
					// channels above 128 become 255 and channels at or below 128 become 0.
					r = (r * 100 - s) * N * 2;
					g = (g * 100 - s) * N * 2;
					b = (b * 100 - s) * N * 2;
				}
			}

            // Clamping keeps each channel within one byte, so the shifts below cannot carry into a
            // neighbouring channel.
            r = MathUtils.clampInt(r, 0, 255);
            g = MathUtils.clampInt(g, 0, 255);
            b = MathUtils.clampInt(b, 0, 255);
			
			// Alpha is masked back to 0..255 because the byte cast above made it signed.
			image.getPixels()[(int)i] = ((a & 0xFF) << 24)
				+ (r << 16)
				+ (g << 8)
				+ b;
		}

		return image;
    }

	@Override
	String getDisplayName(ISlide slide, FloatColor colorMap)
	{
		return StringUtils.concatObjects(super.getDisplayName(slide, colorMap), DoubleUtils.format(this.brightness), ' ', DoubleUtils.format(this.contrast));
    }

	@Override
	public FillBase getProvider()
	{
		return this.getValues();
	}
}
