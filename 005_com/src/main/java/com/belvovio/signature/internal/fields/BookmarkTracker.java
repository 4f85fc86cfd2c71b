/*
 * Writes the ODF tracked-change markup for the document's revisions during ODT export, reading and
 * updating state held by the shared OdtExporter: the XML writer, export phase, the in-bookmark
 * flag, the id counter and a stack of open change ids. writeTrackedChanges emits the
 * text:tracked-changes list, with one text:changed-region per group of adjacent compatible
 * revisions; deletions carry their deleted content and insertions carry only author and date.
 * writeChangeMarker, writeRangeStart and writeRangeEnd emit the inline text:change,
 * text:change-start and text:change-end markers in the body. Ids come from nextRevisionId, so
 * regions and markers share one counter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DateUtils;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

final class BookmarkTracker {
    /**
     * Exporter that owns the writer and flags every method here reads and changes; it is set once
     * by the constructor.
     */
    private OdtExporter context;

    BookmarkTracker(OdtExporter exporter) {
        this.context = exporter;
    }

    /**
     * Warns once for each move or format revision, then writes the region list only if tracking is
     * on or at least one revision of the given story can be exported.
     */
    final void writeTrackedChanges(StoryNode storyNode) throws Exception {
        // check existing revision types for warnings
        for (Revision2 revision : this.context.getDocument().getRevisions()) {
            if (!BookmarkTracker.isMoveOrFormatType(revision)) continue;
            this.context.reportWarning(1, StringHelper.format("RevisionType.{0} export is not supported for ODT format by Aspose.Words.", AlignmentParser.describe(revision.getRevisionType())), true);
        }
        // Scans for the first revision that is not skipped and is not absorbed into the revision
        // after it; one is enough to force the list to be written.
        boolean hasExportableRevision = false;
        RevisionCollection revisions = this.context.getDocument().getRevisions();
        for (int i = 0; i < revisions.getCount(); ++i) {
            Revision2 revision = revisions.get(i);
            CompositeNode rootNode = BookmarkTracker.getRevisionParagraph(revision);
            if (this.shouldSkipRevision(revision, rootNode, storyNode) || (this.canMergeWithNext(revisions, i))) continue;
            hasExportableRevision = true;
            break;
        }
        // Works out to true when tracking is on or an exportable revision was found; with neither,
        // no element is written.
        boolean showChanges = this.context.getDocument().getDrawingSettings().trackRevisions
                || this.context.getDocument().getDrawingSettings().isShowingRevisions() && hasExportableRevision
                || hasExportableRevision;
        if (showChanges) {
            // Restarts the id counter so that the first region gets suffix 1; the counter is reset
            // again after the list.
            this.context.setEndnoteIndex(0);
            XmlWriter xmlWriter = this.context.getXmlWriter();
            xmlWriter.startElement("text:tracked-changes");
            xmlWriter.writeAttribute("text:track-changes", this.context.getDocument().getDrawingSettings().trackRevisions ? "true" : "false");
            revisions = this.context.getDocument().getRevisions();
            for (int index = 0; index < revisions.getCount(); ++index) {
                // When this revision and the next sit on the same parent node, the next one stands
                // for both, so the index moves forward one.
                if (BookmarkTracker.canMergeWithNext(revisions, index)) {
                    ++index;
                }
                Revision2 revision;
                if (BookmarkTracker.isMoveOrFormatType(revision = revisions.get(index))) continue;
                CompositeNode rootNode = BookmarkTracker.getRevisionParagraph(revision);
                if (this.shouldSkipRevision(revision, rootNode, storyNode)) continue;
                CompositeNode revisionParagraph = rootNode;
                // Each changed region takes a fresh id and writes it as both xml:id and text:id.
                String changeId = this.nextRevisionId();
                xmlWriter.startElement("text:changed-region");
                xmlWriter.writeAttribute("xml:id", changeId);
                xmlWriter.writeAttribute("text:id", changeId);
                // Type 1 is written as a deletion and type 0 as an insertion; any other type opens
                // and closes an empty region.
                if (revision.getRevisionType() == 1) {
                    // start text:deletion
                    this.context.getXmlWriter().startElement("text:deletion");
                    this.writeChangeInfo(revision);
                    // The export phase is changed only while the deleted content is written and is
                    // restored after the paragraph is closed.
                    int exportPhase = this.context.getExportPhase();
                    this.context.setExportPhase(this.context.isTextPhase() ? 1 : 4);
                    // With the in-bookmark flag set, writeChangeMarker writes nothing, so the
                    // deleted runs are written as plain content instead of as markers.
                    this.context.setInBookmark(true);
                    // the deleted content is written inside its paragraph element
                    GlyphRange range = Adapters.cast(revisionParagraph, GlyphRange.class);
                    String paragraphTag = "text:p";
                    if (range != null) {
                        this.context.setHyperlinkIndex(0);
                        paragraphTag = this.context.getParagraphTag(range);
                        this.context.startParagraph(range, paragraphTag);
                    } else {
                        xmlWriter.startElement(paragraphTag);
                    }
                    // Placeholder deletions (fields, separators and similar nodes found by
                    // isDeletionPlaceholder) open the region but add no content of their own.
                    if (!BookmarkTracker.isDeletionPlaceholder(revision)) {
                        revision.getParentNode().accept(this.context);
                    }
                    this.context.setInBookmark(false);
                    // Later revisions that continue this region have their deleted text written
                    // into the same paragraph; the returned index is the last revision used, and
                    // the loop's increment moves past it.
                    index = this.writeRevisionRange(revision, index, storyNode);
                    xmlWriter.endElement(paragraphTag);
                    this.context.setExportPhase(exportPhase);
                    this.context.getXmlWriter().endElement("text:deletion");
                } else if (revision.getRevisionType() == 0) {
                    this.context.getXmlWriter().startElement("text:insertion");
                    this.writeChangeInfo(revision);
                    this.context.getXmlWriter().endElement("text:insertion");
                    // An insertion region holds only its change-info; writeRevisionRange is still
                    // called so that revisions merged into this region are used up here and get no
                    // region of their own.
                    index = this.writeRevisionRange(revision, index, storyNode);
                }
                xmlWriter.endElement("text:changed-region");
            }
            xmlWriter.endElement("text:tracked-changes");
            this.context.setEndnoteIndex(0);
        }
    }

    /**
     * True when the revision at currentIdx and the one after it share a parent node and neither is
     * a move or format type; always false for the last index. For example, two revisions on one
     * run at indexes 4 and 5 give true for index 4.
     */
    private static boolean canMergeWithNext(RevisionCollection revisionCollection, int currentIdx) {
        if (currentIdx >= revisionCollection.getCount() - 1) {
            return false;
        }
        return revisionCollection.get(currentIdx + 1).getParentNode() == revisionCollection.get(currentIdx).getParentNode() && (!BookmarkTracker.isMoveOrFormatType(revisionCollection.get(currentIdx + 1))) && (!BookmarkTracker.isMoveOrFormatType(revisionCollection.get(currentIdx)));
    }

    /**
     * Extends the region that starts at baseRevision over the following revisions until one of
     * them cannot continue it, and returns the index of the last revision taken in.
     */
    private int writeRevisionRange(Revision2 baseRevision, int index, StoryNode storyNode) throws Exception {
        RevisionCollection revisions = this.context.getDocument().getRevisions();
        Revision2 revision = baseRevision;
        CompositeNode revisionParagraph = BookmarkTracker.getRevisionParagraph(baseRevision);
        // The loop always looks one ahead, at index + 1, and stops before the last index so that
        // the lookup stays in range.
        for (; index < revisions.getCount() - 1; ++index) {
            if (BookmarkTracker.canMergeWithNext(revisions, index + 1)) {
                ++index;
            }
            Revision2 nextRev = revisions.get(index + 1);
            CompositeNode nextParagraph = BookmarkTracker.getRevisionParagraph(nextRev);
            // stop at the first revision that cannot continue the current changed region
            boolean mergeConditionReached = this.shouldSkipRevision(nextRev, nextParagraph, storyNode);
            // Stops when the current node and the sibling that follows it, a BinaryDataNode, both
            // carry a kind 1 revision.
            if (!mergeConditionReached) {
                Node3 node = revision.getParentNode();
                mergeConditionReached = Adapters.cast(node.getNextSibling(), BinaryDataNode.class) != null && BookmarkTracker.hasRevisionOfKind(node, 1) && BookmarkTracker.hasRevisionOfKind(node.getNextSibling(), 1);
            }
            // Stops when the next revision's node follows a supported field result node and both
            // nodes carry a kind 1 revision.
            if (!mergeConditionReached) {
                Node3 next = nextRev.getParentNode();
                Node3 previous = next.getPreviousSibling();
                FieldResultNode fn = Adapters.cast(previous, FieldResultNode.class);
                mergeConditionReached = fn != null && NodeTypes.isSupportedFieldType(fn.getFieldType()) && BookmarkTracker.hasRevisionOfKind(next, 1) && BookmarkTracker.hasRevisionOfKind(previous, 1);
            }
            if (!mergeConditionReached) {
                Node3 next = nextRev.getParentNode();
                mergeConditionReached = Adapters.cast(next.getPreviousSibling(), SeparatorNode.class) != null && BookmarkTracker.hasRevisionOfKind(next, 1) && BookmarkTracker.hasRevisionOfKind(next.getPreviousSibling(), 1);
            }
            // The next node must come right after a revised RowContainer to continue the region;
            // any other previous sibling ends it.
            if (!mergeConditionReached) {
                RowContainer container = Adapters.cast(nextRev.getParentNode().getPreviousSibling(), RowContainer.class);
                if (container != null && (container.getCurrentRow().getFirstItem() != null || container.getCurrentRow().getLastItem() != null)) {
                    // For a move or format revision the flag stays false, so it does not end the
                    // region.
                    if (!BookmarkTracker.isMoveOrFormatType(nextRev)) {
                        boolean startNode = BookmarkTracker.hasRevisionOfKind(baseRevision.getParentNode(), 0) && BookmarkTracker.hasRevisionOfKind(nextRev.getParentNode(), 0);
                        boolean endNode = BookmarkTracker.hasRevisionOfKind(baseRevision.getParentNode(), 1) && BookmarkTracker.hasRevisionOfKind(nextRev.getParentNode(), 1);
                        boolean authorOrDateChanged = !StringHelper.equals(nextRev.getAuthor(), baseRevision.getAuthor()) || !DateUtils.sameDate(nextRev.getDateTime(), baseRevision.getDateTime());
                        boolean differentLogicalParagraph = nextParagraph != revisionParagraph;
                        // Ends the region on a paragraph change or a change of revision type. A
                        // change of author or date ends it only when both nodes are kind 0, or
                        // both kind 1.
                        mergeConditionReached = differentLogicalParagraph || nextRev.getRevisionType() != baseRevision.getRevisionType() || authorOrDateChanged && (startNode || endNode);
                    }
                } else {
                    mergeConditionReached = true;
                }
            }
            if (mergeConditionReached) {
                return index;
            }
            // Only kind 1 content that is not a placeholder is written. It is written with the
            // in-bookmark flag on so that no change markers are nested inside it.
            if (BookmarkTracker.hasRevisionOfKind(nextRev.getParentNode(), 1) && !BookmarkTracker.isDeletionPlaceholder(nextRev)) {
                this.context.setInBookmark(true);
                nextRev.getParentNode().accept(this.context);
                this.context.setInBookmark(false);
            }
            revision = nextRev;
            revisionParagraph = nextParagraph;
        }
        return index;
    }

    /**
     * A type 1 revision whose parent node isDeletedNode accepts: such nodes open a deletion region
     * without their content being written.
     */
    private static boolean isDeletionPlaceholder(Revision2 revision) {
        return revision.getRevisionType() == 1 && BookmarkTracker.isDeletedNode(revision.getParentNode());
    }

    /**
     * True when the attribute has type 1 and the node passes isDeletedNode.
     */
    private static boolean isInsertedRun(Node3 node, TypedAttribute author) {
        return author.getType() == 1 && BookmarkTracker.isDeletedNode(node);
    }

    /**
     * Looks at the sibling returned by getSibling(false). When there is none, and the parent is a
     * GlyphRange that is not a first child, it uses the last child of the neighbouring GlyphRange
     * if that child is a RowContainer.
     */
    private static boolean isDeletedNode(Node3 sourceNode) {
        Node3 deletedRun = sourceNode.getSibling(false);
        if (deletedRun == null) {
            CompositeNode parent = sourceNode.getParentNode();
            CompositeNode separatorParentNode = Adapters.cast(parent.getSibling(false), CompositeNode.class);
            Node3 lastChild;
            if (!parent.isFirstChild() && Adapters.cast(parent, GlyphRange.class) != null && Adapters.cast(separatorParentNode, GlyphRange.class) != null && Adapters.cast(lastChild = separatorParentNode.getLastChild(), RowContainer.class) != null) {
                deletedRun = lastChild;
            }
        }
        // Matches when the chosen neighbour is a supported field result or has node type 22, or
        // when the node itself is an AbstractField or has node type 25.
        return Adapters.cast(deletedRun, FieldResultNode.class) != null && NodeTypes.isSupportedFieldType(Adapters.cast(deletedRun, FieldResultNode.class).getFieldType()) || Adapters.cast(sourceNode, AbstractField.class) != null || sourceNode.getNodeType() == 25 || (deletedRun != null && deletedRun.getNodeType() == 22);
    }

    /**
     * True only for a RowContainer whose current properties have a last item that passes
     * isInsertedRun; a null at any step gives false.
     */
    static boolean isRevisedRun(Node3 node) {
        RowContainer container = Adapters.cast(node, RowContainer.class);
        if (container == null) {
            return false;
        }
        RunProperties2 tableRow = container.getCurrentRow();
        if (tableRow == null) {
            return false;
        }
        TypedAttribute author = tableRow.getLastItem();
        if (author == null) {
            return false;
        }
        return BookmarkTracker.isInsertedRun(node, author);
    }

    /**
     * Decides whether two adjacent runs belong to one range, so that a single change-start and
     * change-end pair covers both. Both must be RowContainers with first items of equal author,
     * date and type, and the trailing run must be kind 0.
     */
    private static boolean isSameRevision(Node3 leading, Node3 trailing) {
        if (!BookmarkTracker.hasRevisionOfKind(trailing, 0)) {
            return false;
        }
        RowContainer leadingContainer = Adapters.cast(leading, RowContainer.class);
        if (leadingContainer == null) {
            return false;
        }
        RowContainer trailingContainer = Adapters.cast(trailing, RowContainer.class);
        if (trailingContainer == null) {
            return false;
        }
        RunProperties2 curRow = leadingContainer.getCurrentRow();
        if (curRow == null) {
            return false;
        }
        RunProperties2 tableRow = trailingContainer.getCurrentRow();
        if (tableRow == null) {
            return false;
        }
        TypedAttribute leadingAnswer = curRow.getFirstItem();
        if (leadingAnswer == null) {
            return false;
        }
        TypedAttribute trailingAnswer = tableRow.getFirstItem();
        if (trailingAnswer == null) {
            return false;
        }
        // Shapes are never joined, and the leading run must have no last item, that is, it must
        // not be kind 1.
        return BookmarkTracker.haveSameRevisionInfo(leadingAnswer, trailingAnswer) && Adapters.cast(leading, ShapeDefinition.class) == null && (Adapters.cast(trailing, ShapeDefinition.class) == null) && curRow.getLastItem() == null;
    }

    /**
     * Dates are compared through DateUtils.sameDate and authors through StringHelper.equals.
     */
    private static boolean haveSameRevisionInfo(TypedAttribute author1, TypedAttribute author2) {
        return StringHelper.equals(author1.getAuthor(), author2.getAuthor()) && DateUtils.sameDate(author1.getDateTime(), author2.getDateTime()) && author1.getType() == author2.getType();
    }

    /**
     * Uses the parent node when it is a container, otherwise its parent.
     */
    private static CompositeNode getRevisionParagraph(Revision2 revision) {
        CompositeNode paragraph = Adapters.cast(revision.getParentNode(), CompositeNode.class);
        if (paragraph == null) {
            paragraph = revision.getParentNode().getParentNode();
        }
        return paragraph;
    }

    /**
     * Returns false only for revisions that belong in the current pass and can be written as a
     * region or marker.
     */
    private boolean shouldSkipRevision(Revision2 baseRevision, CompositeNode nodeRange, StoryNode storyNode) {
        Node3 revisionNode = baseRevision.getParentNode();
        boolean isInBody = OdtExporter.isMainStory(nodeRange);
        // Any revision matches when the story is not a header or footer; inside a header or footer
        // it must belong to that same story.
        boolean isMainStory = OdtExporter.getStoryInfo(nodeRange) == storyNode || Adapters.cast(storyNode, HeaderFooter.class) == null;
        // Main-story revisions are handled only in the text phase and all others only outside it;
        // a null range passes this check.
        boolean correctStory = isMainStory && (nodeRange == null || (((!isInBody) || this.context.isTextPhase()) && ((isInBody) || !this.context.isTextPhase())));
        if (!correctStory) {
            return true;
        }
        // A separator node is skipped unless it joins a same-revision range with its previous or
        // next sibling.
        if (Adapters.cast(revisionNode, SeparatorNode.class) != null && !BookmarkTracker.isSameRevision(revisionNode, revisionNode.getPreviousSibling()) && !BookmarkTracker.isSameRevision(revisionNode, revisionNode.getNextSibling())) {
            return true;
        }
        // Kept only when it is inline and is not a move or format revision, a page or column
        // break, a deletion placeholder or a shape.
        if (!BookmarkTracker.isMoveOrFormatType(baseRevision) && !BookmarkTracker.isPageOrColumnBreak(revisionNode) && !BookmarkTracker.isDeletionPlaceholder(baseRevision) && Adapters.cast(revisionNode, ShapeDefinition.class) == null && baseRevision.isInline()) {
            return false;
        }
        return true;
    }

    private void writeChangeInfo(Revision2 revision) {
        XmlWriter xmlWriter = this.context.getXmlWriter();
        xmlWriter.startElement("office:change-info");
        xmlWriter.writeElementString("dc:creator", revision.getAuthor());
        // The date is formatted by NumberFormatter.formatDate before it is written as text.
        xmlWriter.writeElementString("dc:date", NumberFormatter.formatDate(revision.getDateTime()));
        xmlWriter.endElement("office:change-info");
    }

    /**
     * Writes a point text:change marker for a run with a kind 1 revision. It returns false when
     * there is nothing to mark here: no kind 1 revision, content inside a deletion, or a break.
     */
    final boolean writeChangeMarker(Node3 node) throws Exception {
        if (!BookmarkTracker.hasRevisionOfKind(node, 1) || this.context.isInBookmark() || BookmarkTracker.isPageOrColumnBreak(node)) {
            return false;
        }
        Node3 previousNode = node.getPreviousSibling();
        RowContainer previousContainer;
        RowContainer container;
        RunProperties2 prevRow;
        RunProperties2 curRow;
        TypedAttribute prevAuthor;
        TypedAttribute author;
        // A run that follows a kind 1 run with the same author, date and type, and the same
        // isInsertedRun result, shares that run's marker. Breaks and text boxes always get their
        // own marker.
        boolean shouldSkipConsecutiveRevision = BookmarkTracker.hasRevisionOfKind(previousNode, 1)
                && (previousContainer = Adapters.cast(previousNode, RowContainer.class)) != null
                && (container = Adapters.cast(node, RowContainer.class)) != null
                && (prevRow = previousContainer.getCurrentRow()) != null
                && (curRow = container.getCurrentRow()) != null
                && (prevAuthor = prevRow.getLastItem()) != null
                && (author = curRow.getLastItem()) != null
                && BookmarkTracker.haveSameRevisionInfo(prevAuthor, author)
                && BookmarkTracker.isInsertedRun(previousNode, prevAuthor) == BookmarkTracker.isInsertedRun(node, author)
                && !BookmarkTracker.isPageOrColumnBreak(previousNode) && !BookmarkTracker.isPageOrColumnBreak(node)
                && !this.context.isInTextBox();
        if (shouldSkipConsecutiveRevision) {
            return true;
        }
        // text:change
        this.context.getXmlWriter().writeEmptyElement("text:change");
        this.context.getXmlWriter().writeLastAttribute("text:change-id", this.nextRevisionId());
        return true;
    }

    private static boolean isPageOrColumnBreak(Node3 node) {
        TextContent el = Adapters.cast(node, TextContent.class);
        // Matches a single-character text node whose text is a page or column break.
        if (el != null && el.getTextLength() == 1 && (StringHelper.equals(el.getText(), BreakType.PAGE_BREAK) || StringHelper.equals(el.getText(), BreakType.COLUMN_BREAK))) {
            return true;
        }
        return false;
    }

    /**
     * Kind 1 means the run's current properties have a last item; kind 0 means they have a first
     * item and no last item. Any other kind, a node that is not a RowContainer, or a missing
     * current row gives false.
     */
    private static boolean hasRevisionOfKind(Node3 run, int kind) {
        RowContainer container = Adapters.cast(run, RowContainer.class);
        if (container != null) {
            RunProperties2 curRow = container.getCurrentRow();
            if (curRow == null) {
                return false;
            }
            switch (kind) {
                case 1: {
                    return curRow.getLastItem() != null;
                }
                case 0: {
                    return curRow.getFirstItem() != null && curRow.getLastItem() == null;
                }
            }
        }
        return false;
    }

    /**
     * Opens a change range for a kind 0 run. A run that continues the previous run's range opens
     * nothing, and so does a separator that does not join its next sibling.
     */
    final void writeRangeStart(Node3 node) throws Exception {
        if (this.isSkippedRevision(node) || BookmarkTracker.isSameRevision(node.getPreviousSibling(), node) || Adapters.cast(node, SeparatorNode.class) != null && !BookmarkTracker.isSameRevision(node, node.getNextSibling())) {
            return;
        }
        String changeId = this.nextRevisionId();
        // The id is pushed so that the matching writeRangeEnd can pop it, so starts and ends must
        // pair in nested order.
        this.context.getOutputParts().push(changeId);
        this.context.getXmlWriter().writeEmptyElement("text:change-start");
        this.context.getXmlWriter().writeLastAttribute("text:change-id", changeId);
    }

    /**
     * Closes the range with the id on top of the stack. It writes nothing when the next sibling
     * continues the range, or when a separator does not join its previous sibling, which mirrors
     * the rules in writeRangeStart.
     */
    final void writeRangeEnd(Node3 node) throws Exception {
        if (this.isSkippedRevision(node) || BookmarkTracker.isSameRevision(node, node.getNextSibling()) || Adapters.cast(node, SeparatorNode.class) != null && !BookmarkTracker.isSameRevision(node.getPreviousSibling(), node)) {
            return;
        }
        this.context.getXmlWriter().writeEmptyElement("text:change-end");
        this.context.getXmlWriter().writeLastAttribute("text:change-id", (String) this.context.getOutputParts().pop());
    }

    private boolean isSkippedRevision(Node3 node) {
        // Returns false only for kind 0 runs. Inside deleted content a run is also skipped when it
        // is flagged as both an insert and a delete revision.
        return !(BookmarkTracker.hasRevisionOfKind(node, 0) && (!this.context.isInBookmark() || !((TextContent) node).isInsertRevision() || !((TextContent) node).isDeleteRevision()));
    }

    /**
     * The counter is increased before it is formatted: with comment index 3 and counter 4 the id
     * is "R_3_5", and after a reset the first id ends in _1.
     */
    private String nextRevisionId() {
        this.context.setEndnoteIndex(this.context.getEndnoteIndex() + 1);
        return StringHelper.format("R_{0}_{1}", this.context.getCommentIndex(), this.context.getEndnoteIndex());
    }

    /**
     * Writes the content of every deletion revision that is not skipped, in order, each from its
     * own story. Merged pairs and the revisions taken in by writeRevisionRange are written only
     * once.
     */
    final void writeDeletedRevisions() throws Exception {
        RevisionCollection revisions = this.context.getDocument().getRevisions();
        int i = 0;
        while (i < revisions.getCount()) {
            if (BookmarkTracker.canMergeWithNext(revisions, i)) {
                ++i;
            }
            Revision2 revision = revisions.get(i);
            CompositeNode currentNode = BookmarkTracker.getRevisionParagraph(revision);
            StoryNode storyNode = OdtExporter.getStoryInfo(currentNode);
            if (!this.shouldSkipRevision(revision, currentNode, storyNode) && revision.getRevisionType() == 1) {
                // The current section is set to the paragraph's ancestor of type 2 before its
                // properties are written.
                this.context.setCurrentSection((NodeCursor) currentNode.getAncestorByType(2));
                this.context.setHyperlinkIndex(0);
                this.context.setInBookmark(true);
                currentNode.visitEnter(this.context);
                revision.getParentNode().accept(this.context);
                this.context.setInBookmark(false);
                // Adding one after the returned index moves past the last revision that
                // writeRevisionRange merged.
                i = this.writeRevisionRange(revision, i, storyNode);
                ++i;
                continue;
            }
            ++i;
        }
    }

    /**
     * Types 2, 3 and 4 are the ones warned about and never given a region or marker.
     */
    private static boolean isMoveOrFormatType(Revision2 revision) {
        return revision.getRevisionType() == 2 || revision.getRevisionType() == 4 || revision.getRevisionType() == 3;
    }
}
