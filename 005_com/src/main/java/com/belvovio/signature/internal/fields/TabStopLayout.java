/*
 * Computes tab widths during line layout in two phases. layoutTab measures the tab stop and, for
 * alignments 0 and 6, returns the width at once. For other alignments it keeps the line, tab and
 * origin in fields and returns 0, and computeTabEnd later places the tab using the end of the
 * aligned text. Each resolved width, less the tab's leading and trailing space, is kept in
 * tabWidths for getTabWidth and clearTabWidths, so computeTabEnd must follow the layoutTab call
 * for the same tab.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.ValueMap;

final class TabStopLayout
{
	
	
	private int tabOrigin;
	private ValueMap tabWidths = new ValueMap();
	private ContainerBox line;
	private TabPortion tabStop;
	private int tabOffset;
	private int alignment;
	private boolean hasLeader;
	private boolean tabOverflow;
	
	
	final int layoutTab(ContainerBox line, int baseIndex, TabPortion tabStop, int tabOrigin) throws Exception
	{
		// The measuring start is the owner's right edge minus its right padding for right-to-left
		// lines, and the line's X otherwise.
		int start = line.isRightToLeft() ? (line.getOwner().getWidth() - line.getRightPadding()) : line.getX();
		boolean isTabSpacePresent = true;
		if (baseIndex != line.getOwner().indexOfChild())
		{
			isTabSpacePresent = (line.getDocumentContext().getDoNotSuppressIndentation() && ((ParagraphFormat)((LayoutContext2)(line.getLayoutContext())).getParagraphFormat()).usesFarEastLayout() && line.isFirstOnLine()) && ((LayoutContext2)(line.getLayoutContext())).getLeftIndent() < 0 && ((LayoutContext2)(line.getLayoutContext())).getFirstLineIndent() < 0;
		}
		
		// Index 0 is used when baseIndex equals the owner's indexOfChild or the compound condition
		// above holds; absolute tabs ignore the index entirely.
		int index = isTabSpacePresent ? 0 : baseIndex;
		TextMeasurer2 measure = (tabStop.isAbsolute())
			? TextMeasurer2.measure(line, (AbsoluteTabPortion)tabStop, (tabOrigin + start))
			: TextMeasurer2.measure(line, tabStop, (tabOrigin + start - baseIndex), index);
		
		tabOffset = Math.max(0, measure.tabOffset);
		alignment = measure.alignment;
		hasLeader = measure.hasLeader;
		if (hasLeader)
			tabStop.setLeader(measure.leader);
		
		// A MAX_VALUE result from the measurer is tested on its raw value, not the clamped field,
		// and is passed on with a stored width of 0.
		if ((measure.tabOffset == Integer.MAX_VALUE))
		{
			storeTabWidth(tabStop, 0);
			return Integer.MAX_VALUE;
		}
		
		switch (alignment)
		{
			case 0:
			case 6:
			{
				// For example, tabOffset 500 with trailing space 100 and leading space 50 returns
				// 600 and stores 450, since storeTabWidth subtracts both spaces.
				int width = tabOffset + tabStop.getTrailingSpace();
				storeTabWidth(tabStop, width);
				return width;
			}
			
			default:
			{
				// Store parameters to compute tab end position dynamically based on tab alignment.
				// See computeTabEnd method below.
				tabStop.getOwner();
				tabStop.getLayoutContext();
				this.line = line;
				this.tabStop = tabStop;
				this.tabOrigin = tabOrigin;
				// An absolute tab whose end passes the line width reports MAX_VALUE here instead
				// of waiting for computeTabEnd.
				if (this.tabStop.isAbsolute() && (this.tabOrigin + this.tabOffset) > line.getWidth())
					return Integer.MAX_VALUE;
				
				// The actual tab width cannot be computed at this stage but needs the alignment target which comes later.
				return 0;
			}
		}
	}
	
	
	/**
	 * Relies on the fields set by layoutTab, with textEnd as the end of the text aligned to the
	 * tab. The returned position is tabOrigin plus the chosen offset, and that offset is never
	 * less than the tab's leading plus trailing space.
	 */
	final int computeTabEnd(LayoutItem target, int textEnd) throws Exception
	{
		// Subtract the widths of the directly preceding items of kind 2048 from the end position.
		int end = textEnd;
		
		LayoutItem item = target;
		if (ElementKinds.isLeadingKind(target.getType()))
		{
			for (LayoutItem previous = item.getPreviousItem(); previous != null; previous = previous.getPreviousItem())
			{
				if (previous.getItemKind() != 2048)
					break;
				
				end -= previous.getWidth();
			}
		}
		
		int width = end - tabOrigin;
		if (width < 0)
			width = 0;
		
		int offset;
		switch (alignment)
		{
			case 1:
			{
				if (this.tabStop.isAbsolute() && (tabOrigin + tabOffset) > line.getWidth())
				{
					offset = tabOffset;
				}
				else
				{
					// Centres the text on the tab position: tabOffset 1000 and text width 400 give
					// 800 before clamping, plus half the trailing space.
					int centerOffset = tabOffset - (width / 2);
					offset = clampTabOffset(centerOffset + (tabStop.getTrailingSpace() / 2), width);
				}
				break;
			}
			
			case 2:
			{
				offset = clampTabOffset(tabOffset - width, width);
				break;
			}
			
			case 3:
			{
				int textWidth = computeDecimalTabWidth(tabStop, item, line.getWidth(), end);
				offset = Math.max(0, tabOffset - textWidth);
				break;
			}
			
			default:
			{
				throw new IllegalStateException("Unexpected tab stop alignment value.");
			}
		}
		
		offset = Math.max(offset, (tabStop.getLeadingSpace() + tabStop.getTrailingSpace()));
		
		Adapters.pause(1000);
		
		storeTabWidth(tabStop, offset);
		return tabOrigin + offset;
	}
	
	
	/**
	 * If the tab text still ends within lineEnd, the offset is kept, with a negative one raised to
	 * 0; otherwise it is pulled left so the text ends at lineEnd. With line width 10000, origin
	 * 2000, offset 7000, text width 2000 and tab position 9000, the text would end at 11000, so
	 * the offset becomes 6000.
	 */
	private int clampTabOffset(int offset, int width) throws Exception
	{
		// Keeps the text that follows the tab within the line end where possible.
		boolean compatSuppress = this.line.getDocumentContext().isCompatSuppress();
		if (fitsOnLine() && offset < 0 && !compatSuppress)
			return 0;
		
		int lineEnd = (fitsOnLine() && compatSuppress) ? lineEndPosition() : this.line.getWidth();
		int newOffset = lineEnd;
		
		int maxPageWidth = ((ParagraphFormat)((LayoutContext2)(this.line.getLayoutContext())).getParagraphFormat()).getDefaultTabStop();
		if (maxPageWidth <= 0)
			fitsOnLine();

		int tabEnd = tabOrigin + offset + width;
		if (tabEnd <= newOffset)
			return Math.max(offset, 0);
		
		if (tabEndPosition() < newOffset)
		{
			offset = (newOffset - width - tabOrigin);
		}
		else if (compatSuppress)
		{
			if (lineEndPosition() < tabEndPosition())
			{
				offset = (newOffset - width - tabOrigin);
			}
			else if (lineEndPosition() < tabEnd)
			{
				offset = (lineEndPosition() - width - tabOrigin);
			}
		}
		
		if (offset < 0)
		{
			// Even the trailing text overflows the line end: keep only as much text as fits.
			int textWidth = measureTabText(new TextCursor((LayoutItem)tabStop.startNode, null), (newOffset - tabOrigin));
			offset = Math.max(newOffset - tabOrigin - textWidth, 0);
		}
		return offset;
	}
	
	
	/**
	 * Copies each stored width to its tab only when the tab has a cached width and belongs to the
	 * given line, then empties the map for every tab, including those of other lines.
	 */
	final void clearTabWidths(ContainerBox line) throws Exception
	{
		for (ValueMap.Cursor cursor = tabWidths.entries(); cursor.moveNext();)
		{
			TabPortion tabStop;
			if ((tabStop = (TabPortion)cursor.getKey()).hasCachedWidth() && tabStop.getOwner() == line)
				tabStop.setCachedWidth(cursor.getValue());
		}
		
		tabWidths.clear();
	}
	
	
	final int getTabWidth(TabPortion tabStop) throws Exception
	{
		return (tabWidths.containsKey(tabStop)) ? tabWidths.get(tabStop) : tabStop.getWidth();
	}
	
	
	// Resets the internal state.
	final void reset()
	{
		// hasLeader and tabOverflow are not cleared here and keep their last values.
		line = null;
		tabStop = null;
		tabOrigin = 0;
		tabOffset = 0;
		alignment = 0;
	}
	
	
	final TabPortion getTabStop()
	{
		return tabStop;
	}
	
	
	final int getTabOffset()
	{
		return tabOffset;
	}
	
	
	final boolean hasLeader()
	{
		return hasLeader;
	}
	
	
	final int getAlignment()
	{
		return alignment;
	}
	
	
	/**
	 * Adds item widths from the first item until the next would pass maxWidth, so a first item
	 * wider than maxWidth gives 0.
	 */
	private static int measureTabText(TextCursor cursor, int maxWidth) throws Exception
	{
		cursor.moveToFirst();
		
		int measuredWidth = 0;
		do
		{
			int width = cursor.getCurrentWidth();
			if (measuredWidth + width > maxWidth)
				break;
			
			measuredWidth += width;
		} while (cursor.moveNext());
		
		return measuredWidth;
	}
	
	
	// Measures the width of the text in front of the decimal separator for a decimal tab stop.
	private int computeDecimalTabWidth(LayoutItem tabStop, LayoutItem target, int lineWidth, int end) throws Exception
	{
		target.getType();
		target.getBounds();
		
		// Walks from the tab's start node towards target, summing widths in front of the decimal
		// separator or the end of the number; non-text items count with their minimum width only
		// until the first digit. The local tabOffset shadows the field: the local holds this
		// width, while this.tabOffset is the tab position.
		TextCursor cursor = new TextCursor((LayoutItem)tabStop.startNode, null);
		cursor.moveToFirst();
		cursor.getCurrentNode();
		
		char decimalSymbol = NumberFormatter.getDecimalSeparator();
		char thousandSymbol = NumberFormatter.getGroupSeparator();
		boolean numberStarted = ElementKinds.isTextKind(cursor.getCurrentNode().getType()) && Character.isDigit(cursor.getCurrentNode().getText().charAt(0));
		
		int width2 = 0;
		int tabOffset = 0;
		while (cursor.getCurrentNode() != target)
		{
			if (ElementKinds.isTextKind(cursor.getCurrentNode().getType()))
			{
				int c = cursor.getCurrentChar();
				if (c == decimalSymbol || (numberStarted && !Character.isDigit(c) && c != thousandSymbol))
				{
					// The decimal separator or the end of the number is reached.
					tabOffset += width2;
				}
				else
				{
					if (numberStarted == false && Character.isDigit(c))
						numberStarted = true;
					
					cursor.getCurrentNode().getType();
					width2 += cursor.getCurrentWidth();
					// At a span end, the whole node width replaces the partial sum, which then
					// restarts at 0.
					if (cursor.isAtSpanEnd())
					{
						tabOffset += cursor.getCurrentNode().getWidth();
						width2 = 0;
					}
					
					if (cursor.moveNext())
						continue;
				}
			}
			else if (numberStarted == false)
			{
				tabOffset += cursor.getCurrentNode().getMinimumWidth();
				if (cursor.moveNextOrReset())
					continue;
			}
			
			break;
		}
		
		int range = end - tabOrigin;
		int width = this.tabOffset + range - tabOffset;
		int available = lineWidth - tabOrigin;
		int result;
		// If the text fits between the tab origin and the line width, the measured width is
		// returned as is. Otherwise the result depends on where the tab position and the text
		// range fall against the available width, and in the last case only the text that fits is
		// measured while tabOverflow records whether the tab disallows overflow.
		if (width <= available)
		{
			result = tabOffset;
		}
		else
		{
			boolean useTabSpaces = tabStop.getOwner().getOwner().getTypeCode() == 16;
			if (this.tabOffset > available && !tabStop.getDocumentContext().isCompatSuppress())
			{
				result = (useTabSpaces && tabStop.allowsOverflow()) ? tabOffset + width - available - 4000 : tabOffset;
			}
			else if (range <= available)
			{
				result = tabOffset + width - available;
			}
			else
			{
				tabOverflow = !tabStop.allowsOverflow();
				result = measureTabText(cursor, available) + this.tabOffset - available;
			}
		}
		
		return result;
	}
	
	
	final boolean isTabOverflow()
	{
		return tabOverflow;
	}
	
	
	/**
	 * True when the tab position lies at or past the line width but before the line width plus the
	 * paragraph's default tab stop; for width 10000 and default stop 720, positions 10000 to 10719
	 * qualify.
	 */
	final boolean fitsOnLine() throws Exception
	{
		return this.line.getWidth() <= tabEndPosition() && tabEndPosition() < lineEndPosition();
	}
	
	
	private int tabEndPosition()
	{
		return tabOrigin + tabOffset;
	}
	
	
	private int lineEndPosition() throws Exception
	{
		return this.line.getWidth() + ((ParagraphFormat)((LayoutContext2)(this.line.getLayoutContext())).getParagraphFormat()).getDefaultTabStop();
	}
	
	
	private void storeTabWidth(LayoutItem tabStop, int width)
	{
		tabWidths.set(tabStop, Math.max(0, width - tabStop.getLeadingSpace() - tabStop.getTrailingSpace()));
	}
	
	
}
