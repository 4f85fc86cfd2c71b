/*
 * Decides how each shape is written: OLE link storage through writeOleObject, wrapped shapes
 * leading to a page break or a section start as one sized group, and other visible top-level
 * shapes directly or through ImageRenderer. pendingShapes persists across calls, so a run of
 * wrapped shapes builds up until the shape just before the break is processed. The group size is
 * the furthest right and bottom edge of the collected shapes. processShape returns 1 in every
 * branch.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.common.SizeF;
import com.belvovio.signature.internal.common.TypeHelper;

import java.util.ArrayList;

final class ShapeProcessor
{
	private WriterBase layout;
	private ImageRenderer renderer;
	private ListHandler listHandler;
	private ArrayList pendingShapes;

	ShapeProcessor(WriterBase layout, ImageRenderer renderer, ListHandler listHandler)
	{
		this.layout = layout;
		this.renderer = renderer;
		this.listHandler = listHandler;
		this.pendingShapes = new ArrayList();
	}

	static boolean isWrapped(ShapeBase shape)
	{
		if (shape.getWrapType() == 3)
		{
			return true;
		}

		return false;
	}

	final int processShape(ShapeBase shape) throws Exception
	{
		OleObjectInfo oleFormatData = null;

		// OLE data is read only for connectors; for any other shape it stays null and that branch
		// is skipped.
		if (shape.isConnector())
		{
			oleFormatData = shape.getShapeData().getOleData().getOleObject();
		}

		if (oleFormatData != null && oleFormatData.isLinkStorage())
		{
			this.layout.writeOleObject((RawXmlNode) oleFormatData);
		}
		else if (isInPageBreak(shape))
		{
			// Only visible top-level shapes are queued, but the group is still flushed at the
			// break even when this shape is hidden.
			if (this.isVisibleTopLevel(shape))
			{
				TypeHelper.addToList(this.pendingShapes, shape);
			}

			// The group is written once this shape itself sits directly before a page break or at
			// a section end.
			if (startsWithPageBreak(shape) || isSectionStart(shape))
			{
				float minWidth = 0;
				float minHeight = 0;
				for (int index = 0; index < pendingShapes.size(); index++)
				{
					ShapeBase pendingShape = (ShapeBase) pendingShapes.get(index);
					ShapeWrapper4 wrap;
					wrap = pendingShape.createView();

					// The packed size keeps the width as float bits in its low 32 bits.
					minWidth = (float) (Math.max(minWidth, ShapeUtils.getLeft(pendingShape) + Float.intBitsToFloat((int) wrap.getSize())));

					// For example, shapes at left 10 with width 50 and at left 40 with width 30
					// give a group width of max(60, 70) = 70.
					minHeight = (float) Math.max(minHeight, ShapeUtils.getTop(pendingShape) + SizeF.getHeight(wrap.getSize()));
				}

				long minSize = SizeF.create(minWidth, minHeight);
				// The packed size is unpacked the same way as above and each side rounded before
				// the group starts.
				this.layout.startShapeGroup(Rounding.round(Float.intBitsToFloat((int) minSize)), Rounding.round(SizeF.getHeight(minSize)));
				for (int index = 0; index < pendingShapes.size(); index++)
				{
					ShapeBase pendingShape = (ShapeBase) pendingShapes.get(index);
					this.renderer.emitShape(pendingShape);
				}

				this.layout.endShapeGroup();
				this.pendingShapes.clear();
			}
		}
		else if (isVisibleTopLevel(shape))
		{
			// Shape attribute 946 selects writeDrawingShape, with resetList called first;
			// otherwise the renderer draws the shape.
			if ((boolean) shape.fetchShapeAttr(946))
			{
				DrawingShape drawShape = TypeHelper.safeCast(shape, DrawingShape.class);
				this.listHandler.resetList();
				this.layout.writeDrawingShape(drawShape);
			}
			else
			{
				this.renderer.emitShape(shape);
			}
		}

		return 1;
	}

	static boolean isVisibleTopLevel(ShapeBase shape)
	{
		if (shape.isTopLevel() && !shape.getHidden() && !shape.getTextBox().getHidden())
		{
			return true;
		}

		return false;
	}

	/**
	 * True only for shapes whose horizontal position is not 3 and which are not part of a break
	 * group.
	 */
	static boolean isFloating(ShapeBase shape)
	{
		int relHorizontalPos = shape.getRelativeHorizontalPosition();
		return relHorizontalPos != 3 && !isInPageBreak(shape);
	}

	/**
	 * Walks forward through consecutive wrapped sibling shapes, skipping nodes of type 9 or 10,
	 * and returns true if any of them precedes a page break or ends its section; it stops at the
	 * first node that is not a wrapped shape.
	 */
	private static boolean isInPageBreak(ShapeBase shape)
	{
		ShapeBase currentShape = shape;
		while (currentShape != null && isWrapped(currentShape))
		{
			if (startsWithPageBreak(currentShape) || isSectionStart(currentShape))
			{
				return true;
			}

			Node4 next;
			for (next = currentShape.getNextSibling(); next != null && (next.getNodeType() == 9 || next
				.getNodeType() == 10); next = next.getNextSibling())
			{
			}

			currentShape = TypeHelper.safeCast(next, ShapeBase.class);
		}

		return false;
	}

	/**
	 * After skipping type 9 and 10 siblings, true only if the next node is a run whose text starts
	 * with the page-break character.
	 */
	private static boolean startsWithPageBreak(ShapeBase shape)
	{
		Node4 next;
		for (next = shape.getNextSibling(); next != null && (next.getNodeType() == 9 || next
			.getNodeType() == 10); next = next.getNextSibling())
		{
		}

		if (next instanceof TextRun8)
		{
			if (TypeHelper.safeCast(next, TextRun8.class).getText().startsWith(ControlChars.PAGE_BREAK))
			{
				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * Requires a following section whose start value is 2, 3 or 4. It then returns true when only
	 * type 9 or 10 nodes follow the shape within its section, or when the shape is a last child
	 * and nothing follows the sibling of its type 8 ancestor within the section.
	 */
	private static boolean isSectionStart(ShapeBase shape)
	{
		SectionNode2 section = (SectionNode2) shape.getAncestorByType(2);
		SectionNode2 nextSection = section;
		boolean isEndOfSection = !section.isLastChild() && ((nextSection = (SectionNode2) section
			.getNextSibling()).getHeadersFooters().getSectionStart() == 2 || nextSection
			.getHeadersFooters().getSectionStart() == 3 || nextSection.getHeadersFooters()
			.getSectionStart() == 4);
		if (!isEndOfSection)
		{
			return false;
		}

		Node4 node = shape.getNextNodeWithin(section);
		while (node != null && (node.getNodeType() == 9 || node.getNodeType() == 10))
		{
			node = node.getNextNodeWithin(section);
		}

		if (node == null)
		{
			return true;
		}

		CompositeNode nextNode;
		nextNode = TypeHelper.safeCast(shape.getAncestorByType(8).getNextSibling(), CompositeNode.class);

		if (nextNode == null)
		{
			return false;
		}

		return shape.isLastChild() && nextNode.getNextNodeWithin(section) == null;
	}
}
