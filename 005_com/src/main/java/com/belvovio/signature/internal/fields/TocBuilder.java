package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds an entry list for the given document and settings.
 *
 */
final class TocBuilder extends RevisionWalker
{
    /**
     * Holds IndexEntryField, TocEntryHandler and ParagraphEntry objects, in the order they are
     * found.
     */
    private ArrayList entries = new ArrayList();
    /**
     * The number of currently open fields. visitRun raises it, and exitField lowers it, never
     * below zero.
     */
    private int fieldDepth;
    /**
     * Latches to true. Without a bookmark range it starts true; otherwise it turns true at the
     * bookmark start and is never reset.
     */
    private boolean inRange;
    private Bookmark bookmarkRange;
    private TocOptions options;
    private Document2 document;
    /**
     * The last paragraph given an entry. Only an immediate repeat of the same paragraph is
     * suppressed.
     */
    private Paragraph2 lastHeading;
    private OutlineLevelResolver levelFinder;

    private TocBuilder(Document2 document, TocOptions options) throws Exception
    {
        this.document = document;
        this.options = options;
        // The bookmark is read only when a range is specified, because NullTocOptions throws from
        // getTocSwitches.
        if (this.options.isBookmarkRangeSpecified()) bookmarkRange = this.options.getTocSwitches();
        else inRange = true; // Always build the Toc from the start of the document.
        levelFinder = new OutlineLevelResolver(this.options);
    }

    /**
     * Collects all entries to be included in the Table of content.
     */
    static ArrayList collect(Document2 document, TocOptions options) throws Exception
    {
        TocBuilder builder = new TocBuilder(document, options);
        builder.walkEntries(); // Populates the entry list.
        return builder.entries;
    }

    /**
     * Collects all outline entries.
     */
    static ArrayList collectAll(Document2 document) throws Exception
    {
        TocBuilder builder = new TocBuilder(document, NullTocOptions.INSTANCE);
        // Only collectAll refreshes list labels before the walk; collect leaves this to the
        // caller.
        document.updateListLabels();
        builder.walkEntries(); // Populates the entry list.
        return builder.entries;
    }

    private void walkEntries() throws Exception
    {
        Iterator iterator = document.getSections().iterator();
        while (iterator.hasNext())
        {
            SectionNode2 section = (SectionNode2)iterator.next();
            // Walk through all paragraph and field nodes to build an entry list.
            if (!section.getBody().accept(this)) break; // Stop once the walk is halted.
        }
    }

    @Override
    protected final void processMatch() throws Exception
    {
        switch (getCurrentFieldType())
        {
            case 9:
                // With NullTocOptions the second clause is always true, so collectAll never adds
                // index entries. A negative entry type accepts every index entry; otherwise the
                // first character code of the type identifier must match.
                IndexEntryField index = (IndexEntryField)getResult3();
                // Filter out INDEX field entries which don't match TOC switches.
                if ((options.isBookmarkRangeSpecified() && !inRange) || 
					(!options.getIncludeTocEntryFields() && !options.isEntryLevelRangeSpecified()) || 
					!options.getHeadingStyles().isInRange(index.getLevel())) break;
                // Select the entry by entry type
                if (options.getEntryTypeCore() < 0) Adapters.add(entries, index);
                else if (options.getEntryTypeCore() == TabLayout2.getFirstCharCode(index.getTypeIdentifier()))
                    Adapters.add(entries, index);
                break;
            case 12:
                // With a captionless label the caption covers the whole paragraph. Otherwise it
                // starts after the field's range, which leaves the sequence field out. Table of
                // figures entries always get level 1.
                SequenceField2 tableFigure = (SequenceField2)getResult3();
                // If this is a table of figures field
                if (!options.isTableOfFigures() ||
					(!StringHelper2.equalsIgnoreCase(tableFigure.getSequenceIdentifier(), options.getTableOfFiguresLabel()) && 
					!StringHelper2.equalsIgnoreCase(tableFigure.getSequenceIdentifier(), options.getCaptionlessTableOfFiguresLabel()))) break;

                // Get the paragraph holding the field
                Paragraph2 tof = tableFigure.getDocument12().getParentParagraph();

                // Locate some content for the outline
                Node4 captionStart = !StringHelper2.isNullOrEmpty(options.getCaptionlessTableOfFiguresLabel())
                    ? tof.getFirstChild()
                    : tableFigure.getFieldRange().getNextSibling();
                Node4 captionEnd = tof.getLastChild();
                // Add TableOfFigures outline entry
                addLevelEntry(tof, new TocEntry2(1, captionStart, captionEnd));
                break;
        }
    }

    @Override
    public final int visitAttribute(AttributeNode node)
    {
        // Move into range if start of range found
        inRange = inRange || isStartNode(node);
        // Once the bookmark start has been seen, the flag stays true for the rest of the walk.
        return 0;
    }

    private boolean isStartNode(Node4 node)
    {
        if (bookmarkRange != null && node == bookmarkRange.getBookmarkStart()) return true;
        return false;
    }

    /**
     * Returns 2 at the bookmark end so that walkEntries stops; any other node returns 0.
     */
    @Override
    public final int visitNamedNode(NamedNode2 node) throws Exception
    {
        // Stop the walk at the end of the range
        if (isEndNode(node)) return 2;
        else return 0;
    }

    /**
     * Each field start opens one level of depth before the base handling runs.
     */
    @Override
    public final int visitRun(BinaryDataNode u) throws Exception
    {
        fieldDepth++; return super.visitRun(u);
    }
    @Override
    public final int visitBreak(FieldResultNode p) throws Exception
    {
        exitField();
        return super.visitBreak(p);
    }
    /**
     * Result kind 0 closes the field at once. Kind 1 closes it only when there is no separator.
     * Kind 2 leaves it open. Any other kind throws.
     */
    @Override
    public final int visitMatch(SeparatorNode p) throws Exception
    {
        boolean fieldClosed;
        switch (NodeTypes.getResultKind(p.getFieldType()))
        {
            case 0:
                // No range can exist;the field is closed.
                fieldClosed = true;
                break;
            case 1:
                // A range may exist;so the field is only closed if there's no separator.
                fieldClosed = !p.getResult().hasSeparator();
                break;
            case 2:
                // The field is open until an end is inserted;cannot be closed here.
                fieldClosed = false;
                break;
            default:
                throw new IllegalArgumentException();
        }
        if (fieldClosed) exitField();
        return super.visitMatch(p);
    }
    /**
     * The zero guard keeps an unmatched end from driving the depth negative.
     */
    private void exitField()
    {
        if (fieldDepth > 0) fieldDepth--;
    }
    private boolean isInField()
    {
        if (fieldDepth > 0) return true;
        return false;
    }

    private boolean isEndNode(Node4 node) throws Exception
    {
        if (bookmarkRange != null && node == bookmarkRange.getBookmarkEnd()) return true;
        return false;
    }

    /**
     * Paragraphs that are empty with no shading are skipped, and so are paragraphs in a field
     * without list level 1. When only entry fields are requested, paragraphs are not examined at
     * all.
     */
    @Override
    public final int visitParagraph(Paragraph2 t) throws Exception
    {
        // Ignore empty paragraphs, and paragraphs inside a field unless they have list format level 1
        if ((t.isEmptyBeforeSectionEnd() && t.getShading().getCount() == 0) || (isInField() && !t.hasListFormatLevel1())) ;
        // Look for custom styles or range headings;ignore this paragraph if neither was found.
        else if (!options.getIncludeTocEntryFields() || options.isHeadingLevelRangeSpecified() || options.getAreCustomStylesSpecified())
        {
            // Order of attempts: custom style level, then a digit scan with the default range,
            // then the paragraph outline level, then the built-in style level, then a digit scan
            // with the outline styles.
            boolean isParaCaptured;

            // Look for custom style
            isParaCaptured = !options.getAreCustomStylesSpecified()
                ? false
                : (isParaCaptured = tryAddLevel(t, options.resolveLevel(t, t.getParaStyle(1))))
                ? true
                : scanParagraph(t, DigitRange.defaultRange);
            // Look for built-in styles
            if (!isParaCaptured)
            {
				// The paragraphs holding the TOC field's start or range never take an entry from
				// their outline level.
				if ((options.getDocument12() != null && t == options.getDocument12().getParentParagraph()) || (options.getFieldRange() != null && t == options.getFieldRange().getParentParagraph()))
					isParaCaptured = false;
                else
                {
                    isParaCaptured = false;
                    if (options.getUseParagraphOutlineLevel() && (!options.getAreCustomStylesSpecified() || options.isHeadingLevelRangeSpecified()))
                    {
                        // The outline level is used only when it falls in the outline style range.
                        int headingLevel = OutlineLevelResolver.getOutlineLevel2(t);
                        // Try by specified style;range
                        if (options.getOutlineStyles().isInRange(headingLevel))
                            isParaCaptured = tryAddLevel(t, headingLevel);
                    }
                }
            }
            // Built-in styles are tried unless a table of figures or custom styles are requested
            // without a heading level range.
            if (!isParaCaptured)
            {
                // by builtin style
                if ((!options.isTableOfFigures() || options.isHeadingLevelRangeSpecified()) && (!options.getAreCustomStylesSpecified() || options.isHeadingLevelRangeSpecified())
                    && !tryAddLevel(t, levelFinder.resolveLevel(t)))
                    scanParagraph(t, options.getOutlineStyles());
            }
        }
        return 0;
    }

    private void addLevelEntry(Paragraph2 paragraph, TocEntry2 entry)
    {
		// With tables skipped, a paragraph with a type 5 ancestor gets no entry.
		if (!options.getSkipTables() || paragraph.getAncestorByType(5) == null)
        {
			if (lastHeading == paragraph) return;
            lastHeading = paragraph;

            // Use field entries if we're in a field
            if (isInField()) Adapters.add(entries, new TocEntryHandler(paragraph, entry.getLevel()));
            // Otherwise include the defined node range in the outline
            else
            {
                // Gather Toc entry range
                Node4 firstNode = entry.getStart() != null ? entry.getStart() : ShapeUtils.toRangeStart(paragraph.getFirstChild());
                Node4 lastNode = entry.getEnd() != null ? entry.getEnd() : ShapeUtils.toRangeEnd(paragraph.getLastChild());

                // Keep the TOC field's own nodes out of the entry range
                boolean foundOutlineRange = false;
                // If the TOC field's start falls after firstNode, the entry stops before it. If
                // the field's range ends before lastNode, a second entry starts after it. Both
                // entries can be added for one paragraph, and then the whole range is not added.
                if (firstNode != null && lastNode != null)
                {
                    boolean foundStart = false;
                    boolean foundEnd = false;
                    Iterator nodes = new BarcodeResult(firstNode, lastNode).iterator();
                    while (nodes.hasNext())
                    {
                        Node4 node = (Node4)nodes.next();
                        if (node == firstNode) foundStart = true;
                        if (node == options.getFieldRange()) foundEnd = true;
                        if (node == options.getDocument12() && (node != firstNode) && foundStart)
                        {
                            addRangeEntry(paragraph, entry.getLevel(), firstNode, options.getDocument12().getPreviousSibling());
                            foundOutlineRange = true;
                        }
                        else if (node == lastNode && (node != options.getFieldRange()) && foundEnd)
                        {
                            addRangeEntry(paragraph, entry.getLevel(), options.getFieldRange().getNextSibling(), lastNode);
                            foundOutlineRange = true;
                        }
                    }
                }
                if (!foundOutlineRange) addEntry(paragraph, entry); // Otherwise add the whole range.
            }
        }
    }

    private void addEntry(Paragraph2 paragraph, TocEntry2 entry)
    {
        Adapters.add(entries, new ParagraphEntry(paragraph, entry));
    }

    private void addRangeEntry(Paragraph2 paragraph, int level, Node4 start, Node4 end)
    {
        addEntry(paragraph, new TocEntry2(level, start, end));
    }

    /**
     * Adds an entry for the paragraph if it has a valid outline level.
     */
    private boolean tryAddLevel(Paragraph2 paragraph, int level)
    {
        TocEntry2 entry = null;
        // An invalid level adds nothing and returns false, so the caller moves on to its next
        // lookup.
        if (DigitRange.isValidDigit(level))
        {
            if (inRange) entry = new TocEntry2(level);
            else
            {
                // Outside the range, the paragraph still qualifies if it holds the bookmark start.
                // Its entry begins there, and the null end later defaults to the paragraph's last
                // child.
                boolean containsBookmark = bookmarkRange != null && isNodeInside(paragraph, bookmarkRange.getBookmarkStart());
                if (containsBookmark) entry = new TocEntry2(level, bookmarkRange.getBookmarkStart(), null);
            }
        }
        boolean added = entry != null;
        if (added) addLevelEntry(paragraph, entry);
        return added;
    }
	
    /**
     * Checks that the node lies inside the paragraph and that no RowContainer node precedes it on its way up to the paragraph.
     */
    private static boolean isNodeInside(Paragraph2 paragraph, AttributeNode node)
    {
        // Moving to a previous sibling and then to its parent checks every earlier sibling at each
        // level up to the paragraph.
        if (!node.isDescendantOf(paragraph)) return false;
        for (Node4 cursor = node; cursor != paragraph; cursor = cursor.getParentNode())
        {
            while ((cursor.getPreviousSibling() != null))
            {
                cursor = cursor.getPreviousSibling();
                if (cursor instanceof RowContainer) return false;
            }
        }
        return true;
    }

    private boolean scanParagraph(Paragraph2 paragraph, DigitRange range0) throws Exception
    {
        FirstCharLocator locator = new FirstCharLocator(this, range0);
        // Look for outline level digit in the paragraph
        boolean outlineFound = false;
        boolean inField = false;
        // A local copy lets a bookmark start found in this paragraph affect only this scan, not
        // the walker's inRange.
        boolean inRangeLocal = this.inRange;
        Iterator nodes = new BarcodeResult(paragraph, paragraph).iterator();
        while (nodes.hasNext())
        {
            Node4 node = (Node4)nodes.next();
            int nodeType = node.getNodeType();
            // Skip the nodes between the start and the separator of fields of type 13.
            if (nodeType == 22)
            {
                if (((BinaryDataNode)node).getFieldType() == 13) inField = true;
            }
            else if (nodeType == 24 && ((SeparatorNode)node).getFieldType() == 13) inField = false;
            if (inField) continue;
            // Walk through bookmark and text nodes tracking range and field state.
            if (nodeType == 21)
            {
                if (inRangeLocal)
                {
                    boolean result = false;
                    int level = locator.find((TextRun8)node, paragraph);
                    if (DigitRange.isValidDigit(level))
                    {
                        TextRun8 lastTOCNodeMatch = (TextRun8)node;
                        // Extend the entry over the following text nodes of the same level.
                        Iterator following = new BarcodeResult((Node4)node, false, paragraph, true).iterator();
                        while (following.hasNext())
                            {
                                Node4 bn = (Node4)following.next();
                                int type = bn.getNodeType();
                                if (type == 21)
                                {
                                    Node4 n = (TextRun8)bn;
								    if (level == levelFinder.resolveFromNode((TextRun8)n, paragraph)) lastTOCNodeMatch = (TextRun8)n;
								    else break; // Stop at the first text node of another level
                                }
                                else if (type == 32)
                                {
                                    break;
                                }
                            }
                        // Create TOC entry from this text node to the last matching one
                            int levelLocal = level;
                            Node4 add = (Node4)node;
                            Node4 remove = lastTOCNodeMatch;
                        TocEntry2 entry = new TocEntry2(levelLocal, add, remove);
                        // The text node's own parent paragraph is used, which can be a nested
                        // paragraph rather than the one being scanned.
                        addLevelEntry(((TextRun8)node).getParentParagraph(), entry);
                        result = true;
                    }
                    if (result) outlineFound = true;
                }
            }
            else if (nodeType == 9)
            {
                // Track if we've entered the bookmark range
                inRangeLocal = inRangeLocal || isStartNode(node) && isNodeInside(paragraph, (AttributeNode)node);
            }
            else if (nodeType == 10)
            {
                // Stop at the end of the range.
                if (isEndNode(node)) break;
            }
        }
        return outlineFound;
    }
	/**
     * Gets the outline level resolver.
     */
    final OutlineLevelResolver getLevelFinder()
    {
        return levelFinder;
    }
}
