/*
 * Fills one shared preset table when the class loads, and each instance takes the ElementLayout
 * stored under its RenderContext5 style number.
 */
package com.belvovio.signature.internal.fields;

final class ChartLayoutPresets extends ShapeStyleBase
{
	private static StyleRegistry2 presets = new StyleRegistry2();

	static
	{
		// 1
		presets.setStyle(1, new ElementLayout(new TrendlineLine(0, 12, StyleDefaults.createFraction(75))));

		// 33
		presets.setStyle(33, new ElementLayout(new TrendlineLine(0, 0, StyleDefaults.createFraction(75)), new DataPointSpec(0, 0, StyleDefaults.createFraction(20)), null));

		// One key per StyleDefaults.positions entry, counting up from 35, so four positions give
		// keys 35 to 38; key 41 is set afterwards, so it wins if the range reaches it.
		for (int i = 0; i < StyleDefaults.positions.length; i++)
		{
			presets.setStyle(i + 35, new ElementLayout(new TrendlineLine(0, 0, StyleDefaults.createFraction(75)), new DataPointSpec(0, StyleDefaults.positions[i], StyleDefaults.createFraction(20)), null));
		}

		/**
		 * 41
		 */
		presets.setStyle(41, new ElementLayout(new DataPointSpec(0, 0, StyleDefaults.createFraction(95))));
	}

	ChartLayoutPresets(RenderContext5 rc)
	{
		super(rc);
		setStyle(presets.findStyle(rc.getStyle()));
	}
}
