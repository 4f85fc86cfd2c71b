/*
 * Builds an ElementLayout from StyleTable entries for the context's style number, and interpolates
 * fill stops between its data point formats.
 */
package com.belvovio.signature.internal.fields;

final class DataLabelLayout extends ShapeStyleBase
{
	DataLabelLayout(RenderContext5 rc, boolean choropleth)
	{
		super(rc);
		setStyle(new ElementLayout(StyleTable.getSpecialEntry(rc.getStyle(), hasEffects()), StyleTable.createTypeStyle(rc.getStyle(), choropleth), StyleTable.getExtraFormat(rc.getStyle())));
	}


	@Override
	final RenderContext getFillStop(int color)
	{
		return interpolateStop(color, getStyle().getDataPoint().getFormats());
	}
}
