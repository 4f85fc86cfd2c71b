/*
 * Chooses the element layout for a chart style by its style number from a static registry, which
 * is filled once with layouts for style numbers 1, 33 and 41, and passes the match to the base
 * class.
 */
package com.belvovio.signature.internal.fields;

final class ShapeStyleSelector extends ShapeStyleBase {
	private static StyleRegistry2 styles = new StyleRegistry2();

	static {
		styles.setStyle(1, new ElementLayout(new TrendlineLine(0, 12, StyleDefaults.createFraction(75.0D), 0.0D), new DataPointSpec(0, 14, null), null));

		styles.setStyle(33, new ElementLayout(new TrendlineLine(0, 0, StyleDefaults.createFraction(75.0D), 0.0D), new DataPointSpec(0, 1, null), null));

		styles.setStyle(41, new ElementLayout(null, new DataPointSpec(0, 0, null), null));
	}

	ShapeStyleSelector(ChartStyle context) {
		super(context);
		setStyle(styles.findStyle(context.getStyle()));
	}
}
