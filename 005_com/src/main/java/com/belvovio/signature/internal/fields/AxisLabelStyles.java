/*
 * Keeps two static registries of solid fills keyed by style id; the constructor stores the fill
 * found for the context's style, taking it from the rotated set when hasEffects() reports true.
 * Rotated colors carry a 75 fraction, and that set has no entry for 41.
 */
package com.belvovio.signature.internal.fields;

class AxisLabelStyles extends ShapeStyleBase
{
	protected static StyleRegistry2 plainStyles = new StyleRegistry2();
	protected static StyleRegistry2 rotatedStyles = new StyleRegistry2();

	static
	{
		plainStyles.setStyle (1, new SolidFill (new ColorSpec (0, 12, null)));
		plainStyles.setStyle (33, new SolidFill (new ColorSpec (0, 0, null)));
		plainStyles.setStyle (41, new SolidFill (new ColorSpec (0, 1, null)));

		rotatedStyles.setStyle (1,
			new SolidFill (new ColorSpec (0, 12, StyleDefaults.createFraction (75.0))));
		rotatedStyles.setStyle (33, new SolidFill (new ColorSpec (0, 0, StyleDefaults.createFraction (75.0))));
	}

	AxisLabelStyles(RenderContext5 context)
	{
		super (context);
		this.setStyle (this.hasEffects () ? rotatedStyles.findStyle (context.getStyle ()) : plainStyles.findStyle(context.getStyle()));
	}
}
