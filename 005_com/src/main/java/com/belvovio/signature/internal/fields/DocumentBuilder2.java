/*
 * Builds a document node tree from a stream of calls, keeping the open composite nodes on a stack
 * whose top, currentNode(), receives new content. enterNode and exitNode are the only places that
 * push and pop this stack. Both of them also flush nodes queued in pendingChildren and
 * deferredNodes, so where queued content lands depends on the order of entering and leaving. Table
 * nesting follows the shared TableStateTracker from context.getBookmarks(). Its pending, shallower
 * and deeper checks decide when tables, rows and cells (types 5, 6 and 7) are opened by
 * prepareInsert and closeOpenContainers, and when they are closed by advanceContainer and
 * closeContainers. A second stack holds field begin and result markers until insertField pairs
 * them with a separator.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CharArrays;
import com.belvovio.signature.internal.pdf.CharCodeMapper;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NodeStack;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

final class DocumentBuilder2
{
    /**
     * Shared state that supplies the document, the table tracker (getBookmarks) and the token
     * handler whose context gives the current paragraph, run and section attributes.
     */
    private DocumentState context;
    /**
     * Stack of open composite nodes; the constructor pushes the document first, so it is the
     * bottom entry.
     */
    private NodeStack nodeStack = new NodeStack();
    /**
     * Field markers waiting for their separator: beginField pushes type 22 and
     * appendFieldSeparator pushes type 23, and insertField pops them in that reverse order.
     */
    private NodeStack markerStack = new NodeStack();
    /**
     * When true, ensureParagraph finishes a paragraph that is already open but does not open a new
     * one; section and story closing set it around their cleanup.
     */
    private boolean inSection;
    /**
     * Last non-empty row properties seen when a table was opened; resolveRowProps deep-copies it
     * for rows whose tracker cell properties are empty.
     */
    private AttributeMap lastListProps;
    /**
     * A single static instance given to every field marker this class creates, so all instances of
     * the builder share it.
     */
    private static RunProperties2 runProperties = new RunProperties2();
    /**
     * Nodes the current container could not accept; flushPendingChildren appends them to the next
     * paragraph that is current or is the last child of the current node.
     */
    private ArrayList pendingChildren = new ArrayList();
    ArrayList nodeList = new ArrayList();
    /**
     * Text runs held back, for example a lone space outside a paragraph or text arriving while a
     * row is complete; enterNode releases them into the next block container, and closeTableRow
     * clears them.
     */
    private ArrayList deferredNodes = new ArrayList();
    /**
     * Sequential id given to each drawing by appendDrawing, starting at 0 for each builder.
     */
    private int nextId;
    /**
     * Maps comment ids to their nodes so setFieldId can swap ids between two nodes.
     */
    private IntKeyMap fieldIds = new IntKeyMap();
    /**
     * Charset codes accepted for a far-east font; writeText replaces the font only when its
     * charset is outside this list.
     */
    private static ArrayList eastAsianCharsets = Adapters.toList(new int[] { 80, 128, 134, 136 });
    /**
     * Split and detection set used by writeText and TextFlags: carriage return and line feed.
     */
    private static char[] lineBreakChars = new char[] { '\r', '\n' };
    /**
     * Names checked by isSerifFont; positions 0 to 3 all count as serif.
     */
    private static final ElementNameTable serifFonts = new ElementNameTable(new String[] { "Times New Roman", "Cambria", "Century", "Courier" });

    DocumentBuilder2(DocumentState document)
    {
        // The document becomes the root of the node stack before any other call can run.
        this.context = document;
        enterNode(context.getDocument());
        nextId = 0;
    }

    static void ensureInitialized()
    {
    }

    /**
     * Styles the reference mark of each footnote node (type 20, found deeply). The length of the
     * mark is 1 for auto-numbered notes, 0 for a custom mark ending in whitespace, and otherwise
     * the custom mark plus the following runs with matching formatting. That length is then used
     * to split and style the first run of the note's first paragraph.
     */
    final void processFootnotes()
        throws Exception
    {
        currentNode().getNodeType();
        // Forced so that ensureParagraph only closes an open paragraph, and no empty paragraph is
        // created.
        startSection(true);
        Iterator iterator = context.getDocument().getChildNodes(20, true).iterator();
        while (iterator.hasNext())
        {
            Footnote footnote = (Footnote)(Node2)iterator.next();
            // Footnote type 1 selects the endnote reference style in setNoteReferenceStyle.
            boolean isEndnote = footnote.getFootnoteType() == 1;

            int specialLength;
            if (footnote.isAuto())
            {
                specialLength = 1;
            }
            else
            {
                String replacementText = footnote.getReferenceMark();
                if ((replacementText != null) && Metrics.isWhiteSpace(replacementText.charAt(replacementText.length() - 1)))
                {
                    specialLength = 0;
                }
                else
                {
                    RunProperties2 firstRangeRunSettings = ShapeUtils.resolveRunProps(footnote, 0);
                    setNoteReferenceStyle(footnote.getRunProperties(), isEndnote);
                    int length = 1;

                    // Following runs with the same formatting belong to the reference mark.
                    Node2 renderable = footnote;
                    do
                    {
                        TextRun run;
                        // Walks sibling text runs (type 21); the loop ends when there is no next
                        // run, when the formatting differs, or after a special run.
                        renderable = run = (TextRun)renderable.getNextSiblingOfType(21);
                        if (run != null)
                        {
                            // Only runs whose resolved properties mergeToggleFlag accepts against
                            // the first run's are treated as part of the mark.
                            if (RunProperties2.mergeToggleFlag(firstRangeRunSettings, ShapeUtils.resolveRunProps(run, 0)))
                            {
                                String text = run.getText();
                                if (StringHelper2.isSpecialRun(text))
                                {
                                    // A special run ends the mark: only its leading
                                    // specialRunLength characters are split off and styled, and
                                    // the walk stops.
                                    int runLength = StringHelper2.specialRunLength(text);
                                    appendNoteNumber(run, isEndnote, runLength);
                                    length += runLength;
                                    renderable = null;
                                }
                                else
                                {
                                    setNoteReferenceStyle(run.getRunProperties(), isEndnote);
                                    length += text.length();
                                }
                            }
                            else
                            {
                                renderable = null;
                            }
                        }
                    }
                    while (renderable != null);
                    // Example: a custom mark followed by runs "a" and "bc" with matching
                    // formatting gives 1 + 1 + 2 = 4.
                    specialLength = length;
                }
            }
            Paragraph paragraph = (Paragraph)footnote.selectNode(8, 0, true);
            // Skipped when the state has a code page, or when the note has no paragraph or its
            // first paragraph has no children.
            if (!(context.hasCodePage()) && (paragraph != null) && paragraph.hasChildNodes())
            {
                Node2 value = paragraph.getFirstChild();
                if (value.getNodeType() == 21)
                {
                    // Example: with specialLength 1 and a first run "1 Note", the run is split at
                    // 1 and the split part is styled; if the run is just "1", appendNoteNumber
                    // does nothing because the count must be less than the text length.
                    appendNoteNumber((TextRun)value, isEndnote, specialLength);
                }
                CharNode mark;
                if ((value.getNodeType() == 26) && StringHelper.equals((mark = (CharNode)value).getText(), ControlChars.START_OF_TEXT))
                {
                    setNoteReferenceStyle(mark.getRunProperties(), isEndnote);
                }
            }
        }
    }

    /**
     * Closes the current section. An unforced call inside a header/footer story (type 4) only
     * writes a page break. Otherwise it closes open cells, rows and tables or finishes the
     * paragraph, then pops the body (3) and the section (2), giving the section a deep copy of the
     * current section attributes.
     */
    final void startSection(boolean force)
        throws Exception
    {
        if ((currentNode().getNodeType() == 4) && (!force))
        {
            writeText(ControlChars.PAGE_BREAK);
            return;
        }
        // With force false, ensureParagraph may open and close an empty paragraph so the section
        // is not left empty; with force true it only finishes one that is already open.
        inSection = force;
        if (currentNode().getNodeType() == 7)
        {
            closeFieldRow();
        }
        if (currentNode().getNodeType() == 6)
        {
            closeTableRow();
        }
        // Tables still pending in the tracker, or a table as the current node, must be unwound
        // first; otherwise only the paragraph needs finishing.
        if (!context.getBookmarks().hasPending() && currentNode().getNodeType() != 5)
        {
            ensureParagraph();
        }
        else
        {
            closeContainers();
        }
        if (currentNode().getNodeType() == 3)
        {
            exitNode();
        }
        if (currentNode().getNodeType() == 2)
        {
            SectionNode sectionNode = (SectionNode)currentNode();
            sectionNode.setSectionAttrs((DocumentSettings)getDocumentContext().getSectionAttrs().deepCopy());
            if (sectionNode.isFirstSection())
            {
                // Only the first section takes the starting page number, and only if the
                // properties that applyProperties writes into this fresh settings object include
                // attribute 2200.
                DocumentSettings sectionSet = new DocumentSettings();
                context.applyProperties(sectionSet);
                if (sectionSet.hasAttribute(2200))
                {
                    sectionNode.getSectionAttrs().setPageStartingNumber(sectionSet.getPageStartingNumber());
                }
            }
            exitNode();
        }
    }

    /**
     * Opens a header/footer story for the given index in the current or enclosing section,
     * creating a section first when the stack is at level 1. An existing story of the same kind is
     * replaced. The story is entered before it is appended to the section, so later content goes
     * into it.
     */
    final void insertSection(int index)
    {
        inSection = false;
        if (currentNode().getNodeType() == 1)
        {
            ensureSection();
        }
        SectionNode _section = currentNode().getNodeType() == 2 ? (SectionNode)(currentNode()) : (SectionNode)currentNode().getAncestorByType(2);
        HeaderFooter story = new HeaderFooter(context.getDocument(), index);
        enterNode(story);
        // The tracker is reset so the story's tables start from an empty nesting state.
        context.getBookmarks().initialize();
        StoryNode existing = _section.findStory(FieldCleaner.toFieldKind(index));
        if (existing != null)
        {
            _section.removeChild(existing);
        }
        _section.appendNode(story);
    }

    /**
     * Closes a header/footer story. All open tables are unwound first. An empty story gets one
     * paragraph, with inSection cleared so that ensureParagraph may create it. The story is then
     * unlinked from the previous one and popped together with one tracker level.
     */
    final void finishSection()
    {
        inSection = true;
        // advanceContainer returns true each time it closes a table, so the loop stops once no
        // table is left to close.
        while (advanceContainer())
        {
        }
        if (currentNode().getNodeType() == 4)
        {
            HeaderFooter story = (HeaderFooter)currentNode();
            if (story.getFirstChild() == null)
            {
                inSection = false;
                ensureParagraph();
            }
            story.isLinkedToPrevious(false);
            context.getBookmarks().popLevel();
            exitNode();
        }
        inSection = false;
    }

    /**
     * Pushes the document again, then a new NodeTypeFilter story registered in the note table
     * under the index, so the stack grows by two entries; closeBlock exits two levels.
     */
    final void insertStory(int index)
    {
        enterNode(context.getDocument());
        NodeTypeFilter footnote = new NodeTypeFilter(context.getDocument(), index);
        context.getDocument().getNoteTable().register(index, footnote);
        enterNode(footnote);
    }

    /**
     * Finishes a paragraph if one is current, then pops two stack levels.
     */
    final void closeBlock()
    {
        if (currentNode().getNodeType() == 8)
        {
            ensureParagraph();
        }
        currentNode();
        exitNode();
        currentNode().getNodeType();
        exitNode();
    }

    /**
     * Finishes the current paragraph and pops it, opening one first when none is current and
     * inSection is false. Finishing gives it the current paragraph and run attributes, with
     * paragraph attributes chosen by whether it lies inside a table row. A numbered list item may
     * also be joined to the list of the previous non-plain paragraph.
     */
    final void ensureParagraph()
    {
        // Type-27 nodes on top are popped only while popEmptyNode finds them empty.
        while (currentNode().getNodeType() == 27)
        {
            popEmptyNode();
        }
        if ((currentNode().getNodeType() != 8) && (!inSection))
        {
            prepareInsert(null);
        }
        if (currentNode().getNodeType() == 8)
        {
            Paragraph paragraph = (Paragraph)currentNode();
            TableRow row = Adapters.castTo(paragraph.getAncestorByType(6), TableRow.class);
            paragraph.setParaAttrs(getDocumentContext().getParaAttrsFor(row != null));
            paragraph.setRunAttrs(getDocumentContext().getCurrentRunProperties());
            // List continuation only applies to numbered list items whose own paragraph attributes
            // are not plain.
            if (paragraph.isListItem() && paragraph.getListInfo(false).isNumbered() && !ParagraphHelper.isPlain(paragraph.getParaAttrs()))
            {
                // Skip plain paragraphs to find the previous list item.
                Node2 previous = paragraph;
                while (((previous = previous.getPreviousSiblingOfType(8)) != null) && ParagraphHelper.isPlain(((Paragraph)previous).getParaAttrs()))
                {
                }
                if ((previous != null) && ((Paragraph)previous).isListItem())
                {
                    Paragraph previousParagraph = (Paragraph)previous;
                    ListDocument result;
                    // Example: list item A, plain paragraph B, then list item C using the same
                    // list definition: C copies A's list id (1120) and level index (1110), and the
                    // registry records A's definition with C's.
                    if (ListDocument.isSameList(result = paragraph.getNumbering().getDefinition(), previousParagraph.getNumbering().getDefinition()))
                    {
                        paragraph.getParaAttrs().setAttribute(1120, previousParagraph.getParaAttrs().getListId());
                        paragraph.getParaAttrs().setAttribute(1110, previousParagraph.getParaAttrs().getListLevelIndex());
                        context.getDocument().getListRegistry().register(previousParagraph.getNumbering().getDefinition(), result);
                    }
                }
            }
            // Popping here means the paragraph is closed; the next content opens a new one through
            // prepareInsert.
            exitNode();
        }
    }

    /**
     * Appends text as runs with the current run properties. The text is first escaped, may get a
     * replacement far-east font and may inherit a revision from the preceding run. It is then
     * deferred, split into one paragraph per line, or appended.
     */
    final void writeText(String text)
        throws Exception
    {
        // A page break written while a table is current closes that table level first.
        if (StringHelper.equals(text, ControlChars.PAGE_BREAK)
            && (currentNode().getNodeType() == 5))
        {
            advanceContainer();
        }
        // With escapeSpecialChars off, an escaped colon "\:" is turned back into ":"; escapeQuotes
        // then puts a backslash before each double quote.
        String safeText = context.escapeSpecialChars ? XmlEscaper.escape(text) : text.replace("\\:", ":");
        safeText = context.escapeQuotes ? safeText.replace("\"", "\\\"") : safeText;
        RunProperties2 rp = getDocumentContext().getCurrentRunProperties();
        DocumentBuilder2.TextFlags info = new DocumentBuilder2.TextFlags(safeText);
        if (info.hasEastAsian)
        {
            FontResolver resolver = context.getDocument().getFontResolver();
            boolean replaceFarEastFont;
            // The far-east font is replaced only if attribute 235 is set, the font reference can
            // neither be resolved nor is themed, and the looked-up font's charset is not in
            // eastAsianCharsets.
            if (!rp.hasAttribute(235))
            {
                replaceFarEastFont = false;
            }
            else
            {
                FontReference reference = rp.getFontReference();
                if (FontReference.isResolvable(resolver, reference))
                {
                    replaceFarEastFont = false;
                }
                else if (reference.isThemed())
                {
                    replaceFarEastFont = false;
                }
                else
                {
                    FontDescriptor font = resolver.findFont(rp.getNameFarEast());
                    replaceFarEastFont = !eastAsianCharsets.contains(Integer.valueOf(font.getCharset()));
                }
            }
            if (replaceFarEastFont)
            {
                // Serif Latin fonts get a serif Japanese fallback.
                rp.setNameFarEast(!isSerifFont(rp.getNameAscii()) && !isSerifFont(rp.getNameOther()) ? "MS Gothic" : "MS Mincho");
            }
        }
        NumericAttribute revId;
        TextRun run;
        // A revision value of -1 takes the id and value of the preceding run's revision, so
        // adjacent runs keep matching revision data.
        if (rp.contains(880) && ((revId = (NumericAttribute)rp.get(880)).getValue() == -1) && (currentNode().getLastChild().getNodeType() == 21)
            && (run = (TextRun)currentNode().getLastChild()).getRunProperties().contains(880))
        {
            NumericAttribute origRev = (NumericAttribute)run.getRunProperties().get(880);
            revId.setId(origRev.getId());
            revId.setValue(origRev.getValue());
        }
        // When the current row already has all its declared cells, the run is deferred until a
        // block container is entered; closeTableRow clears the deferral queue.
        if (isRowComplete())
        {
            Adapters.add(deferredNodes, new TextRun(context.getDocument(), safeText, rp));
        }
        else
        {
            inSection = false;
            if (info.hasLineBreak)
            {
                // Example: if the split yields "ab" and "cd", "ab" is appended, ensureParagraph
                // closes its paragraph, and "cd" goes into a new paragraph opened by appendChild.
                String[] segments = StringHelper.split(safeText, lineBreakChars);
                for (int index = 0; index < segments.length; index++)
                {
                    appendChild(new TextRun(context.getDocument(), segments[index], rp));
                    if (index < segments.length - 1)
                    {
                        ensureParagraph();
                    }
                }
            }
            else if (" ".equals(safeText) && !isBlockContainer())
            {
                Adapters.add(deferredNodes, new TextRun(context.getDocument(), safeText, rp));
            }
            else
            {
                appendChild(new TextRun(context.getDocument(), safeText, rp));
            }
        }
    }

    final void appendNode(FileNameNode node)
    {
        appendChild(node);
    }

    final void appendChar(char ch)
    {
        // The character node carries the run properties current at the time of the call.
        appendChild(new CharNode(context.getDocument(), ch, getDocumentContext().getCurrentRunProperties()));
    }

    final void appendSymbol(FormFieldSettings form)
    {
        appendChild(new FormField(context.getDocument(), form, getDocumentContext().getCurrentRunProperties()));
    }

    /**
     * Appends a field begin marker and keeps it on the marker stack until insertField consumes it.
     */
    final BinaryDataNode beginField()
    {
        BinaryDataNode begin = new BinaryDataNode(context.getDocument(), runProperties, 0);
        appendChild(begin);
        markerStack.push(begin);
        return begin;
    }

    /**
     * Appends a field result marker; it sits above its begin marker on the marker stack.
     */
    final void appendFieldSeparator(OleStorageEntry fieldResult)
    {
        FieldResultNode result = new FieldResultNode(context.getDocument(), runProperties, 0, fieldResult);
        appendChild(result);
        markerStack.push(result);
    }

    /**
     * Closes a field by appending its separator and pairing it with the result and begin markers
     * popped from the marker stack. The markers take the formatting of the first run after the
     * begin. Then a result node is added or removed to match the field type, and the result is
     * computed: type 57 rewrites the following run as a symbol, other types update the result and
     * any shape that follows it.
     */
    final SeparatorNode insertField()
        throws Exception
    {
        SeparatorNode separator = new SeparatorNode(context.getDocument(), runProperties, 0, false);
        appendChild(separator);
        FieldData field = new FieldData();
        field.setSeparator(separator);
        // The result marker is checked first because appendFieldSeparator pushes it after the
        // begin marker.
        if (peekMarkerType(23))
        {
            field.setNode((FieldResultNode)markerStack.pop());
        }
        if (peekMarkerType(22))
        {
            field.setBegin((BinaryDataNode)markerStack.pop());
        }
        // Each marker gets its own deep copy of the first run's properties, so later edits to one
        // do not change the others.
        TextRun target = Adapters.castTo(field.getBegin().getNextSiblingOfType(21), TextRun.class);
        if (target != null)
        {
            field.getBegin().applyRunProperties((RunProperties2)target.getRunProperties().deepCopy());
            field.getSeparator().applyRunProperties((RunProperties2)target.getRunProperties().deepCopy());
            if (field.getResult() != null)
            {
                field.getResult().applyRunProperties((RunProperties2)target.getRunProperties().deepCopy());
            }
        }
        field.setFieldType(field.getSourceFieldType());
        // Result kind 0 means no result: a result node that exists is removed with the range up to
        // the separator; otherwise a missing result node is created and placed with insertAfter
        // against the separator.
        boolean isValid = FieldTypes.getResultKind(field.getFieldType()) != 0;
        if (isValid && (field.getResult() == null))
        {
            field.setNode(new FieldResultNode(context.getDocument(), runProperties, field.getFieldType()));
            currentNode().insertAfter(field.getResult(), field.getSeparator());
        }
        else if (!isValid && (field.getResult() != null))
        {
            RangeHelper.removeRange(field.getResult(), field.getSeparator());
            field.setNode((FieldResultNode)null);
        }
        field.getSeparator().setSeparator(field.getResult() != null);
        if (field.getFieldType() == 57)
        {
            TextRun symbolRun = Adapters.castTo(field.getBegin().getNextSiblingOfType(21), TextRun.class);
            if (symbolRun != null)
            {
                field.getBegin().getNextSiblingOfType(21);
                field.getSeparator().getPreviousSiblingOfType(21);
                FontInfo3 fontInfo;
                // A blank font name from the field falls back to the default ASCII font; otherwise
                // setFontNameIfValid applies the field's font.
                if (StringHelper2.isBlankString((fontInfo = FontInfo3.fromFont(field)).getFontName()))
                {
                    symbolRun.getRunProperties().setName(RunProperties2.getDefaultAsciiFontName());
                }
                else
                {
                    symbolRun.getRunProperties().setFontNameIfValid(fontInfo.getFontName());
                }
                // The symbol run's text becomes the single Unicode character that CharCodeMapper
                // maps the field's character code to.
                symbolRun.setText(Character.toString(CharCodeMapper.toUnicode(fontInfo.getChar())));
                field.updateFontFields();
            }
        }
        else
        {
            field.updateFieldResult();
            FieldResultNode result;
            // The shape passed on is the node right after the result only when it is a
            // DrawingShape, and null when there is no result.
            ShapeUtils.applyFieldResult(field, (result = field.getResult()) == null ? null : Adapters.castTo(result.getNextSibling(), DrawingShape.class), context.getContext());
        }
        return separator;
    }

    /**
     * Attaches a frame once: a frame that already has a parent is ignored. Inside a type-17 node
     * the frame is pushed, so it becomes the current container; elsewhere it goes through
     * appendChild.
     */
    final void appendFrame(ShapeBase frame)
    {
        if (frame.getParentNode() != null)
        {
            return;
        }
        if (currentNode().getNodeType() != 17)
        {
            appendChild(frame);
        }
        else
        {
            pushNode(frame);
        }
        frame.applyRunProperties(getDocumentContext().getCurrentRunProperties());
        frame.isLayoutInCell(false);
    }

    final void exitCurrentNode()
    {
        currentNode();
        exitNode();
    }

    final void beginLayoutPass()
    {
        context.getBookmarks().initialize();
    }

    /**
     * Like the middle of startSection with force true: finishes any open paragraph without
     * creating one, or unwinds tables. It then pops one tracker level.
     */
    final void flushLayout()
    {
        inSection = true;
        if (!context.getBookmarks().hasPending() && currentNode().getNodeType() != 5)
        {
            ensureParagraph();
        }
        else
        {
            closeContainers();
        }
        context.getBookmarks().popLevel();
        inSection = false;
    }

    /**
     * Closes a note. Modes 0 and 3 mark the note as an endnote. The paragraph and all open tables
     * are closed, then one stack level and one tracker level are popped.
     */
    final void appendFootnote(Footnote footnote)
    {
        if ((context.getDocument().getSettings().footnoteOptions.getNoteMode() == 0) || (context.getDocument().getSettings().footnoteOptions.getNoteMode() == 3))
        {
            footnote.setEndnote(1);
        }
        ensureParagraph();
        while (advanceContainer())
        {
        }
        currentNode().getNodeType();
        exitNode();
        context.getBookmarks().popLevel();
    }

    /**
     * Opens a comment as the current container and registers it under its id. Outside a table,
     * prepareInsert readies the position first. Inside one, the comment goes into the last cell of
     * the last row.
     */
    final void insertElement(Comment comment)
    {
        context.getBookmarks().initialize();
        if (currentNode().getNodeType() != 5)
        {
            prepareInsert(comment);
            pushNode(comment);
        }
        else
        {
            Table rows = (Table)currentNode();
            rows.getLastRow().getLastCell().appendNode(comment);
            enterNode(comment);
        }
        fieldIds.set(comment.getId(), comment);
    }

    /**
     * Swaps ids between the comment and whatever node is registered under fontId. Example: the map
     * holds 3 to C and 5 to X; setFieldId(C, 5) gives X id 3 with the map entry 3 to X, gives C id
     * 5, and removes key 5, leaving the map as {3: X}.
     */
    final void setFieldId(Comment comment, int fontId)
    {
        int commentId = comment.getId();
        Object font = fieldIds.get(fontId);
        if ((font != null) && (fontId != commentId))
        {
            ((HierarchyNode)font).setIdInternal(commentId);
            fieldIds.set(commentId, font);
        }
        else
        {
            fieldIds.remove(commentId);
        }
        comment.setIdInternal(fontId);
        fieldIds.remove(fontId);
    }

    /**
     * Finishes the paragraph and pops one stack level and one tracker level.
     */
    final void endStructure()
    {
        ensureParagraph();
        currentNode().getNodeType();
        exitNode();
        context.getBookmarks().popLevel();
    }

    /**
     * While the current row has all its declared cells, the node goes into the last child of the
     * row's last cell, taken as a paragraph, rather than opening a new cell.
     */
    final void appendInline(Node2 node)
    {
        if (isRowComplete())
        {
            TableRow row = (TableRow)currentNode();
            Paragraph paragraph = (Paragraph)ShapeUtils.toParagraph(((TableCell)(row.getLastCell())).getLastChild());
            paragraph.appendNode(node);
        }
        else
        {
            appendChild(node);
        }
    }

    /**
     * The pending-append methods below add the node now if the current container accepts it, and
     * otherwise queue it for the next paragraph.
     */
    final void appendObject(BaseGraphics state)
    {
        addPending(state);
    }

    final void appendMark(CharNode2 node)
    {
        addPending(node);
    }

    final void appendDrawing(AnnotationBase drawing)
    {
        // Ids come from nextId, so the first drawing gets 0 and the next gets 1.
        drawing.setId(nextId);
        nextId++;
        addPending(drawing);
    }

    final void appendShape(ShapeNode shape)
    {
        addPending(shape);
    }

    final void appendControl(ProtectedRange control)
    {
        addPending(control);
    }

    final void appendAnnotation(IdentifiedNode node)
    {
        addPending(node);
    }

    /**
     * Only acts when the tracker reports a header row: it closes table levels while the tracker is
     * deeper than the current level, stopping early if a call closes no table.
     */
    final void skipPageBreaks()
    {
        if (context.getBookmarks().isHeaderRow())
        {
            boolean advanced = true;
            while ((context.getBookmarks().isDeeper()) && advanced)
            {
                advanced = advanceContainer();
            }
        }
    }

    /**
     * Unwinds one table level: the paragraph is finished, the cell is exited and the row is
     * closed, and if a table is then current it is exited and a tracker level is popped. Returns
     * true only in that last case.
     */
    final boolean advanceContainer()
    {
        boolean result = false;
        if (currentNode().getNodeType() == 8)
        {
            ensureParagraph();
        }
        if (currentNode().getNodeType() == 7)
        {
            exitNode();
        }
        closeTableRow();
        if (currentNode().getNodeType() == 5)
        {
            exitNode();
            context.getBookmarks().popLevel();
            result = true;
        }
        return result;
    }

    /**
     * Normalizes row indents from attribute 5102 in two passes: the first finds the smallest
     * value, and the second sets each row's left indent to its distance from that smallest value,
     * shifting the right indent by the same change. Example: values 100 and 250 give min 100; the
     * second row, with left indent 0, gets left 150 and right reduced by 150, while the first row
     * is unchanged. Attribute 5102 is removed from every row.
     */
    static void renumberRows(Table table)
    {
        int minValue = Integer.MAX_VALUE;
        Iterator iterator = table.getRows().iterator();
        while (iterator.hasNext())
        {
            TableRow value = (TableRow)iterator.next();
            int rowLeft = (Integer)value.getRowAttributes().getAttribute(5102);
            if (rowLeft < minValue)
            {
                minValue = rowLeft;
            }
        }
        Iterator rows = table.getRows().iterator();
        while (rows.hasNext())
        {
            TableRow value = (TableRow)rows.next();
            AttributeMap props = value.getRowAttributes();
            int delta = ((Integer)value.getRowAttributes().getAttribute(5102)).intValue() - minValue;
            if ((delta != 0) && (delta != props.getLeftIndent()))
            {
                int changeRight = delta - props.getLeftIndent();
                props.setLeftIndent(delta);
                props.setRightIndent(props.getRightIndent() - changeRight);
            }
            props.remove(5102);
        }
    }

    /**
     * Closes the current row. Extra cells are trimmed first, then the row's properties are
     * resolved and each cell gets its own attributes. Revisions, table style, floating borders and
     * nesting level are applied. A row may move into the previous table when a cell has
     * vertical-merge value 2. Finally the row is popped and deferred runs are dropped.
     */
    final void closeTableRow()
    {
        if (currentNode().getNodeType() != 5)
        {
            TableCell cell;
            if ((context.getBookmarks().getRowProperties().getCellAttributes() != null)
                && ((cell = Adapters.castTo(currentNode(), TableCell.class)) != null))
            {
                TableRow row = cell.getRow();
                // Example: with 4 cells and 2 declared cell entries, j is 1 and the cells at index
                // 3 and then 2 are emptied and removed.
                if (row.getCells().getCount() > context.getBookmarks().getRowProperties().getCellAttributes().size())
                {
                    // Drop cells beyond the declared cell properties.
                    int j = context.getBookmarks().getRowProperties().getCellAttributes().size() - 1;
                    for (int i = row.getCells().getCount() - 1; i > j; i--)
                    {
                        TableCell value = row.getCells().itemAt(i);
                        value.removeAllChildren();
                        value.remove();
                    }
                }
                while (currentNode().getNodeType() != 6)
                {
                    exitNode();
                }
            }
        }
        if (currentNode().getNodeType() != 6)
        {
            return;
        }
        TableRow row = (TableRow)currentNode();
        AttributeMap rowProps = resolveRowProps(row);
        // With declared cell attributes, each cell takes its entry in order and any cells beyond
        // the list are removed; row borders 4050 to 4080 that a cell entry lacks are set to nil on
        // that cell.
        if (rowProps.getCellAttributes() != null)
        {
            CellAttributesList attrList = row.getRowAttributes().getCellAttributes();
            TableCell cell = row.getFirstCell();
            for (int index = 0; (cell != null) && (index < attrList.size()); index++)
            {
                AttributeMap lastProperties = row.getRowAttributes();
                CellAttributes attribute = attrList.getItem(index);
                if (attribute != null)
                {
                    copyCellProperty(lastProperties, attribute, 3110, 4050);
                    copyCellProperty(lastProperties, attribute, 3120, 4060);
                    copyCellProperty(lastProperties, attribute, 3140, 4080);
                    copyCellProperty(lastProperties, attribute, 3130, 4070);
                }
                cell.setCellAttrs(attrList.getItem(index));
                cell = (TableCell)cell.getNextNodeWithin();
            }
            if (cell != null)
            {
                RangeHelper.removeRange(cell, null);
            }
        }
        else
        {
            CellCollection cellAttrs = row.getCells();
            TableRow previous;
            // Without declared attributes, cell attributes are deep-copied from the previous row
            // if it has the same number of cells; otherwise every cell gets new empty attributes.
            if (((previous = (TableRow)row.findPreviousNode()) != null) && (previous.getCells().getCount() == cellAttrs.getCount()))
            {
                previous.getCells().getCount();
                cellAttrs.getCount();
                for (int index = 0; index < cellAttrs.getCount(); index++)
                {
                    CellAttributes cell = previous.getCells().itemAt(index).getCellAttrs();
                    if (cell != null)
                    {
                        cellAttrs.itemAt(index).setCellAttrs((CellAttributes)cell.deepCopy());
                    }
                }
            }
            else
            {
                Iterator iterator = row.getCells().iterator();
                while (iterator.hasNext())
                {
                    TableCell elem = (TableCell)iterator.next();
                    elem.setCellAttrs(new CellAttributes());
                }
            }
        }
        AttributeMap rowSettings = row.getRowAttributes();
        TypedAttribute originalRef = (TypedAttribute)getDocumentContext().getRunProperties().get(12);
        if (originalRef != null)
        {
            // The row gets attribute 12 of type 1 with the author and initials taken from the run
            // attribute 12.
            rowSettings.setAttribute(12, new TypedAttribute(1, originalRef.getAuthor(), originalRef.getInitials()));
        }
        if (row.getRowAttributes().hasRevisionItems())
        {
            PropertyRevision originalAttr = row.getRowAttributes().getRevision();
            AttributeMap attributesWithRevision = (AttributeMap)originalAttr.getRevPr();
            CellAttributesList cellAttributes = attributesWithRevision.getCellAttributes();
            if (cellAttributes == null)
            {
                row.getRowAttributes().remove(10010);
            }
            else
            {
                int index = 0;
                for (TableCell cell = row.getFirstCell(); cell != null; cell = (TableCell)cell.getNextNodeWithin())
                {
                    CellAttributes revision = cellAttributes.getItem(index);
                    PropertyRevision newRevision = new PropertyRevision(revision, originalAttr.getAuthor(), originalAttr.getInitials());
                    cell.getCellAttrs().setRevision(newRevision);
                    index++;
                }
                if (index != cellAttributes.size())
                {
                    // Every cell needs one revision entry; a count that does not match the number
                    // of cells makes this throw.
                    throw new IllegalStateException("Number of cells does not match the number of cells properties.");
                }
            }
        }
        row.getRowAttributes().clearCache();
        if (currentNode().getNodeType() == 6)
        {
            // A row that continues a vertical merge is moved into the preceding table.
            TableRow currentRow = (TableRow)currentNode();
            Table table = currentRow.getParentTable();
            Node2 previousTable;
            if (hasVerticalMergeStart(currentRow) && (table.getFirstRow() == currentRow)
                && ((previousTable = table.getPreviousSibling()) != null) && (previousTable.getNodeType() == 5))
            {
                // Order matters: row and table are detached and both stack levels are exited
                // before the previous table is entered and the row is appended to it.
                currentRow.remove();
                exitNode();
                table.remove();
                exitNode();
                enterNode((Table)previousTable);
                pushNode(currentRow);
            }
        }
        int styleId = row.getRowAttributes().getStyleId();
        TableStyle table = Adapters.castTo(context.getDocument().getStyles().getById(styleId, true), TableStyle.class);
        if (table != null)
        {
            row.getRowAttributes().copyAttribute(table.getRowAttributes(), 4005);
        }
        if (row.getRowAttributes().isFloating())
        {
            row.clearCellBorders();
        }
        ContextInfo documentContext = context.getTokenHandler().getPendingContext();
        if ((documentContext != null) && (documentContext.getParaAttrs() != null) && (documentContext.getParaAttrs().getLevel() != 0))
        {
            row.getRowAttributes().setAttribute(5015, documentContext.getParaAttrs().getLevel());
        }
        // Deferred runs are discarded, not placed, when the row closes.
        exitNode();
        deferredNodes.clear();
    }

    private static boolean hasVerticalMergeStart(TableRow row)
    {
        boolean result = false;
        Iterator iterator = row.getCells().iterator();
        while (iterator.hasNext())
        {
            TableCell cell = (TableCell)iterator.next();
            CellAttributes cellSettings = cell.getCellAttrs();
            if ((cellSettings != null) && (cellSettings.getVerticalMerge() == 2))
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * For hyperlinks, a paragraph that sits directly in a cell is detached and reinserted through
     * insertParagraph, and a current table marks its own level as pending. Both cases then fall
     * through to closeBlockLevel.
     */
    final void closeInlineRun(boolean isHyperlink)
    {
        if (isHyperlink)
        {
            if (currentNode().getNodeType() == 8)
            {
                Paragraph para = (Paragraph)currentNode();
                if (para.getParentNode().getNodeType() == 7)
                {
                    Table tableBefore = null;
                    if ((para.getPreviousSibling() != null) && para.getPreviousSibling().getNodeType() == 5)
                    {
                        tableBefore = (Table)para.getPreviousSibling();
                    }
                    para.remove();
                    exitNode();
                    insertParagraph(tableBefore, para);
                }
            }
            else if (currentNode().getNodeType() == 5)
            {
                TableStateTracker layout = context.getBookmarks();
                layout.setPending(context.getBookmarks().getCurrentLevel());
            }
        }
        closeBlockLevel();
    }

    /**
     * Finishes a block at the current position. Header rows are unwound at a table. Without
     * pending tables, a paragraph is moved by moveParagraphAfterTable, and a body gets a new
     * paragraph after any trailing table. The method then finishes the paragraph and closes a
     * cell.
     */
    final void closeBlockLevel()
    {
        if (currentNode().getNodeType() == 5)
        {
            skipPageBreaks();
        }
        if ((currentNode().getNodeType() == 8) && !context.getBookmarks().hasPending())
        {
            moveParagraphAfterTable();
        }
        if ((currentNode().getNodeType() == 3) && !context.getBookmarks().hasPending())
        {
            Body body = (Body)currentNode();
            Table tableBefore = null;
            if ((body.getLastChild() != null) && body.getLastChild().getNodeType() == 5)
            {
                tableBefore = (Table)body.getLastChild();
            }
            insertParagraph(tableBefore, new Paragraph(context.getDocument()));
        }
        ensureParagraph();
        closeFieldRow();
    }

    /**
     * Detaches the current paragraph and reinserts it through insertParagraph. If the paragraph
     * directly follows a table, that table is reopened and the paragraph goes into a new cell of
     * it.
     */
    final void moveParagraphAfterTable()
    {
        Paragraph para = (Paragraph)currentNode();
        Table tableBefore = null;
        if ((para.getPreviousSibling() != null) && para.getPreviousSibling().getNodeType() == 5)
        {
            tableBefore = (Table)para.getPreviousSibling();
        }
        para.remove();
        exitNode();
        insertParagraph(tableBefore, para);
    }

    /**
     * Reopens oldTable one tracker level deeper, giving it one empty cell-attribute entry per cell
     * of its last row when none are declared, or starts a cell at the current token count when
     * there is no table. It then opens a row and cell as needed and enters the paragraph.
     */
    private void insertParagraph(Table oldTable, Paragraph para)
    {
        if (oldTable != null)
        {
            enterNode(oldTable);
            TableStateTracker layout = context.getBookmarks();
            layout.setPending(context.getBookmarks().getCurrentLevel() + 1);
            context.getBookmarks().pushLevel();
            if ((context.getBookmarks().getRowProperties().getCellAttributes() == null) && oldTable.hasCells())
            {
                CellAttributesList cellAttrs = new CellAttributesList();
                context.getBookmarks().getRowProperties().setAttribute(5100, cellAttrs);
                for (int index = 0; index < oldTable.getLastRow().getCells().getCount(); index++)
                {
                    Adapters.add(cellAttrs, new CellAttributes());
                }
            }
        }
        else
        {
            context.getBookmarks().startCell(context.getTokenHandler().getCount());
            closeOpenContainers();
        }
        flushPending();
        if (para != null)
        {
            pushNode(para);
        }
    }

    final void popEmptyNode()
    {
        // Only an empty container is popped; a non-empty one stays current.
        if (ShapeUtils.isEmptyContainer(currentNode()))
        {
            exitNode();
        }
    }

    /**
     * Composite nodes become the new current container; leaf nodes are appended to whatever
     * container prepareInsert left current.
     */
    final void appendChild(Node2 node)
    {
        prepareInsert(node);
        if (node.isComposite())
        {
            pushNode((CompositeNode)node);
            return;
        }
        currentNode().appendNode(node);
    }

    final void popNode()
    {
        exitNode();
    }

    /**
     * Uses the tracker's cell properties as they are, or a deep copy of lastListProps when they
     * are empty, and applies defaults before setting them on the row.
     */
    private AttributeMap resolveRowProps(TableRow row)
    {
        AttributeMap cellProperties = context.getBookmarks().getCellProperties();
        if ((cellProperties.getCount() == 0) && (lastListProps != null))
        {
            cellProperties = (AttributeMap)lastListProps.deepCopy();
        }
        AttributeDefaults.apply(cellProperties);
        row.setRowAttributes(cellProperties);
        return cellProperties;
    }

    /**
     * Only at level 1 is a section pushed, carrying a deep copy of the current section attributes.
     */
    private void ensureSection()
    {
        if (currentNode().getNodeType() == 1)
        {
            pushNode(new SectionNode(context.getDocument(), (DocumentSettings)getDocumentContext().getSectionAttrs().deepCopy()));
        }
    }

    /**
     * Makes sure a section and then a body are open, so paragraphs can be added at the top level.
     */
    private void ensureBodyNode()
    {
        inSection = false;
        ensureSection();
        if (currentNode().getNodeType() == 2)
        {
            pushNode(new Body(context.getDocument()));
        }
    }

    /**
     * Moves the stack to a position where the node can be added. If the current container accepts
     * a non-null node, nothing changes unless the tracker is shallower; in that case nested
     * tables, a row, a cell and a paragraph are opened. In every other case, including a null
     * node, tables are opened or closed as the tracker requires, or a section and body are
     * ensured, and a new paragraph is pushed.
     */
    private void prepareInsert(Node2 node)
    {
        context.getBookmarks().endCell(context.getTokenHandler().getCount());
        if (currentNode().getNodeType() == 5)
        {
            skipPageBreaks();
        }
        // A NodeTypeFilter story never takes content directly; it always gets a paragraph.
        if ((node != null) && currentNode().canContain(node) && !(currentNode() instanceof NodeTypeFilter))
        {
            if (context.getBookmarks().isShallower())
            {
                ensureParagraph();
                closeOpenContainers();
                flushPending();
                pushNode(new Paragraph(context.getDocument()));
                return;
            }
        }
        else
        {
            if (!context.getBookmarks().hasPending())
            {
                if (currentNode().getNodeType() == 6)
                {
                    flushPending();
                }
                else if (currentNode().getNodeType() == 5)
                {
                    closeContainers();
                }
            }
            if (context.getBookmarks().hasPending())
            {
                closeOpenContainers();
                flushPending();
            }
            else
            {
                ensureBodyNode();
            }
            pushNode(new Paragraph(context.getDocument()));
        }
    }

    /**
     * True only for a current row that is not multi-cell and whose child count equals the declared
     * number of cell attributes; no declared list means false.
     */
    private boolean isRowComplete()
    {
        if (currentNode().getNodeType() != 6)
        {
            return false;
        }
        if (context.getBookmarks().isMultiCell())
        {
            return false;
        }
        TableRow row = (TableRow)currentNode();
        return (context.getBookmarks().getRowProperties().getCellAttributes() != null) && (row.getChildren().getCount() == context.getBookmarks().getRowProperties().getCellAttributes().size());
    }

    /**
     * Builds field nodes from a deep copy of the current run properties and appends the first five
     * of them in order to the position prepared for the first.
     */
    final void insertFieldFromCode(int fontType, String code)
    {
        RunProperties2 props = getDocumentContext().getCurrentRunProperties();
        Node2[] nodes = ShapeUtils.buildFieldNodes(context.getDocument(), (RunProperties2)props.deepCopy(), fontType, code);
        prepareInsert(nodes[0]);
        for (int index = 0; index < 5; index++)
        {
            Node2 node = nodes[index];
            currentNode().appendNode(node);
        }
    }

    private boolean peekMarkerType(int type)
    {
        if (markerStack.size() == 0)
        {
            return false;
        }
        Node2 marker = (Node2)markerStack.peek();
        if (marker.getNodeType() == type)
        {
            return true;
        }
        return false;
    }

    /**
     * Each pass opens one nesting level: a cell in the current row or table if needed, or a body
     * if outside tables, then a new table and a tracker level, until the tracker is no longer
     * shallower.
     */
    private void closeOpenContainers()
    {
        while (context.getBookmarks().isShallower())
        {
            if ((currentNode().getNodeType() == 6) || (currentNode().getNodeType() == 5))
            {
                flushPending();
            }
            else
            {
                ensureBodyNode();
            }
            pushNode(new Table(context.getDocument()));
            if (context.getBookmarks().getRowProperties().getCount() > 0)
            {
                lastListProps = context.getBookmarks().getRowProperties();
            }
            context.getBookmarks().pushLevel();
        }
    }

    /**
     * Unwinds every table level around the current node by dispatching on its type; any type other
     * than paragraph, cell, row or table inside a table throws.
     */
    private void closeContainers()
    {
        while ((currentNode().getAncestorByType(5) != null) || (currentNode().getNodeType() == 5))
        {
            switch (currentNode().getNodeType())
            {
            case 5:
                advanceContainer();
                break;

            case 6:
                closeTableRow();
                break;

            case 7:
                closeBlockLevel();
                break;

            case 8:
                ensureParagraph();
                break;

            default:
                throw new IllegalStateException(StringHelper.format("Unexpected container type: {0}", new Object[] { currentNode().getNodeType() }));
            }
        }
    }

    /**
     * A cell attribute is set to a nil border only when the cell lacks it and the row has the
     * matching row-level attribute.
     */
    private static void copyCellProperty(AttributeMap sourceSettings, CellAttributes destination, int newId, int oldId)
    {
        if (!(destination.contains(newId)) && sourceSettings.contains(oldId))
        {
            destination.setAttribute(newId, BorderAttribute.createNilInstance());
        }
    }

    /**
     * Opens whatever is missing down to a cell: nothing inside a cell, a cell in a row, a row and
     * cell in a table, and nested tables first when outside any table.
     */
    private void flushPending()
    {
        if (currentNode().getNodeType() != 7)
        {
            if (currentNode().getNodeType() != 6)
            {
                if (currentNode().getNodeType() != 5)
                {
                    closeOpenContainers();
                }
                pushNode(new TableRow(context.getDocument(), null));
            }
            pushNode(new TableCell(context.getDocument(), null));
        }
    }

    private void addPending(Node2 node)
    {
        if (currentNode().canContain(node))
        {
            currentNode().appendNode(node);
            return;
        }
        Adapters.add(pendingChildren, node);
    }

    /**
     * Pending nodes stay queued when neither the current node nor its last child is a paragraph.
     */
    private void flushPendingChildren()
    {
        if (pendingChildren.size() == 0)
        {
            return;
        }
        Paragraph paraTarget;
        if (currentNode().getNodeType() == 8)
        {
            paraTarget = (Paragraph)currentNode();
        }
        else
        {
            paraTarget = Adapters.castTo(currentNode().getLastChild(), Paragraph.class);
        }
        if (paraTarget != null)
        {
            Iterator iterator = pendingChildren.iterator();
            while (iterator.hasNext())
            {
                paraTarget.appendNode((Node2)iterator.next());
            }
            pendingChildren.clear();
        }
    }

    private void pushNode(CompositeNode node)
    {
        currentNode().appendNode(node);
        enterNode(node);
    }

    /**
     * Pending children are flushed into the new top first; deferred nodes are released only when
     * that top is a block container.
     */
    private void enterNode(CompositeNode node)
    {
        nodeStack.push(node);
        flushPendingChildren();
        if ((deferredNodes.size() == 0) || !isBlockContainer())
        {
            return;
        }
        for (Node2 it : (ArrayList<Node2>)deferredNodes)
        {
            currentNode().appendNode(it);
        }
        deferredNodes.clear();
    }

    /**
     * Flushing before popping lets queued nodes land in a paragraph being left.
     */
    private void exitNode()
    {
        flushPendingChildren();
        nodeStack.pop();
    }

    private static boolean isSerifFont(String name)
    {
        switch (serifFonts.indexOfName(name))
        {
        case 0:
        case 1:
        case 2:
        case 3:
            return true;
        }
        return false;
    }

    final CompositeNode currentNode()
    {
        return (CompositeNode)nodeStack.peek();
    }

    final TableStateTracker getLayoutState()
    {
        return context.getBookmarks();
    }

    /**
     * Returns the top field marker without removing it, or null when the marker stack is empty.
     */
    final FieldChar peekFieldMarker()
    {
        markerStack.size();
        if (markerStack.size() > 0)
        {
            return (FieldChar)markerStack.peek();
        }
        return null;
    }

    /**
     * Splits the run only for a count between 1 and one less than its length, and styles the
     * properties of the run that splitBefore returns.
     */
    private void appendNoteNumber(TextRun run, boolean isEndnote, int charCount)
    {
        if ((charCount > 0) && (charCount < run.getText().length()))
        {
            setNoteReferenceStyle(charCount > 0 ? run.splitBefore(charCount).getRunProperties() : run.getRunProperties(), isEndnote);
        }
    }

    /**
     * When attribute 210 is not 1, the properties get the style id of the "Endnote Reference" or
     * "Footnote Reference" style.
     */
    private void setNoteReferenceStyle(RunProperties2 properties, boolean isEndnote)
    {
        String styleName = isEndnote ? "Endnote Reference" : "Footnote Reference";
        if (((Integer)properties.getAttribute(210)).intValue() != 1)
        {
            properties.setNumberingLevel(context.getDocument().getStyles().getStyleByName(styleName).getStyleId());
        }
    }

    /**
     * Exits the current cell, then resolves the row's properties again. If the row has more
     * children than declared cell attributes, the list first grows by one. Example: [A, B] becomes
     * [A, copy of A, copy of B].
     */
    private void closeFieldRow()
    {
        if (currentNode().getNodeType() == 7)
        {
            exitNode();
            if (currentNode().getNodeType() == 6)
            {
                CellAttributesList cells = context.getBookmarks().getRowProperties().getCellAttributes();
                if ((cells != null) && (cells.size() < ((TableRow)currentNode()).getCount()))
                {
                    // Insert a copy at the front by shifting the existing entries.
                    Adapters.add(cells, new CellAttributes());
                    for (int index = cells.size() - 1; index > 0; index--)
                    {
                        cells.setItem(index, (CellAttributes)cells.getItem(index - 1).deepCopy());
                    }
                }
                resolveRowProps((TableRow)currentNode());
            }
        }
    }

    /**
     * Block containers, types 8, 27 and 33, are where deferred runs may be released.
     */
    private boolean isBlockContainer()
    {
        if ((currentNode().getNodeType() == 8) || (currentNode().getNodeType() == 27) || (currentNode().getNodeType() == 33))
        {
            return true;
        }
        return false;
    }

    private ContextInfo getDocumentContext()
    {
        return context.getTokenHandler().getDocumentContext();
    }

    /**
     * Scans text once and records whether any character classifies as East Asian (class 1) and
     * whether any is CR or LF; empty text leaves both false.
     */
    static final class TextFlags
    {
        boolean hasEastAsian;
        boolean hasLineBreak;

        TextFlags(String text)
        {
            for (int i = 0; i < text.length(); i++)
            {
                char ch = text.charAt(i);
                hasEastAsian |= FieldCleaner.classify(ch) == 1;
                hasLineBreak |= CharArrays.indexOf(DocumentBuilder2.lineBreakChars, ch, 0, DocumentBuilder2.lineBreakChars.length) >= 0;
            }
        }
    }
}
