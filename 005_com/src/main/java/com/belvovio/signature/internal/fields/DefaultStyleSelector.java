/*
 * Chooses a chart's initial shape style from one of two static registries, keyed by the chart's
 * style number and built once when the class loads. The two registries hold the same four keys and
 * identical entries except key 35, which gets a ratio created from 25 only in the default set.
 */
package com.belvovio.signature.internal.fields;

final class DefaultStyleSelector extends ShapeStyleBase
{
	private static StyleRegistry2 defaultStyles;

	private static StyleRegistry2 alternateStyles;

	static
	{
		StyleRegistry2 target = new StyleRegistry2();
		target.setStyle(1, new ElementLayout(new TrendlineLine( 0, 12, null )));
		target.setStyle(33, new ElementLayout(new TrendlineLine( 0, 0, null )));
		target.setStyle(35, new ElementLayout(new TrendlineLine( 0, 0, StyleDefaults.createRatio(25) )));
		target.setStyle(41, new ElementLayout(new TrendlineLine( 0, 1, null )));
		defaultStyles = target;

		StyleRegistry2 alternate = new StyleRegistry2();
		alternate.setStyle(1, new ElementLayout(new TrendlineLine( 0, 12, null )));
		alternate.setStyle(33, new ElementLayout(new TrendlineLine( 0, 0, null )));
		alternate.setStyle(35, new ElementLayout(new TrendlineLine( 0, 0, null )));
		alternate.setStyle(41, new ElementLayout(new TrendlineLine( 0, 1, null )));
		alternateStyles = alternate;
	}

	DefaultStyleSelector(RenderContext5 chartStyle)
	{
		super(chartStyle);
		// useAlternateStyles is called after super(chartStyle) has returned, so it runs on a fully
		// initialized base.
		setStyle(useAlternateStyles() ? alternateStyles.findStyle(chartStyle.getStyle()) : defaultStyles.findStyle(chartStyle.getStyle()));
	}
}
