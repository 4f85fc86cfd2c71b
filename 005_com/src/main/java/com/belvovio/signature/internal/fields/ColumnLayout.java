/*
 * Renders the boxes of a data point and computes the clip regions that cover its span on one page
 * frame. render steps a PointCursor through the boxes up to the linked part and draws one
 * ParagraphBox for each distinct parent. computeClipRegions returns a single rectangle when the
 * span has no left item. Otherwise it returns one rectangle per row between the left and right
 * items, using findNeighbour to move either end onto the given frame and computeRows to repeat the
 * last row across the table cells that follow. Packed locations carry x in the low 32 bits and y
 * in the high 32 bits.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import com.belvovio.signature.internal.pdf.ClipRegionList;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.EmfPlusRectangle;
import com.belvovio.signature.internal.pdf.Adapters;

final class ColumnLayout extends LayoutElement3
{

    ColumnLayout(ChartDataPoint element)
    {
        super(element);
    }

    @Override
    final void render(RunVisitor visitor) throws Exception
    {
        visitor.beginBlock(this);
        ChartDataPoint dataPoint = (ChartDataPoint)node;
        PointCursor pointEnum = new PointCursor(dataPoint);
        ContainerBox next = null;
        // Iteration stops when the cursor reaches the linked part or runs out, so the linked part
        // itself is never rendered.
        while (pointEnum.moveNext() && pointEnum.getCurrent() != dataPoint.getLinkedPart())
        {
            // Only the first box of each paragraph is rendered.
            if (next == null || (LayoutContext2)pointEnum.getCurrent().getParent() != (LayoutContext2)next.getParent())
            {
                next = pointEnum.getCurrent();
                ParagraphBox paragraphLayout = new ParagraphBox(pointEnum.getCurrent());
                // The paragraph is placed at the box's x, with the cursor's current offset as its
                // y.
                paragraphLayout.setPackedLocation(Adapters.fromPacked(Adapters.packPoint(pointEnum.getCurrent().getX(), pointEnum.getCurrentOffset())));
                paragraphLayout.render(visitor);
            }
        }

        visitor.endBlock(this);
    }

    @Override
    final EmfPlusPoint getClipBounds() throws Exception
    {
        // The bounds are local: they start at 0,0 and take this layout's size.
        return new EmfPlusPoint(0.0F, 0.0F, getWidth(), getHeight());
    }

    final ClipRegionList computeClipRegions(RowLayout3 layout) throws Exception
    {
        PlotAreaPart elementLayout = this.getLayoutNode();
        LayoutItem left = elementLayout.getLeftItem();
        LayoutItem dataLayout = elementLayout.getRightItem();
        // With no left item, the span is one rectangle. Its height starts as the container's top
        // clearance and its corner as the span's own location. The branches below replace these
        // only for a start-aligned span that sits in a table column whose story is active.
        if (left == null)
        {
            elementLayout.getFrame();
            int tallestHeight2 = ((ContainerBox)elementLayout.getContainer()).getTopClearance();
            long packedLocation = elementLayout.getPackedLocation();
            long location;
            if (!elementLayout.isStartAligned())
            {
                location = packedLocation;
            }
            else
            {
                ContainerBox container = (ContainerBox)elementLayout.getContainer();
                TableColumn col = Adapters.safeCast(container.getContainer().getParent(), TableColumn.class);
                if (col == null)
                {
                    location = packedLocation;
                }
                else
                {
                    DocumentPart part = (DocumentPart)col.getParent();
                    if (!part.getStory().isActive())
                    {
                        location = packedLocation;
                    }
                    else
                    {
                        ContainerBox firstBlock = ContainerBox.getFirstBlock(container);
                        // Containers of type 16 take the row-based placement below. Any other type
                        // keeps the span's location but uses the first block's top clearance as
                        // the height.
                        if (firstBlock.getContainer().getType() != 16)
                        {
                            tallestHeight2 = firstBlock.getTopClearance();
                            location = packedLocation;
                        }
                        else
                        {
                            ChildNode2 row2 = (ChildNode2)part.getParent();
                            // For a nested row whose first block shares the row's parent, the
                            // first block's own location and height are used.
                            if (row2.isNested() && firstBlock.getContainer().getParent() == row2.getParent())
                            {
                                tallestHeight2 = firstBlock.getHeight();
                                location = firstBlock.getPackedLocation();
                            }
                            else
                            {
                                long rowPos = firstBlock.getContainer().getPackedLocation();
                                int rowY = (int)(rowPos >> 32);
                                int columnX;
                                // Outside floating frames and nested rows, x comes from the third
                                // child of the first block. Otherwise it comes from the row's own
                                // x.
                                if (!row2.getOwnerFrame().isFloating() && !row2.isNested())
                                {
                                    columnX = ((ChildNode)firstBlock.getChildAt(2)).getX();
                                }
                                else
                                {
                                    columnX = (int)rowPos;
                                }

                                tallestHeight2 = firstBlock.getContainer().getHeight();
                                ChildNode2 row4 = (ChildNode2)firstBlock.getContainer().getParent().getParent().getParent();
                                // The height drops to zero when row2 directly follows row4 and the
                                // story of row2's last part is active.
                                if (row4 != null)
                                {
                                    if (((DocumentPart)row2.getLast()).getStory().isActive() && row2.getPrevious() == row4)
                                    {
                                        tallestHeight2 = 0;
                                    }
                                }

                                location = Adapters.packPoint(columnX, rowY);
                            }
                        }
                    }
                }
            }

            EmfPlusPoint[] regions = new EmfPlusPoint[1];
            // The single region spans the element's full width and the chosen height.
            regions[0] = Adapters.toFloatRect(new EmfPlusRectangle((int)location, (int)(location >> 32), elementLayout.getWidth(), tallestHeight2));
            ClipRegionList otherRegions = new ClipRegionList(regions);
            return otherRegions;
        }
        else
        {
            // The left item may lie on another frame. In that case the first item on this frame is
            // found by walking forward.
            if (left.getFrame() != (FrameBase)layout.node)
            {
                left = this.findNeighbour(layout, true);
            }

            elementLayout.getRightItem().getFrame();
            elementLayout.getFrame();
            // Likewise, the right item is replaced by the last item on this frame, found by
            // walking backward.
            if (dataLayout.getFrame() != (FrameBase)layout.node)
            {
                dataLayout = this.findNeighbour(layout, false);
            }

            left.getFrame();
            dataLayout.getFrame();
            ClipRegionList allRegions = new ClipRegionList();
            ClipRegionList rowRegions = new ClipRegionList();
            // Rows are visited from the left item's row through the right item's row, and the loop
            // breaks after the right row. For example, with the left item at x 2000 in row one and
            // the right item in row three, row one starts at 2000, row two spans all its items,
            // and row three ends at the right item's edge.
            for (ContainerBox curRow = (ContainerBox)left.getContainer(); curRow != null; curRow = curRow.nextContainer())
            {
                // A row whose last child has either of these type codes adds no region, but it
                // still counts toward reaching the right row.
                if (((LayoutItem)curRow.getLastChild()).getTypeCode() != 21586 && ((LayoutItem)curRow.getLastChild()).getTypeCode() != 21595)
                {
                    LayoutItem startItem = curRow == left.getContainer() ? left : (LayoutItem)curRow.getFirstChild();
                    LayoutItem endItem = curRow == dataLayout.getContainer() ? dataLayout : (LayoutItem)curRow.getLastChild();
                    // Each rectangle starts at the start item, ends at the end item's right edge
                    // and takes the start item's height.
                    rowRegions.add(Adapters.toFloatRect(new EmfPlusRectangle((int)startItem.getPackedLocation(), (int)(startItem.getPackedLocation() >> 32), endItem.getRightEdge() - startItem.getX(), startItem.getHeight())));
                }

                if (curRow == dataLayout.getContainer())
                {
                    break;
                }
            }

            allRegions.addAll(rowRegions);
            LayoutItem firstItem = elementLayout.getLeftItem();
            PlotAreaPart layoutNode = (PlotAreaPart)firstItem;
            ElementBox topCell = firstItem.getFirstSibling();
            ArrayList usedCells;
            // The cells after the top cell are gathered only when the settings holder of the table
            // part is enabled. Otherwise usedCells stays null and the row regions stand as built.
            if (topCell != null && ((DocumentPart)((ParaColumn)topCell.getContainer()).getParent()).getSettingsHolder().isEnabled())
            {
                ParaColumn topColumn = (ParaColumn)topCell.getContainer();
                ChildNode curCell = (ChildNode)topColumn.getChildAt(2);
                ArrayList cellLayouts = new ArrayList();
                // Collects the following cells on this page that continue the same table.
                while ((curCell = (ChildNode)curCell.nextSibling) != null)
                {
                    // Cells placed on another frame are skipped, and the scan goes on.
                    if ((FrameBase)curCell.getContainer() != (FrameBase)layout.node)
                    {
                        continue;
                    }

                    ParaColumn cell = Adapters.safeCast((Element2)curCell.getFirstChild(), ParaColumn.class);
                    if (cell == null)
                    {
                        // The scan stops at the first following cell that does not begin with a
                        // ParaColumn, or whose part has a different owner than the top column's
                        // part.
                        break;
                    }

                    if ((ChildNode2)((DocumentPart)cell.getParent()).getParent() != (ChildNode2)((DocumentPart)topColumn.getParent()).getParent())
                    {
                        break;
                    }

                    // Only cells with content are kept for regions.
                    if (cell.hasContent())
                    {
                        Adapters.addItem(cellLayouts, cell);
                    }
                }

                usedCells = cellLayouts;
            }
            else
            {
                usedCells = null;
            }

            if (usedCells != null && usedCells.size() > 0)
            {
                ClipRegionList lastRow = ColumnLayout.computeRows(elementLayout.getLeftItem(), layout, usedCells);
                // The last entry of allRegions is replaced by the list that computeRows builds for
                // the collected cells.
                allRegions.set(allRegions.getCount() - 1, lastRow);
            }

            return allRegions;
        }
    }

    /**
     * Returns true when the span has no right item or when its right item lies on the given page
     * frame.
     */
    final boolean isAtRightEdge(RowLayout3 layout)
    {
        PlotAreaPart elementLayout = this.getLayoutNode();
        if (elementLayout.getRightItem() == null)
        {
            return true;
        }
        else
        {
            return elementLayout.getRightItem().getFrame() == (FrameBase)layout.node;
        }
    }

    /**
     * Returns true when the span has no left item or when its left item lies on the given page
     * frame.
     */
    final boolean isAtLeftEdge(RowLayout3 layout)
    {
        PlotAreaPart elementLayout = this.getLayoutNode();
        if (elementLayout.getLeftItem() == null)
        {
            return true;
        }
        else
        {
            return elementLayout.getLeftItem().getFrame() == (FrameBase)layout.node;
        }
    }

    final boolean isStartAligned()
    {
        return this.getLayoutNode().isStartAligned();
    }

    final boolean isEndAligned()
    {
        return this.getLayoutNode().isEndAligned();
    }

    private PlotAreaPart getLayoutNode()
    {
        return (PlotAreaPart)((ContainerBox2)this.node.getParent()).getPlotData();
    }

	/**
	 * Builds one rectangle per row for each collected cell, shifting the row's horizontal extent
	 * by that cell's offset from the parent column. Rows run from topCell's row to the end of the
	 * container chain. At the first row whose table settings are disabled, it returns the regions
	 * gathered so far.
	 */
	private static ClipRegionList computeRows(LayoutItem topCell, RowLayout3 row, ArrayList cells) throws Exception
	{
		
		if (cells != null)
		{
			(cells).size();
		}

		ClipRegionList allRegions = new ClipRegionList();
		for (ContainerBox curRow = (ContainerBox)topCell.getContainer(); curRow != null; curRow = curRow.nextContainer())
		{
			if (((LayoutItem)curRow.getLastChild()).getTypeCode() != 21586 && ((LayoutItem)curRow.getLastChild()).getTypeCode() != 21595)
			{
				ElementBox topRow = (ElementBox)curRow.getContainer();
				ParaColumn parentRow = (ParaColumn)topRow.getContainer();
				if (!((DocumentPart)parentRow.getParent()).getSettingsHolder().isEnabled())
				{
					return allRegions;
				}

				int parentY = (int)(parentRow.getPackedLocation() >> 32);
				LayoutItem firstItem = curRow == topCell.getContainer() ? topCell : (LayoutItem)curRow.getFirstChild();
				FrameBase curFrame = (FrameBase)row.node;
				// y is the frame's vertical offset plus the first item's distance below the parent
				// column. For example, frame offset 50000, item y 12000 and parent y 10000 give
				// 52000.
				int y = curFrame.getOffsetY(false) + ((int)(firstItem.getPackedLocation() >> 32) - parentY);
				for (int j = 0; j < cells.size(); ++j)
				{
					ParaColumn nextRow = (ParaColumn)cells.get(j);
					// For example, a parent column at x 1000, a cell at x 5000 and a first item at
					// x 1200 give a region x of 5200.
					int offset = (int)nextRow.getPackedLocation() - (int)parentRow.getPackedLocation();
					int x = (int)firstItem.getPackedLocation() + offset;
					allRegions.add(Adapters.toFloatRect(new EmfPlusRectangle(x, y, ((LayoutItem)curRow.getLastChild()).getRightEdge() - firstItem.getX(), firstItem.getHeight())));
				}
			}
		}

		return allRegions;
	}

	/**
	 * Finds the item nearest the span's end that lies on the given page frame. It walks forward
	 * when leftToRight is true and backward otherwise through sibling cells, crossing into the
	 * following or preceding column at the end of each chain. It returns the first or last child
	 * of the box it selects.
	 */
	private LayoutItem findNeighbour(RowLayout3 row, boolean leftToRight) throws Exception
	{
		PlotAreaPart layoutNode = this.getLayoutNode();
		ElementBox cell = leftToRight ? layoutNode.getLeftItem().getFirstSibling() : layoutNode.getRightItem().getFirstSibling();
		ContainerBox neighbourBox;

		if (cell != null)
		{
			while (true)
			{
				ElementBox current = cell;
				ElementBox sibling;
				if (leftToRight)
				{
					sibling = (ElementBox)cell.nextSibling;
				}
				else
				{
					sibling = (ElementBox)cell.previousSibling;
				}

				cell = sibling;
				// At the end of a sibling chain, a nested table climbs to the cell that contains
				// it. Otherwise the walk moves on to the adjacent column.
				if (sibling == null)
				{
					ChildNode2 ownerRow = (ChildNode2)((DocumentPart)((TableColumn)current.getParent()).getParent()).getParent();
					if (ownerRow.isNested())
					{
						// A nested table continues from the cell that contains it.
						cell = (ElementBox)((ParaColumn)current.getContainer()).getContainer();
						continue;
					}

					if (leftToRight)
					{
						cell = ((TableColumn)current.getParent()).getFollowingColumn().getFirstCell();
					}
					else
					{
						cell = ((TableColumn)current.getParent()).getPrecedingColumn().getLastCell();
					}
				}

				if (cell.getFrame() == (FrameBase)row.node)
				{
					// Empty cells on the frame are skipped in the same direction before a box is
					// selected.
					while (cell.isEmpty())
					{
						cell = leftToRight ? (ElementBox)cell.getNextItem() : (ElementBox)cell.getPreviousItem();
					}

					neighbourBox = cell.selectNode(leftToRight, true);
					break;
				}
			}
		}
		else
		{
			// When the span's end has no first sibling, the frame's first or last child is used
			// directly.
			ChildNode cell2 = leftToRight ? (ChildNode)((FrameBase)row.node).getFirstChild() : (ChildNode)((FrameBase)row.node).getLastChild();
			neighbourBox = cell2.selectNode(leftToRight, true);
		}

		if (leftToRight)
		{
			return (LayoutItem)neighbourBox.getFirstChild();
		}

		return (LayoutItem)neighbourBox.getLastChild();
	}
}
