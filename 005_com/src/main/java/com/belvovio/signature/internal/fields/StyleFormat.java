/*
 * Picks a chart element's layout by style number from one of two static registries, each entry
 * wrapping a TrendlineLine. The secondary registry, which adds style 33, is used when hasEffects()
 * is true after the base constructor runs.
 */
package com.belvovio.signature.internal.fields;

final class StyleFormat extends BaseStyle
{
	private static StyleRegistry2 primaryFormats = new StyleRegistry2();
	private static StyleRegistry2 secondaryFormats = new StyleRegistry2();

	static
	{
		primaryFormats.setStyle(1, new ElementLayout(new TrendlineLine(0, 12, StyleDefaults.createFraction(50.0))));
		primaryFormats.setStyle(41, new ElementLayout(new TrendlineLine(0, 12, StyleDefaults.createFraction(90.0))));
		secondaryFormats.setStyle(1, new ElementLayout(new TrendlineLine(0, 12, StyleDefaults.createFraction(50.0))));
		secondaryFormats.setStyle(33, new ElementLayout(new TrendlineLine(0, 0, StyleDefaults.createFraction(50.0))));
		secondaryFormats.setStyle(41, new ElementLayout(new TrendlineLine(0, 0, StyleDefaults.createFraction(90.0))));
	}

	StyleFormat(ChartStyle elementType)
	{
		super(elementType);
		setStyle(hasEffects() ? secondaryFormats.findStyle(elementType.getStyle()) : primaryFormats.findStyle(elementType.getStyle()));
	}
}
