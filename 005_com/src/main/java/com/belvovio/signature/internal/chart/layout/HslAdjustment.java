/*
 * Applies a hue shift and saturation and luminance scaling to every pixel of a grid of packed ARGB
 * integers. applyFilter unpacks each pixel, converts it to a hue/saturation/brightness triple
 * through SolidColorFormat, adjusts that triple with the three stored values, then converts it
 * back and repacks it with the pixel's original alpha. The three values are fixed at construction
 * and are copied into the effect that createEffect builds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class HslAdjustment extends FillBase implements HslColor2 {
	/**
	 * Added to each pixel's hue after it is reduced modulo 360.
	 */
	private float hue;
	/**
	 * Percentage factor: 100 keeps a pixel's saturation and 50 halves it.
	 */
	private float saturation;
	private float luminance;

	HslAdjustment(float h, float s, float l) {
		this.hue = h;
		this.saturation = s;
		this.luminance = l;
	}

	@Override
	public final float getHue() {
		return hue;
	}

	@Override
	public final float getSaturation() {
		return saturation;
	}

	@Override
	public final float getLuminance() {
		return luminance;
	}

	// shifts the hue and scales saturation and luminance of every pixel
	@Override
	PixelGrid applyFilter(PixelGrid pixels) {
		// Example: saturation 150 gives sF 1.5, so a pixel saturation of 0.8 becomes 1.2 and is
		// then clamped to 1.
		final float sF = saturation / 100;
		final float lF = luminance / 100;

		for (int i = 0; i < pixels.getPixels().length; i++) {
			int pixel = pixels.getPixels()[i];

			// Unpacks ARGB: alpha is in the top byte, followed by red, green and blue.
			int alpha = (pixel >> 24) & 0xFF;
			int r = (pixel >> 16) & 0xFF;
			int g = (pixel >> 8) & 0xFF;
			int b = pixel & 0xFF;

			float h = 0, s = 0, l = 0;

			// One-element arrays act as out parameters for the converter.
			float[] h2 = new float[]{h};
			float[] s2 = new float[]{s};
			float[] l2 = new float[]{l};
			SolidColorFormat.convertRgbToHsb(r / 255f, g / 255f, b / 255f, h2, s2, l2);
			h = h2[0];
			s = s2[0];
			l = l2[0];

			// Java's % keeps the sign, so a hue of -400 adds -40, and a negative sum wraps up by
			// 360.
			h += hue % 360;
			if (h < 0) {
				h += 360;
			}
			FloatColor sample = SolidColorFormat.toColorValue(h, ArrayHelper.clampFloat(s * sF, 0f, 1f), ArrayHelper.clampFloat(l * lF, 0f, 1f));

			// Repacks with the original alpha; the pixel array is changed in place and the same
			// grid is returned.
			pixels.getPixels()[i] = (alpha << 24)
					+ (TypeHelper.castToInt(sample.red * 255, 13) << 16)
					+ (TypeHelper.castToInt(sample.green * 255, 13) << 8)
					+ (TypeHelper.castToInt(sample.blue * 255, 13));
		}
		return pixels;
	}

	@Override
	Provider createEffect(IChartElement element) {
		return new HslAdjustment2(hue, saturation, luminance, element);
	}

	@Override
	String describe() {
		// Appends the three values, separated by single spaces, directly after the base
		// description.
		return StringUtils.concatObjects(super.describe(), DoubleUtils.toString(hue), ' ', DoubleUtils.toString(saturation), ' ', DoubleUtils.toString(luminance));
	}
}
