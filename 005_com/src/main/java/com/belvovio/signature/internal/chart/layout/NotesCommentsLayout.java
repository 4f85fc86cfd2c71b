/*
 * Turns a presentation into output pages that carry its speaker notes and comments, then passes
 * those pages to an HTML, PDF, XPS or multi-page TIFF writer. Each static draw method works on a
 * private copy made in the constructor. layoutSlides then measures the notes master and, slide by
 * slide, adds comment markers, spreads the notes text over copies inserted after the slide, and
 * adds comment table pages. It then removes the originals whose notes were spread and draws a
 * comment strip on the remaining pages when that mode is on. The handout settings and the two
 * show-all flags decide which of these steps run, and bodyTop, footerTop and continuationFrame
 * carry state between them. Inserted pages go right after the slide being processed, and an index
 * passed in a one-element array lets the outer loop step past them.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.caching.GlyphWidthCache;
import com.belvovio.signature.internal.imaging.codec.BufferPointer;
import com.belvovio.signature.internal.chart.layout.impl.codecs.CodecInfo;
import com.belvovio.signature.internal.imaging.codec.DisposableArray;
import com.belvovio.signature.internal.imaging.codec.PresetFormatId;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.curves.PointShape;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.pdf.writer.PageContentProcessor;
import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.chart.layout.impl.text.StringBuilder;
import com.belvovio.signature.internal.c.a.s.i.pdfwriter.PdfDocumentWriter;
import com.belvovio.signature.internal.chart.layout.ms.System.Array;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Instances come only from the static draw methods because the constructor is private. Each
 * instance does one layout pass and is then written out by a private writer or read through
 * getPresentation.
 */
class NotesCommentsLayout
{
    /**
     * Working copy reloaded from a saved stream of the source. Every layout change is made here:
     * inserted pages, trimmed comment texts and removed slides.
     */
    private final Presentation2 presentation;
    /**
     * Slide list of the copy, taken before any page is inserted. layoutSlides uses it to tell
     * original slides from inserted pages, and layoutNoteText reads slide numbers from it.
     */
    private final GenericList<Slide2> originalSlides;
    /**
     * Holds only the first notes copy made for each original slide. In notes mode, layoutComments
     * draws its comment table on these pages.
     */
    private final GenericList<Slide2> continuedSlides;
    /**
     * Default text style of the copy, applied to table cells and to small text. The table builders
     * skip it when it is null.
     */
    private final FontSettings2 defaultTextStyle;
    /**
     * Not null after construction, because a null argument is replaced by DefaultHandoutSettings.
     * layoutComments and addEllipsisMarker cast it to DefaultHandoutSettings to read the header
     * color.
     */
    private HandoutSettings options;
    /**
     * When set, notes are shown even with notes position 0, and the single truncated notes page
     * mode is turned off.
     */
    private boolean showAllNotes;
    /**
     * When set, comments are listed inline on table pages and the side strip is never used,
     * whatever the comments position.
     */
    private boolean showAllComments;
    /**
     * Lower limit of the notes body. It is the Y of the last type-6 shape, or of a shape without
     * shape info, on the notes master, and otherwise the page height minus 20. Notes text is
     * flowed down to this line.
     */
    private float bodyTop;
    /**
     * Upper limit of the notes body: the bottom edge of the last type-7 shape on the notes master,
     * and otherwise 20. Later continuation pages move their notes box up to this Y.
     */
    private float footerTop;
    /**
     * Space kept free under the strip table, which may grow only to the page height minus this
     * value.
     */
    private float topMargin = 10F;
    /**
     * Width of the initials column in the strip table. It is also subtracted from the strip width
     * when estimating how many characters fit on a line.
     */
    private float authorColumnWidth = 25F;
    /**
     * Assumed width of one character. Together with a line height of 10, it estimates how many
     * characters of a comment fit in one strip row.
     */
    private float charWidth = 6F;
    /**
     * Notes text frame of the original slide being spread. Its paragraphs are moved out into the
     * copies until it is empty, so it is the queue of text still to place.
     */
    private TextFrame2 continuationFrame;

    /**
     * Copies the source and records its slide list. The options fall back to defaults when null.
     * Nothing is laid out yet, so layoutSlides must run before any writer or getPresentation.
     */
    @SuppressWarnings({"unchecked"})
    private NotesCommentsLayout(Presentation2 source, HandoutSettings options, boolean showAllComments, boolean showAllNotes)
    {
        this.continuedSlides = new GenericList<Slide2>();
        if (options == null)
            options = new DefaultHandoutSettings();
        this.options = options;
        this.showAllComments = showAllComments;
        this.showAllNotes = showAllNotes;

        // Clone the source presentation through an in-memory save
        MemoryStream buffer = new MemoryStream();
        try
        {
            // Other threads that also lock on this source wait until both the save and the reload
            // have finished.
            synchronized(source)
            {
                source.saveInFormat(buffer, 3);

                // Rewinds the buffer so the reload reads from the start of what was just written,
                // not from its end.
                buffer.seek(0L, 0);
                this.presentation = new Presentation2(buffer, source.getLoadOptions());
            }
        }

        finally
        {
            // The buffer is disposed even when saving or loading throws.
            if (buffer != null)
                buffer.dispose();
        }

        this.originalSlides = new GenericList<Slide2>(Array.asGenericList(presentation.getLayoutSlides().getItems()));
        this.defaultTextStyle = presentation.getRevisionInfo().getDocumentStyles().getDefaultStyles().getDefaultTextStyle();
    }

    /**
     * True when pages show notes: notes position not 0, or showAllNotes. Every place that picks a
     * page size follows it, using the notes page size when true and the slide size when false.
     */
    private boolean hasNotes()
    {
        return options.getNotesPosition() != 0 || this.showAllNotes;
    }

	/**
	 * True when comments are output in any form, by position or by showAllComments. It gates the
	 * author markers drawn on slides.
	 */
	private boolean hasComments() {
		return options.getCommentsPosition() != 0 || this.showAllComments;
	}

    /**
     * Strip mode: comments position 2 with showAllComments off. It never holds together with
     * hasInlineComments, which needs position 1 or showAllComments.
     */
    private boolean hasCommentsArea()
    {
        return options.getCommentsPosition() == 2 && !this.showAllComments;
    }

	/**
	 * Inline mode: each slide's comments are listed in table pages inserted after the slide.
	 */
	private boolean hasInlineComments() {
		return options.getCommentsPosition() == 1 || this.showAllComments;
	}

    /**
     * Truncated notes mode: notes position 2 with showAllNotes off. Notes get a single page that
     * ends in an ellipsis instead of continuation pages.
     */
    private boolean hasNotesArea()
    {
        return options.getNotesPosition() == 2 && !this.showAllNotes;
    }

    /**
     * The order of steps matters. Bounds come first because notes box placement and flowing read
     * bodyTop and footerTop. The page is widened before any page is built, so strip positions and
     * table widths use the wider size. The per-slide pass and the removal of spread originals come
     * next. The strip is drawn last, so it reaches every page that remains, inserted ones
     * included.
     */
    private void layoutSlides()
    {
        measureBounds();

        // In strip mode the page grows by the strip width, and the strip later fills the added
        // band on the right. For example, a 540-wide page with a 200-wide strip becomes 740 wide.
        if (hasCommentsArea())
        {
            if (hasNotes())
            {
                PageSizeHolder documentProperties = (PageSizeHolder) presentation.getDocumentProperties();
                documentProperties.setSize(new SizeF(documentProperties.getSizeValue().getWidth() + options.getCommentsAreaWidth(),
                    documentProperties.getSizeValue().getHeight()));
            }
            else
            {
                // Without notes, the slide size itself is widened, because slides are then the
                // output pages.
                presentation.getSlideSize().setSize(((SlideSize) presentation.getSlideSize()).getSizeValue().getWidth() +
                    options.getCommentsAreaWidth(), ((SlideSize) presentation.getSlideSize()).getSizeValue().getHeight(), 0);
            }
        }

        // Collects the original slides whose notes were spread. They are removed after the loop,
        // once their copies carry the text.
        GenericList continuations = new GenericList<Slide2>();
        // The bound is read on every pass because the list grows as pages are inserted after the
        // current slide.
        for (int index = 0; index < presentation.getLayoutSlides().size(); index++)
        {
            StringBuilder container = new StringBuilder();
            Slide2 slide = presentation.getLayoutSlides().getSlideAt(index);
            // Only slides reached through the loop index get markers. Pages inserted during the
            // pass are stepped over.
            if (hasComments())
                this.addAuthorMarkers(slide);

            if (this.originalSlides.containsItem(slide))
            {
                if (hasNotes())
                {
                    // A notes slide is created when missing, so the body shape can be looked for
                    // on it.
                    if (slide.getNotesContainer().getNotesSlide() == null)
                        slide.getNotesContainer().createNotesSlide();

                    Iterator iter1 = slide.getNotesContainer().getNotesSlide().getFillFormat2().getEnumerator17();
                    try
                    {
                        while (iter1.hasNext())
                        {
                            Shape3 shape = (Shape3)iter1.next();
                            // The search stops at the first type-1 shape that is a
                            // BackgroundFormat with a text frame.
                            if (shape.getShapeInfo() != null && shape.getShapeInfo().getType() == 1)
                            {
                                BackgroundFormat s = TypeHelper.castAs(shape, BackgroundFormat.class);
                                if (s != null)
                                {
                                    // A body box whose rectangle is empty gets the space between
                                    // the master bounds, with 20-unit side margins. For example,
                                    // footerTop 60 and bodyTop 700 on a 540-wide page give a box
                                    // at (20, 60), 500 wide and 640 high.
                                    if (((ShapeTransform) s.getTransform()).toRectangle().isEmpty())
                                    {
                                        s.setHeight(bodyTop - footerTop);
                                        s.setWidth(((PageSizeHolder) presentation.getDocumentProperties()).getSizeValue().getWidth() - 40F);
                                        s.setY(footerTop);
                                        s.setX(20F);
                                    }

                                    this.continuationFrame = s.getTextFrame();
                                    if (this.continuationFrame != null)
                                    {
                                        // Missing font heights are filled in and bullet numbers
                                        // are written into each paragraph before any paragraph
                                        // leaves this frame, so those values move with the
                                        // paragraphs.
                                        this.applyFontHeight(this.continuationFrame, 12F);
                                        this.numberBullets(this.continuationFrame);
                                        // The index travels in a one-element array so
                                        // appendContinuations can hand back the position of the
                                        // last copy it inserted.
                                        int[] indexTemp = new int[]{index};
                                        this.appendContinuations(slide, indexTemp);
                                        index = indexTemp[0];
                                        // Only recorded here. Removing the slide inside the loop
                                        // would shift the positions the loop index relies on.
                                        continuations.addItem(slide);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    finally
                    {
                        if (TypeHelper.isInstance(iter1, IDisposable.class))
                            ((IDisposable) iter1).dispose();
                    }
                }

                if (this.hasInlineComments())
                {
                	// Table pages follow any notes copies, because the index now points at the
                	// last page inserted for this slide.
                	int[] indexTemp1 = new int[]{index};
                    this.layoutNoteText(slide, indexTemp1, 0, true);
                    index = indexTemp1[0];
                }
            }
        }

		// Removing the spread originals leaves their copies where the originals stood in the page
		// order.
		Iterator iter = continuations.getEnumerator17();
		try
		{
			while (iter.hasNext())
			{
				Slide2 slide = (Slide2)iter.next();
				presentation.getLayoutSlides().remove(slide);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iter, IDisposable.class))
				((IDisposable) iter).dispose();
		}

		// Runs after the removal, so strips are drawn only on pages that reach the output.
		if (this.hasCommentsArea())
		{
			Iterator iter2 = presentation.getLayoutSlides().getEnumerator17();
			try
			{
				while (iter2.hasNext())
				{
					layoutComments((Slide2)iter2.next());
				}
			}
			finally
			{
				if (TypeHelper.isInstance(iter2, IDisposable.class))
					((IDisposable) iter2).dispose();
			}
		}
    }

	/**
	 * Inserts one table page after the slide and lists its comments from startFrom on. When a
	 * comment does not fit, the rest of its text is stored back into the comment and the method
	 * calls itself to start a new page at that comment. index[0] moves forward once per page.
	 * includeAuthor affects only the first row's initials cell. It is false when that row
	 * continues a comment that was split on the previous page.
	 */
	private void layoutNoteText(Slide2 slide, int[] index, int startFrom,
			boolean includeAuthor) {
		CommentInfo[] comments = slide.getComments(null);
		// With no comments, no page is inserted and the index stays where it was.
		if (comments.length == 0) {
			return;
		}

		// Row 0 is the merged header, so comments start at row 1.
		int row = 1;
		SizeF size = new SizeF();
		SizeF[] sizeTemp = new SizeF[] { size };
		// The page size of the new page comes back through the one-element size array.
		ISlide notesSlide = this.prepareNotesPage(slide, sizeTemp, index);
		sizeTemp[0].copyTo(size);
		StyleHolder table = this.createNotesGrid(notesSlide);
		// Keeps 100 units free below the table. For example, a 540-high page allows a 440-high
		// table.
		float maxHeight = size.getHeight() - 100F;
		// The number is the slide's position in the saved list, so it stays correct after
		// insertions. A page that continues a slide adds " (continue)".
		int slideNumber = this.originalSlides.indexOf(slide) + 1;
		String continued = startFrom == 0 ? "" : " (continue)";
		table.getStyleAt(0, 0).getTextFrame().getParagraphs()
				.getParagraphAt(0).getPortions().getPortionAt(0)
				.setText(StringExtensions.concatAll("Slide ", Int32Helper.intToString(slideNumber), continued));
		for (int index1 = startFrom; index1 < comments.length; index1++) {
			// pasteAuthor tells the next page to show initials on its first row, and moved
			// collects the text that goes to the next page. lastText becomes non-empty only when
			// this row overflowed, and that starts a new page.
			boolean pasteAuthor = false;
			String moved = "";
			String lastText = "";
			table.getFillStyle().remove(table.getFillStyle().getFillAt(row), false);
			if (includeAuthor) {
				table.getStyleAt(0, row).getTextFrame().getParagraphs()
						.getParagraphAt(0).getPortions().getPortionAt(0)
						.setText(StringExtensions.concatAll(comments[index1].getAuthor().getInitials(),
								Int64Helper.longToString(((Comment) comments[index1]).getReplies().getNumber())));
			}

			table.getStyleAt(1, row).getTextFrame().getParagraphs()
					.getParagraphAt(0).getPortions().getPortionAt(0)
					.setText(comments[index1].getText());
			// The author name and created time are appended as a separate 8-point portion after
			// the comment text.
			Accumulator smallText = this.createSmallText(StringExtensions.concatObjects("\n",
					comments[index1].getAuthor().getName(), "; ",
					((Comment) comments[index1]).getCreatedTimeValue()));
			((StyleHolder) table).getStyleAt(1, row).getTextFrame()
					.getParagraphs().getParagraphAt(0).getPortions().add(smallText);
			int height;
			int width;
			// The first test includes the small line. If removing it alone makes the row fit, the
			// text is not trimmed and moved stays empty. The next page then starts with an empty
			// text cell that still gets the author and time line.
			if (((StyleHolder) table).getHeight() > maxHeight) {
				lastText = smallText.getText();
				((StyleHolder) table).getStyleAt(1, row).getTextFrame()
						.getParagraphs().getParagraphAt(0).getPortions().removeItem(smallText);
				pasteAuthor = false;
				if (((StyleHolder) table).getHeight() > maxHeight) {
					// available is the room left for this cell, and lines is how many such spaces
					// the cell would need; text length divided by lines estimates how many
					// characters fit. For example, maxHeight 440, table Y 50 and cell offset 40
					// give 350. A 700-high cell then gives 2, so a 900-character text is first cut
					// near 450 characters.
					double available = maxHeight - ((TableShape) table).getY()
							- ((StyleHolder) table).getStyleAt(1, row)
									.getOffsetY();
					double lines = ((StyleHolder) table).getStyleAt(1, row)
									.getHeight()
							/ available;
					// A ratio of zero or less goes to the else branch, which moves the whole
					// comment to the next page.
					if (lines > 0.0D) {
						width = TypeHelper.roundToInt(comments[index1].getText()
								.length() / lines, 14);
						String fragment = StringExtensions.removeFrom(comments[index1].getText(), width);
						// Cuts at the last space inside the estimate so no word is split. A
						// fragment without a space is kept whole.
						int end = StringExtensions.lastIndexOfValue(fragment, " ");
						if (end < 0)
							end = fragment.length();
						((StyleHolder) table).getStyleAt(1, row)
								.getTextFrame().getParagraphs().getParagraphAt(0)
								.getPortions().getPortionAt(0)
								.setText(StringExtensions.trim(StringExtensions.removeFrom(fragment, end)));
						moved = StringExtensions.trim(StringExtensions.substringFrom(
								comments[index1].getText(), end));

						// The estimate can fall short, so whole words move back from moved while
						// the table stays under the limit. This stops when moved has no space
						// left, so a final word without a trailing space stays in moved.
						while (((StyleHolder) table).getHeight() < maxHeight) {
							int count = StringExtensions.indexOfChar(moved, ' ');
							if (count < 0) {
								break;
							}

							((StyleHolder) table).getStyleAt(1, row)
									.getTextFrame().getParagraphs().getParagraphAt(0)
									.getPortions().getPortionAt(0)
									.setText(StringExtensions.concatAll(((StyleHolder) table).getStyleAt(1, row)
											.getTextFrame().getParagraphs()
											.getParagraphAt(0).getPortions().getPortionAt(0)
											.getText(),
											StringExtensions.substring(
													moved, 0, count + 1)));
							moved = StringExtensions.substringFrom(moved,
									count + 1);
						}

						// Then words go back to the front of moved from the end of the cell while
						// the table is too tall. This stops when the cell text has no space after
						// its first character.
						while (((StyleHolder) table).getHeight() > maxHeight) {
							height = StringExtensions.lastIndexOfValue(((StyleHolder) table).getStyleAt(1, row)
									.getTextFrame().getParagraphs().getParagraphAt(0).getPortions()
									.getPortionAt(0).getText(), " ");
							if (height <= 0) {
								break;
							}

							moved = StringExtensions.insert(
									moved,
									0,
									StringExtensions.concatAll(StringExtensions.substringFrom(((StyleHolder) table).getStyleAt(1, row)
											.getTextFrame().getParagraphs()
											.getParagraphAt(0).getPortions()
											.getPortionAt(0).getText(), height),
											" "));
							((StyleHolder) table).getStyleAt(1, row)
									.getTextFrame().getParagraphs().getParagraphAt(0)
									.getPortions().getPortionAt(0)
									.setText(StringExtensions.removeFrom(
													((StyleHolder) table).getStyleAt(1, row)
															.getTextFrame()
															.getParagraphs()
															.getParagraphAt(0)
															.getPortions()
															.getPortionAt(0)
															.getText(), height));
						}
					} else {
						// Nothing of this comment fits: its row is removed, and the whole comment,
						// initials included, opens the next page.
						moved = comments[index1].getText();
						pasteAuthor = true;
						table.getFillStyle().removeAt(row,
								false);
					}
				}
			}

			moved = StringExtensions.trim(moved);
			// Continue on a new page from the same comment, with its text replaced by the part not
			// shown here. The break ends this page because the later comments also move to the new
			// page.
			if (!StringExtensions.isNullOrEmpty(lastText)) {
				comments[index1].setText(moved);
				this.layoutNoteText(slide, index, index1, pasteAuthor);
				break;
			}

			// Rows after the first always show initials. Only a page's first row can leave them
			// out.
			includeAuthor = true;
			row++;
		}

		// The header cell's border is given width 1 and a solid line fill once all rows are
		// filled.
		table.getStyleAt(0, 0).getBorder().setWidth(1.0);
		table.getStyleAt(0, 0).getBorder().getLine()
				.setFillType((byte) 1);
		SolidColorFormat value = (SolidColorFormat) table.getStyleAt(0, 0)
				.getBorder().getLine().getFillValue();
		value.setColor(ArgbColor.knownColor78().copyOf());
	}

    /**
     * Puts a 50 by 20 label at each comment's position on the slide. It shows the author's
     * initials followed by the number read from the comment's replies, with zero margins, autofit
     * type 2 and wrapping off. The label's fill comes from authorColor, so comments by the same
     * author id share a color.
     */
    private void addAuthorMarkers(Slide2 slide)
    {
        CommentInfo[] comments = slide.getComments(null);
        for (CommentInfo comment : comments)
        {
            BackgroundFormat shape = slide.getFillFormat2().addShape(5, ((Comment) comment).getPosition().getX(),
                ((Comment) comment).getPosition().getY(), 50F, 20F);
            TextFrame2 textBox = shape.createTextFrame(StringExtensions.concatAll(comment.getAuthor().getInitials(), Int64Helper.longToString(((Comment) comment).getReplies().getNumber())));
            textBox.getFormat().setMarginLeft(0.0);
            textBox.getFormat().setMarginRight(0.0);
            textBox.getFormat().setMarginBottom(0.0);
            textBox.getFormat().setMarginTop(0.0);
            textBox.getFormat().setAutofitType((byte) 2);
            textBox.getFormat().setWrapText((byte) 0);
            textBox.getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().setFillType((byte) 1);
            SolidColorFormat solidFormat = (SolidColorFormat) textBox.getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().getFillValue();
            solidFormat.setColor(ArgbColor.knownColor35().copyOf());
            shape.getFillFormat().setFillType((byte) 1);
            solidFormat = (SolidColorFormat) shape.getFillFormat().getFillValue();
            solidFormat.setColor(this.authorColor(comment).copyOf());
        }
    }

    /**
     * Spreads the slide's notes over copies inserted right after it, one page per copy, until
     * continuationFrame is empty. index[0] ends on the last copy. In truncated notes mode it stops
     * after the first page, trims that page's last line and adds an ellipsis marker; the remaining
     * paragraphs are left out.
     */
    private void appendContinuations(Slide2 slide, int[] index)
    {
        Iterator iter = this.continuationFrame.getParagraphs().getEnumerator17();
        try
        {
            while (iter.hasNext())
            {
                ShapeRun para = (ShapeRun)iter.next();
                // A paragraph with a linked paragraph object gets an extra portion whose format is
                // that object, before any paragraph is moved.
                if (para.getLinkedParagraph() != null)
                {
                    StyledPortion src = (StyledPortion) para.getLinkedParagraph();
                    Accumulator portion = new Accumulator();
                    portion.paragraphFormat = src;
                    para.getPortions().add(portion);
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iter, IDisposable.class))
                ((IDisposable) iter).dispose();
        }

        boolean firstContinuation = true;
        Slide2 ns = null;
        BackgroundFormat tb = null;
        while (this.continuationFrame.getParagraphs().getCount() > 0)
        {
            // Reached only on a later pass, when text is left after the first page: the first page
            // is trimmed and marked, and the rest is not placed.
            if (this.hasNotesArea() && !firstContinuation)
            {
                if (tb.getTextFrame() != null)
                {
                    float height = tb.getHeight();
                    // Trims one word at a time and ends the line with "...", until the box height
                    // changes after rounding. A portion without a space is removed whole, along
                    // with its paragraph if that paragraph becomes empty. For example, "see the
                    // next chart" becomes "see the next..." and then "see the...".
                    while (TypeHelper.roundToInt(MathUtils.abs(height - tb.getHeight()), 13) == 0)
                    {
                        TextParagraph para = tb.getTextFrame().getParagraphs().getParagraphAt(tb.getTextFrame().getParagraphs().getCount() - 1);
                        TextFrame lastPortion = para.getPortions().getPortionAt(para.getPortions().getCount() - 1);
                        int lastIndex = StringExtensions.lastIndexOfValue(lastPortion.getText(), " ");
                        if (lastIndex >= 0)
                            lastPortion.setText(StringExtensions.concatAll(StringExtensions.trim(StringExtensions.removeFrom(lastPortion.getText(), lastIndex)), "..."));
                        else
                        {
                            para.getPortions().removeItem(lastPortion);
                            if (para.getPortions().getCount() == 0)
                                tb.getTextFrame().getParagraphs().remove(para);
                        }
                    }
                }

                // The marker goes 8 units in from the box's left edge and 4 units below its
                // bottom, on the notes page of the copy.
                float x = tb.getX() + 8F;
                float y = tb.getY() + tb.getHeight() + 4F;
                this.addEllipsisMarker(ns.getNotesContainer().getNotesSlide(), x, y, false);
                return;
            }

            // Each copy is inserted after the previous page. The pre-increment keeps index[0] on
            // the newest page, so the caller's loop skips it.
            ns = this.presentation.getLayoutSlides().insert(++index[0], slide);
            if (firstContinuation)
                this.continuedSlides.addItem(ns);

            tb = null;
            // Scans the copy's notes shapes. The last type-1 shape becomes the target box and is
            // moved to footerTop on later copies. Type-14 shapes are removed from later copies,
            // and i-- keeps the scan on the shape that moves into the freed slot.
            for (int i = 0; i < ns.getNotesContainer().getNotesSlide().getFillFormat2().size(); i++)
            {
                Shape3 _shape = ns.getNotesContainer().getNotesSlide().getFillFormat2().getShapeAt(i);
                if (this.hasShapeType(_shape, (byte) 1))
                {
                    Shape3 shape = ns.getNotesContainer().getNotesSlide().getFillFormat2().getShapeAt(i);
                    tb = TypeHelper.castAs(shape, BackgroundFormat.class);
                    if (!firstContinuation)
                        shape.setY(footerTop);
                }

                if (this.hasShapeType(_shape, (byte) 14) && !firstContinuation)
                    ns.getNotesContainer().getNotesSlide().getFillFormat2().removeAt(i--);
            }

            firstContinuation = false;
            if (tb != null && tb.getTextFrame() != null)
            {
                flowTextInto(tb, this.continuationFrame, bodyTop);
            }
        }
    }

    /**
     * Draws the comment strip on one page: a filled band in the right-hand area added by
     * layoutSlides, then a table of the slide's comments on top. The band goes on every page. The
     * table goes only where comments exist and, in notes mode, only on the first notes copy or on
     * a page whose notes slide is created here. If the table runs past the limit, the overflowing
     * comment is cut short, an ellipsis marker is added, and the remaining comments are not
     * listed.
     */
    private void layoutComments(Slide2 slide)
    {
        boolean isNotes = false;
        // With notes the strip goes on the notes slide, otherwise on the slide itself. A missing
        // notes slide is created here and flagged.
        ISlide s = this.hasNotes() ? slide.getNotesContainer().getNotesSlide() : slide;
        if (s == null)
        {
            isNotes = true;
            s = slide.getNotesContainer().createNotesSlide();
        }

        SizeF size = this.hasNotes() ? ((PageSizeHolder) presentation.getDocumentProperties()).getSizeValue().copy() : ((SlideSize) presentation.getSlideSize()).getSizeValue().copy();
        // The band spans the full page height, starting at the page width minus the strip width,
        // for example at 540 on a 740-wide page with a 200-wide strip.
        RectShape header = (RectShape) s.getFillFormat2().addShape(5, size.getWidth() - options.getCommentsAreaWidth(),
            0F, options.getCommentsAreaWidth(), size.getHeight());
        header.getFillFormat().setFillType((byte) 1);
        SolidColorFormat solidFormat = (SolidColorFormat) header.getFillFormat().getFillValue();
        solidFormat.setColor(((DefaultHandoutSettings) this.options).getHeaderColor().copyOf());

        CommentInfo[] comments = slide.getComments(null);
        if (comments.length == 0)
            return;

        // In notes mode, a page that is neither the first notes copy nor a newly created notes
        // page keeps only the band.
        if (!this.continuedSlides.containsItem(slide) && !isNotes && this.hasNotes())
            return;

        StyleHolder table = this.createCommentsGrid(s);
        float maxHeight = size.getHeight() - topMargin;
        // Each comment gets an equal share of the height minus a 10-unit gap, never less than 10.
        float heightPerItem = maxHeight / comments.length - 10F;
        if (heightPerItem < 10F)
            heightPerItem = 10F;

        float heightPerChar = 10F;
        // The character budget is lines per share (share / 10) times characters per line ((strip
        // width - 25) / 6). For example, a 540-high page with 3 comments and a 200-wide strip
        // gives maxHeight 530 and a share of 166.67, which is 16.67 lines of 29.17 characters,
        // rounded to 486.
        int maxChars = TypeHelper.roundToInt(heightPerItem / heightPerChar * ((options.getCommentsAreaWidth() - authorColumnWidth) / charWidth), 13);
        for (int index = 0; index < comments.length; index++)
        {
            table.getFillStyle().remove(table.getFillStyle().getFillAt(index), false);
            table.getStyleAt(0, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0)
                .setText(StringExtensions.concatAll(comments[index].getAuthor().getInitials(), Int64Helper.longToString(((Comment) comments[index]).getReplies().getNumber())));

            // Text longer than the budget is cut to the budget and ends with "...".
            if (comments[index].getText().length() > maxChars)
                table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0)
                    .setText(StringExtensions.concatAll(StringExtensions.removeFrom(comments[index].getText(), maxChars), "..."));

            else
                table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0)
                    .setText(comments[index].getText());

            Accumulator author = this.createSmallText(StringExtensions.concatObjects("\n", comments[index].getAuthor().getName(), "; ", ((Comment) comments[index]).getCreatedTimeValue()));
            table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().add(author);
            // On overflow, the author line is dropped and the text is shortened word by word with
            // "...". If a row is left with no space to cut at, its text is cleared, "..." goes in
            // its initials cell, and the method ends without a marker.
            if (table.getHeight() > maxHeight)
            {
                table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().removeItem(author);
                while (table.getHeight() > maxHeight)
                {
                    int lastSpaceIndex = StringExtensions.lastIndexOfChar(table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getText(), ' ');
                    if (lastSpaceIndex < 0)
                    {
                        table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).setText("");
                        table.getStyleAt(0, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).setText("...");
                        return;
                    }

                    table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).setText(StringExtensions.concatAll(
                        StringExtensions.trim(StringExtensions.removeFrom(table.getStyleAt(1, index).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getText(), lastSpaceIndex)), "..."));
                }

                // The marker sits 40 units in from the table's right edge and 10 up from its
                // bottom, filled with the header color. The return leaves later comments unlisted.
                this.addEllipsisMarker(s, table.getX() + table.getWidth() - 40F, table.getY() + table.getHeight() - 10F, true);
                return;
            }
        }
    }

    /**
     * Shapes without shape info never match any type.
     */
    private boolean hasShapeType(Shape3 shape, byte type)
    {
        return shape.getShapeInfo() != null && shape.getShapeInfo().getType() == type;
    }

    /**
     * Clears the box and sets its height to 0 with autofit type 2. It then moves paragraphs from
     * the front of container into the box until the box bottom reaches bottom or container is
     * empty. The paragraph that crosses bottom is split by splitOverflowLine.
     */
    private void flowTextInto(BackgroundFormat shape, TextFrame2 container, float bottom)
    {
        // An empty first paragraph is removed from the queue, and this box is left as it is.
        if (StringExtensions.isNullOrEmpty(container.getParagraphs().getParagraphAt(0).getText()))
        {
            container.getParagraphs().remove(container.getParagraphs().getParagraphAt(0));
            return;
        }

        TextFrame2 anchor = shape.getTextFrame();
        anchor.getParagraphs().clear();
        anchor.getFormat().setAutofitType((byte) 2);
        shape.setHeight(0F);
        // The test runs before each move, so the last paragraph added may cross bottom. For
        // example, a box at Y 60 with bottom 700 keeps taking paragraphs while its bottom edge is
        // above 700.
        while (shape.getY() + shape.getHeight() < bottom && container.getParagraphs().getCount() > 0)
        {
            TextParagraph para = container.getParagraphs().getParagraphAt(0);
            container.getParagraphs().remove(para);
            anchor.getParagraphs().add(para);
        }

        if (shape.getY() + shape.getHeight() > bottom)
            splitOverflowLine(shape, container, bottom);
    }

    /**
     * Moves trailing words of the box's last paragraph back to the front of container until the
     * box bottom is back above bottom. The words go into a continuation paragraph placed first in
     * container, so the split line goes on at the top of the next page. If the whole paragraph
     * moves, that continuation paragraph takes back the original bullet type and indent.
     */
    private void splitOverflowLine(BackgroundFormat shape, TextFrame2 container, float bottom)
    {
        TextFrame2 anchor = shape.getTextFrame();
        container.getFormat().setAutofitType((byte) 0);
        TextParagraph lastPara = anchor.getParagraphs().getParagraphAt(anchor.getParagraphs().getCount() - 1);
        TextFrame lastPortion = lastPara.getPortions().getPortionAt(lastPara.getPortions().getCount() - 1);
        this.insertContinuationParagraph(container, lastPara, lastPortion);
        while (shape.getY() + shape.getHeight() > bottom)
        {
            String text = container.getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getText();
            String lastText = lastPortion.getText();
            int lastIndex = StringExtensions.lastIndexOfValue(lastText, " ");
            // A space after the first character moves one word. For example, box text "one two
            // three" with "x" waiting becomes "one two" in the box and "three x" in container.
            if (lastIndex > 0)
            {
                text = StringExtensions.insert(text, 0, StringExtensions.concatAll(StringExtensions.trim(StringExtensions.substringFrom(lastText, lastIndex)), " "));
                container.getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).setText(StringExtensions.trim(text));
                lastPortion.setText(StringExtensions.trim(StringExtensions.removeFrom(lastText, lastIndex)));
            }
            else
            {
                // No usable space: the whole portion text moves with a separating space. If other
                // portions remain, an empty copy of the new last portion is put first in
                // container, so the next words keep that portion's format.
                container.getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).setText(StringExtensions.concatAll(lastText, " ", container.getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getText()));
                lastPara.getPortions().removeItem(lastPortion);
                if (lastPara.getPortions().getCount() > 0)
                {
                    TextFrame copy = new Accumulator((Accumulator) lastPara.getPortions().getPortionAt((lastPara.getPortions().getCount() - 1)));
                    copy.setText("");
                    container.getParagraphs().getParagraphAt(0).getPortions().insert(0, copy);
                    lastPortion = lastPara.getPortions().getPortionAt((lastPara.getPortions().getCount() - 1));
                }
            }

            // The box paragraph is empty, so the moved text is a whole paragraph: it gets its
            // bullet type and indent back, and the empty paragraph leaves the box.
            if (lastPara.getPortions().getCount() == 0)
            {
                container.getParagraphs().getParagraphAt(0).getContent().getBullet().setType(lastPara.getContent().getBullet().getType());
                container.getParagraphs().getParagraphAt(0).getContent().setIndent(lastPara.getContent().getIndent());
                anchor.getParagraphs().remove(lastPara);
                break;
            }
        }
    }

    /**
     * Gives every portion and linked paragraph of the frame that has no font height (NaN) an
     * explicit height. The height is the frame's default run height, or fontHeight when that is
     * also NaN. Heights already set are kept. The frame's autofit is set to type 2.
     */
    private void applyFontHeight(TextFrame2 container, float fontHeight)
    {
        container.getFormat().setAutofitType((byte) 2);
        float size = container.getFormat().getTextStyle().getDefaultRun().getRunProperties().getFontHeight();
        if (DoubleUtils.isNaN(size))
            size = fontHeight;

        Iterator iter1 = container.getParagraphs().getEnumerator17();
        try
        {
            while (iter1.hasNext())
            {
                TextParagraph para = (TextParagraph)iter1.next();
                Iterator iter2 = para.getPortions().getEnumerator17();
                try
                {
                    while (iter2.hasNext())
                    {
                        TextFrame portion = (TextFrame)iter2.next();
                        if (DoubleUtils.isNaN(portion.getParagraphFormat().getFontHeight()))
                            portion.getParagraphFormat().setFontHeight(size);
                    }
                }
                finally
                {
                    if (TypeHelper.isInstance(iter2, IDisposable.class))
                        ((IDisposable) iter2).dispose();
                }

                BookmarkField fields = ((ShapeRun) para).getLinkedParagraph();
                if (fields != null && DoubleUtils.isNaN(fields.getFontHeight()))
                    fields.setFontHeight(size);
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iter1, IDisposable.class))
                ((IDisposable) iter1).dispose();
        }
    }

    /**
     * Writes the running number of each numbered paragraph (bullet type 2) into its start-with
     * value, so each paragraph stores its own number. At a given depth, a run goes on while
     * paragraphs keep the run's first start value. A different start value begins a new run from
     * that value. A shallower paragraph or another bullet type at this depth ends the run. For
     * example, three depth-0 paragraphs that all start at 1 become 1, 2 and 3.
     */
    private void numberBullets(TextFrame2 container)
    {
        short number = 0;
        boolean numbered = false;
        short savedNumber = 0;
        short maxDepth = 0;
        Iterator iter = container.getParagraphs().getEnumerator17();
        try
        {
            while (iter.hasNext())
            {
                TextParagraph para = (TextParagraph)iter.next();
                // maxDepth sets how many per-depth passes follow.
                if (para.getContent().getDepth() > maxDepth)
                    maxDepth = para.getContent().getDepth();
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iter, IDisposable.class))
                ((IDisposable) iter).dispose();
        }

        // Each depth is handled in its own pass. Deeper paragraphs are skipped and do not break a
        // run at the current level. Every paragraph is visited.
        for (int level = 0; level <= maxDepth; level++)
        {
            for (int index = 0; index < container.getParagraphs().getCount(); index++)
            {
                if (container.getParagraphs().getParagraphAt(index).getContent().getDepth() <= level)
                {
                    // A shallower paragraph ends any run at this depth.
                    if (container.getParagraphs().getParagraphAt(index).getContent().getDepth() < level)
                    {
                        numbered = false;
                        number = 0;
                    }
                    else if (container.getParagraphs().getParagraphAt(index).getContent().getBullet().getType() == 2)
                    {
                        if (level == container.getParagraphs().getParagraphAt(index).getContent().getDepth())
                        {
                            if (numbered)
                            {
                                // Same start value as the run's first paragraph, so this paragraph
                                // takes the next number.
                                if (container.getParagraphs().getParagraphAt(index).getContent().getBullet().getNumberedBulletStartWith() == savedNumber)
                                    number = (short)(number + 1);
                                else
                                {
                                    number = container.getParagraphs().getParagraphAt(index).getContent().getBullet().getNumberedBulletStartWith();
                                    savedNumber = number;
                                }

                                container.getParagraphs().getParagraphAt(index).getContent().getBullet().setNumberedBulletStartWith(number);
                            }
                            else
                            {
                                numbered = true;
                                number = container.getParagraphs().getParagraphAt(index).getContent().getBullet().getNumberedBulletStartWith();
                                savedNumber = number;
                            }
                        }
                    }
                    else
                    {
                        number = 0;
                        numbered = false;
                    }
                }
            }
        }
    }

    /**
     * Puts a copy of lastPara at the front of container, with its portions cleared, bullet type 0
     * and indent 0. The copy holds one empty copy of lastPortion, and splitOverflowLine moves
     * words into that portion so they keep its format.
     */
    private void insertContinuationParagraph(TextFrame2 container, TextParagraph lastPara, TextFrame lastPortion)
    {
        ShapeRun newPara = new ShapeRun((ShapeRun) lastPara);
        newPara.getPortions().clear();
        newPara.getContent().getBullet().setType((byte) 0);
        newPara.getContent().setIndent(0F);
        container.getParagraphs().insert(0, newPara);
        Accumulator portion = new Accumulator((Accumulator) lastPortion);
        portion.setText("");
        container.getParagraphs().getParagraphAt(0).getPortions().add(portion);
    }

    /**
     * Lays out a copy of the source and saves its pages through the slide HTML exporter. Without a
     * notes master, notes position 0 is set on the options' page settings and showAllNotes is
     * cleared, so notes are left out.
     */
    static void drawNotesDocument(Presentation2 source, RandomAccessStream output, HtmlExportOptions options, boolean showAllComments, boolean showAllNotes)
    {
        if (source.getSections().getNotesMaster() == null)
        {
            options.getPageSettings2().setNotesPosition(0);
            showAllNotes = false;
        }

        NotesCommentsLayout layout = new NotesCommentsLayout(source, options.getPageSettings2(), showAllComments, showAllNotes);
        layout.layoutSlides();
        SlideExporter.saveAllSlidesHtml(layout.getPresentation(), output, options, showAllNotes);
    }

    /**
     * Same setup as drawNotesDocument, with the pages written as PDF.
     */
    static void drawNotesPages(Presentation2 source, RandomAccessStream output, PdfOptions options, boolean showAllComments, boolean showAllNotes)
    {
        if (source.getSections().getNotesMaster() == null)
        {
            options.getPageSettings2().setNotesPosition(0);
            showAllNotes = false;
        }

        NotesCommentsLayout layout = new NotesCommentsLayout(source, options.getPageSettings2(), showAllComments, showAllNotes);
        layout.layoutSlides();
        layout.writePdf(output, options);
    }

    /**
     * Same setup as drawNotesDocument, with the pages written through writeXps.
     */
    static void drawNotesImages(Presentation2 source, RandomAccessStream output, XpsOptions options, boolean showAllComments, boolean showAllNotes)
    {
        if (source.getSections().getNotesMaster() == null)
        {
            options.getPageSettings2().setNotesPosition(0);
            showAllNotes = false;
        }

        NotesCommentsLayout layout = new NotesCommentsLayout(source, options.getPageSettings2(), showAllComments, showAllNotes);
        layout.layoutSlides();
        layout.writeXps(output, options);
    }

    /**
     * Same setup as drawNotesDocument, with the pages written as a multi-page TIFF using the given
     * compression type.
     */
    static void drawNotesTiff(Presentation2 source, RandomAccessStream output, ImageExportOptions options, long compressionType, boolean showAllComments, boolean showAllNotes)
    {
        if (source.getSections().getNotesMaster() == null)
        {
            options.getPageSettings2().setNotesPosition(0);
            showAllNotes = false;
        }

        NotesCommentsLayout layout = new NotesCommentsLayout(source, options.getPageSettings2(), showAllComments, showAllNotes);
        layout.layoutSlides();
        layout.writeTiff(output, options, compressionType);
    }

    /**
     * Renders the pages in order into a PDF stream, using notes pages when notes are shown and
     * slides otherwise. Hidden slides are skipped unless the options ask for them. The copy's
     * document properties fill the PDF info before finish. A non-seekable output is written
     * through a memory buffer that is copied out at the end. The streams of the glyph cache
     * entries are disposed in the finally block, whether or not writing succeeded.
     */
    private void writePdf(RandomAccessStream output, PdfOptions options)
    {
        RandomAccessStream writeTo = output.canSeek() ? output : new MemoryStream();
        SizeF pageSize = new SizeF();
        GlyphWidthCache glyphCache = new GlyphWidthCache<>(HashKey.class, SourceKey.class, 30);

        // The page size comes from the notes page size or the slide size, following hasNotes, and
        // each side goes through UnitConverter.convertToPoints with 72.0.
        if (this.hasNotes())
            pageSize = new SizeF((float) UnitConverter.convertToPoints(((PageSizeHolder) this.presentation.getDocumentProperties()).getSizeValue().getWidth(), 72.0),
                (float) UnitConverter.convertToPoints(((PageSizeHolder) this.presentation.getDocumentProperties()).getSizeValue().getHeight(), 72.0));

        else
            pageSize = new SizeF((float) UnitConverter.convertToPoints(((SlideSize) this.presentation.getSlideSize()).getSizeValue().getWidth(), 72.0),
                (float) UnitConverter.convertToPoints(((SlideSize) this.presentation.getSlideSize()).getSizeValue().getHeight(), 72.0));

        PageContentProcessor processor = new PageContentProcessor(writeTo, options.createSaveOptions());
        RenderOptions canvasOptions = new RenderOptions();
        canvasOptions.grayscale = true;
        canvasOptions.useDefaults = true;
        canvasOptions.background = options.getPageSettings();
        canvasOptions.quality = options.getJpegQuality();
        canvasOptions.dpi = options.getSufficientResolution();

        PresentationSlide slide;

        try
        {
            Iterator iter = presentation.getLayoutSlides().getEnumerator17();
            try
            {
                while (iter.hasNext())
                {
                    slide = (PresentationSlide) iter.next();
                    if (slide == null || (slide.getHidden() && !options.getShowHiddenSlides()))
                        continue;

                    // Each page is a new node of the page size that holds one rendered child.
                    final PointShape page = new PointShape(pageSize.getWidth(), pageSize.getHeight());
                    if (this.hasNotes())
                    {
                        // A notes slide is created when missing, so every page has one to render.
                        if (slide.getNotesContainer().getNotesSlide() == null)
                            slide.getNotesContainer().createNotesSlide();

                        page.addChild(((SlideContext3) slide.getNotesContainer().getNotesSlide()).renderSlide(options.getSaveMetafilesAsPng(), glyphCache, canvasOptions));
                    }
                    else
                    {
                        page.addChild(slide.createCanvas(options.getSaveMetafilesAsPng(), glyphCache, canvasOptions).getImage());
                    }

                    processor.accept((GraphicsElement) page);
                }
            }
            finally
            {
                if (TypeHelper.isInstance(iter, IDisposable.class))
                    ((IDisposable) iter).dispose();
            }

            // The same label string is written as both creator and name.
            String producer = StringExtensions.concatAll("Aspose.Slides for Java", " ", "18.2");
            FontInfo info = processor.getOwner().getDocumentInfo();
            CmapEntrySet props = this.presentation.getImages();
            info.setCreator(producer);
            info.setSubject(props.getAuthor());
            info.setLanguage(props.getCategory());
            info.copySecondaryTo(((DocumentPropertiesImpl) props).getCreatedTimeValue().toDateTime());
            info.setCreationDate(props.getComments());
            info.setName(producer);
            info.setProducer(props.getKeywords());
            info.setModDate(props.getLastSavedBy());
            info.copyPrimaryTo(((DocumentPropertiesImpl) props).getPrintedTimeValue().toDateTime());
            info.copyTertiaryTo(((DocumentPropertiesImpl) props).getLastSavedTimeValue().toDateTime());
            info.setTrapped(Int32Helper.intToString(props.getRevisionNumber()));
            info.setKeywords(props.getSubject());
            info.setAlternateName(props.getTitle());
            processor.finish();

            // The buffer is flushed and copied out only after finish has written the whole
            // document.
            writeTo.flush();
            if (writeTo != output)
            ((MemoryStream) writeTo).writeTo(output);
        }

        finally
        {
            Iterator iter = glyphCache.getCache().getEntries().getEnumerator17();
            try
            {
                while (iter.hasNext())
                {
                    SourceKey keys = (SourceKey)iter.next();
                    keys.getStream().dispose();
                }
            }
            finally
            {
                if (TypeHelper.isInstance(iter, IDisposable.class))
                    ((IDisposable) iter).dispose();
            }
        }
    }

    /**
     * Walks the pages the same way as writePdf, but the metadata is filled first and handed to the
     * PdfDocumentWriter constructor. Rendering uses 96 dpi and passes true for the metafile flag.
     * The glyph cache streams are disposed in the finally block.
     */
    private void writeXps(RandomAccessStream output, XpsOptions options)
    {
        RandomAccessStream writeTo = output.canSeek() ? output : new MemoryStream();

        PresentationSlide slide;

        GlyphWidthCache glyphCache = new GlyphWidthCache<>(HashKey.class, SourceKey.class, 30);
        String producer = StringExtensions.concatAll("Aspose.Slides for Java", " ", "18.2");
        FontInfo info = new FontInfo();
        CmapEntrySet props = this.presentation.getImages();
        info.setCreator(producer);
        info.setSubject(props.getAuthor());
        info.setLanguage(props.getCategory());
        info.copySecondaryTo(((DocumentPropertiesImpl) props).getCreatedTimeValue().toDateTime());
        info.setCreationDate(props.getComments());
        info.setName(producer);
        info.setProducer(props.getKeywords());
        info.setModDate(props.getLastSavedBy());
        info.copyPrimaryTo(((DocumentPropertiesImpl) props).getPrintedTimeValue().toDateTime());
        info.copyTertiaryTo(((DocumentPropertiesImpl) props).getLastSavedTimeValue().toDateTime());
        info.setTrapped(Int32Helper.intToString(props.getRevisionNumber()));
        info.setKeywords(props.getSubject());
        info.setAlternateName(props.getTitle());
        PdfDocumentWriter writer = new PdfDocumentWriter(writeTo, info, options.getFormatOptions());
        RenderOptions canvasOptions = new RenderOptions();
        canvasOptions.useDefaults = true;
        canvasOptions.background = options.getPageSettings();
        canvasOptions.dpi = 96F;

        SizeF pageSize = hasNotes() ?
            ((PageSizeHolder) presentation.getDocumentProperties()).getSizeValue().copy() : ((SlideSize) presentation.getSlideSize()).getSizeValue().copy();

        try
        {
            Iterator iter = presentation.getLayoutSlides().getEnumerator17();
            try
            {
                while (iter.hasNext())
                {
                    slide = (PresentationSlide) iter.next();
                    if (slide == null || (slide.getHidden() && !options.getShowHiddenSlides()))
                        continue;

                    final PointShape page = new PointShape(pageSize.getWidth(), pageSize.getHeight());
                    if (hasNotes())
                    {
                        if (slide.getNotesContainer().getNotesSlide() == null)
                            slide.getNotesContainer().createNotesSlide();

                        page.addChild(((SlideContext3) slide.getNotesContainer().getNotesSlide()).renderSlide(true, glyphCache, canvasOptions));
                    }
                    else
                    {
                        page.addChild(slide.createCanvas(true, glyphCache, canvasOptions).getImage());
                    }

                    writer.accept((GraphicsElement) page);
                }
            }
            finally
            {
                if (TypeHelper.isInstance(iter, IDisposable.class))
                    ((IDisposable) iter).dispose();
            }

            writer.writeDocument();
            writeTo.flush();
            if (writeTo != output)
            ((MemoryStream) writeTo).writeTo(output);
        }

        finally
        {
            Iterator iter = glyphCache.getCache().getEntries().getEnumerator17();
            try
            {
                while (iter.hasNext())
                {
                    SourceKey keys = (SourceKey)iter.next();
                    keys.getStream().dispose();
                }
            }
            finally
            {
                if (TypeHelper.isInstance(iter, IDisposable.class))
                    ((IDisposable) iter).dispose();
            }
        }
    }

    /**
     * Encodes each visible page as one frame of a multi-page TIFF through the codec labelled
     * image/tiff, and throws DocumentException when there is none. Slot 0 of the shared parameter
     * array gets code 18 for the first frame, 23 for each appended frame and 20 for finish. The
     * other slots hold the pixel format and, when compression is on, the compression type
     * argument.
     */
    private void writeTiff(RandomAccessStream output, ImageExportOptions options, long compressionType)
    {
        CodecInfo info = null;

        // Labels are lower-cased before comparing. If several codecs match, the last one wins.
        for (CodecInfo i : CodecInfo.getAll())
            if (StringExtensions.equalsNullSafe(StringExtensions.toLower(i.getLabel()), "image/tiff"))
                info = i;

        PresetFormatId compatFormatId = PresetFormatId.CompatibleRgba32;
        DisposableArray metaObjects;

        if (info == null)
            throw new DocumentException("Multi-page TIFF encoder not found.");

        if (options.getCompressionType() != 0)
        {
            metaObjects = new DisposableArray(3);
            metaObjects.getSlots()[1] = new BufferPointer(PresetFormatId.TiffXCompressionTypeId, compressionType);
            metaObjects.getSlots()[2] = new BufferPointer(PresetFormatId.PixelFormatId, (long) options.getPixelFormat());
        }

        else
        {
            metaObjects = new DisposableArray(2);
            metaObjects.getSlots()[1] = new BufferPointer(PresetFormatId.PixelFormatId, (long) options.getPixelFormat());
        }

        RasterBitmap r = null;
        for (int index = 0; index < presentation.getLayoutSlides().size(); index++)
        {
            PresentationSlide slide = (PresentationSlide) presentation.getLayoutSlides().getSlideAt(index);
            if (slide == null || (slide.getHidden() && !options.getShowHiddenSlides()))
                continue;

            SizeF size = this.hasNotes() ? ((PageSizeHolder) presentation.getDocumentProperties()).getSizeValue().copy() :
                ((SlideSize) presentation.getSlideSize()).getSizeValue().copy();

            // In scaled mode, the converted page size is multiplied by dpi / 96, so dpiX 192
            // doubles the width. Otherwise the fixed pixel size from the options is used. Dpi
            // values are read as unsigned 32-bit numbers.
            int scaledWidth = options.getFormatSettings().isScaledByDpi() ?
                TypeHelper.roundToInt(UnitConverter.convertDpi(size.getWidth(), 96.0) * ((options.getDpiX() & 0xffffffffL) / 96F), 14) :
                options.getFormatSettings().getPixelWidth();
            int scaledHeight = options.getFormatSettings().isScaledByDpi() ?
                TypeHelper.roundToInt(UnitConverter.convertDpi(size.getHeight(), 96.0) * ((options.getDpiY() & 0xffffffffL) / 96F), 14) :
                options.getFormatSettings().getPixelHeight();
            Size scaledSize = new Size(scaledWidth, scaledHeight);

            RasterBitmap bitmap;
            if (this.hasNotes())
            {
                if (slide.getNotesContainer().getNotesSlide() == null)
                    slide.getNotesContainer().createNotesSlide();

                bitmap = ((SlideContext3) slide.getNotesContainer().getNotesSlide()).createRaster(scaledSize.copy());
            }

            else
                bitmap = slide.renderToBitmap(scaledSize.copy());

            bitmap.setResolution(options.getDpiX() & 0xffffffffL, options.getDpiY() & 0xffffffffL);
            if (bitmap != null)
            {
                // The first bitmap starts the file and is kept as r. Later bitmaps are added to it
                // as frames.
                if (r == null)
                {
                    r = bitmap;
                    metaObjects.getSlots()[0] = new BufferPointer(compatFormatId, 18L);
                    r.saveTo(output, info, metaObjects);
                }

                else
                {
                    metaObjects.getSlots()[0] = new BufferPointer(compatFormatId, 23L);
                    r.appendFrame(bitmap, metaObjects);
                }
            }
        }

        metaObjects.getSlots()[0] = new BufferPointer(compatFormatId, 20L);
        // finish runs only when at least one page was written.
        if (r != null)
        r.finish(metaObjects);
    }

    // Finds the bottom of the notes body area and of the header on the notes master
    private void measureBounds()
    {
        // Without a notes master, both bounds stay 0 and take the defaults below.
        if (presentation.getSections().getNotesMaster() != null)
        {
            Iterator iter = presentation.getSections().getNotesMaster().getFillFormat2().getEnumerator17();
            try
            {
                while (iter.hasNext())
                {
                    Shape3 shape = (Shape3)iter.next();
                    // The last matching shape wins because the loop never stops early. A shape
                    // without shape info also sets bodyTop.
                    if (shape.getShapeInfo() == null || shape.getShapeInfo().getType() == 6)
                        bodyTop = shape.getY();

                    if (shape.getShapeInfo() != null && shape.getShapeInfo().getType() == 7)
                        footerTop = shape.getY() + shape.getHeight();
                }
            }
            finally
            {
                if (TypeHelper.isInstance(iter, IDisposable.class))
                    ((IDisposable) iter).dispose();
            }
        }

        // A bound of 0 means no shape was found, or the shape sat at 0. For example, a 720-high
        // notes page then gives bodyTop 700 and footerTop 20.
        if (bodyTop == 0F)
            bodyTop = ((PageSizeHolder) this.presentation.getDocumentProperties()).getSizeValue().getHeight() - 20F;

        if (footerTop == 0F)
            footerTop = 20F;
    }

    /**
     * Builds an 8-point portion, applies the default text style and a solid fill color, and sets
     * the given text. Used for the author and time lines.
     */
    private Accumulator createSmallText(String text)
    {
        Accumulator author = new Accumulator();
        author.getParagraphFormat().setFontHeight(8F);
        author.getParagraphFormat().applyFontSettings(defaultTextStyle);
        author.getParagraphFormat().getFillFormat().setFillType((byte) 1);
        SolidColorFormat solidFormat = (SolidColorFormat) author.getParagraphFormat().getFillFormat().getFillValue();
        solidFormat.setColor(ArgbColor.knownColor78().copyOf());
        author.setText(text);
        return author;
    }

    /**
     * Adds a two-column table at (75, 50): 75 wide for initials and the page width minus 225 for
     * text, with two rows of height 1. The two cells of the first row are merged into a header.
     * For example, a 740-wide page gives a 515-wide text column, leaving 75 on each side. The
     * header has 12-point bold text, the initials cell 10-point bold and the text cell 10-point.
     */
    private StyleHolder createNotesGrid(ISlide slide)
    {
        float width = this.hasNotes() ? ((PageSizeHolder) presentation.getDocumentProperties()).getSizeValue().getWidth() :
            ((SlideSize) presentation.getSlideSize()).getSizeValue().getWidth();
        StyleHolder table = slide.getFillFormat2().addTable(75F, 50F, new double[] { 75D, width - 225F },
            new double[] { 1D, 1D });

        table.linkCells(table.getStyleAt(0, 0), table.getStyleAt(1, 0), false);
        table.setStylePreset(3);

        if (this.defaultTextStyle != null)
        {
            table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().applyFontSettings(this.defaultTextStyle);
            table.getStyleAt(0, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().applyFontSettings(this.defaultTextStyle);
            table.getStyleAt(1, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().applyFontSettings(this.defaultTextStyle);
        }

        table.getStyleAt(0, 0).setMarginLeft(0.0);
        table.getStyleAt(0, 1).setMarginLeft(0.0);
        table.getStyleAt(1, 1).setMarginLeft(0.0);

        table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().setFillType((byte) 1);
        SolidColorFormat solidFormat = (SolidColorFormat) table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().getFillValue();
        solidFormat.setColor(ArgbColor.knownColor78().copyOf());
        table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontBold((byte) 1);
        table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontHeight(12F);

        table.getStyleAt(0, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().setFillType((byte) 1);
        solidFormat = (SolidColorFormat) table.getStyleAt(0, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().getFillValue();
        solidFormat.setColor(ArgbColor.knownColor78().copyOf());
        table.getStyleAt(0, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontBold((byte) 1);
        table.getStyleAt(0, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontHeight(10F);

        table.getStyleAt(1, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().setFillType((byte) 1);
        solidFormat = (SolidColorFormat) table.getStyleAt(1, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().getFillValue();
        solidFormat.setColor(ArgbColor.knownColor35().copyOf());
        table.getStyleAt(1, 1).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontHeight(10F);

        return table;
    }

    /**
     * Adds a one-row table inside the strip, 5 in from its left edge and 5 from the top. Its
     * columns are authorColumnWidth wide and the strip width minus 10 minus that width. For
     * example, a 200-wide strip gives columns of 25 and 165, leaving 5 on the right. Both cells
     * have zero side margins and 10-point text.
     */
    private StyleHolder createCommentsGrid(ISlide slide)
    {
        float width = this.hasNotes() ? ((PageSizeHolder) presentation.getDocumentProperties()).getSizeValue().getWidth() :
            ((SlideSize) presentation.getSlideSize()).getSizeValue().getWidth();

        StyleHolder table = slide.getFillFormat2().addTable(width - this.options.getCommentsAreaWidth() + 5F, 5F,
            new double[] { this.authorColumnWidth, this.options.getCommentsAreaWidth() - 10- this.authorColumnWidth }, new double[] { 1D });

        table.setStylePreset(3);

        if (this.defaultTextStyle != null)
        {
            table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().applyFontSettings(this.defaultTextStyle);
        }

        table.getStyleAt(0, 0).setMarginLeft(0.0);
        table.getStyleAt(0, 0).setMarginRight(0.0);
        table.getStyleAt(1, 0).setMarginLeft(0.0);
        table.getStyleAt(1, 0).setMarginRight(0.0);

        table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().setFillType((byte) 1);
        SolidColorFormat solidFormat = (SolidColorFormat) table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().getFillValue();
        solidFormat.setColor(ArgbColor.knownColor78().copyOf());
        table.getStyleAt(0, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontHeight(10F);

        table.getStyleAt(1, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().setFillType((byte) 1);
        solidFormat = (SolidColorFormat) table.getStyleAt(1, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().getFillValue();
        solidFormat.setColor(ArgbColor.knownColor35().copyOf());
        table.getStyleAt(1, 0).getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontHeight(10F);

        return table;
    }

    // Picks a marker color from the author id
    final ArgbColor authorColor(CommentInfo comment)
    {
        ArgbColor color = null;
        // The author id is read as an unsigned 32-bit number and taken modulo 9. For example, id
        // 12 gives case 3, and ids that are multiples of 9 take the default.
        switch ((int) ((((CommentAuthor) comment.getAuthor()).getId() & 0xFFFFFFFFL)%9& 0xFFFFFFFFL))
        {
            case 1:
                color = ArgbColor.knownColor103();
                break;

            case 2:
                color = ArgbColor.knownColor93();
                break;

            case 3:
                color = ArgbColor.knownColor97();
                break;

            case 4:
                color = ArgbColor.knownColor160();
                break;

            case 5:
                color = ArgbColor.knownColor95();
                break;

            case 6:
                color = ArgbColor.knownColor90();
                break;

            case 7:
                color = ArgbColor.knownColor93();
                break;

            case 8:
                color = ArgbColor.knownColor96();
                break;

            default:
                color = ArgbColor.knownColor99();
                break;
        }

        return color;
    }

    /**
     * Inserts an empty page after index[0] and returns the surface to draw on, copying its page
     * size into size[0]. With notes, the page is a copy of the slide and the surface is its notes
     * slide, created if missing. Without notes, it is a blank slide on a layout of type 11. Either
     * way the surface's shapes are cleared, so only the table added next is on it.
     */
    private ISlide prepareNotesPage(Slide2 slide, SizeF[] size, int[] index)
    {
        ISlide p;
        if (this.hasNotes())
        {
            Slide2 p1 = presentation.getLayoutSlides().insert(++index[0], slide);
            if (p1.getNotesContainer().getNotesSlide() == null)
                p = p1.getNotesContainer().createNotesSlide();

            else
                p = p1.getNotesContainer().getNotesSlide();

            ((PageSizeHolder) presentation.getDocumentProperties()).getSizeValue().copyTo(size[0]);
            p.getFillFormat2().clear();
        }
        else
        {
            LayoutCollection layoutsCluster = new LayoutCollection((TagList) presentation.getTags());
            LayoutSlide layout = new LayoutSlide(layoutsCluster, (byte) 11);
            p = presentation.getLayoutSlides().insertEmptySlide(++index[0], layout);
            ((SlideSize) presentation.getSlideSize()).getSizeValue().copyTo(size[0]);
            p.getFillFormat2().clear();
        }
        return p;
    }

    /**
     * Adds a 30 by 15 type-26 shape holding "..." at (x, y), with a 10-unit bottom margin and
     * 12-point text. Opaque markers are filled with the header color, and the others use the
     * background fill.
     */
    private void addEllipsisMarker(ISlide target, float x, float y, boolean hasOpaque)
    {
        float ellipsisWidth = 30;
        float ellipsisHeight = 15;
        float bottomMargin = 10;
        BackgroundFormat s = target.getFillFormat2().addShape(26, x, y, ellipsisWidth, ellipsisHeight);
        s.createTextFrame("...");
        s.getTextFrame().getFormat().setMarginBottom(bottomMargin);
        if (hasOpaque)
        {
            s.getFillFormat().setFillType((byte) 1);
            SolidColorFormat solidFormat = (SolidColorFormat) s.getFillFormat().getFillValue();
            solidFormat.setColor(((DefaultHandoutSettings) this.options).getHeaderColor().copyOf());
        }
        else
            s.setUseBackgroundFill(true);

        s.getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().getFillFormat().setFillType((byte) 1);
        SolidColorFormat solidFormat1 = (SolidColorFormat) s.getTextBody().getFillValue();
        solidFormat1.setColor(ArgbColor.knownColor78().copyOf());
        s.getTextFrame().getParagraphs().getParagraphAt(0).getPortions().getPortionAt(0).getParagraphFormat().setFontHeight(12F);
    }

    /**
     * Returns the laid-out copy; drawNotesDocument reads it after layoutSlides.
     */
    public final Presentation2 getPresentation()
    {
        return presentation;
    }
}
