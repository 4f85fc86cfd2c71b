/*
 * Turns document paragraphs into ODF XML over two passes chosen by the exporter's phase. In the
 * paragraph phase writeParagraph only emits paragraph and graphic styles through StyleWriter. In
 * the drawing phase it opens a draw:frame/draw:text-box wrapper, text:list and text:list-item
 * elements and the paragraph element itself. endParagraph closes these in reverse order and
 * appends each list paragraph to the exporter's deferred texts, which later lists scan to continue
 * numbering. Both methods read and update state on the exporter (current paragraph, current story,
 * in-list flag), and frameParagraph carries the anchor from writeParagraph to endParagraph.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class ParagraphWriter {
	private OdtExporter context;
	private StyleWriter styleWriter;
	/**
	 * Anchor paragraph from the last findFrameAnchor call in writeParagraph; endParagraph closes
	 * its element after the frame, so the matching writeParagraph must have set it.
	 */
	private Paragraph2 frameParagraph;

	ParagraphWriter(OdtExporter ctx) {
		context = ctx;
		styleWriter = new StyleWriter(context);
	}

	/**
	 * Returns 0 on every path. Decisions compare the paragraph with the current story and current
	 * paragraph that the previous endParagraph call stored on the exporter.
	 */
	final int writeParagraph(Paragraph2 para) throws Exception {
		Node4 nextParagraph = context.getCurrentStory();
		// Frame candidates and paragraphs holding only a standalone drawing produce no styles and
		// no elements here.
		if (isFrameCandidate(para, nextParagraph) || hasDrawingOnly(para)) {
			return 0;
		}

		XmlWriter xmlWriter = context.getXmlWriter();
		boolean paraEndsWithFootnote = endsWithChar(para, ((char) 12));
		boolean isNextPageBreakOrSectionStart = endsWithChar(para, ((char) 14));
		// A frame break is taken only when endsWithChar finds character code 12 or 14 and no
		// current story is set.
		boolean isFrame = (paraEndsWithFootnote || isNextPageBreakOrSectionStart) && context.getCurrentStory() == null;
		boolean isSameFrame = isSameFrameRun(para, Adapters.as(nextParagraph, Paragraph2.class));


		if (context.isParagraphPhase()) {
			if (isSameFrame) {
				// Write out the style for the anchor paragraph.
				frameParagraph = findFrameAnchor(para);
				// findFrameAnchor returns null when the current story is standalone and the
				// paragraph is not a single drawing; no anchor style is written then.
				if (frameParagraph != null)
					applyFrameStyle(frameParagraph, false, paraEndsWithFootnote, isNextPageBreakOrSectionStart);

				// Write out the style for the frame paragraph.
				styleWriter.writeGraphicStyle(para);
			}

			// shouldWriteRuns is false for an ordinary body paragraph that directly follows a
			// standalone story paragraph, so such a paragraph gets no style here and no opening
			// element in the drawing phase.
			if (shouldWriteRuns(para))
				applyFrameStyle(para, isFrame, paraEndsWithFootnote, isNextPageBreakOrSectionStart);
		} else if (context.isDrawingPhase()) {
			// Open the frame and its text box around the paragraph.
			if (isSameFrame) {
				ParagraphWriter lev1 = this;
				Paragraph2 framePara = para;
				XmlWriter frWriter = context.getXmlWriter();
				ParagraphFormat paraFmt = framePara.getParaAttrs();
				lev1.frameParagraph = lev1.findFrameAnchor(framePara);
				if (lev1.frameParagraph != null) {
					frWriter.startElement(lev1.context.getParagraphTag(lev1.frameParagraph));
					frWriter.writeAttribute("text:style-name", lev1.styleWriter.getNextParagraphStyleName());
				}
				frWriter.startElement("draw:frame");
				frWriter.writeAttribute("svg:x", lev1.context.formatTwips(paraFmt.getHorizontalPosition()));
				frWriter.writeAttribute("svg:y", lev1.context.formatTwips(paraFmt.getVerticalPosition()));
				// Width comes from the format only when its own attribute 1310 is set and nonzero;
				// the opposite case gets fo:min-width of the zero measure on the text box below,
				// so exactly one of the two is written.
				if (paraFmt.hasOwnAttribute(1310) && paraFmt.getWidth() != 0)
					frWriter.writeAttribute("svg:width", lev1.context.formatTwips(paraFmt.getWidth()));
				// With own attribute 1430, svg:height is written only for height rule 1; without
				// it, a fixed 1440 is formatted unless the rule is 2. Example: no own 1430 and
				// rule 0 gives svg:height from 1440 plus fo:min-height from getHeight below.
				if (paraFmt.hasOwnAttribute(1430)) {
					if (paraFmt.getHeightRule() == 1)
						frWriter.writeAttribute("svg:height", lev1.context.formatTwips(paraFmt.getHeight()));
				} else if (paraFmt.getHeightRule() != 2)
					frWriter.writeAttribute("svg:height", lev1.context.formatTwips(1440));
				frWriter.writeAttribute("draw:style-name", lev1.styleWriter.nextFrameStyleName());
				// Anchored to the page only when both relative horizontal and vertical positions
				// are 1; any other combination anchors to the character.
				boolean isPageAnchored = paraFmt.getRelativeHorizontalPosition() == 1 && paraFmt.getRelativeVerticalPosition() == 1;
				frWriter.writeAttribute("text:anchor-type", (isPageAnchored ? "page" : "char"));
				frWriter.writeAttribute("draw:z-index", "0");
				frWriter.startElement("draw:text-box");
				if (!paraFmt.hasOwnAttribute(1430) && paraFmt.getHeightRule() != 1)
					frWriter.writeAttribute("fo:min-height", lev1.context.formatTwips(paraFmt.getHeight()));
				if (!paraFmt.hasOwnAttribute(1310) || paraFmt.getWidth() == 0)
					frWriter.writeAttribute("fo:min-width", lev1.context.getZeroMeasure());
			}

			// Resets the exporter's image index before this paragraph's content is written.
			if (shouldWriteRuns(para))
				context.setImageIndex(0);

			String paraTag = context.getParagraphTag(para);
			// For a frame break an empty paragraph element is opened and closed at once, ahead of
			// the real paragraph element.
			if (isFrame) {
				context.startParagraph(para, paraTag);
				xmlWriter.endElement(paraTag); // &para;
			}

			// Skipped while the exporter's in-list flag is set, as writeTopLevel does, and for
			// paragraphs whose parent is a Comment.
			if (isListItemBlock(para)) {
				Paragraph2 lev1 = para;
				xmlWriter = this.context.getXmlWriter();
				int paraLevel = lev1.getNumbering().getListLevelNumber();
				int listLevel = listLevelFor(lev1, context.getCurrentParagraph(), lastListItem());
				int currSectionId = lev1.getNumbering().getListId();
				Paragraph2 lastList = Adapters.as(context.getCurrentStory(), Paragraph2.class);
				Paragraph2 lastItem;
				int lastNumId = (lastItem = lastListItem()) == null ? -1 : lastItem.getNumbering().getListId();
				boolean isFirstCellChild = (lev1.isInCell() || lev1.getParentNode() instanceof Footnote)
						&& lev1.isFirstChild();
				// A new text:list opens when there is no current story paragraph, it is not a list
				// item, the last deferred list item has a different list id, or this paragraph is
				// the first child of a cell or footnote.
				boolean isNewSection = lastList == null || !lastList.isListItem() || lastNumId != currSectionId
						|| isFirstCellChild;
				if (isNewSection) {
					boolean isStrict = context.getSaveOptions().isStrictSchema11();
					xmlWriter.startElement("text:list");
					xmlWriter.writeAttribute("text:style-name",
							StringHelper.format("LS{0}", para.getNumbering().getList().getListId()));
					if (!isStrict) {
						// The id is the current count of deferred texts, the index at which
						// endParagraph appends this paragraph if nothing else is added in between,
						// so a later list finding it at index i refers back with the same
						// listName(i).
						xmlWriter.writeAttribute("xml:id", listName(context.getDeferredTexts().size()));
					}

					// Find an earlier list with the same id that this one continues.
					String prevList = null;
					// The do/while(false) lets number style 23 break out and skip the search. In
					// non-strict mode the first earlier list item with the same list id wins; in
					// strict mode only a match at the last index counts. Example: deferred ids [5,
					// 7, 5] and this id 5 give "list0" non-strict and "list2" strict; with [5, 7]
					// strict finds nothing.
					do {
						if (para.getNumbering().getListLevel().getNumberStyle() == 23)
							break;
						final NodeList2 prevLists = context.getDeferredTexts();
						for (int i = 0; i < prevLists.size(); i++) {
							final Paragraph2 prevCand = prevLists.getNode(i);
							if (prevCand.isListItem() && para.getNumbering().getListId() == prevCand.getNumbering().getListId()) {
								if (!(context.getSaveOptions().isStrictSchema11())) {
									prevList = listName(i);
									break;
								}
								if (i == prevLists.size() - 1) {
									prevList = listName(i);
									break;
								}
							}
						}
					} while (false);
					final String prevList2 = prevList;

					// Strict-schema output only states that numbering continues; otherwise the
					// earlier list's xml:id is named.
					if (StringHelper2.isNotEmpty(prevList2)) {
						if (isStrict)
							xmlWriter.writeAttribute("text:continue-numbering", "true");
						else
							xmlWriter.writeAttribute("text:continue-list", prevList2);
					}

					xmlWriter.startElement("text:list-item");
				}

				lev1 = para;
				int currListId = lev1.getNumbering().getListId();
				int currLevel = lev1.getNumbering().getListLevelNumber();
				Paragraph2 lastList2 = Adapters.as(context.getCurrentStory(), Paragraph2.class);
				int lastNumId2 = (lastItem = lastListItem()) == null ? -1 : lastItem.getNumbering().getListId();
				int itemLevel = listLevelFor(lev1, lastList2, lastItem);
				isFirstCellChild = lev1.isInCell() && lev1.isFirstChild();
				// An extra list-item opens when the current story paragraph is an item of the same
				// list, this level is not deeper than the computed item level, and the paragraph
				// is not first in a cell.
				boolean isListItem = lastList2 != null && lastList2.isListItem() && lastNumId2 == currListId
						&& currLevel <= itemLevel && !isFirstCellChild;
				if (isListItem)
					xmlWriter.startElement("text:list-item");
				// One nested text:list/text:list-item pair opens per level the paragraph lies
				// below listLevel; for example level 2 against listLevel 0 opens two pairs, which
				// endParagraph closes with a similar loop.
				while (paraLevel > listLevel) {
					paraLevel--;
					xmlWriter.startElement("text:list");
					xmlWriter.startElement("text:list-item");
				}
			}

			if (shouldWriteRuns(para))
				context.startParagraph(para, paraTag);
		}
		return 0;
	}

	/**
	 * True when the paragraph begins with testChar, or when the current paragraph's last row-end
	 * run ends with it while that paragraph itself does not begin with it. The trailing check
	 * needs a shading count above zero and that run to be the paragraph's last child; with no
	 * current paragraph lastChar stays 0, so the comparison fails for a nonzero testChar before
	 * lastParagraph is used.
	 */
	private boolean endsWithChar(Paragraph2 para, char testChar) {
		if (startsWithChar(para, testChar))
			return true;

		Paragraph2 lastParagraph = context.getCurrentParagraph();
		int lastChar = (char) 0;
		if (lastParagraph != null && lastParagraph.getShading().getCount() > 0) {
			TextRun8 lastRun = lastParagraph.findLastRowEnd();
			if (lastRun == null)
				lastChar = '\0';
			else {
				String text = lastRun.getText();
				if (!StringHelper2.isNotEmpty(text))
					lastChar = '\0';
				else
					lastChar = text.charAt(text.length() - 1);
			}
		}
		if (lastChar == testChar && !context.isInBookmark() && lastParagraph.getLastChild() == lastParagraph.findLastRowEnd())
			return !startsWithChar(context.getCurrentParagraph(), testChar);
		return false;
	}

	/**
	 * True only when the first character of the row-end run's text equals testChar, that run is
	 * the paragraph's first child and the exporter is not inside a bookmark.
	 */
	private boolean startsWithChar(Paragraph2 para, char testChar) {
		int firstChar = (char) 0;
		String text;
		if (para != null && para.getRowEnd() != null && StringHelper2.isNotEmpty(text = para.getRowEnd().getText()))
			firstChar = text.charAt(0);
		if (firstChar == testChar && !context.isInBookmark() && para.getFirstChild() == para.getRowEnd())
			return true;
		return false;
	}


	/**
	 * For a frame, one style with both break flags off is written before the flagged style, giving
	 * two consecutive paragraph styles.
	 */
	private void applyFrameStyle(Paragraph2 para, boolean isFrame, boolean paraEndsWithFootnote,
	                             boolean isNextPageBreakOrSectionStart) {
		if (isFrame)
			styleWriter.writeNextParagraphStyle(para, false, false);
		styleWriter.writeNextParagraphStyle(para, paraEndsWithFootnote, isNextPageBreakOrSectionStart);
	}

	// Returns the first following paragraph that is not standalone, or the paragraph itself.
	private Paragraph2 findFrameAnchor(Paragraph2 paragraph) {
		// With a standalone current story, an anchor exists only if the paragraph's single child
		// is a DrawingShape. Otherwise the first following non-standalone sibling is used unless
		// it is an empty section end, and the paragraph itself serves when no such sibling exists.
		Paragraph2 story = Adapters.as(context.getCurrentStory(), Paragraph2.class);
		if (story != null && OdtExporter.isStandaloneParagraph(story) && !hasSingleImageChild(paragraph))
			return null;

		for (Paragraph2 next = Adapters.as(paragraph.getNextSibling(), Paragraph2.class); next != null;
				next = Adapters.as(next.getNextSibling(), Paragraph2.class)) {
			if (!OdtExporter.isStandaloneParagraph(next)) {
				if (isEmptySectionEnd(next))
					return paragraph;
				return next;
			}
		}
		return paragraph;
	}

	private boolean shouldWriteRuns(Paragraph2 para) {
		Paragraph2 story = Adapters.as(context.getCurrentStory(), Paragraph2.class);
		if (!(para.getRootParent() instanceof DrawingShape) && !para.isInCell() && !OdtExporter.isStandaloneParagraph(para)
				&& story != null && OdtExporter.isStandaloneParagraph(story))
			return false;
		return true;
	}

	/**
	 * True when the paragraph is standalone and the neighbour is absent, not standalone, in a
	 * different frame or an empty section end, so the neighbour does not continue the same frame.
	 */
	private static boolean isSameFrameRun(Paragraph2 paragraph, Paragraph2 next) {
		return (OdtExporter.isStandaloneParagraph(paragraph)
				&& (next == null || !OdtExporter.isStandaloneParagraph(next)
				|| !paragraph.getParaAttrs().hasSameFrame(next.getParaAttrs())
				|| isEmptySectionEnd(next)));
	}

	/**
	 * Also returns 0 always. Only the drawing phase writes XML; in every phase the paragraph
	 * becomes the exporter's current paragraph and updates the current story, which the next
	 * writeParagraph reads.
	 */
	final int endParagraph(Paragraph2 paragraph) throws Exception {
		if (context.isDrawingPhase()) {
			boolean isFrame = OdtExporter.isStandaloneParagraph(paragraph);
			Paragraph2 nextParagraph = Adapters.as(paragraph.getNextSibling(), Paragraph2.class);
			boolean nextIsSame = isSameFrameRun(paragraph, nextParagraph);

			// Closes the paragraph element when it is not a frame candidate, or when it is
			// standalone and needsFrame holds with itself passed as the next node.
			if (!isFrameCandidate(paragraph, (Node4) paragraph) || isFrame && needsFrame(paragraph, (Node4) paragraph)) {
				context.getXmlWriter().endElement(context.getParagraphTag(paragraph));

				if (isListItemBlock(paragraph)) {
					Paragraph2 lev1 = paragraph;
					ParagraphWriter lev2 = this;
					XmlWriter lev3 = context.getXmlWriter();
					int paraLevel = lev1.getNumbering().getListLevelNumber();
					int listLevel = lev2.listLevelEnd(lev1, Adapters.as(lev1.getNextSibling(), Paragraph2.class),
							findListParent(lev1));
					int currListId = lev1.getNumbering().getListId();
					Paragraph2 nextListParagraph = Adapters.as(lev1.getNextSibling(), Paragraph2.class);
					Paragraph2 lastList;
					int lastNumId = (lastList = findListParent(lev1)) == null ? -1 : lastList.getNumbering().getListId();
					// The item and its list are closed when the next sibling is not a list item,
					// the nearest earlier list paragraph has another list id, a Table precedes
					// this paragraph, it is the last child in a cell, or isOrphanEnd holds.
					boolean isListEnd = nextListParagraph == null || !nextListParagraph.isListItem()
							|| lastNumId != currListId || lev1.getPreviousSibling() instanceof Table || isInCellBoundary(lev1)
							|| lev2.isOrphanEnd(lev1, nextListParagraph);
					if (isListEnd) {
						lev3.endElement();
						lev3.endElement();
					}

					lev1 = paragraph;
					lev2 = this;
					currListId = lev1.getNumbering().getListId();
					int currLevel = lev1.getNumbering().getListLevelNumber();
					Paragraph2 nextParagraph2 = Adapters.as(lev1.getNextSibling(), Paragraph2.class);
					lastNumId = (lastList = findListParent(lev1)) == null ? -1 : lastList.getNumbering().getListId();
					int levelEnd = lev2.listLevelEnd(lev1, nextParagraph2, lastList);
					// When the next paragraph continues the same list and this level is at least
					// levelEnd, only the item is closed so the next paragraph can open a sibling
					// item.
					isListEnd = nextParagraph2 != null && nextParagraph2.isListItem() && lastNumId == currListId
							&& currLevel >= levelEnd && !isInCellBoundary(lev1) && !lev2.isOrphanEnd(lev1, nextParagraph2);
					if (isListEnd)
						lev3.endElement();
					while (paraLevel > listLevel) {
						lev3.endElement();
						lev3.endElement();
						paraLevel--;
					}
					// Recorded so later lists can find this paragraph through lastListItem and the
					// continue-list search.
					Adapters.add(context.getDeferredTexts(), lev1);
				}

				// The wrapper from writeParagraph closes text box first, then frame, then an
				// anchor element: the paragraph's own when it is its own anchor, or
				// frameParagraph's at a section end.
				if (nextIsSame) {
					context.getXmlWriter().endElement("draw:text-box");
					context.getXmlWriter().endElement("draw:frame");
					if (findFrameAnchor(paragraph) == paragraph)
						context.getXmlWriter().endElement(context.getParagraphTag(paragraph));
					else if (paragraph.isEndOfSection() || (Adapters.as(paragraph.getNextSibling(), Paragraph2.class) != null && isEmptySectionEnd(Adapters.as(paragraph.getNextSibling(), Paragraph2.class))))
						if (frameParagraph != null)
							context.getXmlWriter().endElement(context.getParagraphTag(frameParagraph));
				}
			}
		}

		context.setCurrentParagraph(paragraph);
		context.updateCurrentStory(paragraph, paragraph.getMainSection());
		return 0;
	}

	private boolean isListItemBlock(Paragraph2 paragraph) {
		if (paragraph.isListItem()) {
			if (!(paragraph.getParentNode() instanceof Comment))
				if (!context.isInList())
					return true;
		}
		return false;
	}


	private boolean isFrameCandidate(Paragraph2 paragraph, Node4 nextStory) {
		// Export phase 6 treats every paragraph as a frame candidate, so writeParagraph writes
		// nothing in that phase.
		if (context.getExportPhase() == 6)
			return true;

		DrawingShape parentShape = Adapters.as(paragraph.getParentNode(), DrawingShape.class);
		if (parentShape != null
				&& parentShape.getParentNode() instanceof Paragraph && paragraph.isFirstChild()
				&& paragraph.isLastChild() && hasSingleImage(paragraph) && hasSingleImage(paragraph))
			return true;

		// Outside the main story nothing is written during the text phase.
		if (!paragraph.isInMainStory() && context.isTextPhase())
			return true;

		if (isEmptySectionEnd(paragraph))
			return true;

		return needsFrame(paragraph, nextStory);
	}

	private static boolean hasSingleImage(Paragraph2 paragraph) {
		NodeCollection2 children = paragraph.getChildren();
		if (children.getCount() == 1 && children.getNode(0) instanceof DrawingShape && ((DrawingShape)children.getNode(0)).isImage())
			return true;
		return false;
	}

	private static boolean hasDrawingOnly(Paragraph2 paragraph) {
		Node4 firstChild = paragraph.getFirstChild();
		// Drawing-only means the first child is a standalone node of type 22, or a standalone
		// type-24 node is first but not last, or is the paragraph's only child.
		if (firstChild != null && firstChild.getNodeType() == 22 && DrawingHelper.isStandalone((ShapeBase) firstChild))
			return true;

		Iterator iterator = paragraph.createIterator(24, false).iterator();
		while (iterator.hasNext()) {
			SeparatorNode cell = (SeparatorNode) iterator.next();
			if (DrawingHelper.isStandalone(cell)) {
				if (!cell.isLastChild() && cell.isFirstChild() || paragraph.getChildren().getCount() == 1)
					return true;
			}
		}

		return false;
	}

	/**
	 * An empty paragraph ending a section that is neither the document's end nor the last section.
	 */
	private static boolean isEmptySectionEnd(Paragraph2 paragraph) {
		return (paragraph.isEndOfSection() && !paragraph.hasChildNodes()
				&& !paragraph.isEndOfDocument() && !paragraph.getSection().isLastSection());
	}

	private boolean isOrphanEnd(Paragraph2 paragraph, Paragraph2 next) {
		return ((isEmptySectionEnd(next) || paragraph.isEndOfSection())
				&& context.getCurrentSection().getNextSibling() != null);
	}

	/**
	 * -1 yields null rather than a list name.
	 */
	private static String listName(int listItem) {
		return (listItem != -1 ? StringHelper.format("list{0}", listItem) : null);
	}

	/**
	 * Returns 0 when there is no earlier list item or the story paragraph breaks the list at a
	 * cell, frame or section boundary; otherwise the level number of levelStart.
	 */
	private int listLevelFor(Paragraph2 paragraph, Paragraph2 lastList, Paragraph2 levelStart) {
		if (levelStart == null || lastList != null && (!lastList.isListItem() || lastList.isFirstInFrame() || isBlockEnd(lastList, paragraph)
				|| isFirstParagraphBlock(lastList) || isCellImage(paragraph)))
			return 0;
		return levelStart.getNumbering().getListLevelNumber();
	}

	private static boolean isCellImage(Paragraph2 paragraph) {
		return paragraph.getParentNode() instanceof Footnote && paragraph.isFirstChild();
	}

	/**
	 * Same rule as listLevelFor for closing, but the paragraph is passed first to isBlockEnd and
	 * tested by isFirstParagraphBlock instead of lastList.
	 */
	private int listLevelEnd(Paragraph2 paragraph, Paragraph2 lastList, Paragraph2 levelStart) {
		if (levelStart == null || lastList != null && (!lastList.isListItem() || isBlockEnd(paragraph, lastList)
				|| isFirstParagraphBlock(paragraph) || isCellImage(paragraph)))
			return 0;
		return levelStart.getNumbering().getListLevelNumber();
	}

	/**
	 * The second parameter is only tested for isFirstInCell; the first is tested for cell and
	 * section ends.
	 */
	private static boolean isBlockEnd(Paragraph2 paragraph, Paragraph2 isFirstCellChild) {
		return paragraph.isEndOfCell() || isFirstCellChild.isFirstInCell() || paragraph.isEndOfSection();
	}

	private boolean isFirstParagraphBlock(Paragraph2 paragraph) {
		return (isEmptySectionEnd(paragraph) || paragraph.isEndOfSection())
				&& context.getCurrentSection().getNextSibling() != null;
	}

	private static boolean isInCellBoundary(Paragraph2 endOfList) {
		return endOfList.isInCell() && endOfList.isLastChild();
	}

	/**
	 * Last paragraph appended by endParagraph, or null when none has been.
	 */
	private Paragraph2 lastListItem() {
		return (context.getDeferredTexts().size() <= 0 ? null : context.getDeferredTexts().getNode(context.getDeferredTexts().size() - 1));
	}

	/**
	 * Null when the paragraph is the last child or follows an empty section end; otherwise scans
	 * backward from the previous sibling, or from the cell's previous sibling at a cell end, for
	 * the nearest list item, stopping at a Table.
	 */
	private static Paragraph2 findListParent(Paragraph2 paragraph) {
		Paragraph2 para = paragraph;
		Paragraph2 prev = Adapters.as(paragraph.getPreviousSibling(), Paragraph2.class);
		if (para.isLastChild() || prev != null && isEmptySectionEnd(prev))
			return null;

		Node4 scan = paragraph.isEndOfCell() ? paragraph.getCell().getPreviousSibling() : paragraph.getPreviousSibling();
		while (scan != null && !(scan instanceof Table)) {
			Paragraph2 scanPara = Adapters.as(scan, Paragraph2.class);
			if (scanPara != null && scanPara.isListItem())
				return scanPara;
			scan = Adapters.as(scan.getPreviousSibling(), Paragraph2.class);
		}

		return null;
	}

	/**
	 * With in-list set, isListItemBlock is false, so neither call writes list elements;
	 * endParagraph runs first and is skipped for drawing-only paragraphs, which writeParagraph
	 * also ignores.
	 */
	final void writeTopLevel(Paragraph2 paragraph) throws Exception {
		context.setInList(true);
		if (!hasDrawingOnly(paragraph))
			endParagraph(paragraph);
		writeParagraph(paragraph);
		context.setInList(false);
	}

	/**
	 * needsOwnFrame passes the paragraph as its own next node. True only for a non-standalone
	 * paragraph whose next paragraph has attribute 1450 or 1440, is followed by another
	 * Paragraph2, is not in a cell and is not a single-drawing paragraph, while the paragraph's
	 * root parent is not a DrawingShape.
	 */
	private static boolean needsFrame(Paragraph2 paragraph, Node4 next) {
		if (next == null || !(next instanceof Paragraph2))
			return false;

		Paragraph2 nextPara = (Paragraph2) next;
		boolean nextExpands = nextPara.getParaAttrs().contains(1450) || nextPara.getParaAttrs().contains(1440);
		boolean isStartOfFrame = nextPara.isInCell() || paragraph.getRootParent() instanceof DrawingShape;
		return !OdtExporter.isStandaloneParagraph(paragraph) && !hasSingleImageChild(nextPara)
				&& nextPara.getNextSibling() instanceof Paragraph2 && !isStartOfFrame && nextExpands;
	}

	/**
	 * Accepts any DrawingShape as the only child, unlike hasSingleImage, which also requires
	 * isImage.
	 */
	private static boolean hasSingleImageChild(Paragraph2 paragraph) {
		return paragraph.getChildren().getCount() == 1
				&& Adapters.as(paragraph.getChildren().getNode(0), DrawingShape.class) != null;
	}

	static boolean needsOwnFrame(Paragraph2 paragraph) {
		return needsFrame(paragraph, (Node4) paragraph);
	}
}
