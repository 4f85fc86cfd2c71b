/*
 * Builds paired start and end nodes for the destination types 55 to 58 and appends them to the
 * field handler as each group opens. Types 55 and 57 create start nodes, which column control
 * words and text then fill with columns, name and author. Types 56 and 58 create end nodes, whose
 * text is a name looked up to copy the matching start's id. The four fields hold the node most
 * recently opened for each type, so control words and text rely on beginElement having run for
 * that destination first.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateTimeValue;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class BookmarkHandler extends RtfStateHandler
{
	BookmarkHandler(DocumentState context)
	{
		super(context);
	}

	@Override
	final void beginElement(RtfToken token) throws Exception
	{
		switch (this.getDestination().getType())
		{
			case 55:
				// Each start node begins with id 0, empty strings and an empty date, and the text
				// for the same destination fills it in later.
				this.columnFirstStart = new AnnotationStartNode(this.getDocument(), 0, "", "", DateTimeValue.EMPTY, 2);
				this.getFieldHandler().appendNode(this.columnFirstStart);
				break;
			case 56:
				this.columnFirstEnd = new AnnotationEndNode(this.getDocument(), 0, 2);
				this.getFieldHandler().appendNode(this.columnFirstEnd);
				break;
			case 57:
				this.columnLastStart = new RangeStartNode(this.getDocument(), 0, "", "", DateTimeValue.EMPTY, 2);
				this.getFieldHandler().appendNode(this.columnLastStart);
				break;
			case 58:
				this.columnLastEnd = new RangeEndNode(this.getDocument(), 0, 2);
				this.getFieldHandler().appendNode(this.columnLastEnd);
				break;
			default:
				super.beginElement(token);
				break;
		}
	}

	@Override
	final void processControlWord(RtfToken token) throws Exception
	{
		switch (this.getDestination().getType())
		{
			case 55:
				applyBookmarkAttribute(token, this.columnFirstStart);
				break;
			case 57:
				applyBookmarkAttribute(token, this.columnLastStart);
				break;
			default:
				super.processControlWord(token);
				break;
		}
	}

	private static void applyBookmarkAttribute(RtfToken token, AnnotationBase ann) throws Exception
	{
		// Index 0 is \bkmkcolf and 1 is \bkmkcoll; any other control word matches neither case and
		// is ignored without effect.
		switch ((BookmarkHandler.bookmarkKeywords.indexOf(token.getName())))
		{
			case 0:
				ann.setFirstColumn(token.getNumber());
				break;
			case 1:
				ann.setLastColumn(token.getNumber());
				break;
		}
	}

	private void applyBookmarkInfo(String value, AnnotationBase ann)
	{
		String[] args = StringHelper.split(value, null);
		// Text that does not split into exactly two parts leaves the annotation untouched.
		if ((args.length == 2))
		{
			ann.setName(args[0]);
			RtfByteReader reader = new RtfByteReader(args[1]);
			// The second part is read as bytes: a 16-bit author index into the state's list state,
			// then a 32-bit value passed through RtfConstants.unpackDateTime before it is stored.
			short authorId = reader.readInt16();
			ann.setAuthor(this.state.getListState().get(authorId));
			ann.setFillColor(RtfConstants.unpackDateTime(reader.readInt32()));
		}
	}

	private void linkBookmark(String name, AnnotationEndBase ann, int startOrEnd) throws Exception
	{
		AnnotationBase bookmark = AnnotationFinder.findStart(this.getDocument(), name, startOrEnd);
		// If no start with that name is found, the end node keeps the id 0 it was created with.
		if (bookmark != null)
		{
			ann.setId(bookmark.getId());
		}
	}

	@Override
	final void handleText(RtfToken token) throws Exception
	{
		switch (this.getDestination().getType())
		{
			case 55:
				this.applyBookmarkInfo(token.getText(), this.columnFirstStart);
				break;
			case 56:
				// The third argument passed to the lookup is 1 for destination 56 and 0 for
				// destination 58.
				this.linkBookmark(token.getText(), this.columnFirstEnd, 1);
				break;
			case 57:
				this.applyBookmarkInfo(token.getText(), this.columnLastStart);
				break;
			case 58:
				this.linkBookmark(token.getText(), this.columnLastEnd, 0);
				break;
			default:
				super.handleText(token);
				break;
		}
	}

	@Override
	final DestinationHandler createHandler(NodeToken token) throws Exception
	{
		switch (token.getType())
		{
			case 55:
			case 56:
			case 57:
			case 58:
				return this;
			default:
				return super.createHandler(token);
		}
	}

	private AnnotationBase columnFirstStart;
	private AnnotationEndBase columnFirstEnd;
	private AnnotationBase columnLastStart;
	private AnnotationEndBase columnLastEnd;
	private static final ElementNameTable bookmarkKeywords = new ElementNameTable("\\bkmkcolf", "\\bkmkcoll");
}
