/*
 * Walks a document's node sequence and turns the nodes it visits into layout items, handing them
 * out one at a time through moveNext and getCurrentItem. A SequenceCursor supplies the nodes.
 * moveNext switches on the node type and on whether the cursor is at that node's start or end,
 * then either builds an item with LayoutSpanBuilder and emits it, or advances silently and keeps
 * looping. Shared fields track the enclosing story on a stack, open fields and content controls on
 * their own stacks, and per-paragraph text-run iterators and render flags that are saved at a
 * paragraph's start and restored at its end. Nodes that yield several items queue the extras in a
 * pending list, which the following moveNext calls drain before any new node is read.
 */
package com.belvovio.signature.internal.core.document.layout;

import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

final class LayoutWalker {
    // Core document and settings
    private Document2 document;
    private RenderSettings settings;
    /**
     * Used as a map from bookmark name to the first bookmark-start item with that name. Case 9 of
     * moveNext fills it, and case 10 looks the start up again to pair it with its end.
     */
    private Options bookmarks;

    /**
     * Holds one entry per content-control start. It holds null for tags that produced no item, so
     * each end pops the matching entry. A non-empty stack tells createTextSpans that runs lie
     * inside a control.
     */
    private ObjectStack controlItems = new ObjectStack<>();
    /**
     * handleField pushes both field starts (type 22) and separators (type 23) here. A field end
     * pops the separator first if one is on top, then the start.
     */
    private ObjectStack fieldStackItems = new ObjectStack<>();
    /**
     * Each enterStory pushes the story range it is leaving, and the matching exitStory pops and
     * restores it, so entries must be balanced.
     */
    private ObjectStack storyStack = new ObjectStack<>();

    /**
     * advanceCursor may replace this with another range taken from the revision builder, so no
     * other field keeps a copy of it.
     */
    private SequenceCursor sequenceCursor;

    // Basic navigation state
    private boolean entered;
    /**
     * Set after the first pass over a type 2 node's content, when the cursor is rewound to walk
     * that content a second time. Cases 3 and 4 use it to pick which children each pass visits.
     */
    private boolean atBoundary;

    /**
     * Items built ahead of emission, such as one run's text spans or a comment's label spans.
     * pendingIndex is the next one to hand out.
     */
    private ArrayList pendingItems;
    private int pendingIndex;

    private LayoutSpanBuilder layoutBuilder;

    /**
     * currentItem is the last emitted item. startItem is the item that opens the current story
     * range. storyItem is the item that owns the current story. sectionEndItem is the last
     * paragraph item that ended a section and later becomes the owner of header/footer stories.
     */
    private LayoutItem currentItem;
    private LayoutItem startItem;
    private LayoutItem storyItem;
    private LayoutItem sectionEndItem;

    /**
     * recordCurrent overwrites this single instance on every emission. getRootRange always returns
     * this same object, so callers see it change as the walk proceeds.
     */
    private StoryRange rootRange = new StoryRange(null, 1, null);
    /**
     * Story type of the current item. emitInStory uses 4 for comments and 5 for text boxes, and
     * case 3 resets it to 1 with no owning item.
     */
    private int storyType;
    /**
     * Remembers the first or last paragraph item seen in stories of types 2 to 4. enterStory reads
     * it back as the start item when such a story is entered again.
     */
    private StoryEntryCache entryCache;
    /**
     * Result of the last cursor advance. When it is false, the next loop pass in moveNext ends the
     * walk and returns false.
     */
    private boolean advanced;

    /**
     * textRuns is saved here at each paragraph start and restored at its end, so a nested
     * paragraph with its own run source does not leak its iterator outward.
     */
    private ObjectStack runIteratorStack = new ObjectStack<>();

    private TextRunIterator textRuns;

    /**
     * Each paragraph start pushes the visible flag and then the locked flag. The paragraph end
     * pops them in reverse order.
     */
    private ObjectStack flagStack = new ObjectStack<>();

    // Comment tracking state
    private int commentNumber;

    /**
     * revisionCounter counts comments without a revision. revisionNumber holds the counter's value
     * at the last change of parent id, and that value forms the "R" part of the label.
     */
    private int revisionCounter;
    private int revisionNumber;

    // Tracked changes hooks
    private RevisionBuilder revisions;
    /**
     * Starts at -1, the same value getParentId reports for a comment with no parent, so the first
     * comment that has a parent always updates revisionNumber.
     */
    private int lastRevisionId = -1;

    /**
     * Walks a whole document as the source. storyType keeps its default of 0 until a node changes
     * it.
     */
    LayoutWalker(Document2 document, RenderSettings settings, ShapeLookupTables lookup, Options options) {
        this((CompositeNode) document, settings, lookup, options);
    }

    /**
     * Same as the source constructor, but starts the walk in the given story type instead of the
     * default.
     */
    LayoutWalker(CompositeNode source, RenderSettings settings, ShapeLookupTables lookup, Options options,
                 int storyType) {
        this(source, settings, lookup, options);
        this.storyType = storyType;
    }

    /**
     * Shared setup: takes the main document of the source, builds the span builder, and creates an
     * empty entry cache. A RevisionBuilder is made only when the settings track revisions and the
     * document has any. Without one, advanceCursor never swaps ranges and comment revision labels
     * are never read.
     */
    private LayoutWalker(CompositeNode source, RenderSettings settings, ShapeLookupTables
            lookup, Options options) {
        source.getMainDocument();
        this.document = source.getMainDocument();
        this.settings = settings;
        this.bookmarks = options;
        this.layoutBuilder = new LayoutSpanBuilder(document, this.settings, lookup);
        this.entryCache = new StoryEntryCache(null);
        if (this.settings.getSettingsBag().isTrackingRevisions() && document.hasRevisions()) {
            this.revisions = new RevisionBuilder(document);
        }

        this.sequenceCursor = new SequenceCursor(new BarcodeResult(source, source));
        // Primes the cursor on the first node so that advanced is valid before the first moveNext
        // call.
        this.reset();
    }

    /**
     * Resumes a walk just after an existing layout item. Settings, options and shape lookup come
     * from that item's context, and the entry cache is seeded with it. The story state is rebuilt
     * from the item's owner story.
     */
    LayoutWalker(BarcodeResult barcode, LayoutItem item) throws Exception {
        if (barcode != null) {
            barcode.getRoot();
        }

        this.document = barcode.getRoot().getNode().getMainDocument();
        this.settings = item.getRenderSettings();
        this.bookmarks = item.getContext().getOptions();
        this.layoutBuilder = new LayoutSpanBuilder(this.document, this.settings, item.getContext().getShapeLookup());

        this.entryCache = new StoryEntryCache(item);
        this.sequenceCursor = new SequenceCursor(barcode);
        this.textRuns = new TextRunIterator(new FieldContext(barcode, this.settings));
        this.reset();

        // currentItem becomes the item just before the given one in its story tree, or null if
        // there is none. The first moveNext then copies it into startItem.
        LinkedCursor cursor = item.getOwnerStory().getStoryTree().createCursor();
        cursor.moveTo(item);
        this.currentItem = cursor.movePrevious() ? (LayoutItem) cursor.getCurrentValid() : null;
        // A section story means the walk is resuming inside the second, header/footer pass over
        // section content.
        this.atBoundary = item.getOwnerStory() instanceof SectionStory;

        this.storyType = item.getOwnerStory().getStoryType();
        // Rebuilds the owning story item for each story type. Type 1 has none. Types 2 and 3 and
        // type 4 get it from the section found by findStory. Type 5 uses the shape story's source.
        // Any other type reads it from the last child of the section frame's last box.
        switch (this.storyType) {
            case 1:
                this.storyItem = null;
                break;
            case 2:
            case 3:
                this.storyItem = ((StoryResolver) findStory(item)).getStory();
                break;
            case 4:
                this.storyItem = ((ChartPlotArea) findStory(item)).getStory();
                break;
            case 5:
                this.storyItem = ((ShapeStory) item.getOwnerStory()).getSource();
                break;
            default:
                this.storyItem = ((ContainerBox) ((SectionStory) item.getOwnerStory()).getFrameShape().getLast()
                        .getLastChild()).getStoryItem();
                if (this.storyItem instanceof ColorProperty2) {
                    ElementKinds.checkKind(this.storyItem.getSpanType());
                }
                break;
        }

        // The render flag that field starts and ends toggle is restored from whether the item has
        // attribute 13 set.
        this.layoutBuilder.getLayoutState().setRenderEnabled(item.getAttribute(false, 13) != null);
    }

    /**
     * Advances the walker to the next layout item.
     */
    final boolean moveNext() throws Exception {
        // Right after enterStory the start item it chose is kept. Otherwise the previous current
        // item becomes the start of the new range.
        if (this.entered) {
            this.entered = false;
        } else {
            this.startItem = this.currentItem;
        }

        // Queued items are handed out before the cursor is consulted, so one node's items come out
        // on consecutive calls.
        if (this.emitPending()) {
            return true;
        }

        boolean done = false;
        boolean result = true;

        // Each pass handles the cursor's current node. Emitting sets done and leaves the cursor
        // already advanced for the next call. Silent advances return false and keep looping.
        while (!done) {
            if (!this.advanced) {
                result = false;
                break;
            }

            this.sequenceCursor.getCurrentIterator().getNode();
            // The iterator reports the same node twice, once at its start and once at its end, and
            // the cases use isAtStart and isAtEnd to tell the two apart.
            switch (this.sequenceCursor.getCurrentIterator().getNode().getNodeType()) {
                // Reaching the end of a type 1 node ends the walk, with done true and result
                // false. Otherwise the cursor moves into its content.
                case 1: {
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    boolean atEnd;
                    if (!this.sequenceCursor.getCurrentIterator().isAtEnd()) {
                        this.advanceWithoutEmit();
                        atEnd = false;
                    } else {
                        atEnd = true;
                    }

                    done = atEnd;
                    result = !atEnd;
                    break;
                }
                // The first time the end of a type 2 node is reached, the walker enters story 1,
                // marks the boundary, and rewinds to the node's start, so its content is walked a
                // second time. At the second end it exits that story, clears the flag and moves
                // on.
                case 2:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    if (this.sequenceCursor.getCurrentIterator().isAtEnd()) {
                        if (!this.atBoundary) {
                            this.enterStory(1);
                            this.atBoundary = true;
                            this.sequenceCursor.getCurrentIterator().moveToStart();
                        } else {
                            this.exitStory();
                            this.atBoundary = false;
                        }
                    }

                    done = this.advanceWithoutEmit();
                    break;
                // On the first pass, type 3 children reset the story to the main one. On the
                // second, boundary pass they are skipped whole by jumping to their end.
                case 3:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        if (this.atBoundary) {
                            this.sequenceCursor.getCurrentIterator().moveToEnd();
                        } else {
                            this.storyType = 1;
                            this.storyItem = null;
                        }
                    }

                    done = this.advanceWithoutEmit();
                    break;
                // Type 4 children mirror type 3. They are skipped on the first pass. On the
                // boundary pass they open a story of their own type, owned by the last section-end
                // paragraph item. Leaving one returns the walk to story 1.
                case 4: {
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    int headerStoryType = ((HeaderFooter) this.sequenceCursor.getCurrentIterator().getNode()).getStoryType();
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        if (this.atBoundary) {
                            this.startItem = null;
                            this.storyType = headerStoryType;
                            this.storyItem = this.sectionEndItem;
                        } else {
                            this.sequenceCursor.getCurrentIterator().moveToEnd();
                        }
                    } else {
                        this.sequenceCursor.getCurrentIterator().isAtEnd();
                        this.startItem = null;
                        this.storyType = 1;
                        this.storyItem = null;
                    }

                    done = this.advanceWithoutEmit();
                    break;
                }
                case 5:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.advanceWithoutEmit();
                    break;
                // Nothing is emitted at the start of a type 6 node. Its item is built at the end,
                // after all its content has been walked.
                case 6:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        done = this.advanceWithoutEmit();
                    } else {
                        ColorProperty2 tableSpan = this.layoutBuilder.createSpan(this.sequenceCursor.getCurrentIterator().getNode());
                        // A span of type 21595 is treated as a table. Its type 5 ancestor is cast
                        // to Table and checked for spacing and column widths that only produce
                        // warnings.
                        if (tableSpan.getSpanType() == 21595) {
                            Table table = (Table) this.sequenceCursor.getCurrentIterator().getNode()
                                    .getAncestorByType(5);
                            if (table.getFirstRow().getAttributes().getCellSpacing() != 0) {
                                this.warn("Cell spacing is not supported. The table will be rendered without cell" +
                                        " spacing.", table);
                            }

                            if (tableSpan.getGrid().isAutoWidth() || tableSpan.getGrid().getColumnsCount() <= 0) {
                                this.warn("Table column widths may need to be calculated. Rendered column widths " +
                                        "could differ.", table);
                            }
                        }

                        done = this.emit(tableSpan);
                    }
                    break;
                case 7:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.advanceWithoutEmit();
                    break;
                case 8: {
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    Paragraph2 paragraph = (Paragraph2) this.sequenceCursor.getCurrentIterator().getNode();
                    boolean emitted;
                    // Paragraph start: save the current run iterator and render flags, derive new
                    // ones for this paragraph, then decide whether it needs a start item of its
                    // own.
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        this.runIteratorStack.push(this.textRuns);
                        this.flagStack.push(this.layoutBuilder.getLayoutState().isVisible());
                        this.flagStack.push(this.layoutBuilder.getLayoutState().isLocked());
                        RenderState state = this.layoutBuilder.getLayoutState();
                        DocumentNodeConverter renderer = state.getRenderer();
                        int relativeFrom;
                        int orientation;
                        int verticalRelative;
                        // Visible is true when the grandparent is a shape whose relativeFrom is 4
                        // or 1. Failing that, it is true when the paragraph is in a cell whose
                        // table orientation is 4 or 5. Failing that, it is true when it is in the
                        // main story and its section's vertical relative value is 4 or 1.
                        // Otherwise it is false.
                        state.setVisible(paragraph.getParentParent() instanceof ShapeBase
                                && ((relativeFrom = renderer.convertShape(paragraph.getParentParent()).getRelativeFrom()) == 4
                                || relativeFrom == 1) ? true
                                : paragraph.isInCell()
                                && ((orientation = renderer.convertTable(paragraph).getOrientation()) == 4 || orientation == 5) ? true
                                : paragraph.isInMainStory()
                                && ((verticalRelative = renderer.convertSection(paragraph.getMainSection()).getVerticalRelative()) == 4
                                || verticalRelative == 1));
                        state.setLocked(state.getRenderer().getTextProperties(paragraph).getBidi());
                        if (paragraph.getTabs().getAlignment() == 4) {
                            this.warn("Distributed paragraph alignment is not supported. Justified will be used instead." +
                                    " The paragraph text could be aligned differently.", paragraph);
                        }

                        // A paragraph with a run source gets a fresh text-run iterator. It
                        // replaces the saved one only until this paragraph's end restores it.
                        if (paragraph.getRunSource() != null) {
                            this.textRuns = new TextRunIterator(new FieldContext(paragraph.getShading(), this.settings));
                        }

                        this.sequenceCursor.getCurrentIterator().getNode();
                        Paragraph2 current = (Paragraph2) this.sequenceCursor.getCurrentIterator().getNode();
                        boolean emittedStart;
                        // Hidden means the run properties are hidden and the paragraph does not
                        // end a cell, or it ends a section without ending the document. Such
                        // paragraphs still get a start item when hidden text is shown or their
                        // wrap mode is 0.
                        boolean hidden = !current.isEndOfCell() && current.getRunFactory().getHidden()
                                || current.isEndOfSection() && !current.isEndOfDocument();
                        if (this.settings.isShowHiddenText() || !hidden || ParagraphInfo.getWrapMode(current) == 0) {
                            // Skip leading nodes that carry no content of their own.
                            Node4 content = ShapeUtils.findFirstContent(current.getFirstChild());
                            while (content != null && ShapeUtils.isSkippable(content)) {
                                content = content.findNextNode();
                            }

                            // A section-ending paragraph whose content is all skippable produces
                            // no start item.
                            if (content == null && current.isEndOfSection() && !current.isEndOfDocument()) {
                                emittedStart = false;
                            } else {
                                Paragraph2 lastParagraph = current;
                                // When this paragraph is hidden by revisions, the search looks
                                // ahead for the next visible paragraph. It skips whole subtrees of
                                // the listed container types, of rows hidden under the current
                                // revision setting, and of hidden paragraphs. It stops at the
                                // first container end or unskipped row, leaving lastParagraph as
                                // the current one.
                                if (this.isHiddenRevision(current)) {
                                    Document2 doc = current.getMainDocument();
                                    NodeCursor cursor = new NodeCursor(current);
                                    search:
                                    while (cursor.moveNext(doc, true, true, false, false, false)) {
                                        switch (cursor.getNode().getNodeType()) {
                                            case 4:
                                            case 7:
                                            case 17:
                                            case 18:
                                            case 19:
                                            case 20:
                                            case 29:
                                            case 33:
                                            case 34:
                                                if (!cursor.isAtEnd()) {
                                                    cursor.moveToEnd();
                                                    continue;
                                                }
                                                break;
                                            case 6: {
                                                TableRow rowNode = (TableRow) cursor.getNode();
                                                boolean hideDeleted = !this.settings.getSettingsBag().isShowingRevisions();
                                                if (hideDeleted && rowNode.getAttributes().isWidthSet()
                                                        || !hideDeleted && !rowNode.getAttributes().isWidthSet()
                                                        && rowNode.getAttributes().isWidthAuto()) {
                                                    cursor.moveToEnd();
                                                    continue;
                                                }
                                                break;
                                            }
                                            case 8:
                                                if (!this.isHiddenRevision((Paragraph2) cursor.getNode())) {
                                                    lastParagraph = (Paragraph2) cursor.getNode();
                                                    break search;
                                                }
                                                cursor.moveToEnd();
                                                continue;
                                            default:
                                                continue;
                                        }
                                        break;
                                    }
                                }

                                // A start item is emitted only when this paragraph is first in a
                                // table or group, or when the visible paragraph found above is.
                                // For example, an ordinary body paragraph with no revision gives
                                // current == lastParagraph and emits nothing at its start.
                                emittedStart = !current.isFirstInTable() && !current.isFirstInGroup()
                                        && (current == lastParagraph || !lastParagraph.isFirstInTable() && !lastParagraph.isFirstInGroup())
                                        ? false : this.emit(this.layoutBuilder.createParagraphSpan(current));
                            }
                        } else {
                            emittedStart = false;
                        }

                        emitted = emittedStart ? true : this.advanceWithoutEmit();
                    } else {
                        // Paragraph end: restore the iterator and flags that the start pushed,
                        // popping locked before visible because they were pushed in the opposite
                        // order.
                        if (this.runIteratorStack.size() > 0) {
                            this.flagStack.size();
                            this.textRuns = (TextRunIterator) this.runIteratorStack.pop();
                            this.layoutBuilder.getLayoutState().setLocked((Boolean) this.flagStack.pop());
                            this.layoutBuilder.getLayoutState().setVisible((Boolean) this.flagStack.pop());
                        }

                        this.sequenceCursor.getCurrentIterator().isAtEnd();
                        ColorProperty2 paragraphSpan = this.layoutBuilder.createSpan(paragraph);
                        if (this.revisions != null) {
                            this.revisions.applyCellFlag(paragraphSpan, this.storyType, paragraph);
                        }

                        // Remembered so that a later header/footer story entered in case 4 can be
                        // owned by it.
                        if (paragraph.isEndOfSection()) {
                            this.sectionEndItem = paragraphSpan;
                        }

                        // The first and last paragraphs of a story are cached for story types 2 to
                        // 4 and cross-linked with the owning story item, in both directions.
                        if (paragraph.isFirstInStory() || paragraph.isLastInStory()) {
                            switch (this.storyType) {
                                case 2:
                                case 3:
                                case 4:
                                    this.entryCache.setEntry(this.storyType, paragraphSpan);
                                    break;
                                default:
                                    break;
                            }

                            if (this.storyItem != null) {
                                paragraphSpan.linkItem(this.storyItem);
                                this.storyItem.linkItem(paragraphSpan);
                            }
                        }

                        emitted = this.emit(paragraphSpan);
                    }

                    done = emitted;
                    break;
                }
                case 9: {
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    BookmarkProps bookmarkProps = (BookmarkProps) this.layoutBuilder.createTypedSpan(this.sequenceCursor.getCurrentIterator().getNode());
                    // Only the first start with a given name is kept. Later duplicates are still
                    // emitted but are never paired with an end.
                    if (!this.bookmarks.containsKey(bookmarkProps.getName())) {
                        this.bookmarks.add(bookmarkProps.getName(), bookmarkProps);
                    }

                    done = this.emit(bookmarkProps);
                    break;
                }
                case 10: {
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    BigDecimal2 bookmarkEndNode = (BigDecimal2) this.sequenceCursor.getCurrentIterator().getNode();
                    LayoutItem findBookmark;
                    // An end whose start was never recorded is skipped silently. Otherwise start
                    // and end are linked to each other.
                    if ((findBookmark = (LayoutItem) this.bookmarks.get(bookmarkEndNode.getName())) == null) {
                        done = this.advanceWithoutEmit();
                    } else {
                        BookmarkProps bookmarkProps1 = (BookmarkProps) this.layoutBuilder.createTypedSpan(bookmarkEndNode);
                        bookmarkProps1.linkPeer(findBookmark);
                        findBookmark.linkPeer(bookmarkProps1);
                        done = this.emit(bookmarkProps1);
                    }
                    break;
                }
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    done = this.advanceWithoutEmit();
                    break;
                case 17:
                case 18: {
                    if (18 != this.sequenceCursor.getCurrentIterator().getNode().getNodeType()) {
                        this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    }

                    // Type 18 shapes with markup language 0 that are hidden are skipped whole,
                    // content included.
                    if (18 == this.sequenceCursor.getCurrentIterator().getNode().getNodeType()
                            && ((ShapeDefinition) this.sequenceCursor.getCurrentIterator().getNode()).getMarkupLanguage() == 0) {
                        this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                        if (((ShapeBase) this.sequenceCursor.getCurrentIterator().getNode()).getHidden()) {
                            this.sequenceCursor.getCurrentIterator().moveToEnd();
                            done = this.advanceWithoutEmit();
                            break;
                        }
                    }

                    boolean isTextBox = this.sequenceCursor.getCurrentIterator().getNode() instanceof CompositeNode
                            && ((CompositeNode) this.sequenceCursor.getCurrentIterator().getNode()).isTextBox();
                    // At a text box's end, the story entered at its start is exited. Other shapes
                    // only advance.
                    if (this.sequenceCursor.getCurrentIterator().isAtEnd()) {
                        if (isTextBox) {
                            this.exitStory();
                        }

                        done = this.advanceWithoutEmit();
                        break;
                    }

                    LayoutItem2 shapeSpan = (LayoutItem2) this.layoutBuilder.createTypedSpan(this.sequenceCursor.getCurrentIterator().getNode());
                    this.warnFloating(shapeSpan.getLayout().getFrame());
                    // Text boxes enter story 5, so their content is recorded with the shape as its
                    // owning item.
                    if (isTextBox) {
                        done = this.emitInStory(shapeSpan, 5);
                    } else {
                        done = this.emit(shapeSpan);
                    }
                    break;
                }
                // Comment start: build the comment item, number it, queue bold label runs, then
                // emit it and enter story 4. The label items come out on the following calls,
                // before the comment's own content.
                case 19:
                    this.sequenceCursor.getCurrentIterator().getNode();
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        ShapeDefinition2 commentDef;
                        if ((commentDef = (ShapeDefinition2) this.layoutBuilder.createTypedSpan(
                                this.sequenceCursor.getCurrentIterator().getNode())).getProps().isHidden()) {
                            this.sequenceCursor.getCurrentIterator().moveToEnd();
                            done = this.advanceWithoutEmit();
                        } else {
                            if (this.revisions != null) {
                                this.revisions.applyRowFlag(commentDef, (Comment) this.sequenceCursor.getCurrentIterator().getNode());
                            }

                            this.sequenceCursor.getCurrentIterator().getNode();
                            Comment comment = (Comment) this.sequenceCursor.getCurrentIterator().getNode();
                            commentDef.setNumber(++this.commentNumber);
                            String[] parts;
                            // For revised comments the label comes from the revision group. A run
                            // revision must be of type 1, or the walk throws. A paragraph revision
                            // uses describeRevision and drops the separator when its type is 1.
                            // Anything else uses the format-change label.
                            if (commentDef.isRevised()) {
                                RevisionGroup group = this.revisions.getGroup(comment);
                                boolean withSeparator = true;
                                String revisionLabel;
                                if (group.getFormatRun() != null) {
                                    if (group.getFormatRun().getType() != 1) {
                                        throw new UnsupportedOperationException("Insertion revision is not supported.");
                                    }
                                    revisionLabel = RevisionLabels.getInsertionLabel();
                                } else if (group.getFormatPara() != null) {
                                    revisionLabel = this.describeRevision(group);
                                    withSeparator = group.getFormatPara().getType() != 1;
                                } else {
                                    group.getTableFormat();
                                    revisionLabel = RevisionLabels.getFormatChangeLabel();
                                }

                                parts = withSeparator ? new String[]{revisionLabel, ":", " "} : new String[]{revisionLabel};
                            } else {
                                ++this.revisionCounter;
                                Comment commentNode = (Comment) this.sequenceCursor.getCurrentIterator().getNode();
                                String idString;
                                // For example, with initials AB: a comment with parent id -1 gets
                                // [AB1]. A next comment with parent 7 gets [AB2R2] because the id
                                // changed. A third comment with parent 7 gets [AB3R2].
                                if (commentNode.getParentId() == -1) {
                                    idString = "";
                                } else {
                                    if (this.lastRevisionId != commentNode.getParentId()) {
                                        this.lastRevisionId = commentNode.getParentId();
                                        this.revisionNumber = this.revisionCounter;
                                    }

                                    idString = StringHelper.format("R{0}", this.revisionNumber);
                                }

                                parts = new String[]{StringHelper.format("{0} [{1}{2}{3}]",
                                        RevisionLabels.getCommentLabel(), commentDef.getInitials(), this.revisionCounter, idString), ":", " "};
                            }

                            DocumentBase ownerDocument = this.sequenceCursor.getCurrentIterator().getNode().getOwnerContainer();
                            Paragraph2 labelParagraph = new Paragraph2(ownerDocument);
                            Style labelStyle;
                            // When style 153 exists, the label paragraph takes it and every label
                            // run copies its font sizes. Otherwise the runs keep their default
                            // sizes.
                            if ((labelStyle = ownerDocument.getStyles().getStyle(153, false)) != null) {
                                labelParagraph.getTabs().applyStyle(labelStyle);
                            }

                            this.setPending(new ArrayList<>());
                            int length = parts.length;

                            for (int index = 0; index < length; ++index) {
                                String labelNodeText = parts[index];
                                TextRun8 labelNode = new TextRun8(this.sequenceCursor.getCurrentIterator().getNode().getOwnerContainer(), labelNodeText);
                                labelNode.getFont().setBold(true);
                                if (labelStyle != null) {
                                    labelNode.getFont().setSize(labelStyle.getFont().getSize());
                                    labelNode.getFont().setSizeBi(labelStyle.getFont().getSizeBi());
                                }

                                labelParagraph.appendChild(labelNode);
                                this.pendingItems.addAll(this.layoutBuilder.createTextSpans(labelNode, labelNodeText, false));
                            }

                            // Label spans are marked as already measured before they are queued.
                            Iterator iterator = this.pendingItems.iterator();

                            while (iterator.hasNext()) {
                                LayoutItem pendingItem = (LayoutItem) iterator.next();
                                pendingItem.setMeasured(true);
                            }

                            done = this.emitInStory(commentDef, 4);
                        }
                    } else {
                        this.warn("Comments are partially supported. Appearance and position could be " +
                                        "different.",
                                this.sequenceCursor.getCurrentIterator().getNode());
                        this.exitStory();
                        done = this.advanceWithoutEmit();
                    }
                    break;
                // Story nodes enter a story of their own type at their start and exit it at their
                // end.
                case 20:
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        LayoutItem storySpan = this.layoutBuilder.createTypedSpan(this.sequenceCursor.getCurrentIterator().getNode());
                        done = this.emitInStory(storySpan,
                                ((StoryNode) this.sequenceCursor.getCurrentIterator().getNode()).getStoryType());
                    } else {
                        this.exitStory();
                        done = this.advanceWithoutEmit();
                    }
                    break;
                case 21:
                case 26: {
                    if (21 != this.sequenceCursor.getCurrentIterator().getNode().getNodeType()) {
                        this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    }

                    // Runs under a math node are handed to handleMath, which decides whether they
                    // render on their own.
                    if (isMathChild(this.sequenceCursor.getCurrentIterator().getNode())) {
                        done = this.handleMath();
                        break;
                    }

                    LayoutSpanBuilder builder = this.layoutBuilder;
                    Run run = (Run) this.sequenceCursor.getCurrentIterator().getNode();
                    // Replacement text is drawn only for type 21 runs, and only when a text-run
                    // iterator is active. The iterator moves on only when it supplied text.
                    boolean useTextRuns = this.textRuns != null
                            && this.sequenceCursor.getCurrentIterator().getNode().getNodeType() == 21;
                    String runText = useTextRuns ? this.textRuns.getCurrentText() : null;
                    if (runText != null) {
                        this.textRuns.moveNext();
                    }

                    // The cursor advances before the first queued span is emitted. If
                    // createTextSpans returns an empty list, emitPending clears it, returns false,
                    // and the loop goes on to the next node.
                    this.setPending(builder.createTextSpans(run, runText, this.controlItems.size() > 0));
                    if (this.pendingItems == null) {
                        done = this.advanceWithoutEmit();
                    } else {
                        this.advanceWithoutEmit();
                        this.pendingItems.size();
                        done = this.emitPending();
                    }
                    break;
                }
                case 22:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.handleField();
                    break;
                case 23:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.handleField();
                    break;
                case 24: {
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    // Pops the separator first when one is on top and links it as the end's
                    // separator, then pops and links the field start.
                    FieldItem fieldEnd = (FieldItem) this.layoutBuilder.createTypedSpan(this.sequenceCursor.getCurrentIterator().getNode());
                    FieldItem fieldSpan;
                    if ((fieldSpan = (FieldItem) this.fieldStackItems.pop()).getFieldNode().getNodeType() == 23) {
                        fieldEnd.setEndRef(fieldSpan);
                        fieldSpan = (FieldItem) this.fieldStackItems.pop();
                    }

                    fieldEnd.setBeginRef(fieldSpan);
                    // A field of type 13 turns the render flag off at its end, undoing the flag
                    // that handleField turned on at its start.
                    if (fieldSpan.getFieldType() == 13) {
                        this.layoutBuilder.getLayoutState().setRenderEnabled(false);
                    }

                    done = this.emit(fieldEnd);
                    break;
                }
                case 25:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.emit((CheckBoxSpan) this.layoutBuilder.createTypedSpan(
                            this.sequenceCursor.getCurrentIterator().getNode()));
                    break;
                case 27:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.advanceWithoutEmit();
                    break;
                // Only tags at level 1 produce items. Others push null at their start, so the pop
                // at their end stays paired and skips silently.
                case 28: {
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    StructuredDocumentTag tag;
                    if ((tag = (StructuredDocumentTag) this.sequenceCursor.getCurrentIterator().getNode()).getLevel() != 1) {
                        tag = null;
                    } else {
                        tag.getParentParent().getNodeType();
                    }

                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        if (tag == null) {
                            this.controlItems.push(null);
                            done = this.advanceWithoutEmit();
                        } else {
                            ContentControlItem beginItem = (ContentControlItem) this.layoutBuilder
                                    .createTypedSpan(tag);
                            beginItem.setLevel(2);
                            this.controlItems.push(beginItem);
                            done = this.emit(beginItem);
                        }
                    } else {
                        this.sequenceCursor.getCurrentIterator().isAtEnd();
                        this.controlItems.size();
                        ContentControlItem originBeginItem = (ContentControlItem) this.controlItems.pop();
                        if (originBeginItem == null) {
                            done = this.advanceWithoutEmit();
                        } else {
                            // Begin and end items are marked with levels 2 and 3 and linked to
                            // each other, in both directions.
                            ContentControlItem endItem = (ContentControlItem) this.layoutBuilder
                                    .createTypedSpan(tag);
                            endItem.setLevel(3);
                            endItem.linkPeer(originBeginItem);
                            originBeginItem.linkPeer(endItem);
                            done = this.emit(endItem);
                        }
                    }
                    break;
                }
                case 31:
                case 32:
                    if (this.sequenceCursor.getCurrentIterator().getNode().getNodeType() != 31) {
                        this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    }

                    // Types 31 and 32 emit one item at their start, and nothing at their end.
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        done = this.emit((ShapeDefinition2) this.layoutBuilder.createTypedSpan(
                                this.sequenceCursor.getCurrentIterator().getNode()));
                    } else {
                        done = this.advanceWithoutEmit();
                    }
                    break;
                case 33:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.handleMath();
                    break;
                case 34:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    done = this.advanceWithoutEmit();
                    break;
                // Every branch here advances silently, so type 35 nodes never produce items.
                case 35:
                    this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
                    if (this.sequenceCursor.getCurrentIterator().isAtStart()) {
                        if (this.sequenceCursor.getCurrentIterator().getNode() instanceof NodeTypeFilter2) {
                            this.sequenceCursor.getCurrentIterator().getNode();
                            done = this.advanceWithoutEmit();
                        } else {
                            done = this.advanceWithoutEmit();
                        }
                    } else {
                        done = this.advanceWithoutEmit();
                    }
                    break;
                default:
                    throw new IllegalStateException("Unrecognized node type.");
            }
        }

        return result;
    }

    /**
     * Resets iterators and internal state.
     */
    private void reset() {
        // Rewinds the cursor, primes advanced with the first step, and restarts comment numbering.
        // Story and stack state is left unchanged.
        this.sequenceCursor.reset();
        this.advanced = this.advanceCursor(true);
        this.commentNumber = 0;
        this.revisionCounter = 0;
        this.revisionNumber = 0;
    }

    /**
     * Gets the current layout item.
     */
    public final LayoutItem getCurrentItem() {
        return this.currentItem;
    }

    /**
     * Gets the current story range.
     */
    public final StoryRange getRootRange() {
        return this.rootRange;
    }

    /**
     * Determines whether a paragraph is hidden due to revision settings.
     */
    private boolean isHiddenRevision(Paragraph2 paragraph) {
        int flag;
        boolean result;
        result = (flag = this.settings.getSettingsBag().isShowingRevisions() ? 0 : 1) != 0 && paragraph.isDeleteRevision() || flag == 0 && !paragraph.isDeleteRevision() && paragraph.isInsertRevision();

        return result;
    }

    /**
     * Handles field item processing.
     */
    private boolean handleField() throws Exception {
        if (22 != this.sequenceCursor.getCurrentIterator().getNode().getNodeType()) {
            this.sequenceCursor.getCurrentIterator().getNode().getNodeType();
        }

        FieldItem fieldItem;
        if ((fieldItem = (FieldItem) this.layoutBuilder.createTypedSpan(this.sequenceCursor.getCurrentIterator()
                .getNode())).getFieldNode().getNodeType() == 22) {
            switch (fieldItem.getFieldNode().getFieldType()) {
                case 13:
                    this.layoutBuilder.getLayoutState().setRenderEnabled(true);
                    break;
                case 88:
                    this.layoutBuilder.getLayoutState().setSelected(true);
                    break;
                default:
                    break;
            }
        } else if (fieldItem.getFieldNode().getNodeType() == 23 && fieldItem.getFieldNode().getFieldType() == 88) {
            this.layoutBuilder.getLayoutState().setSelected(false);
        }

        this.fieldStackItems.push(fieldItem);
        return this.emit(fieldItem);
    }

    /**
     * Handles math items within the document.
     */
    private boolean handleMath() throws Exception {
        Node4 node = this.sequenceCursor.getCurrentIterator().getNode();
        if (33 != node.getNodeType()) {
            node.getNodeType();
        }

        boolean isSoft;
        if (!(isSoft = isSoftBreakMath(node)) && isMathChild(node)) {
            return this.advanceWithoutEmit();
        }

        if (isSoft && !isOutermostMath(node)) {
            return this.advanceWithoutEmit();
        }

        if (this.sequenceCursor.getCurrentIterator().isAtEnd()) {
            return this.advanceWithoutEmit();
        }

        // An outermost child with soft breaks gets a shallow clone of its math parent, holding a
        // deep clone of itself and attached to the grandparent. This is skipped when the node is
        // itself type 33 with a root math object type of 1.
        if (isOutermostMath(node) && isSoft) {
            if (!(33 == node.getNodeType() && ((OfficeMathNode) node).getRootMath().getMathObjectType() == 1)) {
                // Wrap the node in a shallow copy of its math parent so it renders on its own.
                OfficeMathNode wrapper = (OfficeMathNode) node.getRootParent().cloneNode(false);
                wrapper.appendChild(node.cloneNode(true));
                wrapper.setParentInternal(node.getRootParent().getRootParent());
                node = wrapper;
            }
        }

        LayoutItem2 mathSpan = (LayoutItem2) this.layoutBuilder.createTypedSpan(node);
        this.warnFloating(mathSpan.getLayout().getFrame());
        this.sequenceCursor.getCurrentIterator().moveToEnd();
        return this.emit(mathSpan);
    }

    /**
     * Determines whether the node's parent is a math node.
     */
    private static boolean isMathChild(Node4 node) {
        return node != null && node.getRootParent() != null && node.getRootParent().getNodeType() == 33;
    }

    /**
     * Checks if the node is the outermost mathematical expression.
     */
    private static boolean isOutermostMath(Node4 node) {
        return isMathChild(node) && !isMathChild(node.getRootParent());
    }

    /**
     * Determines whether the math expression contains soft breaks.
     */
    private static boolean isSoftBreakMath(Node4 node) {
        while (node.getNodeType() != 33) {
            if (!isMathChild(node)) {
                return false;
            }

            node = node.getRootParent();
        }

        return ((OfficeMathNode) node).hasSoftBreakContent();
    }

    /**
     * Issues warnings for floating frames when required.
     */
    private void warnFloating(FrameWrap frame) {
        if (!this.sequenceCursor.getCurrentIterator().isAtStart()) {
        } else if (this.sequenceCursor.getCurrentIterator().getNode().getParentParent() != null && this.sequenceCursor.getCurrentIterator().getNode().getParentParent().getNodeType() == 17) {
        } else if (!frame.isFloating()) {
        } else {
            switch (frame.getWrapType()) {
                case 4:
                    this.warn("There are known issues with \"Tight\" text wrapping type. Wrapped content could be " +
                                    "rendered differently.",
                            this.sequenceCursor.getCurrentIterator().getNode());
                    break;
                case 5:
                    this.warn("There are known issues with \"Through\" text wrapping type. Wrapped content could be" +
                                    " rendered differently.",
                            this.sequenceCursor.getCurrentIterator().getNode());
                    break;
                default:
                    break;
            }

            if (frame.getHorizontalAnchor() == 2 && this.sequenceCursor.getCurrentIterator().getNode().getAncestorByType(7) != null) {
                Paragraph2 paragraph =
                        (Paragraph2) this.sequenceCursor.getCurrentIterator().getNode().getAncestorByType(8);
                if (paragraph.getTabs().getLeftIndent() < 0.0) {
                    this.warn("Combination of paragraph indents and relative position of the nested floating" +
                                    " object could result in unexpected rendered position.",
                            this.sequenceCursor.getCurrentIterator().getNode());
                }
            }
        }
    }

    /**
     * Sets pending items for emission.
     */
    private void setPending(ArrayList pending) {
        this.pendingItems = pending;
        this.pendingIndex = 0;
    }

    /**
     * Hands out the next queued item. Once all are used it clears the queue and returns false, so
     * moveNext falls through to the cursor.
     */
    private boolean emitPending() {
        if (this.pendingItems == null) {
            return false;
        } else if (this.pendingIndex >= this.pendingItems.size()) {
            this.setPending(null);
            return false;
        } else {
            LayoutItem item = (LayoutItem) this.pendingItems.get(this.pendingIndex++);
            this.recordCurrent(item);
            if (StringHelper2.equalsIgnoreCase("Arial Unicode MS", item.getProps().getName())) {
                this.warn(
                        "Arial Unicode MS font is used in the document. Line spacing could be rendered differently."
                        , item);
            }

            return true;
        }
    }

    /**
     * Advances the underlying cursor.
     */
    private boolean advanceCursor(boolean enter) {
        if (this.revisions != null) {
            this.sequenceCursor = this.revisions.resumeRange(this.sequenceCursor);
        }

        boolean result;
        SequenceCursor nextRange;
        if (!(result = this.sequenceCursor.advance(enter)) && this.revisions != null
                && (nextRange = this.revisions.takeRange()) != null) {
            this.sequenceCursor = nextRange;
            result = this.sequenceCursor.advance(enter);
        }

        return result;
    }

    /**
     * Finds the story associated with the item.
     */
    private static StoryBase2 findStory(LayoutItem item) {
        if (item.getLayoutNode() != null) {
            return item.getLayoutNode().getSection();
        }

        LinkedCursor cursor = item.getOwnerStory().getStoryTree().createCursor();
        cursor.moveTo(item);

        while (cursor.moveNext()) {
            LayoutItem itemCursor = (LayoutItem) cursor.getCurrentValid();
            if (itemCursor.isSectionItem()) {
                return itemCursor.getLayoutNode().getSection();
            }
        }

        return null;
    }

    /**
     * Advances without emitting.
     */
    private boolean advanceWithoutEmit() {
        this.advanced = this.advanceCursor(true);
        return false;
    }

    /**
     * Records the item and moves the cursor past it, returning true so moveNext stops with this
     * item as current.
     */
    private boolean emit(LayoutItem item) {
        this.recordCurrent(item);
        this.advanced = this.advanceCursor(false);
        return true;
    }

    /**
     * Records the item with the outer story's range first, then enters the new story, so the item
     * belongs to its parent story while its content belongs to the new one.
     */
    private boolean emitInStory(LayoutItem item, int storyType) throws Exception {
        this.recordCurrent(item);
        this.enterStory(storyType);
        this.advanced = this.advanceCursor(false);
        return true;
    }

    /**
     * The range uses the startItem, storyType and storyItem as they are when the item is recorded.
     */
    private void recordCurrent(LayoutItem item) {
        this.currentItem = item;
        this.rootRange.setRange(this.startItem, this.storyType, this.storyItem);
    }

    /**
     * Saves the current range with the current item as its start node, then makes that item the
     * story owner. For types other than 1, entered is set so the next moveNext keeps the start
     * item chosen here. Types 2 to 4 take it from the entry cache, and the rest get none.
     */
    private void enterStory(int storyType) throws Exception {
        StoryRange range = new StoryRange(this.currentItem, this.storyType, this.storyItem);
        this.storyStack.push(range);
        this.storyItem = this.currentItem;
        this.storyType = storyType;
        this.entered = this.storyType != 1;
        switch (this.storyType) {
            case 2:
            case 3:
            case 4:
                this.startItem = this.entryCache.getEntry(this.storyType, (NodeItem) this.storyItem);
                return;
            default:
                this.startItem = null;
                return;
        }
    }

    /**
     * Restores the range saved by the matching enterStory. The item that opened the story becomes
     * startItem again.
     */
    private void exitStory() {
        StoryRange range = (StoryRange) this.storyStack.pop();
        this.startItem = range.getStartNode();
        this.storyItem = range.getEndNode();
        this.storyType = range.getStoryType();
    }

    /**
     * Warnings are dropped when the document has no template.
     */
    private void warn(String message, Object arg) {
        if (this.document.getTemplate() != null) {
            this.document.getTemplate().addWarning(ShapeUtils.createMessage(message, arg));
        }
    }

    /**
     * Scans all revision groups in order, counting insertions up to the first insertion whose
     * label matches. For example, with [insertion A, format B, insertion B] and group format B:
     * the count reaches 2, an earlier match was seen, and so the other-author label is formatted
     * with 2.
     */
    private String describeRevision(RevisionGroup group) {
        StringHelper2.ensureNotNull(group.getLabel());
        String label = "";
        boolean foundEarlier = false;
        int insertions = 0;
        Iterator iterator = this.document.getRevisions().getItems().iterator();

        while (iterator.hasNext()) {
            RevisionGroup item;
            if (isInsertion(item = (RevisionGroup) iterator.next())) {
                ++insertions;
            }

            if (StringHelper.equals(item.getLabel(), group.getLabel())) {
                if (isInsertion(item)) {
                    if (isInsertion(group)) {
                        label = RevisionLabels.getSameAuthorLabel();
                    } else if (foundEarlier) {
                        label = RevisionLabels.getOtherAuthorLabel();
                    } else {
                        label = RevisionLabels.getFirstAuthorLabel();
                    }
                    break;
                }

                foundEarlier = true;
            }
        }

        StringHelper2.ensureNotNull(label);
        return StringHelper.format(label, insertions);
    }

    /**
     * A group counts as an insertion only when it has a paragraph format of type 1.
     */
    private static boolean isInsertion(RevisionGroup group) {
        return group.getFormatPara() != null && group.getFormatPara().getType() == 1;
    }
}
