/*
 * Turns an image into black and white by a brightness threshold. The percent is fixed at
 * construction, createValue and getProvider build a ThresholdFilter from it, and transform
 * rewrites the grid's pixel array in place. The display name is the base name followed by the
 * percent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

public class ThresholdEffect2 extends VersionedElement implements ColorTransformSource<ThresholdFilter>, Provider, TextContent {
	private float percent;

	ThresholdEffect2(float percent, IChartElement chart) {
		super(chart);
		this.percent = percent;
	}

	public ThresholdFilter createValue() {
		return new ThresholdFilter(percent);
	}

	final float getPercent() {
		return percent;
	}

	@Override
	PixelGrid transform(PixelGrid grid, ISlide slide, FloatColor color) {
		// Converts the percent into the 0 to 255 brightness scale. For example, 50 gives a limit
		// of 127.5.
		float brightnessLimit = 255 * percent / 100;
		// Writes each result back into the same array and returns the same grid object, so the
		// caller's grid is changed.
		for (int i = 0; i < grid.getPixels().length; i++) {
			int pixel = grid.getPixels()[i];
			int a = (pixel >> 24) & 255;
			int r = (pixel >> 16) & 255;
			int g = (pixel >> 8) & 255;
			int b = pixel & 255;
			// pixels brighter than the limit become white, the rest black; alpha is kept
			double brightness = r * 0.2126 + g * 0.7151 + b * 0.0722;
			// The low 24 bits of a << 24 are zero, so adding the colour acts as a bitwise OR. With
			// alpha 255 the result is a negative int, which is still the correct ARGB pattern.
			grid.getPixels()[i] = (a << 24) + (brightness > brightnessLimit ? 16777215 : 0);
		}
		return grid;
	}

	@Override
	String getDisplayName(ISlide slide, FloatColor color) {
		return StringUtils.concatAll(super.getDisplayName(slide, color), DoubleUtils.toString(percent));
	}

	@Override
	public FillBase getProvider() {
		return createValue();
	}
}
