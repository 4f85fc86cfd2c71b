/*
 * Walks a vertical chain of container rows starting from a data point's first child and tracks the
 * running top offset of the current row. A row of kind 8 is resolved through its document part to
 * the container of the enclosing layout context. If no context is found, or the container's first
 * item is an excluded element type, the walk ends. moveNext must succeed once before getCurrent,
 * getCurrentOffset or getBottom give a row.
 */
package com.belvovio.signature.internal.fields;

final class PointCursor
{

	private ContainerBox _firstRow;
	private ContainerBox _currentRow;
	private int _currentOffset;

	PointCursor(ChartDataPoint lay) throws Exception
	{
		BlockLayoutNode item = (BlockLayoutNode)lay.getFirstChild();
		DocumentPart documentPart;
		switch (item.getKind())
		{
			case 8:
				ContainerNode part = (ContainerNode)item;
				documentPart = (DocumentPart)part.getParent();
				break;
			default:
				// Any other kind is used directly as the first row.
				this._firstRow = (ContainerBox)item;
				return;
		}
		LayoutContext2 context = ShapeUtils.findContext((ChildNode2)documentPart.getParent());
		if (context != null)
		{
			ContainerBox containerLay = context.getContainer();
			LayoutItem columnItem = (LayoutItem)containerLay.getFirstChild();
			// An excluded first item leaves _firstRow null, so moveNext returns false at once.
			if (ElementKinds.isExcluded(columnItem.getElementType()))
			{
				return;
			}
			this._firstRow = context.getContainer();
		}
	}

	final boolean moveNext() throws Exception
	{
		if (this._firstRow == null)
		{
			return false;
		}
		if (this._currentRow == null)
		{
			this._currentRow = this._firstRow;
			// The first call starts at the first row's own Y; each later call adds the height of
			// the row just left.
			this._currentOffset = this._currentRow.getY();
		}
		else
		{
			TreeNode row = this._currentRow.getNext();
			// Height is read before moving, so with Y 100 and height 20 the next row's offset is
			// 120.
			int height = this._currentRow.getHeight();
			if (row == null)
			{
				return false;
			}
			DocumentPart part;
			switch (row.getKind())
			{
				case 8:
					ContainerNode part2 = (ContainerNode)row;
					part = (DocumentPart)part2.getParent();
					break;
				default:
					this._currentRow = (ContainerBox)row;
					this._currentOffset += height;
					return true;
			}
			LayoutContext2 context = ShapeUtils.findContext((ChildNode2)part.getParent());
			if (context == null)
			{
				return false;
			}
			ContainerBox containerLay = context.getContainer();
			LayoutItem columnItem = (LayoutItem)containerLay.getFirstChild();
			if (ElementKinds.isExcluded(columnItem.getElementType()))
			{
				return false;
			}
			this._currentRow = context.getContainer();
			this._currentOffset += height;
			return true;
		}
		return true;
	}

	final void moveToEnd() throws Exception
	{
		// Leaves the last reachable row current; if there is no first row, the current row stays
		// null.
		while (moveNext())
		{
		}
	}

	final ContainerBox getCurrent()
	{
		return this._currentRow;
	}

	final int getCurrentOffset()
	{
		return this._currentOffset;
	}

	final int getBottom() throws Exception
	{
		// Needs a current row, which means at least one successful moveNext.
		return this._currentOffset + this._currentRow.getHeight();
	}
}
