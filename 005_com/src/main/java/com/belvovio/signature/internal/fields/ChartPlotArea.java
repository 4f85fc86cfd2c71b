/*
 * A plot-area story node that owns at most one ChartDataPoint, created lazily by createBox and
 * returned as both its first and last child. reorder copies layout items from the context's anchor
 * backwards until it reaches a boundary element. It then links the copies in forward order, copies
 * the links of each source item into it, and ties the final copy and the given root layout to each
 * other before committing.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;

final class ChartPlotArea extends StoryBase2
{

	private ChartDataPoint _dataPoint;

	@Override
	final LayoutNode copyNode()
	{
		return new ChartPlotArea();
	}

	@Override
	final LayoutElement createBox(TreeNode part)
	{
		switch (part.getKind())
		{
			case 8:
			case 32:
				break;
			default:
				throw new IllegalStateException("Unexpected part type.");
		}
		// Every accepted part gets the same shared data point, so repeated calls never create a
		// second child.
		if (this._dataPoint == null)
		{
			this._dataPoint = new ChartDataPoint();
			this._dataPoint.setParent(this);
		}
		return this._dataPoint;
	}

	@Override
	final TreeNode getFirstChild()
	{
		return this._dataPoint;
	}

	@Override
	final TreeNode getLastChild()
	{
		return this._dataPoint;
	}

	final LayoutItem getPlotData()
	{
		return getLayoutItem();
	}

	final void reorder( PlotAreaPart rootLayout) throws Exception
	{
		LinkedCursor plotCursor = ((LayoutHost)getParent()).getItems().createCursor();
		plotCursor.moveTo(((LayoutContext2)getContext()).getAnchor());

		HashMap lastPaths = new HashMap();
		ArrayList rootPaths = new ArrayList();
		// Because this is a do-while, the anchor item is always copied, even when the item before
		// it is a boundary.
		do
		{
			LayoutItem currentBox = (LayoutItem)plotCursor.getCurrentValid();
			LayoutItem plotPoint = currentBox.copyItem();
			com.belvovio.signature.internal.pdf.Adapters.addToList(rootPaths, plotPoint);
			lastPaths.put(currentBox, plotPoint);
		}
		while ((plotCursor.movePrevious()) && (!ElementKinds.isBoundary(((LayoutItem)plotCursor.getCurrentValid()).getElementType())));

		rootPaths.size();

		LayoutIterator contextIterator = new LayoutIterator((LayoutHost)getParent());
		// rootPaths holds copies in backward order, so walking it from the end restores forward
		// order. With anchor A and predecessors B and C, the list is [A, B, C], the cursor steps
		// forward over C, B, A, and the copies are linked C, B, A.
		int i = rootPaths.size() - 1;
		LayoutItem prev = null;
		while (i >= 0)
		{
			plotCursor.moveNext();
			LayoutItem plotPoint = (LayoutItem)plotCursor.getCurrentValid();
			LayoutItem layout = (LayoutItem)rootPaths.get(i);
			contextIterator.link(prev, layout);
			layout.copyLinks(lastPaths, plotPoint);
			prev = layout;
			i--;
		}
		// prev is the anchor's copy here and is never null, since the do-while always adds at
		// least one copy.
		prev.setLinkedItem(rootLayout);

		rootLayout.setLinkedItem(prev);
		contextIterator.commit();
	}
}
