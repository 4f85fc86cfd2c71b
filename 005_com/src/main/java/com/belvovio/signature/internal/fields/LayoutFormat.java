/*
 * Builds a chart element's layout from three StyleTable lookups keyed by the element's style. Line
 * and fill color stops are interpolated over the frame and data-point formats of that layout.
 */
package com.belvovio.signature.internal.fields;

final class LayoutFormat extends BaseStyle
{
	private static int[] colorIndices = new int[]{3, 8, 10, 11, 9, 1, 7, 4, 2};

	LayoutFormat(ChartStyle elementType)
	{
		super(elementType);
		setStyle(new ElementLayout(StyleTable.createBasicStyle(elementType.getStyle()),
			StyleTable.createTypeStyle(elementType.getStyle(), false),
			StyleTable.getExtraFormat(elementType.getStyle())));
	}

	@Override
	final ColorStop getLineStop(int index)
	{
		return interpolateStop(index, getStyle().getFrame().getFormats());
	}

	@Override
	final ColorStop getFillStop(int index)
	{
		return interpolateStop(index, getStyle().getDataPoint().getFormats());
	}

	// Cycles through the nine-entry index table
	static int mapColorIndex(int value)
	{
		// For example, value 10 gives 10 % 9 = 1, which maps to 8; the value must be non-negative.
		return colorIndices[value % 9];
	}
}
