package com.belvovio.signature.internal.fields;

/** 
 Contains data of a table column.
*/
class TableColumn extends LinkedNodeBase 
{
	private TreeNode firstChild;
	private TreeNode lastChild;
	/**
	 * Integer.MIN_VALUE marks a size as not yet computed; the getters below compute all four sizes
	 * together on first use.
	 */
	private int cachedWidth = Integer.MIN_VALUE;
	private int maxHeight = Integer.MIN_VALUE;
	private int prefHeight = Integer.MIN_VALUE;
	private int minWidth = Integer.MIN_VALUE;
	private int prefWidth = Integer.MIN_VALUE;
	private TableColumn leftSibling;
	private TableColumn rightSibling;	
	
	@Override
	final int getNodeType2() 
	{
		return 16;
	}
	
	@Override
	final TreeNode getFirstChild() 
	{
		return this.firstChild;
	}
	
	@Override
	final void setFirstChild(TreeNode value) 
	{
		this.firstChild = value;
	}
	
	@Override
	final TreeNode getLastChild() 
	{
		return this.lastChild;
	}
	
	@Override
	final void setLastChild(TreeNode value) 
	{
		this.lastChild = value;
	}	
	
	@Override
	final void setLayoutInfo(CachedHashObject value) throws Exception 
	{
		// Sizes are invalidated only for a column already attached to a row; a detached column has
		// nothing to mark dirty.
		if (null != (DocumentPart) this.getParent())
		{
			invalidateSizes();
		}

		super.setLayoutInfo(value);
	}
	
	/**
	 Recreates layout data.
	*/
	final void recreateLayoutInfo() throws Exception 
	{
		// This calls the base setter directly, so replacing the layout info with a copy does not
		// invalidate the measured sizes.
		super.setLayoutInfo(TableData.copyOf((TableData) this.getLayoutInfo()));
	}
	
	/**
	 Returns an element box assigned to the current column.

	 \param qe The child of the table column that we assign an element box to.

	 @return Returns a cell box inside of the column.
	*/
	@Override
	final LayoutElement createBox(TreeNode qe) throws Exception 
	{
		DocumentPart row = (DocumentPart) this.getParent();
		// Nodes of type 16 get their box from the parent row, not from this column.
		if (16 == qe.getNodeType())
		{
			return row.createBox(qe);
		}

		// An empty column gets a new element box as its first child, so callers always receive a
		// box.
		if (null == this.firstChild)
		{
			this.insertNode(null, null, new ElementBox(), true);
			return (LayoutElement) this.firstChild;
		}

		if (this.firstChild == this.lastChild)
		{
			return (LayoutElement) this.firstChild;
		}

		// With several children, the walk follows border nodes until one leaves this column or
		// already has a box. If none qualifies, it falls back to the first child.
		while(true)
		{
			qe = ((BlockLayoutNode) qe).findNextBorderNode();
			if (null == qe)
			{
				break;
			}

			// Stop as soon as the border node is outside of this column.
			boolean insideColumn = false;
			LayoutNode layoutNode = qe.getParent();
			while (null != layoutNode)
			{
				if (layoutNode == this)
				{
					insideColumn = true;
					break;
				}

				layoutNode = layoutNode.getParent();
			}

			if (!insideColumn)
			{
				break;
			}

			if (null != qe.getBox())
			{
				return qe.getBox();
			}
		}

		return (LayoutElement) this.firstChild;
	}
	
	/**
	 Removes the current node and its children from the parent lists.
	*/
	@Override
	final void remove() throws Exception 
	{
		// Each pass detaches the first child from its box and from this column. The loop ends only
		// when unlinkChild moves firstChild on. Children are released before the base removal.
		while (null != this.firstChild)
		{
			LayoutElement laElement = this.firstChild.getBox();
			laElement.removeChild(this.firstChild, true);
			this.unlinkChild(this.firstChild);
		}

		super.remove();
	}
	
	/**
	 Creates a new column that uses the layout info of the current node.

	 @return Returns the new column.
	*/
	@Override
	final LayoutNode copyNode() throws Exception 
	{
		TableColumn tc = new TableColumn();
		// The new column is passed the current layout info object, not a TableData.copyOf. It has
		// no parent yet, so no sizes are invalidated.
		tc.setLayoutInfo(getLayoutInfo());

		return tc;
	}
	
	/**
	 Invalidates the measured sizes and replaces a child node.
	*/
	@Override
	final void replaceChild(LayoutNode destination, LayoutNode src, LayoutNode refNode) throws Exception 
	{
		invalidateSizes();
		super.replaceChild(destination, src, refNode);
	}
	
	/**
	 Links a child to its parent.

	 \param newChild The child.
	*/
	@Override
	final void adoptChild(LayoutNode newChild) throws Exception 
	{
		invalidateSizes();
		super.adoptChild(newChild);
	}
	
	/** 
	 Convenience method, retrieves the first child as an element box.
	*/
	final ElementBox getFirstBox() 
	{
		return (ElementBox) this.firstChild;
	}

	/** 
	 Convenience method, retrieves the first child as an element box.
	*/
	final ElementBox getElementBox() 
	{
		return (ElementBox) this.firstChild;
	}
	
	/** 
	 Gets the number of grid columns the column spans.
	*/
	final int getColumnCount() 
	{
		DocumentPart documentPart = (DocumentPart) this.getParent();
		ChildNode2 row = (ChildNode2) documentPart.getParent();

		// Whether the span counts grid columns or plain columns depends on the row's container.
		if (row.usesGridColumns())
		{
			return ((TableData) this.getLayoutInfo()).getGridColumnCount();
		}
		else
		{
			return ((TableData) this.getLayoutInfo()).getColumnsCount();
		}
	}
	
	/**
	 Returns a reference to the previous sibling of the node.

	 @return Returns a reference to the previous sibling of the node.
	*/
	final TableColumn getLeftSibling() 
	{
		return this.leftSibling;
	}

	/**
	 Adds a reference to the previous sibling of the node.

	 \param value The previous sibling of the node.
	*/
	final void setLeftSibling(TableColumn value) 
	{
		// Sibling links are stored whether or not the column counts match.
		if (null != value && value.getColumnCount() == this.getColumnCount())
		{
			value.getColumnIndex();
			this.getColumnIndex();
		}

		this.leftSibling = value;
	}
	
	/**
	 Returns a reference to the next sibling of the node.

	 @return Returns a reference to the next sibling of the node.
	*/
	final TableColumn getRightSibling() 
	{
		return this.rightSibling;
	}

	/**
	 Adds a reference to the next sibling of the node.

	 \param value The next sibling of the node.
	*/
	final void setRightSibling(TableColumn value) 
	{
		if (null != value && value.getColumnCount() == this.getColumnCount())
		{
			value.getColumnIndex();
			this.getColumnIndex();
		}

		this.rightSibling = value;
	}
	
	/**
	 Describes the position of the column in its linked group of siblings.

	 @return Returns:
	      <list type="">
	        <item>0 – the column has no siblings.</item>
	        <item>1 – the column has only a right sibling.</item>
	        <item>2 – the column has both siblings.</item>
	        <item>3 – the column has only a left sibling.</item>
	      </list>
	 */
	final int getSiblingPosition() 
	{
		if (null == this.leftSibling)
		{
			if (null == this.rightSibling)
			{
				return 0;
			}

			return 1;
		}
		else if (null == this.rightSibling)
		{
			return 3;
		}
		else
		{
			return 2;
		}
	}

	/**
	 Returns the leftmost column from the current linked group of columns.

	 @return Returns the leftmost column from the current linked group of columns.
	*/
	final TableColumn getLeftmost() 
	{
		TableColumn column = this;
		// This assumes the sibling links form no cycle; a cycle would loop forever.
		while (true)
		{
			if (null == column.leftSibling)
			{
				return column;
			}

			column = column.leftSibling;
		}
	}

	/**
	 Returns the rightmost column from the current linked group of columns.

	 @return Returns the rightmost column from the current linked group of columns.
	*/
	final TableColumn getRightmost() 
	{
		TableColumn column = this;
		while (true)
		{
			if (null == column.rightSibling)
			{
				return column;
			}

			column = column.rightSibling;
		}
	}
	
	/**
	 Gets a coordinate of the left edge.
	*/
	final int getX() throws Exception 
	{
		int _pX = 0;

		if (this.isFirst())
		{
			DocumentPart row = (DocumentPart) this.getParent();
			// With a zero column offset, the first column starts at 0.
			int delta = -row.getRowFormat().getColumnOffset();
			if (delta == 0)
			{
				_pX = 0;
			}
			else
			{
				// A row that is aligned and laid out row by row also starts at 0, whatever its
				// offset.
				boolean alignRowByRow = row.getRowFormat().getAlignment() != 0
						&& row.getLayoutOptions().getAlignTablesRowByRow();

				if (alignRowByRow)
				{
					_pX = 0;
				}
				else
				{
					ChildNode2 grid = (ChildNode2) row.getParent();
					int[] cols = grid.getColumnWidths();

					// The offset is summed from the grid widths. With widths {100,200,300} and a
					// column offset of 2, delta is -2 and cols[0..1] give 300. With an offset of
					// -1, delta is 1 and cols[2] gives 300.
					int start = (delta < 0) ? 0 : (cols.length - delta);
					int count = (delta < 0) ? -delta : cols.length;
					int offset = 0;
					for (int i = start; i < count; i++)
					{
						offset += cols[i];
					}
					_pX = offset;
				}
			}
		}
		else
		{
			// Any other column starts at the right edge of the node returned by getNext, so getX
			// recurses through that chain.
			TableColumn sibling = (TableColumn) this.getNext();
			_pX = sibling.getRightEdge();
		}

		return _pX;
	}
	
	/**
	 Gets the width of the column.
	*/
	final int getWidth() throws Exception 
	{
		if (Integer.MIN_VALUE == this.cachedWidth)
		{
			int _pWidth = 0;
			// A column with no previous node has width 0.
			if (null == (TableColumn) this.getPrevious())
			{
				_pWidth = 0;
			}
			else
			{
				DocumentPart row = (DocumentPart) this.getParent();
				ChildNode2 grid = (ChildNode2) row.getParent();
				int _pWidth_OO = 0;

				int ix = getColumnIndex();
				int[] columnWidths = grid.getColumnWidths();
				int cols = this.getColumnCount();
				// The width sums the column's span from its index and stops at the end of the
				// grid. With widths {100,200,300,400}, index 1 and count 2 give 500; index 3 and
				// count 2 give only 400.
				for (int i = 0; i < cols && ix + i < columnWidths.length; i++)
				{
					_pWidth_OO += columnWidths[ix + i];
				}

				_pWidth = _pWidth_OO;
			}

			this.cachedWidth = _pWidth;
		}

		return this.cachedWidth;
	}

	final void setWidth(int value) 
	{
		// This clears the cached width so the next getWidth recomputes it from the grid.
		this.cachedWidth = Integer.MIN_VALUE;
	}
	
	/**
	 Gets a coordinate of the right edge.
	*/
	final int getRightEdge() throws Exception 
	{
		return this.getX() + this.getWidth();
	}
	
	/**
	 Gets the column index.
	*/
	final int getColumnIndex() 
	{
		DocumentPart row = (DocumentPart) this.getParent();
		// The index starts at the row's column offset. Each column visited before this one adds
		// its span.
		int _pColumnIndex_OO = row.getRowFormat().getColumnOffset();

		if (isFirst())
		{
			return _pColumnIndex_OO;
		}

		for (LayoutNode curColumn = (TableColumn) row.getFirst(); curColumn != null && this != curColumn; curColumn = curColumn.getPrevious())
		{
			_pColumnIndex_OO += ((TableColumn) curColumn).getColumnCount();
		}

		return _pColumnIndex_OO;
	}
	
	/**
	 Returns the column with the same index in the row returned by getNext of the parent row.

	 @return Returns the column; otherwise returns <b>null</b>.
	*/
	final TableColumn getColumnInNextRow() 
	{
		DocumentPart row = (DocumentPart) this.getParent();

		if (null == (DocumentPart) row.getNext())
		{
			return null;
		}
		else
		{
			DocumentPart nextRow = (DocumentPart) row.getNext();
			// The lookup is by grid index, so a different span layout in the neighbouring row can
			// yield another column or whatever getColumnAt returns.
			return nextRow.getColumnAt(getColumnIndex());
		}
	}
	
	/**
	 Returns the column with the same index in the row returned by getPrevious of the parent row.

	 @return Returns the column; otherwise returns <b>null</b>.
	*/
	final TableColumn getColumnInPreviousRow() 
	{
		DocumentPart row = (DocumentPart) this.getParent();

		if (null == (DocumentPart) row.getPrevious())
		{
			return null;
		}
		else
		{
			DocumentPart previousRow = (DocumentPart) row.getPrevious();
			return previousRow.getColumnAt(getColumnIndex());
		}
	}
	
	/**
	 Gets the preferred height of the cell.
	*/
	final int getPrefHeight() throws Exception 
	{
		if (Integer.MIN_VALUE == this.prefHeight)
		{
			this.computeSizes();
		}

		return this.prefHeight;
	}
	
	/**
	 Gets the maximum cell height.
	*/
	final int getMaxHeight() throws Exception 
	{
		if (Integer.MIN_VALUE == this.maxHeight)
		{
			this.computeSizes();
		}

		return this.maxHeight;
	}
	
	/**
	 Gets the minimum column width.
	*/
	final int getMinimum() throws Exception 
	{
		if (Integer.MIN_VALUE == this.minWidth)
		{
			this.computeSizes();
		}

		return this.minWidth;
	}
	
	/**
	 Gets the preferred width of the column.
	*/
	final int getPrefWidth() throws Exception 
	{
		if (Integer.MIN_VALUE == this.prefWidth)
		{
			this.computeSizes();
		}

		return this.prefWidth;
	}
	
	/**
	 Sets the preferred height from the given value plus the cell padding.
	*/
	final void updatePrefHeight(int value) 
	{
		// Negative heights are treated as 0 before the cell padding is added.
		value = Math.max(0, value);

		this.prefHeight = value + this.getCellPadding();
		// maxHeight is raised only if it has already been computed. An uncomputed maxHeight stays
		// unset and is fully recomputed later.
		if (this.maxHeight != Integer.MIN_VALUE)
		{
			this.maxHeight = Math.max(this.maxHeight, this.prefHeight);
		}
	}
	
	/**
	 Indicates whether the sizes are measured along the rotated text direction.
	*/
	final boolean isRotated() 
	{
		// The last node is never treated as rotated. Orientations 0 and 4 are the unrotated ones.
		if (isLast())
		{
			return false;
		}

		switch (((TableData) this.getLayoutInfo()).getOrientation())
		{
			case 0:
			case 4:
				{
					return false;
				}
			default :
				{
					return true;
				}
		}
	}
	
	/**
	 Invalidates the measured layout sizes for the column.
	*/
	final void invalidateSizes() 
	{
		// Sizes are reset and the column marked dirty only when it sits in a row that has a
		// parent.
		if (null != this.getParent() && null != this.getParent().getParent())
		{
			this.prefHeight = Integer.MIN_VALUE;
			this.maxHeight = Integer.MIN_VALUE;
			this.minWidth = Integer.MIN_VALUE;
			this.prefWidth = Integer.MIN_VALUE;

			DocumentPart row = (DocumentPart) this.getParent();
			ChildNode2 tableBlockBox = (ChildNode2) row.getParent();
			tableBlockBox.markColumnDirty(this);
		}
	}
	
	/**
	 Whether it is right-to-left oriented.
	*/
	final boolean isRightToLeft() 
	{
		DocumentPart row = (DocumentPart) this.getParent();
		return ((ChildNode2) row.getParent()).isRightToLeft();
	}
	
	/**
	 Gets the border of the last child of the column.
	*/
	final ColorProperty2 getLastBorder() 
	{
		return (ColorProperty2) ((LayoutContext2) this.getLast()).getEndBorder();
	}
	
	/**
	 Border of the leading side.
	*/
	final int getLeadingBorder() 
	{
		// Under right-to-left the leading and trailing sides swap between border sides 1 and 2.
		return ShapeUtils.getBorderIndex(this, this.isRightToLeft() ? 2 : 1);
	}
	
	/**
	 Border of the trailing side.
	*/
	final int getTrailingBorder() 
	{
		return ShapeUtils.getBorderIndex(this, !this.isRightToLeft() ? 2 : 1);
	}
	
	private void computeSizes() throws Exception 
	{
		// Every size starts at 0, which also clears the sentinel. Unmeasurable or fit-text columns
		// keep only the minimums applied at the end.
		this.prefHeight = 0;
		this.maxHeight = 0;
		this.minWidth = 0;
		this.prefWidth = 0;

		DocumentPart row = (DocumentPart) this.getParent();
		if (((ChildNode2) row.getParent()).getBoxMetrics().isMeasurable())
		{
			if (!((TableData) this.getLayoutInfo()).getFitText())
			{
				int pad = this.getCellPadding();
				this.minWidth = pad;

				for (LayoutNode child = this.getFirst(); child != null; child = child.getPrevious())
				{
					switch (child.getNodeType2())
					{
						case 4:
						{
							ChildNode2 blockBox = (ChildNode2) child;
							// For rotated columns the first child sets the base heights and later
							// children add their row heights.
							if (this.isRotated())
							{
								if (child == this.getFirst())
								{
									this.prefHeight = ((DocumentPart) blockBox.getFirst()).getFirstChild().getHeight() + pad;
									int _pMaxHeight_OO = 0;
									if (child.getPrevious() != null)
									{
										_pMaxHeight_OO = ((DocumentPart) blockBox.getFirst()).getRowHeight() + pad;
									}
									else
									{
										_pMaxHeight_OO = this.prefHeight;
									}
									this.maxHeight = _pMaxHeight_OO;
								}
								else
								{
									this.maxHeight += ((DocumentPart) blockBox.getFirst()).getRowHeight();
								}
							}
							else
							{
								// The border offset is negated to get the border allowance added
								// to each child size.
								int borders = -blockBox.getBoxMetrics().getBorderOffset();
								this.minWidth = Math.max(this.minWidth, blockBox.getMinimum() + borders);
								this.prefHeight = Math.max(this.prefHeight, blockBox.getPrefHeight() + borders);
								this.maxHeight = Math.max(this.maxHeight, blockBox.getMaxHeight() + borders);
							}
							break;
						}
						case 32:
						{
							LayoutContext2 box = (LayoutContext2) child;
							if (this.isRotated())
							{
								if (child == this.getFirst())
								{
									this.prefHeight = this.maxHeight = box.getExtent() + pad;
								}
								else
								{
									this.maxHeight += box.getExtent();
								}
							}
							else
							{
								this.prefHeight = Math.max(this.prefHeight, box.getMinWidth() + pad);
								this.maxHeight = Math.max(this.maxHeight, box.getMaxWidth() + pad);
							}
							break;
						}
						default:
							break;
					}
				}
			}
		}

		// Enforce a minimal preferred width and keep the sizes consistent.
		this.prefWidth = Math.max(6 + this.getCellPadding(), this.minWidth);
		// These steps keep minWidth ≤ prefWidth ≤ prefHeight ≤ maxHeight. With padding 4 and
		// minWidth 4, prefWidth becomes 10.
		this.prefHeight = Math.max(this.prefHeight, this.prefWidth);
		this.maxHeight = Math.max(this.maxHeight, this.prefHeight);

		// All sizes are capped at the same 0x7bc0 limit, so capping keeps their order.
		this.minWidth = Math.min(this.minWidth, 0x7bc0);
		this.prefWidth = Math.min(this.prefWidth, 0x7bc0);
		this.prefHeight = Math.min(this.prefHeight, 0x7bc0);
		this.maxHeight = Math.min(this.maxHeight, 0x7bc0);
	}
	
	/**
	 Internal cell padding.
	*/
	private int getCellPadding() 
	{
		int margins = ((TableData) this.getLayoutInfo()).getLeftMargin() + ((TableData) this.getLayoutInfo()).getRightMargin();
		int firstBorder = ((TableData) this.getLayoutInfo()).getBorders().getBorder(1).getWidth();
		// Padding is the larger of the side margins and the average of border widths 1 and 2,
		// divided by 50. Margins 100+100 with borders 40 and 60 give max(200, 50) / 50 = 4.
		int pad = Math.max(margins,
				(firstBorder + ((TableData) this.getLayoutInfo()).getBorders().getBorder(2).getWidth()) / 2);
		return pad / 50;
	}
}
