/*
 * A fixed-size layout box that sits under a ChartPlotArea parent. Its width and padding are
 * constants converted once into layout units, and the left/right and top/bottom paddings are
 * symmetric. Its format part, start offset and span all come from the parent's plot data, so the
 * parent must be a ChartPlotArea whose plot data is a PlotAreaPart.
 */
package com.belvovio.signature.internal.fields;

class ChartDataPoint extends LayoutElement2
{

	private static int leftPadding = (com.belvovio.signature.internal.pdf.Adapters.toLayoutUnits((4.0)));
	private static  int topPadding = (com.belvovio.signature.internal.pdf.Adapters.toLayoutUnits((1.5)));
	static int lineWidth = (com.belvovio.signature.internal.pdf.Adapters.toLayoutUnits(1.2000000476837158));
	private static int width = (com.belvovio.signature.internal.pdf.Adapters.toLayoutUnits(229.8800048828125));
	static int fontSize = (com.belvovio.signature.internal.pdf.Adapters.toLayoutUnits(7.599999904632568));
	static int lineHeight = (com.belvovio.signature.internal.pdf.Adapters.toLayoutUnits(23.520000457763672));
	static int MARGIN = (com.belvovio.signature.internal.pdf.Adapters.toLayoutUnits(256.1700134277344));
	private TreeNode _linkedPart;

	@Override
	final int getKind()
	{
		return 4096;
	}

	@Override
	final LayoutElement getFormatPart()
	{
		ChartPlotArea container = (ChartPlotArea)getParent();
		LayoutItem plot = container.getPlotData();
		return plot.getLayoutBox();
	}

	@Override
	final int getWidth()
	{
		return width;
	}

	@Override
	final int getLeftPadding()
	{
		return leftPadding;
	}

	@Override
	final int getTopPadding()
	{
		return topPadding;
	}

	@Override
	final int getRightPadding()
	{
		// Right padding reuses the left value, so the box is horizontally symmetric.
		return leftPadding;
	}

	@Override
	final int getBottomPadding()
	{
		return topPadding;
	}

	@Override
	final void remove()
	{
	}

	final TreeNode getLinkedPart()
	{
		return this._linkedPart;
	}

	final void setLinkedPart(TreeNode value)
	{
		this._linkedPart = value;
	}

	// the offset is taken from the upper 32 bits of the packed position
	final int getStartOffset() throws Exception
	{
		// Without an owner part, the offset comes from the plot line's packed range; otherwise it
		// comes from the owner part's container position. For example, a packed value
		// 0x0000000500000003L gives offset 5.
		if (getPlotEntry().getOwnerPart() == null)
		{
			return (int)(getPlotEntry().getLine().getRange() >> 32);
		}
		return (int)(((ContainerBox)getPlotEntry().getOwnerPart().getFormatPart()).getPosition() >> 32);
	}

	final int getSpan()
	{
		return getPlotEntry().getLine().getLength();
	}

	private Plot getPlotEntry()
	{
		// Both casts throw ClassCastException if the parent or its plot data is of any other type.
		PlotAreaPart lay = (PlotAreaPart)((ChartPlotArea)getParent()).getPlotData();
		return lay.getPlot();
	}
}
