package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericSource;

/**
 * Represents a collection of shapes.
 */
public interface ChartShapeCollection extends GenericSource<ChartShape>, WriterTarget
{
	/**
	 * @param index Index of the item.
	 * @return The shape.
	 */
	ChartShape getShape(int index);

	DataLabels getDataLabels();

	boolean isVisible();

	/**
	 * Hides the collection as a whole, apart from each shape's own hide().
	 */
	public void hide();

	int getCount();

	ChartSeries2 getErrorBars();

	/**
	 * Inverse lookup of getShape: finds the index of a given shape.
	 */
	int indexOf(ChartShape item);
}
