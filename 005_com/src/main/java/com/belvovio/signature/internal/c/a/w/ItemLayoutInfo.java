package com.belvovio.signature.internal.c.a.w;

/**
 * Contains additional intermediate information for laying out the layout item in layout context.
 */
final class ItemLayoutInfo
{
	private LayoutItem firstNode;
	private LayoutItem lastNode;
	private LayoutItem ownerNode;
	private int count;
	/**
	 * Stays -1 until a column is assigned.
	 */
	private int columnIndex = -1;
	private int rowIndex;
	private LayoutItem breakNode;
	private FloatingObject floating;
	private int width;
	/**
	 * Integer.MIN_VALUE means no spacing. Any other value counts as set, including 0 and negative
	 * values.
	 */
	private int farEastSpacing = Integer.MIN_VALUE;
	private BorderInfo borderInfo;

	/**
	 * Gets the properties: FirstNode.
	 */
	final LayoutItem getFirstNode()
	{
		return firstNode;
	}
	/**
	 * Sets the properties: FirstNode.
	 */
	final void setFirstNode(LayoutItem value)
	{
		firstNode = value;
	}

	/**
	 * Gets the properties: OwnerNode.
	 */
	final LayoutItem getOwnerNode()
	{
		return ownerNode;
	}
	/**
	 * Sets the properties: OwnerNode.
	 */
	final void setOwnerNode(LayoutItem value)
	{
		ownerNode = value;
	}

	/**
	 * Gets the properties: LastNode.
	 */
	final LayoutItem getLastNode()
	{
		return lastNode;
	}
	/**
	 * Sets the properties: LastNode.
	 */
	final void setLastNode(LayoutItem value)
	{
		lastNode = value;
	}

	/**
	 * Gets the properties: Count.
	 */
	final int getCount()
	{
		return count;
	}
	/**
	 * Sets the properties: Count.
	 */
	final void setCount(int value)
	{
		count = value;
	}

	/**
	 * Gets the properties: ColumnIndex.
	 */
	final int getColumnIndex()
	{
		return columnIndex;
	}
	/**
	 * Sets the properties: ColumnIndex.
	 */
	final void setColumnIndex(int value)
	{
		columnIndex = value;
	}

	/**
	 * Gets the properties: RowIndex.
	 */
	final int getRowIndex()
	{
		return rowIndex;
	}
	/**
	 * Sets the properties: RowIndex.
	 */
	final void setRowIndex(int value)
	{
		rowIndex = value;
	}

	/**
	 * Gets the properties: FarEastSpacing.
	 */
	final int getFarEastSpacing()
	{
		return farEastSpacing;
	}
	/**
	 * Sets the properties: FarEastSpacing.
	 */
	final void setFarEastSpacing(int value)
	{
		farEastSpacing = value;
	}

	/**
	 * Gets the properties: HasFarEastSpacing.
	 */
	final boolean hasFarEastSpacing()
	{
		// Storing Integer.MIN_VALUE through the setter makes the spacing read as unset again.
		if (farEastSpacing != Integer.MIN_VALUE)
			return true;
		return false;
	}

	/**
	 * Gets the properties: BreakNode.
	 */
	final LayoutItem getBreakNode()
	{
		return breakNode;
	}
	/**
	 * Sets the properties: BreakNode.
	 */
	final void setBreakNode(LayoutItem value)
	{
		breakNode = value;
	}

	/**
	 * Gets the properties: Floating.
	 */
	final FloatingObject getFloating()
	{
		return floating;
	}
	/**
	 * Sets the properties: Floating.
	 */
	final void setFloating(FloatingObject value)
	{
		floating = value;
	}

	/**
	 * Gets the properties: BorderInfo.
	 */
	final BorderInfo getBorderInfo()
	{
		return borderInfo;
	}
	/**
	 * Sets the properties: BorderInfo.
	 */
	final void setBorderInfo(BorderInfo value)
	{
		borderInfo = value;
	}

	/**
	 * Gets the properties: Width.
	 */
	final int getWidth()
	{
		return width;
	}
	/**
	 * Sets the properties: Width.
	 */
	final void setWidth(int value)
	{
		width = value;
	}
}
