/*
 * Breaks an overlong row of math boxes into lines by replacing the box's children with a
 * MatrixLayout whose rows are the lines. wrap first splits on explicit LineBreakElement children
 * and wraps each segment separately; without them it wraps the whole box. wrapLine measures the
 * children and, when they exceed maxWidth, feeds them one by one to wrapElement. wrapElement
 * tracks the current x position and holds back pending elements and one candidate break element,
 * the last spacer, until it knows which row they belong on. flushPending moves the held elements
 * into a row and returns their width.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import java.util.ArrayList;

final class LineWrapper
{
	private float maxWidth = Float.NaN;

	/**
	 * Elements held back and not yet placed in a row; lineWidth is their total width.
	 */
	private ArrayList<MathBox> pending = new ArrayList<MathBox>();

	/**
	 * The most recent spacer, kept apart as a possible break point; breakWidth holds its width.
	 */
	private MathBox breakElement;

	private float breakWidth;

	private float lineWidth;

	/**
	 * Set once a spacer whose text matches relationPattern is seen. While it is set, non-spacers
	 * are held in pending; it clears when a row is broken.
	 */
	private boolean afterBreak;

	private static RegexReplacer relationPattern =
		new RegexReplacer("[<=>\u2243\u2244\u2247\u2248\u2249\u224A\u2260\u2261\u2262\u2264\u2265\u2266\u2267\u226A\u226B]",
			0);

	private LineWrapper(float maxWidth)
	{
		this.maxWidth = maxWidth;
	}

	static void wrap(MathBox box, float maxWidth) throws Exception
	{
		LineWrapper wrapper = new LineWrapper(maxWidth);
		//check if box contains line breaks
		boolean containsLineBreak = false;
		for (MathBox child : box.getChildren())
		{
			if (child instanceof LineBreakElement)
			{
				containsLineBreak = true;
				break;
			}
		}
		// Each LineBreakElement ends one segment and starts a new matrix row; the break elements
		// themselves are not copied into any row.
		if (containsLineBreak)
		{
			OfficeMathNode mathObject = box.getMathObject();
			MathLayoutContext context = box.getContext();
			MatrixLayout matrix = new MatrixLayout(context, mathObject);
			MathBox container = new MathBox(context, mathObject);
			matrix.addChild(container);
			for (MathBox child : box.getChildren())
			{
				if (child instanceof LineBreakElement)
				{
					wrapper.wrapLine(container);
					container = new MathBox(context, mathObject);
					matrix.addChild(container);
				}
				else
				{
					container.addChild(child);
				}
			}
			wrapper.wrapLine(container);
			box.getChildren().clear();
			Adapters.add(box.getChildren(), matrix);
			return;
		}
		wrapper.wrapLine(box);
	}

	private void wrapLine(MathBox box) throws Exception
	{
		// There is nothing to wrap when there is no width limit (NaN) or at most one child. A line
		// whose total width fits within the limit is also left untouched.
		if (Float.isNaN(maxWidth) || box.getChildren().size() <= 1)
		{
			return;
		}
		float totalWidth = 0;
		for (MathBox child : box.getChildren())
		{
			child.layout();
			totalWidth += child.bounds.getWidth();
		}
		if (!(totalWidth > maxWidth))
		{
			return;
		}
		OfficeMathNode mathObject = box.getMathObject();
		MathLayoutContext context = box.getContext();
		MatrixLayout matrix = new MatrixLayout(context, mathObject);
		MathBox matrixRow = new MathBox(context, mathObject);

		// New rows take their starting position from this row's align position of 60, unless an
		// overflow later resets it to 0.
		matrixRow.setAlignPosition(60f);
		matrix.addChild(matrixRow);
		float position = 0;
		for (MathBox child : box.getChildren())
		{
			position = wrapElement(position, child, matrix, true);
		}
		// Anything still held, including the break element, ends up in the last row.
		flushPending(matrix.lastCell(), true);
		box.getChildren().clear();
		Adapters.add(box.getChildren(), matrix);
	}

	private float wrapElement(float position, MathBox element, MatrixLayout matrix,
		boolean parseChildren)
	{
		float width = element.bounds.getWidth();
		// An element that does not fit and allows breaking is opened up, and its children are
		// wrapped one by one. Nested calls pass parseChildren as false, so only the top level
		// first moves held elements onto a fresh row.
		if (!(position + width < maxWidth) && element.allowsBreak())
		{
			// the element does not fit on the line, so its children are wrapped one by one
			if (position > 0 && getPendingWidth() > 0 && parseChildren && breakElement != null)
			{
				MathBox row = new MathBox(matrix.getContext(), matrix.getMathObject());
				row.setAlignPosition(0f);
				matrix.addChild(row);
				position = matrix.firstCell().getAlignPosition() + flushPending(row, false);
			}
			for (MathBox child : element.getChildren())
			{
				position = wrapElement(position, child, matrix, false);
			}
		}
		else
		{
			OfficeMathNode mathObject = matrix.getMathObject();
			MathLayoutContext context = matrix.getContext();
			MathBox first = matrix.firstCell();
			MathBox last = matrix.lastCell();
			// For example, take maxWidth 100, a first-row align of 60, position 90, a held spacer
			// of width 5 and an element of width 20. The sum 115 overflows, but 95 fits, so the
			// empty pending list is flushed in place. Then 90+5+20 still overflows, so a new row
			// starts at 60 plus the spacer's 5, and the element ends at 85.
			if (position + getPendingWidth() + width > maxWidth)
			{
				if (position + getPendingWidth() < maxWidth && breakElement != null)
				{
					position += flushPending(last, false);
				}
				else
				{
					last = new MathBox(context, mathObject);
					last.setAlignPosition(0f);
					matrix.addChild(last);
					position = first.getAlignPosition() + flushPending(last, false);
				}
				if (position + breakWidth + width > maxWidth)
				{
					last = new MathBox(context, mathObject);
					last.setAlignPosition(0f);
					matrix.addChild(last);
					position = first.getAlignPosition() + flushPending(last, true);
				}
				else
				{
					position += flushPending(last, true);
				}
				last.addChild(element);
				position += width;
				// If even the new row overflows, the first row's align position is set to 0, so
				// later rows start at 0.
				if (maxWidth < position)
				{
					first.setAlignPosition(0f);
				}
				afterBreak = false;
			}
			else
			{
				// Non-spacers are placed at once along with anything held, unless a relation
				// spacer has been seen. Spacers are always held as the new break element, and they
				// push any earlier break element into pending.
				if (!element.isSpacer() && !afterBreak)
				{
					position += flushPending(last, true);
					last.addChild(element);
					position += width;
				}
				else
				{
					if (breakElement != null)
					{
						Adapters.add(pending, breakElement);
						breakElement = null;
						lineWidth += breakWidth;
						breakWidth = 0f;
					}
					if (element.isSpacer())
					{
						breakElement = element;
						breakWidth = element.bounds.getWidth();
						boolean isBreakContent = false;
						TextElement textContent = Adapters.adapt(element, TextElement.class);
						isBreakContent =
						    (textContent != null) && relationPattern.matches(textContent.getText());
						afterBreak = afterBreak | isBreakContent;
					}
					else
					{
						Adapters.add(pending, element);
						lineWidth += element.bounds.getWidth();
					}
				}
			}
		}
		return position;
	}

	/**
	 * Empties pending into cell and returns its width. With flushBreak, the break element is
	 * appended too and its width is included.
	 */
	private float flushPending(MathBox cell, boolean flushBreak)
	{
		float width = lineWidth;
		for (MathBox item : pending)
		{
			cell.addChild(item);
		}
		pending.clear();
		lineWidth = 0;
		if (flushBreak && breakElement != null)
		{
			cell.addChild(breakElement);
			breakElement = null;
			width += breakWidth;
			breakWidth = 0;
		}
		return width;
	}

	private float getPendingWidth()
	{
		return lineWidth + breakWidth;
	}
}
