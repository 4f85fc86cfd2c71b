/*
 * Collects the page references of one index entry and renders them as text runs. Each add method
 * appends a marker to items. When a real sequence number is given, it also appends the same
 * marker, wrapped in NumberedMark, to pageEntries. appendMerged drops a repeat of the last entry
 * and lets a range replace a preceding single page equal to its start. render uses pageEntries
 * when present and items otherwise. It writes separator between entries and rangeSeparator inside
 * ranges, and optionally collapses many references into "passim".
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class IndexEntryBuilder
{
	private static RunProperties2 boldStyle;
	private static RunProperties2 italicStyle;
	private static RunProperties2 boldItalicStyle;

	// boldItalicStyle sets both properties that boldStyle and italicStyle each set alone. styleFor
	// hands out these shared instances.
	static
	{
		RunProperties2 properties = new RunProperties2();
		boldStyle = properties;
		boldStyle.setProperty(60, Operand.TRUE);
		properties = new RunProperties2();
		italicStyle = properties;
		italicStyle.setProperty(70, Operand.TRUE);
		properties = new RunProperties2();
		boldItalicStyle = properties;
		boldItalicStyle.setProperty(60, Operand.TRUE);
		boldItalicStyle.setProperty(70, Operand.TRUE);
	}

	private BarcodeResult source;
	private ArrayList items;
	// Stays null until the first numbered mark arrives. Once created, render prints from it
	// instead of items.
	private ArrayList pageEntries;

	IndexEntryBuilder(BarcodeResult source)
	{
		this.source = source;
		items = new ArrayList();
	}

	final BarcodeResult getSource()
	{
		return source;
	}

	final ArrayList render(DrawingDocument document, boolean consolidate, String separator, String numberSeparator, String rangeSeparator)
	{
		// Counts adjacent PageMark/BookmarkMark pairs with the same number as one reference.
		// Example: Page3, Bookmark3, Page4, Page5, Page6, Page7 gives counter 1 and 6 - 1 = 5, so
		// the output is "passim". Only items is checked, even when pageEntries will be printed.
		if (consolidate && items.size() >= 5)
		{
			Marker prev = (Marker)items.get(0);
			int counter = 0;
			for (int idx = 1; idx < items.size(); idx++)
			{
				Marker cmp = (Marker)items.get(idx);
				// sameNumber only matches a PageMark on the left, so it is tried in both orders.
				if (sameNumber(cmp, prev) || sameNumber(prev, cmp))
					counter++;
				prev = cmp;
			}
			if (items.size() - counter >= 5)
			{
				ArrayList runs = new ArrayList();
				com.belvovio.signature.internal.pdf.Adapters.addItem(runs, new TextRun8(document, "passim"));
				return runs;
			}
		}
		RunBuilder builder = new RunBuilder(document);
		appendEntries(builder, pageEntries == null ? items : pageEntries, separator, rangeSeparator, numberSeparator);
		return builder.getRuns();
	}

	// True only when left is a PageMark, right is a BookmarkMark and their numbers are equal.
	private static boolean sameNumber(Marker left, Marker right)
	{
		PageMark p = com.belvovio.signature.internal.pdf.Adapters.safeCast(left, PageMark.class);
		BookmarkMark b = com.belvovio.signature.internal.pdf.Adapters.safeCast(right, BookmarkMark.class);
		return p != null && b != null && p.getNumber() == b.getNumber();
	}

	private static void appendEntries(RunBuilder builder, List entries, String separator, String rangeSeparator, String numberSeparator)
	{
		for (int idx = 0; idx < entries.size(); idx++)
		{
			Marker item;
			NumberedMark numbered = com.belvovio.signature.internal.pdf.Adapters.safeCast(entries.get(idx), NumberedMark.class);
			// Unwraps the marker but keeps numbered non-null, so formatPage adds the sequence
			// prefix.
			item = numbered != null ? numbered.getMark() : (Marker)entries.get(idx);
			if (idx != 0)
				builder.add(separator);
			PageMark p;
			if ((p = com.belvovio.signature.internal.pdf.Adapters.safeCast(item, PageMark.class)) != null)
				builder.appendStyled(formatPage(numbered, numberSeparator, p.getNumber()), p.isBold(), p.isItalic());
			else
			{
				PageSpan range;
				if ((range = com.belvovio.signature.internal.pdf.Adapters.safeCast(item, PageSpan.class)) != null)
				{
					builder.appendStyled(formatPage(numbered, numberSeparator, range.getStart()), range.isStartBold(), range.isStartItalic());
					builder.add(rangeSeparator);
					builder.appendStyled(formatPage(numbered, numberSeparator, range.getEnd()), range.isEndBold(), range.isEndItalic());
				}
				else
				{
					BookmarkMark bookmark;
					if ((bookmark = com.belvovio.signature.internal.pdf.Adapters.safeCast(item, BookmarkMark.class)) != null)
					{
						// A bookmark marker prints fixed bold error text, followed by its page in
						// the marker's own style.
						builder.appendRun("Error! Not a valid bookmark in entry on page ", boldStyle);
						builder.appendStyled(formatPage(numbered, numberSeparator, bookmark.getNumber()), bookmark.isBold(), bookmark.isItalic());
					}
				}
			}
		}
	}

	private static String formatPage(NumberedMark numbered, String separator, int page)
	{
		// Example: sequence 2, separator "-" and page 7 give "2-7". Without numbering the result
		// is just "7".
		return numbered == null ? Integer.toString(page) : Integer.toString(numbered.getSequenceNumber()) + separator + page;
	}

	final void addPage(boolean bold, boolean italic, int page, int number)
	{
		addMark(new PageMark(bold, italic, page), number);
	}

	final void addRange(boolean bold, boolean italic, int startPage, int endPage, int number)
	{
		addMark(new PageSpan(bold, italic, startPage, endPage), number);
	}

	final void addBookmark(boolean bold, boolean italic, int page, int number)
	{
		addMark(new BookmarkMark(bold, italic, page), number);
	}

	private void addMark(Marker mark, int number)
	{
		// Every mark goes into items. The same Marker instance is also wrapped for pageEntries, so
		// a style change made while merging one list shows up in the other.
		appendMerged(items, mark);
		// Integer.MIN_VALUE means no sequence identifier was set.
		if (number == Integer.MIN_VALUE)
			return;
		if (pageEntries == null)
			pageEntries = new ArrayList();
		appendMerged(pageEntries, new NumberedMark(number, mark));
	}

	// Compares only with the last element, so duplicates that are not adjacent are kept. PageMark
	// equality ignores style, so a repeated page keeps its first style. Example: the last item is
	// a bold Page4 and Span 4–6 is added; the span replaces it and takes bold for its start.
	private static void appendMerged(List items, MarkSource source)
	{
		MarkSource last = items.size() == 0 ? null : (MarkSource)items.get(items.size() - 1);
		if (last == null || !last.equals(source))
		{
			PageSpan range;
			PageMark item;
			if (last != null && (item = com.belvovio.signature.internal.pdf.Adapters.safeCast(last.getMarker(), PageMark.class)) != null && (range = com.belvovio.signature.internal.pdf.Adapters.safeCast(source.getMarker(), PageSpan.class)) != null && item.getNumber() == range.getStart())
			{
				range.setStartBold(item.isBold());
				range.setStartItalic(item.isItalic());
				items.set(items.size() - 1, source);
			}
			else
				items.add(source);
		}
	}

	// Returns null when neither flag is set. appendRun then uses fresh default properties.
	protected static RunProperties2 styleFor(boolean bold, boolean italic)
	{
		if (bold && italic)
			return boldItalicStyle;
		else if (bold)
			return boldStyle;
		else if (italic)
			return italicStyle;
		return null;
	}

	final static class RunBuilder
	{
		private ArrayList runs = new ArrayList();
		private DrawingDocument owner;

		RunBuilder(DrawingDocument owner)
		{
			this.owner = owner;
		}

		final void add(String text)
		{
			appendRun(text, null);
		}

		final void appendStyled(String text, boolean bold, boolean italic)
		{
			RunProperties2 style = styleFor(bold, italic);
			appendRun(text, style);
		}

		/**
		 * Consecutive text with equal properties is joined into the last run rather than starting
		 * a new one, so separators and plain numbers share runs.
		 */
		final void appendRun(String text, RunProperties2 textProps)
		{
			if (textProps == null)
				textProps = new RunProperties2();
			TextRun8 lastRun;
			if (runs.size() > 0 && (lastRun = (TextRun8)runs.get(runs.size() - 1)).getRunProperties().isEqual(textProps))
				lastRun.setText(lastRun.getText() + text);
			else
				com.belvovio.signature.internal.pdf.Adapters.addItem(runs, new TextRun8(owner, text, textProps));
		}

		final ArrayList getRuns()
		{
			return runs;
		}
	}

	// Lets a list hold bare markers or NumberedMark wrappers while appendMerged inspects the
	// underlying marker.
	interface MarkSource
	{
		Marker getMarker();
	}

	abstract static class Marker implements MarkSource
	{
		@Override
		public final Marker getMarker()
		{
			return this;
		}
	}

	static class BookmarkMark extends Marker
	{
		private boolean bold;
		private boolean italic;
		private int number;

		BookmarkMark(boolean bold, boolean italic, int number)
		{
			this.bold = bold;
			this.italic = italic;
			this.number = number;
		}

		final int getNumber()
		{
			return number;
		}

		final boolean isBold()
		{
			return bold;
		}

		final boolean isItalic()
		{
			return italic;
		}

		public int hashCode()
		{
			return number;
		}

		/**
		 * Equal when the other object has exactly the same class and the same number. Style is
		 * ignored.
		 */
		public boolean equals(Object obj)
		{
			return !(com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, obj)) && (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, obj) || (obj.getClass() == getClass() && number == ((BookmarkMark)obj).number));
		}
	}

	static class NumberedMark implements MarkSource
	{
		private int sequenceNumber;
		private Marker mark;

		NumberedMark(int number, Marker mark)
		{
			sequenceNumber = number;
			this.mark = mark;
		}

		final int getSequenceNumber()
		{
			return sequenceNumber;
		}

		final Marker getMark()
		{
			return mark;
		}

		@Override
		public final Marker getMarker()
		{	return mark; }
		
		public int hashCode()
		{
			return sequenceNumber * 397 ^ mark.hashCode();
		}

		public boolean equals(Object obj)
		{
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, obj))
				return false;
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, obj))
				return true;
			// Requires the exact class, so a subclass instance never equals a NumberedMark.
			if (obj.getClass() != NumberedMark.class)
				return false;
			NumberedMark p = (NumberedMark)obj;
			return sequenceNumber == p.sequenceNumber && com.belvovio.signature.internal.pdf.Adapters.equals(mark, p.mark);
		}
	}

	static class PageMark extends Marker
	{
		private boolean bold;
		private boolean italic;
		private int number;

		PageMark(boolean bold, boolean italic, int number)
		{
			this.bold = bold;
			this.italic = italic;
			this.number = number;
		}

		final int getNumber()
		{
			return number;
		}

		final boolean isBold()
		{
			return bold;
		}

		final boolean isItalic()
		{
			return italic;
		}

		public int hashCode()
		{
			return number;
		}

		public boolean equals(Object obj)
		{
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, obj))
				return false;
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, obj))
				return true;
			if (obj.getClass() != getClass())
				return false;
			return number == ((PageMark)obj).number;
		}
	}

	static class PageSpan extends Marker
	{
		private int start;
		private int end;
		private boolean startBold;
		private boolean startItalic;
		private boolean endBold;
		private boolean endItalic;		
		/**
		 * Both ends start with the same style. appendMerged may later overwrite the start style
		 * from an absorbed page.
		 */
		PageSpan(boolean bold, boolean italic, int start, int end)
		{
			super();
			startBold = endBold = bold;
			startItalic = endItalic = italic;
			this.start = start;
			this.end = end;
		}

		final int getStart()
		{
			return start;
		}

		final int getEnd()
		{
			return end;
		}

		final boolean isStartBold()
		{
			return startBold;
		}

		final void setStartBold(boolean value)
		{
			startBold = value;
		}

		final boolean isStartItalic()
		{
			return startItalic;
		}

		final void setStartItalic(boolean value)
		{
			startItalic = value;
		}

		final boolean isEndBold()
		{
			return endBold;
		}

		final boolean isEndItalic()
		{
			return endItalic;
		}

		public int hashCode()
		{
			return start * 397 ^ end;
		}

		/**
		 * Compares only start and end, so spans that differ only in style are treated as repeats.
		 */
		public boolean equals(Object obj)
		{
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, obj))
				return false;
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, obj))
				return true;
			if (obj.getClass() != getClass())
				return false;
			PageSpan p = (PageSpan)obj;
			return start == p.start && end == p.end;
		}
	}
}
