package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

/**
 * Writes Word comments as HTML elements with unique identifiers, content, and metadata attributes.
 * Supports document metadata preservation when configured and filters comments based on range visibility.
 */
final class CommentWriter2
{
	private HtmlOutputContext writer;
	private AnchorHandler cssWriter;
	private BookmarkLinkWriter fieldTracker;
	private boolean includeMetadata;
	private ArrayList pendingComments;
	private com.belvovio.signature.internal.pdf.FontRunList commentIds;
	private boolean flushing;
	private Comment pendingRef;
	private ShapeLayoutContext commentFilter;

	/**
	 * Initializes comment processing with document context, HTML writers, and optional metadata preservation.
	 */
	CommentWriter2(Document2 doc, HtmlOutputContext writer, AnchorHandler cssWriter, BookmarkLinkWriter fieldTracker,
								 ShapeLayoutContext commentFilter, boolean useRevisionMetadata)
	{
		this.writer = writer;
		this.cssWriter = cssWriter;
		this.fieldTracker = fieldTracker;
		this.commentFilter = commentFilter;
		this.includeMetadata = useRevisionMetadata;

        pendingComments = new ArrayList();

		//Create a list of existing comments to be able to calculate relative indexes of child
		//comments. For example, if there are 3 existing comments in a document, their identifiers
		//can be 6,11,12. Instead of writing these random identifiers, we write 1,2 and 3.
		NodeCollection2 comments = doc.getChildNodes(19, true);
		// With no comments the id list is never created.
		if (comments.getCount() > 0)
		{
			commentIds = new com.belvovio.signature.internal.pdf.FontRunList(comments.getCount());
			for (Comment comment : (Iterable<Comment>) comments)
			{
				commentIds.add(comment.getId());
			}
		}
	}

	/**
	 * Flushes accumulated comments as a list section at the current document position.
	 */
	final void flushComments() throws Exception
	{
		// While set, writeComment returns at once, so references met while writing comment bodies
		// are not queued again.
		flushing = true;

		if (pendingComments.size() != 0)
		{
			// A separator rule comes before the comment list, and only when there is something to
			// list.
			writer.getStyleSheet().addElement("hr", 1);
			CssStyleBuilder dict = new CssStyleBuilder();
			dict.setScalar("width", 33.0);
			dict.setNumberWithPrecision("height", 1.0, 6);
			dict.setKeyword("text-align", "left");
			writer.getContentTree().writeStyle(dict);
			writer.getStyleSheet().endElement("hr");

			for (Comment comment : (ArrayList<Comment>) pendingComments)
			{
				{
					ElementTreeWriter esw = writer.getStyleSheet();
					String hwrule = "div";
					ElementTreeWriter eswCopy = esw;
					esw.addElement(hwrule, 0);
				}
				// This id is the target of the "#_cmnt" link that writeComment writes for the same
				// comment.
				writer.getStyleSheet().addAttribute("id", commentName(comment.getId()));

				if (includeMetadata)
				{
					CssStyleBuilder rule = new CssStyleBuilder();

					if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(comment.getAuthor()))
					{
						rule.setString("-aw-comment-author", comment.getAuthor());
					}

					if (!com.belvovio.signature.internal.pdf.DateTimeValue.areEqual(comment.getDateTime(), com.belvovio.signature.internal.pdf.DateTimeValue.EMPTY))
					{
						rule.setString("-aw-comment-datetime", com.belvovio.signature.internal.pdf.NumberFormatter.formatDateTime(comment.getDateTime()));
					}

					if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(comment.getInitial()))
					{
						rule.setString("-aw-comment-initial", comment.getInitial());
					}

					// A parent id of -1 means the comment has no parent, so no parent attribute is
					// written.
					if (comment.getParentId() != -1)
					{
						rule.setKeyword("-aw-comment-parent-id", commentName(comment.getParentId()));
					}

					if (comment.getDone())
					{
						rule.setKeyword("-aw-comment-done", "yes");
					}

					// The style is written only when at least one metadata value was set, so
					// comments with no metadata get no style.
					if (rule.getCount() != 0)
					{
						writer.getContentTree().writeStyle(rule);
					}
				}

                // Remembered before the body is written, so a later flushPendingRef writes the
                // "#_cmntref" back-link for this comment.
                pendingRef = comment;
				writer.applyFormat(comment);

				writer.getStyleSheet().endElement("div");
			}
			// Cleared after writing, so each queued comment appears in exactly one flush.
			pendingComments.clear();
		}

		flushing = false;
	}

	/**
	 * Writes a comment reference as a hyperlink to the comment content.
	 */
	final int writeComment(Comment comment) throws Exception
	{
		if (flushing)
		{
			return 0;
		}

		// Any open link is closed first, because the comment label is written as an anchor of its
		// own.
		fieldTracker.closeLink();

		// The start marker and the end marker in writeCommentEnd use the same check, so they are
		// always written as a pair.
		if (!commentFilter.isVisited(comment))
		{
			fieldTracker.writeStart(refName(comment.getId()), 19);
		}

		// Queued here and written out later by flushComments.
		com.belvovio.signature.internal.pdf.Adapters.addItem(pendingComments, comment);
		String label = commentText(comment);
		int ind = comment.getId();
		String cmntId = com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[] { "#_cmnt", Integer.valueOf(commentIndex(ind)) });
		writeCommentBody(label, cmntId, comment.getCharacterFormat());

		// 1 is returned only when the comment was queued; the early return during a flush gives 0.
		return 1;
	}

	/**
	 * Closes the reference tracking for a comment.
	 */
	final int writeCommentEnd(Comment comment)
	{
		if (!commentFilter.isVisited(comment))
		{
			fieldTracker.writeEnd(refName(comment.getId()), 19);
		}
		return 0;
	}

	/**
	 * Tracks the start of a comment range covered by the document.
	 */
	final int writeRangeStart(CommentNode rangeStart)
	{
		fieldTracker.writeStart(refName(rangeStart.getId()), 31);
		return 0;
	}

	/**
	 * Tracks the end of a comment range covered by the document.
	 */
	final int writeRangeEnd(ShapeGroupNode rangeEnd)
	{
		fieldTracker.writeEnd(refName(rangeEnd.getId()), 32);
		return 0;
	}

	/**
	 * Flushes the most recently processed comment reference to the output.
	 */
	final void flushPendingRef() throws Exception
	{
		if (pendingRef != null)
		{
			String label = commentText(pendingRef);
			int ind = pendingRef.getId();
			String cmntId = com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[] { "#_cmntref", Integer.valueOf(commentIndex(ind)) });
			writeCommentBody(label, cmntId, pendingRef.getCharacterFormat());
			pendingRef = null;
		}
	}

	/**
	 * Writes the HTML markup for a comment anchor with formatted text.
	 */
	private void writeCommentBody(String label, String name, CharacterFormat style) throws Exception
	{
		cssWriter.startAnchor(name, "", true, false);
		{
			ElementTreeWriter esw = writer.getStyleSheet();
			String hwrule = "span";
			ElementTreeWriter eswCopy = esw;
			esw.addElement(hwrule, 0);
		}
		CssStyleBuilder dict = new CssStyleBuilder();
		dict.setColor("color", AnchorStyleHandler.linkColor);

		writer.getContentTree().writeRunStyle(style, 3, 0, dict);

		writer.getStyleSheet().writeString(label);
		writer.getStyleSheet().endElement("span");
		cssWriter.endAnchor();
	}

	/**
	 * Generates the comment label text in square brackets, combining initials with an index number.
	 */
	private String commentText(Comment comment)
	{
		// For initial "AB" at index 2 the label is "[AB2]", given that the number formats as plain
		// digits.
		String idx = NumberFormatUtil.formatNumber(commentIndex(comment.getId()), 0, true);
		return com.belvovio.signature.internal.pdf.StringHelper.format("[{0}{1}]", comment.getInitial(), idx);
	}

	/**
	 * Generates the reference name for a comment anchor (used in range tracking).
	 */
	private String refName(int id)
	{
		// Uses the same index as commentName, so the reference for comment n is "_cmntrefn" and
		// its body is "_cmntn".
		return com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[] { "_cmntref", Integer.valueOf(commentIndex(id)) });
	}

	/**
	 * Generates the unique identifier name for a comment anchor.
	 */
	private String commentName(int id)
	{
		return com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[] { "_cmnt", Integer.valueOf(commentIndex(id)) });
	}

	/**
	 * Returns the 1-based sequential index of a comment based on its position in the document.
	 */
	private int commentIndex(int id)
	{
		return commentIds.indexOf(id) + 1;
	}
}
