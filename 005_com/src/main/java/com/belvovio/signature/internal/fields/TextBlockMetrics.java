/*
 * Measures a line tree for the widest piece that cannot be split (minimum width), the widest
 * finished line (maximum width), and the tallest box. The constructor captures the base width and
 * offset, plus the indent for wrapping layouts. computeWidths walks each item between the root
 * line's start and end indexes, groups items into measured units and classifies each unit by kind.
 * It must run before getMinWidth or getMaxWidth return anything but zero. getHeight is computed on
 * its first call and cached.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.helpers.IntHolder;

final class TextBlockMetrics
{
	private LayoutContext2 rootLine;
	private int indent;
	private int baseWidth;
	private int offset;
	private int minWidth;
	private int maxWidth;
	// Integer.MIN_VALUE marks a height that is not computed yet.
	private int height = Integer.MIN_VALUE;
	
	/**
	 * When the first box starts with a kind-21577 item, the constructor returns early and
	 * baseWidth, offset and indent all stay zero.
	 */
	TextBlockMetrics(LayoutContext2 rootLine) throws Exception  
    {
		this.rootLine = rootLine;

		LayoutItem item = this.rootLine.getFirstBox().getStartItem();
		boolean isImage = item.getKind() == 21577;
		if (isImage)
			return;

		this.baseWidth = this.rootLine.getBaseWidth();
		this.offset = this.rootLine.getOffset();
		if (this.isWrapping())
		{
			// Wrapping layouts clamp a negative offset to zero and take the indent; non-wrapping
			// layouts keep indent at zero, so leadingWidth and trailingWidth both equal baseWidth.
			this.offset = Math.max(0, this.offset);
			this.indent = this.rootLine.getIndent();
		}
    }
	
	final void computeWidths() throws Exception 
	{
		// absLead is the current line's margin: leadingWidth for the first line and trailingWidth
		// for each later one.
		int mn = this.leadingWidth();
		int mx = 0;
		int lineWidth = 0;
		boolean isFirst = true;
		int absLead = this.leadingWidth();
		int spaceWidth = 0;

		Set ctx = new Set(this.rootLine.getStartIndex(), this.rootLine.getEndIndex());
        ctx.seekTo(this.rootLine.getStartIndex());

		LayoutItem firstItem = this.rootLine.getFirstBox().getFirstItem();
		// Width of trailing spaces that the next line break may trim.
		int collapsible = 0;
		LayoutItem prevItem = null;
		while (!ctx.isSpanEmpty())
		{
			// Read before prevItem advances, so it tells whether the previous unit ended on a
			// fixed break.
			boolean collideTail = prevItem != null && prevItem.isFixedBreak();

			prevItem = ctx.getCurrentNode();
			int startX = (this.rootLine.getLayoutMode().isWrapping()) ? absLead + lineWidth : lineWidth;

			// Measure the current item (or run of characters) and move the cursor past it.
			IntHolder width = new IntHolder(0);
			if (!ctx.isSpanEmpty())
				ctx.skipEmptyItems();

			width.set(0);
			int kind = ctx.getCurrentNode().getKind();
			// Consecutive kind-10754 items are summed into one space unit.
			if (kind == 10754)
			{
				do
				{
					width.set(width.get() + ctx.getCurrentNode().getWidth());
				}
				while (ctx.nextItem() && ctx.getCurrentNode().getKind() == 10754);
			}
			else if (ElementKinds.getGroup(kind) == 3072 || ElementKinds.getGroup(kind) == 1024)
			{
				// A text unit grows until a group-3072 item, a '-' inside a kind-9217 item, the
				// end of an item, or a kind-25604 item ends it.
				for (; !ctx.skipEmptyItems() && (ElementKinds.getGroup(kind) == 3072 || ElementKinds.getGroup(kind) == 1024); kind = ctx.getCurrentNode().getKind())
				{
					boolean wordEnd = ElementKinds.getGroup(kind) == 3072;
					boolean softBreak = ctx.getCurrentNode().getKind() == 25604;
					int startIndex = ctx.getIndex();
					int charsWidth = 0;
					LayoutItem runItem = ctx.getCurrentNode();
					boolean atItemEnd;
					int endIndex;
					do
					{
						charsWidth += ctx.getCharWidth();
						wordEnd |= ctx.getCurrentNode().getKind() == 9217 && ctx.getChar() == '-';
						atItemEnd = ctx.isLastInItem();
						endIndex = ctx.getIndex();
						ctx.moveNext();
					}
					while (!wordEnd && !atItemEnd);

					if (runItem instanceof TextItem)
					{
						TextItem text = (TextItem) runItem;
						int length = endIndex - startIndex + 1;
						int runWidth;
						// A run covering the whole item reuses its cached width; a partial run is
						// measured from its substring and gets the spacing at its first and last
						// index, so startIndex 2 and endIndex 5 measure four characters.
						if (startIndex == 0 && length == text.getLength())
							runWidth = text.getWidth();
						else
						{
							String s = text.getText().substring(startIndex, startIndex + length);
							runWidth = text.toLayoutUnits(text.getFontInfo().getMetrics().measureText(s), 1) + (text.getSpacingAt(startIndex) + text.getSpacingAt(endIndex));
						}
						width.set(width.get() + runWidth);
					}
					else
						width.set(width.get() + charsWidth);

					if (wordEnd || softBreak || ctx.getCurrentNode().getKind() == 25604)
						break;
				}
				// The whole text unit is then handled as kind 9217 in the switch below.
				kind = 9217;
			}
			else
			{
				if (ElementKinds.isLineBreak(kind))
				{
					kind = 21514;
					width.set(ctx.getCurrentNode().getWidth());
				}
				else if (ElementKinds.isSpaceLike(kind))
				{
					width.set(ctx.getCurrentNode().getWidth());
					kind = 10754;
				}
				else
				{
					LayoutItem node = ctx.getCurrentNode();
					width.set(ItemMeasurer.measure((ContainerBox) node.getParent(), ctx.getCurrentNode(), startX, 0).width);
				}
				ctx.nextItem();
			}

			int itemWidth = width.get();
			lineWidth += itemWidth;
			// lineWidth equals itemWidth only when nothing came earlier on the line, so last marks
			// a unit that opens the line.
			boolean last = (itemWidth == lineWidth) && isFirst;
			// After a fixed break, the whole line so far counts as one unit.
			if (prevItem.isFixedBreak())
			{
				itemWidth = lineWidth;
			}
			else
			{
				switch (kind)
				{
					case 9217:
					{
						// A word absorbs any pending space width when it may stay joined;
						// otherwise the unit becomes the entire line so far.
						boolean keepSpace = !last && !collideTail && !(isFirst && spaceWidth > 0);
						if (keepSpace)
							itemWidth += spaceWidth;
						else
							itemWidth = lineWidth;

						spaceWidth = 0;
						collapsible = 0;
						isFirst = !keepSpace;
						break;
					}
					// Spaces add nothing to mn themselves but become collapsible, and their item
					// is marked as trailing space.
					case 10754:
						spaceWidth = 0;
						collapsible = itemWidth;
						itemWidth = 0;
						isFirst = false;
						prevItem.markTrailingSpace();
						break;
					case 12803:
					{
						boolean keepSpace = !last && !collideTail && !prevItem.isFixedBreak();
						if (keepSpace)
						{
							spaceWidth = itemWidth;
							collapsible = itemWidth;
						}
						else
						{
							spaceWidth = lineWidth;
							itemWidth = lineWidth;
							collapsible = 0;
						}
						isFirst = !keepSpace;
						break;
					}
					case 21514:
					{
						// Except for a wrapping line with negative lead and alignment 16, the
						// break width and trailing space are trimmed: lineWidth 300 with break 10
						// and collapsible 8 becomes 282, and with absLead 120 mx rises to at least
						// 402.
						boolean skipTrim = this.isWrapping() && absLead < 0 && this.rootLine.getFormat().getAlignment() == 16;
						if (!skipTrim)
							lineWidth = lineWidth - itemWidth - collapsible;
						mx = Math.max(mx, (lineWidth + absLead));

						// Scans the line's items for a line-start marker, which decides together
						// with the kinds below whether the lead counts toward mn.
						LayoutItem it = firstItem;
						boolean aoi = false;
						LayoutItem endNode = prevItem;
						while (it != endNode)
						{
							if (it == null)
								break;
							aoi = it.isLineStart();
							if (aoi)
								break;
							it = (LayoutItem) it.next;
						}
						boolean isImage = prevItem.getKind() == 21577;
						if (aoi || !isImage || collapsible > 0)
							mn = Math.max(mn, absLead);
						if (collideTail && !aoi && isImage)
						{
							this.offset = 0;
							mn = 0;
							mx = 0;
						}
						// Later lines start from trailingWidth, and all per-line state is reset
						// before the next unit.
						absLead = this.trailingWidth();
						firstItem = (LayoutItem) prevItem.next;
						isFirst = false;
						lineWidth = 0;
						spaceWidth = 0;
						collapsible = 0;
						continue;
					}
					default:
						break;
				}
			}

			// While on the first unit, mn covers the lead plus the line so far, less trailing
			// space.
			if (isFirst)
			{
				mn = Math.max(mn, this.leadingWidth() + (lineWidth - collapsible));
				continue;
			}
			if (itemWidth != 0)
				mn = Math.max(mn, itemWidth + trailingWidth());
		}

		// Both results include the offset captured by the constructor.
		this.minWidth = mn + this.offset;
		this.maxWidth = mx + this.offset;
	}
	
	final int getMinWidth()  
	{
		return this.minWidth;
	}
	
	final int getMaxWidth()  
	{
		return this.maxWidth;
	}
	
	final int getHeight() throws Exception  
	{
		// Takes the tallest of the first box and each box that follows it.
		if (this.height == Integer.MIN_VALUE) 
		{
			this.height = 0;
			ContainerBox line = this.rootLine.getFirstBox();
			while (line != null)
			{
				this.height = Math.max(this.height, line.getHeight());
				line = (ContainerBox) line.next;
			}
		}
		return this.height;
	}
	
	private boolean isWrapping()  
	{
		return this.rootLine.getLayoutMode().isWrapping();
	}
	
	private int leadingWidth()  
	{
		// With baseWidth 100, indent 20 gives 120 here and 100 from trailingWidth; indent -20
		// gives the reverse.
		return this.baseWidth + Math.max(0, this.indent);
	}
	
	private int trailingWidth()  
	{
		return this.baseWidth + Math.max(0, -this.indent);
	}
}
