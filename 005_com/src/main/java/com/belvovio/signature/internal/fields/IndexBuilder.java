/*
 * Walks a document and collects citation fields of one entry category into one IndexEntryBuilder
 * per distinct long-citation text, recording the page each citation is on. With the \r switch, a
 * named bookmark's page or page range is recorded instead. An optional range bookmark limits
 * collection to citations after its start. When a sequence identifier is given, each reference
 * also gets a sequence number from the latest matching sequence field before it. BookmarkPageMap
 * runs a separate walk first to record that number at every bookmark start. collect builds the
 * walker, visits once and returns the builders.
 */
package com.belvovio.signature.internal.fields;

import java.util.Collection;

final class IndexBuilder extends RevisionWalker
{
	private Document2 context;
	private String entryCategory;
	private Bookmark range;
	private String sequenceIdentifier;
	private NodeUpdater layout;
	private com.belvovio.signature.internal.pdf.AttributeMap entries = new com.belvovio.signature.internal.pdf.AttributeMap();
	private BookmarkPageMap pageMap;
	private boolean inRange;
	private SequenceField2 currentEntry;

	private IndexBuilder(Document2 context, String entryCategory, Bookmark range, String sequenceIdentifier, NodeUpdater layout)
	{
		this.context = context;
		this.entryCategory = entryCategory;
		this.range = range;
		this.sequenceIdentifier = sequenceIdentifier;
		this.layout = layout;
		// With no range bookmark, every citation counts from the start of the walk.
		inRange = this.range == null;
		// Runs the whole pre-pass inside the constructor, before the main visit. The result is
		// null when sequenceIdentifier is null, because create returns null then.
		pageMap = BookmarkPageMap.create(context, this.sequenceIdentifier, this.layout);
	}

	static Collection collect(Document2 document, String entryCategory, Bookmark range, String sequenceIdentifier, NodeUpdater layout) 
	{
		IndexBuilder builder = new IndexBuilder(document, entryCategory, range, sequenceIdentifier, layout);
		builder.visit(document);
		return builder.entries.getValues();
	}

	@Override
	public final int visitBookmarkStart(AttributeNode startNode) 
	{
		// The start is matched by reference. Once set, inRange is never cleared here, so only this
		// method's return value marks the range end.
		inRange = inRange || range != null && startNode == range.getBookmarkStart();
		return 0;
	}
	
	@Override
	public final int visitBookmarkEnd(NamedNode2 endNode) throws Exception 
	{
		return range != null && endNode == range.getBookmarkEnd() ? 2 : 0;
	}

	@Override
	protected final void processField() throws Exception 
	{
		switch (getCurrentFieldType())
		{
			case 12:
				SequenceField2 field = (SequenceField2)getCurrentField();
				// Keeps the last matching sequence field in document order, so later citations
				// number against it until another one appears.
				if (sequenceIdentifier != null && com.belvovio.signature.internal.pdf.StringHelper.equals(field.getSequenceIdentifier(), sequenceIdentifier))
					currentEntry = field;
				break;

			case 74:
				CitationField citation = (CitationField)getCurrentField();
				String longCitation;
				// Skips citations with empty long-citation text or another category. longCitation
				// is assigned inside the condition and only read when the condition holds.
				if (inRange && !com.belvovio.signature.internal.pdf.StringHelper.isNullOrEmpty(longCitation = citation.getLongCitation()) && com.belvovio.signature.internal.pdf.StringHelper.equals(citation.getEntryCategory(), entryCategory))
				{
					IndexEntryBuilder entryInfo;
					// First occurrence of a text creates the builder, with the \l switch argument
					// as its source. Later citations with the same text add to it.
					if ((entryInfo = (IndexEntryBuilder)entries.get(longCitation)) == null)
						entries.set(longCitation, entryInfo = new IndexEntryBuilder(citation.getState().getSwitchArgument("\\l")));
					boolean bold = citation.isBold();
					boolean italic = citation.isItalic();
					if (citation.getState().hasSwitch("\\r"))
					{
						BookmarkProps props;
						String name = citation.getPageRangeBookmarkName();
						// A blank name or a name the page layout cannot find still records a
						// BookmarkMark at the citation's own page, which IndexEntryBuilder renders
						// as error text.
						if ((props = com.belvovio.signature.internal.pdf.StringHelper2.hasText(name) ? context.getPageLayout().findBookmark(name) : null) == null)
							entryInfo.addBookmark(bold, italic, entryPageNumber(citation), getSequenceNumber());
						else //Range Bookmark
						{
							int startPage = SpaceRun.getPageNumber(props);
							int endPage = SpaceRun.getPageNumber(props.getEnd());
							// Ranges take the sequence number in effect at the bookmark's start,
							// not at the citation. Integer.MIN_VALUE means no numbering, because
							// pageMap is null only without a sequence identifier.
							int sequence = pageMap == null ? Integer.MIN_VALUE : pageMap.pageNumberOf(name);
							// A bookmark that starts and ends on the same page is stored as a
							// single page, not a range.
							if (startPage != endPage)
								entryInfo.addRange(bold, italic, startPage, endPage, sequence);
							else
								entryInfo.addPage(bold, italic, startPage, sequence);
						}
					}
					else //Current Page
						entryInfo.addPage(bold, italic, entryPageNumber(citation), getSequenceNumber());
				}
				break;
		}
	}

	private int getSequenceNumber() throws Exception
	{
		return pageNumberFor(sequenceIdentifier, currentEntry, layout);
	}

	/**
	 * Returns Integer.MIN_VALUE when no identifier is set, which tells addMark to skip numbering.
	 * Returns 0 when no matching sequence field has been seen yet or its evaluation is not an
	 * IntValue. Otherwise it returns the evaluated value truncated to int.
	 */
	private static int pageNumberFor(String sequenceIdentifier, SequenceField2 entry, NodeUpdater layout) throws Exception
	{
		if (sequenceIdentifier == null)
			return Integer.MIN_VALUE;
		if (entry == null)
			return 0;
		IntValue seqNum;
		return ((seqNum = com.belvovio.signature.internal.pdf.Adapters.safeCast(layout.getTreeWalker().evaluate(entry), IntValue.class)) == null) ? 0 : (int)seqNum.getDoubleValue();
	}

	private int entryPageNumber(CitationField citation)throws Exception
	{return SpaceRun.getPageNumber(context.getPageLayout().findRun(citation.getDocument12()));	}
	
	/**
	 * Pre-pass walker that maps each bookmark name to the sequence number in effect where that
	 * bookmark starts.
	 */
	final static class BookmarkPageMap extends RevisionWalker
	{
		private String sequenceIdentifier;
		private NodeUpdater layout;
		private SequenceField2 currentEntry;
		private com.belvovio.signature.internal.pdf.StringIntMap pageNumbers = new com.belvovio.signature.internal.pdf.StringIntMap(false);

		private BookmarkPageMap(String sequenceIdentifier, NodeUpdater layout)
		{
			this.sequenceIdentifier = sequenceIdentifier;
			this.layout = layout;
		}

		static BookmarkPageMap create(Document2 document, String sequenceIdentifier, NodeUpdater layout)
		{
			if (sequenceIdentifier == null)
				return null;
			BookmarkPageMap map = new BookmarkPageMap(sequenceIdentifier, layout);
			map.visit(document);
			return map;
		}

		@Override
		public final int visitBookmarkStart(AttributeNode bookmarkStart) throws Exception
		{
			// Uses only sequence fields seen before this bookmark start, so a bookmark placed
			// ahead of every matching field records 0.
			int pageNumber = IndexBuilder.pageNumberFor(sequenceIdentifier, currentEntry, layout);
			pageNumbers.set(bookmarkStart.getName(), pageNumber);
			return super.visitBookmarkStart(bookmarkStart);
		}

		@Override
		protected final void processField()
		{
			if (getCurrentFieldType() != 12)
				return;
			SequenceField2 field = (SequenceField2)getCurrentField();
			if (!com.belvovio.signature.internal.pdf.StringHelper.equals(field.getSequenceIdentifier(), sequenceIdentifier))
				return;
			currentEntry = field;
		}

		final int pageNumberOf(String bookmarkName) 
		{
			int pageNumber;
			// Names never recorded give 0, the same value as "no field seen yet".
			return com.belvovio.signature.internal.pdf.StringIntMap.isMissing(pageNumber = pageNumbers.get(bookmarkName)) ? 0 : pageNumber;
		}
	}
}
