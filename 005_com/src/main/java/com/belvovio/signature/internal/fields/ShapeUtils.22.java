/*
 * Holds static helpers for two jobs: framing a field's result text with separator runs, and laying
 * out drawing shapes. On the field side, applyEdgeMarks works out a separator code from the
 * field's state and its neighbouring text (via hasEdgeText), then calls insertSeparator at up to
 * two of the field's boundary nodes. On the shape side, nudgeClear moves a polygon's rectangle
 * step by step past positioned shapes that may not overlap it. buildShapePath turns a DrawingShape
 * into PathData: it resolves vertices and guide coordinates against the formula values, computes
 * bounds, then picks segments by shape type. mergeBorderStyles and clearCellBorders rebuild the
 * parent chain of paragraph and run attributes from computed attribute sets.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.EmfRect;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper2;

class ShapeUtils implements ContentWriter2
{

	/**
	 * Computes a code where 0 means insert nothing, 1 means quote marks, and bit 2 or bit 4 means
	 * a space on one side, then inserts at most two separators. Example: mode 1 with a
	 * non-skippable result, no edge text at getDocument2 but edge text at getFieldRange, gives 2;
	 * only needsLeadingGap holds, so one space goes at getSeparate and the second call receives
	 * null.
	 */
	private static void applyEdgeMarks(Field2 field, int mode)
	{
		int resolved;
		if (!field.isUpdating())
		{
			resolved = 0;
		}
		else if (field.getOwner().isPlaceholder())
		{
			resolved = 0;
		}
		else if (field.getOwner().getFirstField().getFieldDescriptor().getType() == 34)
		{
			resolved = 0;
		}
		else if (mode == 0)
		{
			resolved = 1;
		}
		else
		{
			String result;
			// An empty or skippable result falls back to code 1, quote marks at both places.
			if (StringHelper2.hasText(result = field.getResult()) && !StringHelper2.isSkippable(result))
			{
				// Each bit is set only when hasEdgeText finds no edge text on that side; if both
				// sides have it the code stays 0 and the method returns.
				int bits = 0;
				if (!hasEdgeText(field.getDocument2()))
					bits = 2;
				if (!hasEdgeText(field.getFieldRange()))
					bits |= 4;
				resolved = bits;
			}
			else
			{
				resolved = 1;
			}
		}
		if (resolved == 0)
			return;

		// In mode 0 the first insertion uses the trailing-gap test at getFieldRange; in mode 1 it
		// uses the leading-gap test at getSeparate. The second switch swaps the tests, so each
		// node is paired with one flag.
		AbstractField firstPart;
		switch (mode)
		{
			case 0:
				firstPart = needsTrailingGap(resolved) ? field.getFieldRange() : null;
				break;

			case 1:
				firstPart = needsLeadingGap(resolved) ? field.getSeparate() : null;
				break;

			default:
				throw new IllegalArgumentException("Parameter name: part");
		}
		// The first insertion passes true and the second passes false for insertSeparator's atEnd
		// flag; a null part is ignored there.
		insertSeparator(firstPart, resolved, true);

		AbstractField secondPart;
		switch (mode)
		{
			case 0:
				secondPart = needsLeadingGap(resolved) ? field.getDocument2() : null;
				break;

			case 1:
				secondPart = needsTrailingGap(resolved) ? field.getFieldRange() : null;
				break;

			default:
				throw new IllegalArgumentException("Parameter name: part");
		}
		insertSeparator(secondPart, resolved, false);
	}

	/**
	 * Walks siblings in one direction, forward only when the node itself has type 24, skipping
	 * structural nodes. It answers true for node types 22 to 24, for a text run whose nearest
	 * character is a quote or whitespace, and when no sibling is left. It answers false for a text
	 * run ending in any other character, or for any other node type.
	 */
	private static boolean hasEdgeText(Node3 node)
	{
		boolean forward = node.getNodeType() == 24;
		for (Node3 sibling = node.getSibling(forward); sibling != null; sibling = sibling.getSibling(forward))
		{
			if (isStructuralNode(sibling))
				continue;
			switch (sibling.getNodeType())
			{
				case 22:
				case 23:
				case 24:
					return true;

				case 21:
					String text;
					if (StringHelper2.hasText(text = sibling.getText()))
					{
						char edgeChar;
						// Forward looks at the first character of the next run, backward at the
						// last character of the previous run.
						if (FieldTextReader.isQuoteChar(edgeChar = text.charAt(forward ? 0 : text.length() - 1))
								|| Metrics.isWhiteSpace(edgeChar))
							return true;
						return false;
					}
					// empty text runs are skipped
					break;

				default:
					return false;
			}
		}
		return true;
	}

	/**
	 * Code 1 gives a quote mark; a code with bit 2 or 4 gives a space, so code 6 also gives one
	 * space. Any other code throws.
	 */
	private static void insertSeparator(TextContent content, int kind, boolean atEnd)
	{
		if (content == null)
			return;

		String separator;
		if (isQuoteMode(kind))
		{
			separator = "\"";
		}
		else
		{
			if (!hasSpaceFlag(kind) && !hasTabFlag(kind))
				throw new IllegalArgumentException("Parameter name: separators");
			separator = ControlChars.SPACE;
		}
		TextContent source;
		// Copies formatting from the sibling on the atEnd side when that sibling is TextContent,
		// else from content itself. A deep copy is made so the new node does not share the
		// properties object.
		if ((source = Adapters.castTo(content.getSibling(atEnd), TextContent.class)) == null)
			source = content;
		RunProperties2 props = (RunProperties2)source.getRunProperties().deepCopy();
		TextNode textNode = new TextNode(content.getOwnerContainer(), separator, props);
		content.getParentNode().insertNodeAt(textNode, content, atEnd);
	}

	/**
	 * Leading gap is wanted for quote mode or the bit-2 flag; needsTrailingGap below pairs quote
	 * mode with bit 4.
	 */
	private static boolean needsLeadingGap(int mode)
	{
		return isQuoteMode(mode) || hasSpaceFlag(mode);
	}

	private static boolean needsTrailingGap(int mode)
	{
		return isQuoteMode(mode) || hasTabFlag(mode);
	}

	private static boolean isQuoteMode(int mode)
	{
		return mode == 1;
	}

	private static boolean hasSpaceFlag(int mode)
	{
		return (mode & 2) != 0;
	}

	private static boolean hasTabFlag(int mode)
	{
		return (mode & 4) != 0;
	}

	/**
	 * Forwards the change to the document only while the field is updating, and does nothing
	 * otherwise.
	 */
	private static void notifyChange(Field2 field, boolean flag)
	{
		if (field.isUpdating())
			field.getDocument().notifyFieldChange(field, flag);
	}

	// Moves the polygon away from overlapping shapes that do not allow overlapping.
	static Polygon nudgeClear(DocProperty prop, Polygon poly) throws Exception
	{
		// The packed bounds hold the left limit in the low 32 bits and the right limit in the high
		// 32 bits.
		long packed = prop.getBoundsPacked();
		int left = (int)packed;
		int right = (int)(packed >> 32);
		// For a floating, non-nested shape with wrap type 2, the limits come from the cell margins
		// instead.
		boolean inTable = prop.isFloating() && prop.getFormat().getWrapType() == 2 && !prop.isNested();
		if (inTable)
		{
			// keep the shape within the content area of its containing cell
			ChildNode cm = (ChildNode)prop.getProperties().getProperty(2);
			left = cm.getX() + cm.getLeftMargin();
			right = cm.getMaxX() - cm.getRightMargin();
		}

		poly.isRectangular();
		Polygon clear = new Polygon(poly.getRectangle());
		boolean conflict;
		// Each pass stops at the first blocking shape, moves the candidate rectangle, and
		// restarts. The loop ends only after a full pass over getOverlapping finds no blocking
		// overlap.
		do
		{
			conflict = false;
			for (Object item : prop.getOverlapping())
			{
				DocProperty other = (DocProperty) item;
				prop.getImpact();
				other.getImpact();
				prop.getZOrder();
				other.getZOrder();
				// The shape itself and shapes that are not positioned never block.
				if (prop == other || !other.isPositioned())
					continue;

				Polygon otherPoly;
				(otherPoly = other.getPolygon()).isRectangular();
				if (!clear.overlaps(otherPoly.getRectangle()))
					continue;

				boolean overlapAllowed;
				if (prop != null && other != null)
				{
					prop.getImpact();
					other.getImpact();
					FrameBox fb1;
					// When the shape has a frame box (property 1024) and the other shares the same
					// one, both formats must allow overlap. With different frame boxes, overlap is
					// allowed if the other has one, or if allowsOverlap(prop, other) says so.
					if ((fb1 = (FrameBox)prop.getProperties().getProperty(1024)) != null)
					{
						prop.getProperties().getProperty(1024);
						FrameBox fb2;
						overlapAllowed = (fb2 = (FrameBox)other.getProperties().getProperty(1024)) == fb1
								? prop.getFormat().getAllowOverlap() && other.getFormat().getAllowOverlap()
								: fb2 != null || allowsOverlap(prop, other);
					}
					else
					{
						// Without a frame box on the shape, an other with a frame box is tested
						// with the arguments reversed; if neither has one, both formats must allow
						// overlap.
						overlapAllowed = (FrameBox)other.getProperties().getProperty(1024) != null
								? allowsOverlap(other, prop)
								: prop.getFormat().getAllowOverlap() && other.getFormat().getAllowOverlap();
					}
				}
				else
				{
					overlapAllowed = true;
				}
				if (overlapAllowed)
					continue;

				EmfRect moved = EmfRect.EMPTY;
				boolean shifted;
				// This branch places the shape just left of the obstacle when it fits past the
				// left limit. The other branch places it at the obstacle's right edge. Example:
				// obstacle right edge 300, width 100, left spacing 0, right limit 500; 400 < 500
				// so x becomes 300.
				if (prop.getTypeCode() == 21595 && prop.getFormat().getHorizontalAlignment() == 3)
				{
					shifted = left + poly.getWidth() - prop.getRightSpacing() < otherPoly.getX();
					if (shifted)
						moved = new EmfRect(otherPoly.getX() - clear.getWidth(), clear.getY(), poly.getWidth(), poly.getHeight());
				}
				else
				{
					shifted = otherPoly.getMaxX() + clear.getWidth() - prop.getLeftSpacing() < right;
					if (shifted)
						moved = new EmfRect(otherPoly.getMaxX(), clear.getY(), poly.getWidth(), poly.getHeight());
				}
				// With no horizontal room on the chosen side, the shape keeps its original x and
				// moves down to the obstacle's bottom edge.
				if (!shifted)
					moved = new EmfRect(poly.getX(), otherPoly.getY() + otherPoly.getHeight(), poly.getWidth(), poly.getHeight());
				moved.isEmpty();
				// The next pass tests the moved rectangle against every overlapping shape again,
				// including ones already passed.
				clear = new Polygon(moved);
				conflict = true;
				break;
			}
		}
		while (conflict);

		// Returns the same polygon when no move happened, otherwise a copy translated by the total
		// offset.
		return (clear.getX() == poly.getX() && clear.getY() == poly.getY()) ? poly : poly.translate(clear.getX() - poly.getX(), clear.getY() - poly.getY());
	}

	/**
	 * Returns false only when first is inline, second disallows overlap, and second either has
	 * type code 25604 or a wrap style other than 2. Every other case allows overlap.
	 */
	private static boolean allowsOverlap(DocProperty first, DocProperty second)
	{
		first.getProperties().getProperty(1024);
		second.getProperties().getProperty(1024);
		if (first.isInline() && !second.getFormat().getAllowOverlap())
		{
			second.getProperties().getProperty(1024);
			if (!(second.getTypeCode() != 25604 && second.getFormat().getWrapStyle() == 2))
				return false;
		}
		return true;
	}

	/**
	 * Maps kind 0 or 1 to a fixed code; codeForEnd does the same for the closing code, and any
	 * other kind throws.
	 */
	static int codeForStart(int kind)
	{
		switch (kind)
		{
			case 0:
				return 38;

			case 1:
				return 42;

			default:
				throw new IllegalArgumentException();
		}
	}

	static int codeForEnd(int kind)
	{
		switch (kind)
		{
			case 0:
				return 29;

			case 1:
				return 43;

			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Rebuilds the grandparent of the run and paragraph attributes from computed sets, with the
	 * style-level set filled in from the base-level set. Paragraphs in a cell use indices 0 and
	 * 32, others use 1 and 33.
	 */
	static void mergeBorderStyles(Paragraph2 para)
	{
		if (para.getRunAttrs().getParent() != null)
		{
			RunProperties2 baseRun = para.computeRunAttrs(1);
			RunProperties2 styleRun;
			(styleRun = para.computeRunAttrs(17)).mergeMissing(baseRun);
			para.getRunAttrs().getParent().setParent(styleRun);
		}
		if (para.getParaAttrs().getParent() != null)
		{
			int baseIndex = 0;
			int styleIndex = 32;
			if (!para.isInCell())
			{
				baseIndex = 1;
				styleIndex = 33;
			}
			ParagraphFormat baseFormat = para.computeParaAttrs(baseIndex);
			ParagraphFormat styleFormat = para.computeParaAttrs(styleIndex);
			ParagraphFormat parentFormat = (ParagraphFormat)para.getParaAttrs().getParent().resolveParent();

			// When the paragraph defines key 1000 and its parent does not, the parent gets an
			// explicit 0 for it.
			if (para.getParaAttrs().contains(1000) && !parentFormat.contains(1000))
			{
				parentFormat.setValue(1000, 0);
			}

			// The rebuild happens only when the paragraph and its parent share a numbering level.
			if (para.getParaAttrs().getNumberingLevel() == parentFormat.getNumberingLevel())
			{
				int baseValue = (Integer)baseFormat.getEffectiveValue(1120);
				int styleValue = (Integer)styleFormat.getEffectiveValue(1120);
				ParagraphFormat moved = new ParagraphFormat();
				// Keys 1120 and 1110 are set aside before mergeMissing and written back after it,
				// so they end with the set-aside values rather than ones filled from the base. Key
				// 1160 from the parent joins them only when base and style disagree on 1120.
				styleFormat.moveTo(moved, 1120);
				styleFormat.moveTo(moved, 1110);

				if (baseValue != styleValue)
				{
					parentFormat.moveTo(moved, 1160);
				}
				styleFormat.mergeMissing(baseFormat);
				moved.copyAllTo((PropertyMap)styleFormat);
				para.getParaAttrs().getParent().setParent(styleFormat);
			}
		}
	}

	/**
	 * Same chain rebuild as mergeBorderStyles, using indices 1 and 33 and 1 and 17, except that
	 * key 1000 is dropped from both paragraph sets and key 50 from both run sets before merging.
	 */
	static void clearCellBorders(Style s)
	{
		if (s.getParaAttrs().getParent() != null)
		{
			ParagraphFormat baseFormat = s.computeParaAttrs(1);
			ParagraphFormat styleFormat = s.computeParaAttrs(33);
			baseFormat.remove(1000);
			styleFormat.remove(1000);
			styleFormat.mergeMissing(baseFormat);
			s.getParaAttrs().getParent().setParent(styleFormat);
		}
		if (s.getRunProperties().getParent() != null)
		{
			RunProperties2 baseRun = s.getAttrAt(1);
			RunProperties2 styleRun = s.getAttrAt(17);
			baseRun.remove(50);
			styleRun.remove(50);
			styleRun.mergeMissing(baseRun);
			s.getRunProperties().getParent().setParent(styleRun);
		}
	}

	static PathData buildShapePath(DrawingShape shape, long anchor, long size)
	{
		if (shape == null)
			throw new NullPointerException();
		// Formula values resolve marked vertex coordinates and guide bounds; bounds are set before
		// the switch and may be replaced by a case.
		int[] values = computeFormulaValues(shape);
		long[] pathPoints = toPathPoints(shape.getVertices(), values);
		PathData result = new PathData(anchor, size);
		result.setBounds(computeBounds(shape, values));

		switch (shape.getShapeType())
		{
			case 1:
				appendLinePath(shape.getPackedPosition(), result);
				break;

			case 2:
				{
					long position = shape.getPackedPosition();
					int shapeMode;
					// Integer property 1 acts as the corner offset; 0 falls back to a plain
					// rectangle of the packed width and height.
					if ((shapeMode = shape.getIntProperty(1)) == 0)
					{
						appendLinePath(shape.getPackedPosition(), result);
					}
					else
					{
						PathData path = result;
						long endOffset = path.getEndOffset();
						int offsetY;
						int offsetX;

						// The larger of the two end-offset floats keeps the full offset, and the
						// other axis is scaled down by their ratio. Example: low float 200, scale
						// 100, offset 10 gives offsetY 10 and offsetX 5.
						if (Float.intBitsToFloat((int)endOffset) > PageSizeUtil.getScale(endOffset))
						{
							offsetY = shapeMode;
							float scale = PageSizeUtil.getScale(endOffset);
							offsetX = (int)(scale / Float.intBitsToFloat((int)endOffset) * shapeMode);
						}
						else
						{
							offsetX = shapeMode;
							offsetY = (int)(Float.intBitsToFloat((int)endOffset) / PageSizeUtil.getScale(endOffset) * shapeMode);
						}

						// Eight points trace each corner cut by the offsets, clockwise from the
						// left edge; the last two segments take no point of their own.
						path.setSegments(new PathCommand[10]);
						path.setPoints(new long[]
						{ 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L });
						path.getSegments()[0] = new PathCommand(2, 0);
						path.getPoints()[0] = Metrics.packPoint(0.0F, offsetY);
						path.getSegments()[1] = new PathCommand(168, 1);
						path.getPoints()[1] = Metrics.packPoint(offsetX, 0.0F);
						path.getSegments()[2] = new PathCommand(0, 1);
						path.getPoints()[2] = Metrics.packPoint((int)position - offsetX, 0.0F);
						path.getSegments()[3] = new PathCommand(167, 1);
						path.getPoints()[3] = Metrics.packPoint((int)position, offsetY);
						path.getSegments()[4] = new PathCommand(0, 1);
						path.getPoints()[4] = Metrics.packPoint((int)position, (int)(position >>> 32) - offsetY);
						path.getSegments()[5] = new PathCommand(168, 1);
						path.getPoints()[5] = Metrics.packPoint((int)position - offsetX, (int)(position >>> 32));
						path.getSegments()[6] = new PathCommand(0, 1);
						path.getPoints()[6] = Metrics.packPoint(offsetX, (int)(position >>> 32));
						path.getSegments()[7] = new PathCommand(167, 1);
						path.getPoints()[7] = Metrics.packPoint(0.0F, (int)(position >>> 32) - offsetY);
						path.getSegments()[8] = new PathCommand(3, 1);
						path.getSegments()[9] = new PathCommand(4, 0);
						break;
					}
				}
				break;

			case 3:
				{
					long position = shape.getPackedPosition();
					PathData path = result;
					path.setSegments(new PathCommand[2]);
					path.getSegments()[0] = new PathCommand(162, 3);
					path.setPoints(new long[]
							{ 0L, 0L, 0L });

					float halfWidth = (int)position * 0.5F;
					float halfHeight = (int)(position >>> 32) * 0.5F;
					path.getPoints()[0] = Metrics.packPoint(halfWidth, halfHeight);
					path.getPoints()[1] = Metrics.packPoint(halfWidth, halfHeight);
					path.getPoints()[2] = Metrics.packPoint(0.0F, -2.359296E7F);

					path.getSegments()[1] = new PathCommand(3, 0);

					// Bounds become the rectangle whose corners lie where the ellipse meets its
					// diagonals.
					float ratio = (float)(int)(position >>> 32) / (int)position;
					float halfW = (int)position * 0.5F;
					float halfH = (int)(position >>> 32) * 0.5F;
					float sq;
					// With half axes a and b and slope r = height/width, x = sqrt(a²b²/(b²+r²a²)).
					// Example: 200 by 100 gives r 0.5 and x about 70.71, so start is (29.29,
					// 14.64), end is (170.71, 85.36), and size is 141.42 by 70.71.
					float cosTerm = (float)Math.sqrt((sq = halfW * halfW) * (halfH * halfH) / (halfH * halfH + ratio * ratio * sq));
					float scaledY = ratio * cosTerm;
					float negCos = -cosTerm;

					long start = Metrics.packPoint(negCos + halfW, ratio * negCos + halfH);
					long end = Metrics.packPoint(cosTerm + halfW, scaledY + halfH);
					long arc = PageSizeUtil.packSize(Float.intBitsToFloat((int)end) - Float.intBitsToFloat((int)start), Metrics.getHighFloat(end) - Metrics.getHighFloat(start));
					result.setBounds(new EmfPlusPoint(start, arc));
					break;
				}

			// A single line from the origin, left as the zero point, to the packed width and
			// height.
			case 20:
				{
					long position = shape.getPackedPosition();
					PathData path = result;
					path.setSegments(new PathCommand[2]);
					path.getSegments()[0] = new PathCommand(2, 0);
					path.getSegments()[1] = new PathCommand(0, 1);
					path.setPoints(new long[]
							{ 0L, 0L });
					path.getPoints()[1] = Metrics.packPoint((int)position, (int)(position >>> 32));
					break;
				}

			default:
				// A type-0 shape with no commands and no size is drawn as a rectangle; otherwise
				// the shape's own commands are used with the resolved vertices.
				if (shape.getShapeType() == 0 && shape.getPathCommands() == null && !PageSizeUtil.hasSize(shape.getSize()))
				{
					appendLinePath(shape.getPackedPosition(), result);
				}
				else
				{
					result.setSegments(shape.getPathCommands());
					result.setPoints(pathPoints);
				}
				break;
		}

		return result;
	}

	/**
	 * Returns null for null input; otherwise packs one point per vertex.
	 */
	static long[] toPathPoints(Point2[] points, int[] values)
	{
		if (points == null)
			return null;

		long[] packed = new long[points.length];
		for (int i = 0; i < points.length; ++i)
		{
			Point2 pt;
			int x = (pt = points[i]).getX().getValue();
			int y = pt.getY().getValue();
			if (values != null)
			{
				// A marked coordinate is an index into values; with null values the raw number is
				// used unchanged.
				if (pt.getX().isMarked())
					x = values[pt.getX().getValue()];
				if (pt.getY().isMarked())
					y = values[pt.getY().getValue()];
			}
			packed[i] = Metrics.packPoint(x, y);
		}

		return packed;
	}

	static EmfPlusPoint computeBounds(DrawingShape shape, int[] values)
	{
		boolean horizontal = isHorizontalFlow(shape);
		Bounds2[] guides;
		// One guide is used directly, two are chosen by text flow, three or six are interpolated,
		// and any other count yields the full shape size at the origin.
		switch ((guides = shape.getShapeGuides()).length)
		{
			case 1:
				return computeRect(guides[0], values);

			case 2:
				return computeRect(horizontal ? guides[0] : guides[1], values);

			case 3:
			case 6:
				return interpolateBounds(shape, guides, values);

			default:
				return new EmfPlusPoint(0.0F, 0.0F, shape.getWidth(), shape.getHeight());
		}
	}

	/**
	 * Six guides hold two sets of three, and vertical flow uses the second set. Without cell
	 * formats the first guide of the set is used.
	 */
	private static EmfPlusPoint interpolateBounds(DrawingShape shape, Bounds2[] guides, int[] values)
	{
		int offset = 0;
		if (guides.length == 6)
			if (!isHorizontalFlow(shape))
				offset = 3;

		if (shape.getCellFormats() == null || shape.getCellFormats().length == 0)
		{
			return computeRect(guides[offset], values);
		}
		CellFormat format = shape.getCellFormats()[0];
		int position = shape.getIntProperty(1);
		float low;
		float high;
		if (format.leftIndent.getType() == 5 && format.leftIndent.getValue() == 0)
		{
			low = resolveCoord(format.leftBorder, values);
			high = resolveCoord(format.rightBorder, values);
		}
		else
		{
			low = resolveCoord(format.insideHorizontal, values);
			high = resolveCoord(format.insideVertical, values);
		}
		// The position's place in the low-high range picks a guide pair and a fraction. Example:
		// low 0, high 100, position 25 gives middle 50 and fraction 0.5 between guides 0 and 1;
		// position 75 gives 0.5 between guides 1 and 2.
		float middle = low + (high - low) / 2.0F;
		EmfPlusPoint from, to;
		float fraction;
		if (position < middle)
		{
			from = computeRect(guides[offset], values);
			to = computeRect(guides[offset + 1], values);
			fraction = (position - low) / (middle - low);
		}
		else
		{
			from = computeRect(guides[offset + 1], values);
			to = computeRect(guides[offset + 2], values);
			fraction = (position - middle) / (high - middle);
		}

		// Left, top, right and bottom are each interpolated, then width and height are taken back
		// from the interpolated edges.
		float startX = from.getX();
		float interpX = startX + (to.getX() - startX) * fraction;

		float startY = from.getY();
		float interpY = startY + (to.getY() - startY) * fraction;

		float right = from.getRight();
		float width = right + (to.getRight() - right) * fraction - interpX;

		float bottom = from.getBottom();
		float height = bottom + (to.getBottom() - bottom) * fraction - interpY;

		return new EmfPlusPoint(interpX, interpY, width, height);
	}

	/**
	 * Only layout flows 0 and 4 count as horizontal.
	 */
	static boolean isHorizontalFlow(DrawingShape shape)
	{
		if (shape.getTextBoxFormat().getLayoutFlow() != 0 && shape.getTextBoxFormat().getLayoutFlow() != 4)
			return false;

		return true;
	}

	/**
	 * Converts guide edges to origin-plus-size, with marked edges read from values.
	 */
	private static EmfPlusPoint computeRect(Bounds2 bounds, int[] values)
	{
		float left = resolveCoordOrZero(bounds.minX, values);
		float top = resolveCoordOrZero(bounds.minY, values);
		float width = resolveCoordOrZero(bounds.maxX, values) - left;
		float height = resolveCoordOrZero(bounds.maxY, values) - top;

		return new EmfPlusPoint(left, top, width, height);
	}

	/**
	 * Closed rectangle from the origin through (width, 0), (width, height) and (0, height), read
	 * from the low and high halves of the packed value.
	 */
	private static void appendLinePath(long position, PathData path)
	{
		path.setSegments(new PathCommand[3]);
		path.getSegments()[0] = new PathCommand(2, 0);
		path.getSegments()[1] = new PathCommand(0, 3);
		path.setPoints(new long[]
				{ 0L, 0L, 0L, 0L });

		path.getPoints()[0] = 0L;
		path.getPoints()[1] = Metrics.packPoint((int)position, 0.0F);
		path.getPoints()[2] = Metrics.packPoint((int)position, (int)(position >>> 32));
		path.getPoints()[3] = Metrics.packPoint(0.0F, (int)(position >>> 32));

		path.getSegments()[2] = new PathCommand(3, 0);
	}

	/**
	 * Marked values index the formula values at an offset of 3; resolveCoordOrZero below uses the
	 * index as it stands.
	 */
	private static float resolveCoord(MarkedValue value, int[] values)
	{
		if (value.isMarked())
			return values[value.getValue() - 3];

		return value.getValue();
	}

	/**
	 * A marked value with no formula values resolves to 0.
	 */
	private static float resolveCoordOrZero(MarkedValue value, int[] values)
	{
		if (value.isMarked() && values == null)
			return 0.0F;
		else if (value.isMarked())
			return values[value.getValue()];
		else
			return value.getValue();
	}
}
