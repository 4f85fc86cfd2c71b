/*
 * Renders one table cell, with coordinates made relative to a packed origin whose low 32 bits hold
 * x and whose high 32 bits hold y, then scaled by 1/1000 to floats. render wraps the cell in
 * startCell and finishCell calls and walks the cell's first child, leading and trailing story
 * blocks in that order. Each block renders its primary frame, then itself, then its secondary
 * frame when the story continues, and each of these goes between beginBlock and endBlock at its
 * own vertical offset. getLabelX gives an x position only for a visible, non-empty cell in a
 * right-to-left row.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusRectangle;

final class CellLayout extends LayoutElement3
{

	private long origin = 0;
	private int baseOffset;

	@Override
	final float getX3()
	{
		// The int cast keeps only the low half of the origin, which is the x part. For example,
		// node x 15000 with origin x 3000 gives 12000, returned as 12.0.
		int contentX = this.node.getX() - (int)this.origin;
		float actualX = (float)contentX / 1000F;
		return actualX;
	}

	@Override
	final float getY3() throws Exception
	{
		int contentY = this.getRelativeY();
		float actualY = (float)contentY / 1000F;
		return actualY;
	}

	final int getRelativeY() throws Exception
	{
		// The high half of the packed origin is the y part.
		int contentY = this.node.getY() - (int)(this.origin >> 32);
		return contentY;
	}

	final EmfPlusRectangle toRelativeRect(DocProperty format) throws Exception
	{
		EmfPlusRectangle rect = format.getFormat().toRect();
		return new EmfPlusRectangle(rect.getX() - (int)this.origin, rect.getY() - (int)(this.origin >> 32), rect.getWidth(), rect.getHeight());
	}

	CellLayout(LayoutContext cell, long origin, int baseOffset)
	{
		super(cell);
		this.origin = origin;
		this.baseOffset = baseOffset;
	}

	final int getBaseOffset()
	{
		return this.baseOffset;
	}

	@Override
	final void render(RunVisitor visitor) throws Exception
	{
		ChildNode cell = (ChildNode)this.node;
		visitor.startCell(this);
		CellLayout.render(visitor, cell.getFirstChild());
		CellLayout.render(visitor, cell.getLeadingBlock());
		CellLayout.render(visitor, cell.getTrailingBlock());
		visitor.finishCell(this);
	}

	final int getLabelX() throws Exception
	{
		// Integer.MIN_VALUE is returned as a "no position" marker when the cell is hidden or
		// empty, or when the row is not right-to-left.
		int result = Integer.MIN_VALUE;
		final ChildNode cell = (ChildNode)this.node;
		
		if (!cell.isHiddenCell() && !cell.isEmpty())
		{
			if (((RowSettings)((FrameNode)cell.getParent()).getSettings()).isRightToLeft())
			{
				int cellX = this.node.getX() - (int)this.origin;
				// The inset is half the width of the column that the previous sibling cell
				// occupies. For example, width 4000 gives inset 2000. A splittable cell at x 10000
				// with width 3000 then yields 15000, and any other cell yields 8000.
				int inset = ((RowSettings)((FrameNode)cell.getParent()).getSettings()).getColumnWidths()[((ChildNode)cell.previousSibling).getColumnIndex()] / 2;
				if (cell.isSplittable())
				{
					cellX += this.node.getWidth();
					result = cellX + inset;
				}
				else
				{
					result = cellX - inset;
				}
			}
		}

		return result;
	}

	private static void render(RunVisitor visitor, final StoryBlock block) throws Exception
	{
		if (block == null || (block).isEmpty())
		{
			return;
		}

		// Blocks stack downward: the block itself sits below its primary frame, and the secondary
		// frame sits below both plus the block's top clearance.
		CellLayout.render(visitor, block.getPrimaryFrame(), block.getY());
		CellLayout.render(visitor, block, block.getY() + block.getPrimaryFrame().getHeight());

		if (block.getSecondaryFrame() != null)
		{
			FrameSegment secondaryFrame = block.getSecondaryFrame();
			secondaryFrame.getContainer();
			// The secondary frame is rendered only when the owner's next block continues the same story.
			if (secondaryFrame.getOwner().nextSibling != null && secondaryFrame.getOwner().getLastChild().getParent().getOwnerStory() == ((LayoutElement)secondaryFrame.getOwner().nextSibling).getFirstChild().getParent().getOwnerStory())
			{
				CellLayout.render(visitor, block.getSecondaryFrame(), block.getY() + block.getPrimaryFrame().getHeight() + block.getTopClearance());
			}
		}
	}

	private static void render(RunVisitor visitor, final LayoutElement frame, int y) throws Exception
	{
		// y is in thousandths, so 2500 becomes an offset of 2.5.
		final LayoutElement3 frameLayout = new LayoutElement3(frame);
		frameLayout.setOffsetY((float)y / 1000F);
		visitor.beginBlock(frameLayout);
		CellLayout.render(visitor, frame.getFirstChild());
		visitor.endBlock(frameLayout);
	}
}
