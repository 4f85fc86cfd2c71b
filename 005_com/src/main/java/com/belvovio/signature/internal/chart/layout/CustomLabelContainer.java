/*
 * Extends ShapeAdapter2 with an array of extension elements for a data label. The array starts
 * empty and is replaced whole by setLabelItems, and it is stored and returned as given.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtElementData;

class CustomLabelContainer extends ShapeAdapter2
{
	private ExtElementData[] labelItems = new ExtElementData[0];
	public final ExtElementData[] getLabelItems(){
		return labelItems;
	}

	public final void setLabelItems(ExtElementData[] items)
	{
		labelItems = items;
	}

	public CustomLabelContainer(ChartModel baseModels)
	{
		super(baseModels);
	}
}
