/*
 * Moves the content of a section's rows down to honour the vertical alignment of the rows' owner
 * formats. arrange turns those alignments into one mode: 2 anywhere asks for distribution, mixed
 * values give 0 (no shift), and otherwise the shared value is used. Mode 2 spreads content lines
 * over the spare height through layoutCells, and other non-zero modes move whole cells through
 * alignRows. Floating shapes gathered from both shape lists lower the measured content bottoms,
 * and they move along with the content unless their placement keeps them fixed.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class RowLayout
{

	// Field section
	private FrameBase section;
	/**
	 * True when the section does not have variable width; it keeps shapes anchored at 6 or 7 in
	 * place.
	 */
	private boolean fixedWidth;
	/**
	 * Rows from the section's first to last row, filled by arrange before any layout runs.
	 */
	private ChildNode[] rows;
	/**
	 * Floating shapes collected only when the mode is non-zero, before layoutRows reads them.
	 */
	private ArrayList floatingShapes;
	/**
	 * 0 leaves everything in place, 1 shifts cells by half the spare height, 2 distributes lines,
	 * and other values shift by the full spare height.
	 */
	private int alignmentMode;

	// Constructor
	private RowLayout(FrameBase section)
	{

		this.section = section;
		this.fixedWidth = !section.isVariableWidth();
	}

	// Method section
	/** 
	 Arranges rows in section vertically by the vertical alignment of the rows' owners.
	 
	 @param section The section.
	*/
	static void arrange(FrameBase section) throws Exception
	{
		RowLayout rl = new RowLayout(section);
		// An empty section has nothing to move, so rows stays unset.
		if (rl.section.isEmpty())
		{
			return;
		}

		rl.rows = rl.section.getRowsBetween(rl.section.getFirstRow(), rl.section.getLastRow());
		boolean hasMixed = false;
		ChildNode cm = rl.rows[0];
		FrameNode pa = (FrameNode)cm.getOwner();
		// The first row's alignment is the reference; if it is 2 the other rows are not read.
		int firstAlign = ((AlignmentFormat)pa.getFormat()).getVerticalAlignment();

		boolean needVert = firstAlign == 2;
		if (!needVert)
		{
			for (int i = 1; i < rl.rows.length; i++)
			{
				cm = rl.rows[i];
				pa = (FrameNode)cm.getOwner();
				int rowAlign = ((AlignmentFormat)pa.getFormat()).getVerticalAlignment();

				if (rowAlign == 2)
				{
					needVert = true;
					break;
				}

				hasMixed = hasMixed || firstAlign != rowAlign;
			}
		}

		int vAlign;
		if (needVert)
		{
			// Full distribution applies only when no row is continued by a following part
			boolean unbroken = true;
			// A single row counts as unbroken without any sibling checks.
			if (rl.rows.length != 1)
			{
				for (int i = 0; i < rl.rows.length - 1; i++)
				{
					ChildNode next = (ChildNode)rl.rows[i].nextSibling;
					// A next sibling whose first part is this row continues it, which rules out
					// distribution: rows A and B with B's first part A give mode 0.
					if (next != null && next.getFirstPart() == rl.rows[i])
					{
						unbroken = false;
						break;
					}
				}

				if (unbroken)
				{
					// The last row's continuation lies outside the array, so isUnbroken looks past
					// its empty continuations.
					unbroken = isUnbroken(rl.rows[rl.rows.length - 1]);
				}
			}

			vAlign = unbroken ? 2 : 0;
		}
		else
		{
			// Alignments 1, 1, 1 keep mode 1, while 1 and 3 give mode 0.
			vAlign = hasMixed ? 0 : firstAlign;
		}

		rl.alignmentMode = vAlign;
		if (rl.alignmentMode != 0)
		{
			ArrayList shapes = new ArrayList();
			collectFloats(shapes, rl.section.getPrimaryShapes(false));
			collectFloats(shapes, rl.section.getSecondaryShapes(false));

			rl.floatingShapes = shapes;
			rl.layoutRows();
		}

	}

	private static void collectFloats(ArrayList shapes, ItemList2 floats)
	{
		// A null list adds nothing, and only items reporting isFloating are kept.
		if (floats == null)
		{
			return;
		}

		Iterator iterator = floats.iterator();
		DocProperty j;
		while (iterator.hasNext())
		{
			j = (DocProperty)iterator.next();
			if (j.isFloating())
			{
				com.belvovio.signature.internal.pdf.Adapters.addItem(shapes, j);
			}

		}
	}

	/** 
	 Arranges cells in rows disjointly.
	*/
	private void layoutRows() throws Exception
	{
		if (alignmentMode == 2)
		{
			// A one-row section is distributed inside each of its cells separately; several rows
			// are distributed together as one sequence.
			if (section.getFirstRow() == section.getLastRow())
			{
				for (ChildNode cm : (ArrayList<ChildNode>)section.getFirstRow().getCells())
				{
					layoutCells(new PartIterator(cm));
				}
			}
			else
			{
				layoutCells(new PartIterator(section));
			}

		}
		else
		{
			// Other modes gather the cells of every row and shift them as one group.
			ArrayList cells = new ArrayList();
			for (ChildNode cm : rows)
			{
				cells.addAll(cm.getCells());
			}

			alignRows(cells);
		}

	}

	private void alignRows(ArrayList cells) throws Exception
	{
		// maxBottom ends as the lowest content bottom of any cell, in the same coordinates as the
		// cells' y.
		int maxBottom = 0;
		for (ChildNode cmCell : (ArrayList<ChildNode>)cells)
		{
			int rowHeight = 0;
			if (!cmCell.isEmpty())
			{
				// When the last child is a trailing element, the one before it is measured
				// instead.
				TreeNode alteredOwner = pickLayoutElement(cmCell.getLastChild(), cmCell.getLastChild().getPrevious());
				int alteredOffset = alteredOwner == null ? 0 : alteredOwner.getBottom();
				com.belvovio.signature.internal.pdf.Rect cellBounds = computeBounds(cmCell, cmCell.getBottom());
				// A cell's content height is the larger of its last element's bottom and the
				// lowest overlapping floating shape, taken relative to the cell's bounds.
				rowHeight = Math.max(alteredOffset, this.maxBottomOf(cellBounds) - cellBounds.getY());
			}

			maxBottom = Math.max(rowHeight + cmCell.getY(), maxBottom);
		}

		int tableBottom = this.section.getLastRow().getY() + this.section.getLastRow().getHeight();
		// A last row at y 100 with height 50 ends at 150; content ending at 120 leaves a delta of
		// 30, or 15 in mode 1.
		int delta = tableBottom - maxBottom;
		// Without spare space neither cells nor shapes move.
		if (delta <= 0)
		{
			return;
		}

		if (alignmentMode == 1)
		{
			delta /= 2;
		}

		for (ChildNode cell : (ArrayList<ChildNode>)cells)
		{
			cell.shiftBy(delta);
		}

		for (DocProperty j : (ArrayList<DocProperty>)floatingShapes)
		{
			boolean fix = true;
			if (j.getPlacement().isPositioned())
			{
				int anchor = j.getPlacement().getVerticalAnchor();
				int vPos = j.getPlacement().getVerticalAlignment();
				// Positioned shapes stay put when anchored at 5, at 1 with vertical alignment 3,
				// or at 6 or 7 in a fixed-width section; unpositioned shapes always move.
				fix = anchor != 5 && !(anchor == 1 && vPos == 3) && !(anchor == 7 && fixedWidth) && !(anchor == 6 && fixedWidth);
			}

			if (fix)
			{
				j.moveBy(delta);
			}

		}
	}

	private void layoutCells(PartIterator content) throws Exception
	{
		ArrayList shapes = new ArrayList();
		ArrayList cells = new ArrayList();
		collectCellsInto(content, cells, shapes);
		// With one line or none there are no gaps to spread space into, which also keeps the
		// division below from dividing by zero.
		if (cells.size() <= 1)
		{
			return;
		}

		int heightDelta = content.getBounds().getHeight();
		TreeNode lastElement = pickLayoutElement(content.findLastPart(), content.previousPart(content.findLastPart()));
		int contentBottom = lastElement == null ? 0 : content.offsetOf(lastElement);
		contentBottom = Math.max(contentBottom, maxBottomOf(content.getBounds()) - content.getBounds().getY());

		heightDelta -= contentBottom;
		// The spare height is split among the gaps between lines: 90 spare units over 4 lines give
		// 30 per gap, with integer division dropping any remainder.
		heightDelta /= cells.size() - 1;
		if (heightDelta <= 0)
		{
			return;
		}

		for (RowLayout.Segment shape : (ArrayList<RowLayout.Segment>)shapes)
		{
			// A shape that received a line index moves by that many gaps; a shape never given one
			// stays where it is.
			if (!shape.isShiftPending())
			{
				shape.getShape().moveBy(heightDelta * shape.getPendingShift());
			}
		}

		for (int i = 0; i < cells.size(); i++)
		{
			ArrayList cell = (ArrayList)cells.get(i);
			// Line i gets i gaps through setCachedWidth, so the first line keeps its place and the
			// last reaches the bottom.
			int shift = i * heightDelta;
			for (BlockLayoutNode bm : (Iterable<BlockLayoutNode>)cell)
			{
				bm.setCachedWidth(shift);
			}

		}
	}

	private void collectCellsInto(PartIterator content, ArrayList cells, ArrayList shapes) throws Exception
	{
		com.belvovio.signature.internal.pdf.Rect layoutRect = content.getBounds();
		// Shapes overlapping the content area become Segments measured from the area's top.
		for (DocProperty j : (ArrayList<DocProperty>)floatingShapes)
		{
			if (layoutRect.intersects(j.getLayout().getBounds()))
			{
				com.belvovio.signature.internal.pdf.Adapters.addItem(shapes, new RowLayout.Segment(j, layoutRect.getY()));
			}

		}

		layoutRect = content.getBounds();
		int shapeZone = -1;
		// shapeZone becomes the deepest bottom, relative to the content top, of any shape
		// straddling the area's left or right edge; it stays -1 when none does.
		for (DocProperty j : (ArrayList<DocProperty>)floatingShapes)
		{
			com.belvovio.signature.internal.pdf.Rect r = j.getLayout().getBounds();
			boolean cross1 = r.getX() < layoutRect.getX() && layoutRect.getX() < r.getRight();
			boolean cross2 = r.getX() < layoutRect.getRight() && layoutRect.getRight() < r.getRight();
			if (!cross1 && !cross2)
			{
				continue;
			}

			shapeZone = Math.max(j.getLayout().getBottom() - content.getBounds().getY(), shapeZone);
		}

		int idx = 0;
		int area = 0;
		ArrayList cell = null;
		Iterator iterator = content.iterator();
		while (iterator.hasNext())
		{
			TreeNode ib = (TreeNode)iterator.next();
			TreeNode novel = ib.getNext();
			// Items flagged by getIgnoreFlag are left out of every line.
			boolean skip = ShapeUtils.getIgnoreFlag(ib) != 0;
			if (skip)
			{
				continue;
			}

			// A new line starts once the previous one was closed by idx++; area holds the first
			// item's offset minus its height.
			if (cells.size() == idx)
			{
				cell = new ArrayList();
				com.belvovio.signature.internal.pdf.Adapters.addItem(cells, (Object)cell);

				area = content.offsetOf(ib) - ib.getBottom() + ib.getY();
			}

			com.belvovio.signature.internal.pdf.Adapters.addItem(cell, ib);

			// A line may end at the last item or where the owner changes, unless the next item is
			// a dummy container box.
			if (novel == null || ib.getOwner() != novel.getOwner() && !(novel instanceof ContainerBox && ((ContainerBox)novel).isDummy()))
			{
				// Under legacy layout, a container node followed by another container node never
				// ends a line.
				if (!(section.getLayoutOptions().isLegacyLayout() && novel instanceof ContainerNode && ib instanceof ContainerNode))
				{
					int rowY = content.offsetOf(ib);
					// The line closes only at or below shapeZone and when no overlapping shape
					// spans its offset; otherwise the following items join the same line.
					if (rowY >= shapeZone)
					{
						boolean cross = false;
						for (RowLayout.Segment shape : (ArrayList<RowLayout.Segment>)shapes)
						{
							if (shape.getY() < rowY && rowY < shape.getBottom())
							{
								cross = true;
							}

							// A shape still waiting takes the current line index when it starts
							// above this offset and ends below the line's start.
							if (shape.isShiftPending() && shape.getY() < rowY && area < shape.getBottom())
							{
								shape.setPendingShift(idx);
							}

						}

						if (!cross)
						{
							idx++;
						}
					}

				}

			}

		}
	}

	private static TreeNode pickLayoutElement(TreeNode a, TreeNode b) throws Exception
	{
		// Returns b instead of a when a is a container box whose content kind ElementKinds reports
		// as trailing.
		ContainerBox box = com.belvovio.signature.internal.pdf.Adapters.safeCast(a, ContainerBox.class);
		return box != null && ElementKinds.isTrailing(((BoxContent)box.getContent()).getKind()) ? b : a;
	}

	private int maxBottomOf(com.belvovio.signature.internal.pdf.Rect r) throws Exception
	{
		// Returns 0 when no floating shape intersects r; the bottoms are absolute, not relative to
		// r.
		int result = 0;
		for (DocProperty shape : (ArrayList<DocProperty>)floatingShapes)
		{
			if (r.intersects(shape.getLayout().getBounds()))
			{
				result = Math.max(result, shape.getLayout().getBottom());
			}

		}

		return result;
	}

	/**
	 * A floating shape seen from one content area, with coordinates relative to the area's top and
	 * the line index it should move with.
	 */
	final static class Segment
	{
		// Field section
		private DocProperty shape;
		private int offset;
		/**
		 * Integer.MIN_VALUE marks that no line index has been assigned yet, which isShiftPending
		 * tests.
		 */
		private int pendingShift = Integer.MIN_VALUE;

		// Constructor
		public Segment(DocProperty shape, int offset)
		{

			this.shape = shape;
			this.offset = offset;
		}

		// Properties section
		final DocProperty getShape()
		{
			return shape;
		}

		final int getY() throws Exception
		{
			return shape.getLayout().getY() - offset;
		}

		final int getBottom() throws Exception
		{
			return shape.getLayout().getBottom() - offset;
		}

		final int getPendingShift()
		{
			return pendingShift;
		}

		final void setPendingShift(int value)
		{
			pendingShift = value;
		}

		final boolean isShiftPending()
		{
			return pendingShift == Integer.MIN_VALUE;
		}

	}


	/**
	 * The rectangle starts at the previous sibling's right edge when that sibling shares the
	 * owner's first part, else at 0, and ends at the section's right edge when nothing of the
	 * owner follows, else at the owner's right; it spans from the owner's y down to rowHeight.
	 */
	static com.belvovio.signature.internal.pdf.Rect computeBounds(ChildNode owner, int rowHeight) throws Exception
	{
		ChildNode prev = (ChildNode)owner.previousSibling;
		int sx = prev == null || prev.getFirstPart() != owner.getFirstPart() ? 0 : prev.getRight();
		int ex = isUnbroken(owner) ? ((FrameBase)owner.getSection()).getRight() : owner.getRight();
		return new com.belvovio.signature.internal.pdf.Rect(sx, owner.getY(), ex - sx, rowHeight - owner.getY());
	}

	/**
	 * Skips following siblings that share main's first part but are empty, so empty continuations
	 * do not count; main is unbroken when what remains is null or belongs to another first part.
	 */
	private static boolean isUnbroken(ChildNode main)
	{
		ChildNode t = (ChildNode)main.nextSibling;
		while (t != null && t.getFirstPart() == main.getFirstPart() && t.isEmpty())
		{
			t = (ChildNode)t.nextSibling;
		}

		return (t == null) || t.getFirstPart() != main.getFirstPart();
	}

}
