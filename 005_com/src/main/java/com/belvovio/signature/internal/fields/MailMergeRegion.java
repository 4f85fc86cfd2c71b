/*
 * Expands a mail-merge region, bounded by a start and an end merge field, once for each record of
 * a data cursor. On the first record processRegion detaches the nodes between the markers as a
 * template. For every record it deep-clones that template in place and hands the clones to a
 * NodeUpdater, which has this object registered to call back into evaluate, peek, createDrawing,
 * initialize and paintTo to fill fields and collect nested regions. Field lookups go through
 * resolveFieldValue, which leaves currentCursor, fieldPath and fieldFound set for getFieldIndex
 * and getFieldOccurrence to read. After the last record, split boundary children are put back,
 * deferred paragraphs, empty rows and placeholders are removed, and the record count is returned.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.document.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ObjectSet;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

class MailMergeRegion implements Renderer, Evaluator
{
    private String regionName;
    /**
     * Detached template nodes, from startNode through endNode in sibling order; each record clones
     * all of them.
     */
    private ArrayList nodesToMove = new ArrayList();
    private Node4 startNode;
    private Node4 endNode;
    /**
     * When set, startNode lies only partly in the region: its children up to and including this
     * one stay outside the template.
     */
    private Node4 startChildNode;
    /**
     * When set, endNode lies only partly in the region: this child and every sibling after it stay
     * outside the template.
     */
    private Node4 endChildNode;
    private MailMergeOptions options;
    private FieldEvaluator2 cursor;
    /**
     * Cursors of enclosing regions, nearest first; leading Parent segments of a field path take
     * entries from it in order.
     */
    private FieldEvaluator2[] parentCursors;
    /**
     * Enables nested-region processing in initialize and the layout scan in paintTo.
     */
    private boolean useParentCursors;
    /**
     * Zero-based number of the current record; -1 before the first, so index + 1 is the count of
     * records merged.
     */
    private int index;
    /**
     * Set when advanceCursor runs out of records; evaluate and peek then return null.
     */
    private boolean finished;
    private Field2 startMarker;
    private Field2 endMarker;
    /**
     * Nested regions met while updating the current record's clones; replaced for each record.
     */
    private NestedRegionCollector regionSet;
    /**
     * Nested regions whose start marker was found by the layout scan; initialize does not merge
     * them.
     */
    private ObjectSet excludedRegions;
    /**
     * Per-record cache from a path prefix to its resolved FieldCursorResult, with null results
     * cached too, so repeated fields skip cursor lookups.
     */
    private Options fieldCache;
    /**
     * Cursor, remaining path and success flag left by the last resolveFieldValue call;
     * getFieldIndex, getFieldOccurrence and the try-fill methods read them, so they are only
     * meaningful after a resolve.
     */
    private FieldEvaluator2 currentCursor;
    private String fieldPath;
    private boolean fieldFound;
    private MailMergeFieldCache fieldIndexCache;
    /**
     * First clone of each record when rows are merged with the append-newline option;
     * removeEmptyTableRows checks these rows.
     */
    private ArrayList tableParagraphs = new ArrayList();
    private CompositeNode parentNode;
    /**
     * Node the clones are inserted before; null means they are appended at the end of parentNode.
     */
    private Node4 currentNode;
    /**
     * True when a temporary paragraph was appended to a type-3 parent to give the clones an
     * insertion point; it is removed after the last record.
     */
    private boolean addedPlaceholder;
    /**
     * Children split off the tail of endNode; after all records they are appended to the last
     * clone.
     */
    private ArrayList nodesAfterEnd = new ArrayList();
    /**
     * Children split off the head of startNode; after all records they are reinserted at the front
     * of the first clone.
     */
    private ArrayList nodesBeforeStart = new ArrayList();
    /**
     * Last and first clone inserted across all records; they receive the split boundary children.
     */
    private Node4 lastInsertedNode;
    private Node4 firstInsertedNode;
    /**
     * Set when a SkipRecordField condition is true during the update; the current record's clones
     * are then deleted.
     */
    private boolean stopRequested;
    /**
     * Sibling just before the current record's clones and the node just after them;
     * removeRegionNodes deletes exactly what lies between.
     */
    private Node4 insertBeforeNode;
    private Node4 insertAfterNode;

    /**
     * Result of resolving one path segment: the cursor reached, whether it had no record after
     * moveNext, and whether it came from parentCursors rather than from a child lookup.
     */
    static final class FieldCursorResult
    {
        private FieldEvaluator2 cursor;
        private boolean empty;
        private boolean parentRef;

        FieldCursorResult(FieldEvaluator2 cursor, boolean empty, boolean parentRef)
        {
            this.cursor = cursor;
            this.empty = empty;
            this.parentRef = parentRef;
        }

        final FieldEvaluator2 getCursor()
        {
            return cursor;
        }

        final boolean isEmpty()
        {
            return empty;
        }

        final boolean isParentRef()
        {
            return parentRef;
        }
    }

    /**
     * True when the two regions share a boundary node; checked only when the whole-paragraph
     * option is on or both regions span table rows, otherwise false.
     */
    static boolean needsRegionSplit(MailMergeRegion region, MailMergeRegion other)
    {
        if (region.options.getUseWholeParagraphAsRegion() || isTableRegionNode(region) && isTableRegionNode(other))
            return region.startNode == other.startNode || region.startNode == other.endNode || region.endNode == other.startNode || region.endNode == other.endNode;

        return false;
    }

    private static boolean isTableRegionNode(MailMergeRegion region)
    {
        return region.startNode instanceof TableRow && region.endNode instanceof TableRow;
    }

    /**
     * Boundary nodes are found at once from the markers; processRegion locates them again before
     * the first detach while the markers are still set.
     */
    MailMergeRegion(String name, Field2 startField, Field2 endField)
    {
        regionName = name;
        options = startField.getDocument12().getMainDocument().getMailMergeOptions();
        locateRegionNodes(startField, endField);
        startMarker = startField;
        endMarker = endField;
    }

    /**
     * Merges every record of cursor and returns how many were merged. A cursor with no records
     * returns 0 and leaves the template in place, removing it only when the
     * remove-empty-paragraphs option is set.
     */
    final int processRegion(FieldEvaluator2 cursor, FieldEvaluator2[] parentCursors, boolean useParentCursors) throws Exception
    {
        this.cursor = cursor;
        this.parentCursors = parentCursors;
        this.useParentCursors = useParentCursors;
        index = -1;
        finished = false;
        boolean preparedNodes = false;
        {
            RegionNodeCollector collector = new RegionNodeCollector(this);
            NodeUpdater updater = new NodeUpdater(options.getDocument(), options.getRegionHandler(), collector);
            updater.getListeners().register(this);
            updater.getTreeWalker().register(this);
            // Template preparation sits inside the loop, so nothing is detached when the cursor
            // yields no record.
            while (cursor.moveNext())
            {
                if (!preparedNodes)
                {
                    if (startMarker != null)
                        locateRegionNodes(startMarker, endMarker);

                    startNode.getParentNode();
                    endNode.getParentNode();
                    // Marker cleanup runs before parentNode is read, since it may convert the
                    // marker fields and drop their paragraphs.
                    cleanupMarkers();
                    parentNode = startNode.getParentNode();

                    if (parentNode != null)
                    {
                        // Detach the region's nodes; they serve as the template cloned for every record.
                        currentNode = startNode;
                        Node4 node;
                        do
                        {
                            if ((node = currentNode) != null)
                                currentNode = currentNode.getNextSibling();
                            else
                                throw new IllegalStateException("Unexpected end of children nodes reached.");

                            // Only the boundary nodes carry split points; for each, the part
                            // outside the region is removed and kept aside to be restored around
                            // the clones later.
                            Node4 startNodeChild = node == startNode ? startChildNode : null;
                            Node4 endNodeChild = node == endNode ? endChildNode : null;

                            if (startNodeChild != null)
                            {
                                Node4 startChild;
                                // Everything up to and including startChildNode is taken out, so
                                // startNode joins the template holding only the region's own
                                // children.
                                for (startChild = ((CompositeNode)node).getFirstChild(); startChild != null; startChild = startChild.getNextSibling())
                                {
                                    Adapters.add(nodesBeforeStart, startChild);
                                    if (startChild == startNodeChild)
                                        break;
                                }
                                Iterator iterator = nodesBeforeStart.iterator();
                                while (iterator.hasNext())
                                {
                                    Node4 nodeToRemove = (Node4)iterator.next();
                                    nodeToRemove.remove();
                                }
                            }

                            if (endNodeChild != null)
                            {
                                // Takes endChildNode and every sibling after it.
                                for (Node4 endChild = endNodeChild; endChild != null; endChild = endChild.getNextSibling())
                                    Adapters.add(nodesAfterEnd, endChild);

                                Iterator iterator = nodesAfterEnd.iterator();
                                while (iterator.hasNext())
                                {
                                    Node4 nodeToRemove = (Node4)iterator.next();
                                    nodeToRemove.remove();
                                }
                            }
                            // Each detached node is appended to the template in document order;
                            // the loop stops after endNode and throws if the siblings run out
                            // first.
                            node.remove();
                            Adapters.add(nodesToMove, node);
                        }
                        while (node != endNode);

                        // With a type-3 parent and nothing after the region, a placeholder
                        // paragraph gives insertNodeCopies a fixed node to insert before.
                        addedPlaceholder = parentNode.getNodeType() == 3 && currentNode == null;
                        if (addedPlaceholder)
                        {
                            currentNode = new Paragraph2(parentNode.getMainDocument());
                            parentNode.appendChild(currentNode);
                        }
                    }
                    preparedNodes = true;
                }

                // The index and caches move on before cloning, so fields in the new clones resolve
                // against the new record.
                index++;
                resetCaches();

                ArrayList clones = insertNodeCopies();
                // Fresh collectors for each record: nested regions and exclusions found while
                // updating these clones apply to this record only.
                regionSet = new NestedRegionCollector();
                excludedRegions = new ObjectSet();
                stopRequested = false;
                // The update may advance the cursor through type 41 and 42 fields in evaluate, so
                // one copy of the template can consume several records.
                updater.updateNodes(clones);
                // A true skip condition discards this record's copy: the updater detaches the
                // clones and removeRegionNodes deletes them; otherwise, for row regions with
                // append-newline, the first clone is kept for removeEmptyTableRows.
                if (stopRequested)
                {
                    updater.detachNodes(clones);
                    removeRegionNodes();
                }
                else if (options.isAppendNewline() && startNode instanceof TableRow)
                    Adapters.add(tableParagraphs, clones.size() != 1 ? (Node4)clones.get(0) : clones.get(0));
            }

            // Split children are restored around all clones first; paragraphs deferred by the
            // collector are removed only after the last insertion no longer needs parentNode.
            applyPendingRemovals();
            collector.removeCollectedNodes();
            updater.getListeners().unregister(this);
            updater.getTreeWalker().unregister(this);
            updater.completeStages();
        }

        removeEmptyTableRows();

        if (preparedNodes)
        {
            if (addedPlaceholder)
            {
                // The placeholder goes, and ensureMinimum is then called on the body it was added
                // to.
                currentNode.remove();
                ((Body)parentNode).ensureMinimum();
            }
        }
        else if (options.isRemoveEmptyParagraphs())
            remove();

        options.getDocument().finishUpdate();
        fieldCache = null;
        currentCursor = null;
        // E.g. three records leave index at 2 and return 3.
        return index + 1;
    }

    final String getName()
    {
        return regionName;
    }

    /**
     * Sets startNode, endNode and the optional split children. When both marker paragraphs share a
     * parent, the region runs over the marker paragraphs or their neighbours, depending on whether
     * content sits beside each marker. When they have different parents, both must sit in type-7
     * parents sharing one grandparent, and the row of the start cell becomes the whole region.
     */
    private void locateRegionNodes(Field2 startField, Field2 endField)
    {
        // Removed markers leave the previously located nodes unchanged.
        if (startField.isRemoved() || endField.isRemoved())
            return;
        
        if (startField.getDocument12().getRootParent().getNodeType() != 8 || endField.getDocument12().getRootParent().getNodeType() != 8)
            throw new IllegalStateException("Mail merge region start and end should be inside paragraphs.");

        boolean startInsideTableCell, endInsideTableCell;
        {
            Paragraph2 startParent = (Paragraph2)startField.getFieldRange().getRootParent();
            Paragraph2 endParent = (Paragraph2)endField.getDocument12().getRootParent();

            if (startParent.getRootParent() == endParent.getRootParent())
            {
                startInsideTableCell = containsTableMarker(startField.getFieldRange());
                endInsideTableCell = containsTableMarker(endField.getDocument12());
                // Adjacent marker paragraphs with nothing else beside the markers are treated as
                // if each had content, so the region covers the two marker paragraphs instead of
                // the empty span between them.
                boolean forceUseNodePaths = !startInsideTableCell && !endInsideTableCell && startField.getFieldRange().getParentNode().getNextSibling() == endField.getDocument12().getParentNode();
                if (forceUseNodePaths)
                    endInsideTableCell = startInsideTableCell = true;

                boolean useWholeParagraphs = !options.isRemoveEmptyRegions() && options.getUseWholeParagraphAsRegion();
                // Outside whole-paragraph mode, a marker alone in its paragraph moves the boundary
                // to the neighbouring paragraph; e.g. paragraphs A holding only the start, B, and
                // C holding only the end give a region of B through B.
                startNode = !useWholeParagraphs && !startInsideTableCell ? startParent.getNextSibling() : startParent;
                endNode = !useWholeParagraphs && !endInsideTableCell ? endParent.getPreviousSibling() : endParent;
                startChildNode = null;
                endChildNode = null;
                // Split children apply only when a marker paragraph is itself the boundary node.
                if (!options.getUseWholeParagraphAsRegion())
                {
                    if (startParent == startNode)
                        startChildNode = startField.getDocument12().getPreviousSibling();
                    if (endParent == endNode)
                        endChildNode = endField.getFieldRange().getNextSibling();
                    // Both markers in one paragraph: the region becomes the inline siblings
                    // between the two fields.
                    if (startParent == endParent)
                    {
                        startNode = startField.getFieldRange().getNextSibling();
                        endNode = endField.getDocument12().getPreviousSibling();
                        startChildNode = null;
                        endChildNode = null;
                    }
                }
            }
            else
            {
                if (startParent.getRootParent().getNodeType() != 7 || endParent.getRootParent().getNodeType() != 7 || startParent.getRootParent().getRootParent() != endParent.getRootParent().getRootParent())
                    throw new IllegalStateException(StringHelper.format("Mail merge region '{0}' is badly formed. TableStart and TableEnd should be in the same section, same table row or same table cell.", regionName));

                TableRow row = startParent.getCell().getRow();
                startNode = row;
                endNode = row;
            }
        }
    }

    /**
     * Walks the siblings of the field node, in the direction picked by whether its node type is
     * 24, and returns true at the first one ShapeUtils.isContentNode accepts.
     */
    private static boolean containsTableMarker(AbstractField node)
    {
        boolean isFieldEnd = node.getNodeType() == 24;
        for (Node4 n = node.getSibling(isFieldEnd); n != null; n = n.getSibling(isFieldEnd))
        {
            if (ShapeUtils.isContentNode(n))
                return true;
        }

        return false;
    }

    /**
     * Runs once after all records. Non-empty lists mean at least one record was cloned, so the
     * first and last clone exist; head children go before the first clone's original first child
     * in their old order, tail children after the last clone's children.
     */
    private void applyPendingRemovals()
    {
        if (nodesBeforeStart.size() > 0)
        {
            CompositeNode parent = (CompositeNode)firstInsertedNode;
            Node4 refNode = parent.getFirstChild();
            Iterator iterator = nodesBeforeStart.iterator();
            while (iterator.hasNext())
            {
                Node4 node = (Node4)iterator.next();
                parent.insertBefore(node, refNode);
            }
        }

        if (nodesAfterEnd.size() > 0)
        {
            CompositeNode parent = (CompositeNode)lastInsertedNode;
            Iterator iterator = nodesAfterEnd.iterator();
            while (iterator.hasNext())
            {
                Node4 node = (Node4)iterator.next();
                parent.appendChild(node);
            }
        }
    }

    private void cleanupMarkers() throws Exception
    {
        if (startMarker == null)
            return;
        
        clearMergeTag(startMarker, startMarker.getDocument12());
        clearMergeTag(endMarker, endMarker.getFieldRange());
    }

    /**
     * Returns early when the field's paragraph is no longer in a tree. Otherwise the field is
     * converted with toRange, and with the remove-empty-regions option its paragraph is removed
     * unless hasSpecialRun reports true.
     */
    private void clearMergeTag(Field2 field, AbstractField fieldAbstract) throws Exception
    {
        if (fieldAbstract.getParentNode().getParentNode() == null)
            return;

        Paragraph2 para = options.isRemoveEmptyRegions() ? (Paragraph2)Adapters.cast(fieldAbstract.getParentNode(), Paragraph2.class) : null;
        field.toRange();
        if (para == null || para.hasSpecialRun())
            return;

        para.remove();
    }

    /**
     * Deletes the region's content without merging it, walking siblings from startNode to endNode;
     * a boundary node with split children only loses the children between the markers. Throws if
     * siblings run out before endNode.
     */
    final void remove() throws Exception
    {        
        startNode.getParentNode();
        endNode.getParentNode();
        if (startNode.isRemoved())
            return;

        TableCell2 parentCell = (TableCell2)Adapters.cast(endNode.getParentNode(), TableCell2.class);

        Node4 curNode = startNode;
        Node4 nextNode;
        do
        {   
            nextNode = curNode.getNextSibling();

            Node4 curStartChild = startChildNode != null && curNode == startNode ? startMarker.getFieldRange().getNextSibling() : null;
            Node4 curEndChild = endChildNode != null && curNode == endNode ? endMarker.getDocument12().getPreviousSibling() : null;
            
            if (curStartChild != null || curEndChild != null)
            {
                Node4 child = curStartChild != null ? curStartChild : ((CompositeNode)curNode).getFirstChild();
                while (child != null)
                {
                    Node4 next = child.getNextSibling();
                    child.remove();

                    if (child == curEndChild)
                        break;

                    child = next;
                }
            }
            else
            {
                curNode.remove();
                // An emptied table cell gets a new paragraph carrying copies of the removed
                // paragraph's formatting, so the cell keeps at least one paragraph.
                if (parentCell != null && parentCell.getChildren().getCount() == 0 && curNode.getNodeType() == 8)
                {
                    Paragraph2 curPara = (Paragraph2)curNode;
                    parentCell.appendChild(new Paragraph2(parentCell.getOwnerContainer(), (ParagraphFormat)curPara.getParaAttrs().deepClone(), (RunProperties2)curPara.getRunAttrs().deepClone()));
                }
            }
            if (curNode == endNode)
            {
                // Markers are cleaned only after the whole span is gone.
                cleanupMarkers();
                return;
            }

            curNode = nextNode;
        }
        while (nextNode != null);

        throw new IllegalStateException("Unexpected end of children nodes reached.");
    }

    boolean isFinished()
    {
        return false;
    }

    /**
     * For row regions with append-newline, deletes each recorded row in which no paragraph of any
     * cell reports hasSpecialRun.
     */
    private void removeEmptyTableRows()
    {
        if (!options.isAppendNewline() || !(startNode instanceof TableRow))
            return;

        for (Iterator iterator = tableParagraphs.iterator(); iterator.hasNext();)
        {
            TableRow row = (TableRow)iterator.next();

            boolean isEmpty = true;
            for (Iterator iterator1 = row.getShading().iterator(); iterator1.hasNext();)
            {
                TableCell2 cell = (TableCell2)iterator1.next();
                boolean hasContent = false;
                for (Iterator iterator2 = cell.getShading().iterator(); iterator2.hasNext();)
                {
                    if (((Paragraph2)iterator2.next()).hasSpecialRun())
                    {
                        hasContent = true;
                        break;
                    }
                }
                if (hasContent)
                {
                    isEmpty = false;
                    break;
                }
            }

            if (isEmpty)
                row.remove();
        }
    }

    /**
     * Deletes the current record's clones: from the node after insertBeforeNode, or the parent's
     * first child when it was null, up to the node before insertAfterNode, or to parentNode's last
     * child when the clones were appended.
     */
    private void removeRegionNodes()
    {
        Node4 stopNode, node;
        if (insertAfterNode != null)
        {
            node = insertBeforeNode != null ? insertBeforeNode.getNextSibling() : insertAfterNode.getParentNode().getFirstChild();
            stopNode = insertAfterNode.getPreviousSibling();
            // The clones would start at insertAfterNode, meaning none were inserted.
            if (node == insertAfterNode)
                return;
        }
        else
        {
            node = insertBeforeNode != null ? insertBeforeNode.getNextSibling() : parentNode.getFirstChild();
            stopNode = parentNode.getLastChild();
        }
        while (node != null)
        {
            Node4 nextNode = node;
            Node4 nodeToRemove = nextNode;
            node = nextNode == stopNode ? null : nextNode.getNextSibling();
            nodeToRemove.remove();
        }
    }

    /**
     * Paragraph remover that defers removing the region's parentNode, which insertNodeCopies still
     * inserts into; deferred paragraphs are removed by removeCollectedNodes after the record loop
     * if still attached.
     */
    static final class RegionNodeCollector extends ParagraphRemover
    {

        @Override
        protected final boolean removeInternal(Paragraph2 para)
        {
            if (owner.parentNode != para)
                return super.removeInternal(para);

            Adapters.add(removedNodes, para);
            return false;
        }

        final void removeCollectedNodes()
        {
            for (Iterator iterator = removedNodes.iterator(); iterator.hasNext();)
            {
                Paragraph2 para = (Paragraph2)iterator.next();
                if (para.getParentNode() != null)
                    para.remove();
            }

        }

        private MailMergeRegion owner;
        private ArrayList removedNodes = new ArrayList();

        RegionNodeCollector(MailMergeRegion host)
        {
            owner = host;
        }
    }

    /**
     * Both caches hold results tied to the current cursor positions, so they are emptied whenever
     * the record changes.
     */
    private void resetCaches()
    {
        if (fieldIndexCache != null)
            fieldIndexCache.clearCache();
        if (fieldCache != null)
            fieldCache.clear();
    }

    /**
     * Resolves the field and wraps the value with the resolving cursor's table name and
     * occurrence; the part is produced and cleaned even when no value was found, and the return
     * tells which case applied.
     */
    final boolean tryFillTextField(MergeField3 field, CharsetConstant<TextMergeFieldValue> outValue) throws Exception
    {
        Object value;
        TextMergeFieldValue textPart;

        value = resolveFieldValue(field);
        textPart = new TextMergeFieldValue(options.getDocument(), currentCursor.getTableName(), getFieldOccurrence(), field, fieldPath, field.getFieldNameNoPrefix(), value);
        outValue.set(textPart);
        options.applyCleanupToPart(outValue.get());
        return fieldFound;
    }

    /**
     * Same as the text case, with the field's image width and height added to the part.
     */
    final boolean tryFillImageField(MergeField3 field, CharsetConstant<ImageShape> outValue) throws Exception
    {
        Object binaryValue;
        ImageShape binaryPart;

        binaryValue = resolveFieldValue(field);
        binaryPart = new ImageShape(options.getDocument(), currentCursor.getTableName(), getFieldOccurrence(), field, fieldPath, field.getFieldNameNoPrefix(), binaryValue, field.getImageWidth(), field.getImageHeight());
        outValue.set(binaryPart);
        options.applyCleanupToBlock(outValue.get());
        return fieldFound;
    }

    /**
     * Walks separated path prefixes: each prefix resolves to a child cursor by name or, while only
     * Parent segments have been seen, to the next entry of parentCursors, and results are cached
     * by prefix. The walk stops at the last segment, at a prefix resolving to nothing, or after a
     * child cursor with no record. E.g. with parentCursors [P0, P1], "Parent.Parent.Name" ends on
     * P1 and looks up Name there.
     */
    private Object resolveFieldValue(MergeField3 field) throws Exception
    {
        FieldEvaluator2 currentCursor = cursor;
        this.currentCursor = currentCursor;
        String fieldName = options.translate(field.getFieldNameNoPrefix());
        if (fieldName == null)
            return null;

        int separatorPos = -1;
        boolean rootAccess = false;
        // Stays true only while every segment so far was Parent; the first other segment ends
        // parent matching for the rest of the path.
        boolean parentAccess = true;
        int parentIndex = 0;
        // Walks the field path segment by segment; leading "Parent" segments select enclosing cursors.
        while (true)
        {
            this.currentCursor = currentCursor;
            fieldPath = ShapeUtils.getSegmentAfter(fieldName, separatorPos);
            if (rootAccess)
                break;

            int nextSeparatorPos;
            if ((nextSeparatorPos = ShapeUtils.findNextSeparator(fieldName, separatorPos)) == -1)
                break;

            String segment = ShapeUtils.getPathPrefix(fieldName, nextSeparatorPos);
            FieldCursorResult result = null;
            if (fieldCache != null && fieldCache.containsKey(segment))
            {
                result = (FieldCursorResult)fieldCache.get(segment);
                if (result != null)
                {
                    if (result.isParentRef())
                        parentIndex++;
                    else
                        parentAccess = false;
                }
            }
            else
            {
                String segmentTemp = ShapeUtils.getSegmentAfter(segment, separatorPos);
                if (!parentAccess || !StringHelper2.equalsIgnoreCase(segmentTemp, "Parent"))
                {
                    parentAccess = false;
                    FieldEvaluator2 active;
                    if ((active = currentCursor.getChildCursor(segmentTemp, true)) != null)
                    {
                        // moveNext places the child cursor on its first record; a child with none
                        // marks the result empty.
                        boolean rootEnded = !active.moveNext();
                        result = new FieldCursorResult(active, rootEnded, false);
                    }
                }
                else
                if (parentIndex < parentCursors.length)
                {
                    // Each Parent segment takes the next enclosing cursor; one beyond the array
                    // leaves result null and ends the walk.
                    FieldEvaluator2 parentCursor = parentCursors[parentIndex++];
                    result = new FieldCursorResult(parentCursor, false, true);
                }
                if (fieldCache == null)
                    fieldCache = new Options(false);

                // Null results are cached as well, so a failed prefix is not looked up again for
                // this record.
                fieldCache.set(segment, result);
            }
            if (result == null)
                break;

            currentCursor = result.getCursor();
            rootAccess = result.isEmpty();
            separatorPos = nextSeparatorPos;
        }

        CharsetConstant outValue = new CharsetConstant(null);
        // After an empty child cursor the lookup is skipped, so fieldFound is false and the value
        // stays null.
        fieldFound = !rootAccess && this.currentCursor.tryGetValue(fieldPath, outValue);
        return outValue.get();
    }

    /**
     * Returns -1 when the cursor cannot index fields; otherwise uses the cursor, path and flag
     * left by the previous resolveFieldValue.
     */
    final int getFieldIndex() throws Exception
    {
        if (!cursor.supportsFieldIndex())
            return -1;
        if (fieldIndexCache == null)
            fieldIndexCache = new MailMergeFieldCache(options, cursor);

        return fieldIndexCache.resolveFieldIndex(currentCursor, fieldPath, fieldFound);
    }

    /**
     * Moving past the last record sets finished instead of failing, which silences later evaluate
     * and peek calls.
     */
    private void advanceCursor() throws Exception
    {
        if (cursor.moveNext())
        {
            index++;
            resetCaches();
        }
        else
        {
            finished = true;
        }
    }

    /**
     * On pass 1, merges the nested regions gathered for this record, with this record's cursor
     * prepended to the parent list; e.g. parents [A] with cursor C become [C, A], so a single
     * Parent segment in a nested field reaches C.
     */
    @Override
    public final void initialize(int pass) throws Exception
    {
        if (pass == 1 && !finished && useParentCursors)
        {
            regionSet.complete();
            FieldEvaluator2 parentCursorsCopy[] = new FieldEvaluator2[parentCursors.length + 1];
            System.arraycopy(parentCursors, 0, parentCursorsCopy, 1, parentCursors.length);
            parentCursorsCopy[0] = cursor;
            MailMergeRegion region;
            for (Iterator iterator = regionSet.getRegions().iterator(); iterator.hasNext();)
            {
                region = (MailMergeRegion)iterator.next();
                if (excludedRegions.contains(region))
                {
                    if (options.isRemoveEmptyParagraphs())
                        region.remove();
                    continue;
                }
                FieldEvaluator2 newCursor;
                // A nested region takes its data from a child cursor named after it; with no such
                // child it is left unmerged, or removed when the option is set.
                if ((newCursor = cursor.getChildCursor(region.regionName, false)) != null)
                    region.processRegion(newCursor, parentCursorsCopy, true);
                else
                if (options.isRemoveEmptyParagraphs())
                    region.remove();
            }
        }
    }

    /**
     * Records the nodes surrounding the insertion point before cloning, so removeRegionNodes can
     * later delete exactly this record's clones. Each template node is deep-cloned with the field
     * remover and placed before currentNode, or appended when there is none.
     */
    private ArrayList insertNodeCopies()
    {
        insertAfterNode = currentNode;
        if (currentNode != null)
            insertBeforeNode = currentNode.getPreviousSibling();
        else
        if (parentNode != null)
            insertBeforeNode = parentNode.getLastChild();
        else
            insertBeforeNode = null;

        ArrayList clones = new ArrayList();
        for (Iterator iterator = nodesToMove.iterator(); iterator.hasNext();)
        {
            Node4 node = (Node4)iterator.next();
            Node4 clone = node.cloneNode(true, options.getFieldRemover());
            if (currentNode != null)
                parentNode.insertBefore(clone, currentNode);
            else
                parentNode.appendChild(clone);
            Adapters.add(clones, clone);

            // firstInsertedNode is set once across all records and lastInsertedNode every time, so
            // together they bound all merged content.
            if (firstInsertedNode == null)
                firstInsertedNode = clone;
            lastInsertedNode = clone;
        }

        return clones;
    }

    /**
     * Match flag 1 goes to fields the nested-region collector accepts when type matching is on, 2
     * to removed fields, fields inside a nested region and region start or end fields, 0 to the
     * rest. An unlocked field with a merge source is replaced by a MergeField3 built for it,
     * unless a required value resolves to null.
     */
    @Override
    public final UpdateStep createDrawing(Field2 field, boolean enableTypeMatching) throws Exception
    {
        if (regionSet.processField(field) && enableTypeMatching)
            return createNodeSpan(field, 1);
        if (field.isRemoved() || regionSet.isInsideRegion())
            return createNodeSpan(field, 2);

        MergeField3 mergeField;
        if (field.getType() == 59 && ((mergeField = (MergeField3)field).isRegionStart() || mergeField.isRegionEnd()))
            return createNodeSpan(field, 2);

        MergeField3 tempField = null;
        if (!field.isLocked())
        {
            MergeFieldSource fieldPart = MergeField3.findMergeField(field);
            if (fieldPart == null)
                tempField = null;
            else
            {
                tempField = MergeField3.createFor(fieldPart);
                if (fieldPart.isMergeValueRequired() && resolveFieldValue(tempField) == null)
                    tempField = null;
            }
        }

        MergeField3 fieldNew = tempField;
        if (tempField != null)
            return createNodeSpan(fieldNew, 0);
        else
            return createNodeSpan(field, 0);
    }

    /**
     * The third UpdateStep argument is 1 only when cleanup option bit 0x10 is set and the field
     * type is not one of the listed ones, has non-zero type flags and is not special.
     */
    private UpdateStep createNodeSpan(Field2 field, int matchFlags)
    {
        boolean allowPartialDelete = false;
        if ((options.getCleanupOptions() & 0x10) != 0)
        {
            switch (field.getType())
            {
            case 23:
            case 31:
            case 32:
            case 34:
            case 36:
            case 56:
            case 63:
            case 65:
            case 68:
            case 72:
            case 88:
            case 6301: 
            case 6302: 
                break;

            default:
                if (NodeTypes.getTypeFlags(field.getType()) != 0 && !NodeTypes.isSpecialType(field.getType()))
                    allowPartialDelete = true;
                break;
            }
        }
        
        return new UpdateStep(field, matchFlags, allowPartialDelete ? 1 : 0);
    }

    /**
     * Type 42 advances the cursor on a true condition, type 43 flags the record for removal on a
     * true condition, type 41 always advances, and types 44 and 75 yield the one-based record
     * number, e.g. index 2 gives 3. Other types return null, as does every field once finished.
     */
    @Override
    public final ValueNode evaluate(Field2 field) throws Exception
    {
        if (finished)
            return null;

        ValueNode value = null;
        switch (field.getType())
        {
        case 42:
            NextRecordIfField condition = (NextRecordIfField)field;
            IfFieldExpression parsed = new IfFieldExpression(condition.getState());
            value = FieldEvaluator.evaluateCondition(condition, parsed);
            if (!value.isError() && value.getBooleanValue())
                advanceCursor();
            break;

        case 43:
            SkipRecordField condition2 = (SkipRecordField)field;
            IfFieldExpression parsed2 = new IfFieldExpression(condition2.getState());
            value = FieldEvaluator.evaluateCondition(condition2, parsed2);
            if (!value.isError() && value.getBooleanValue())
                stopRequested = true;
            break;

        case 41:
            value = ZeroLevel.instance;
            advanceCursor();
            break;

        case 44:
        case 75:
            value = new IntValue(index + 1);
            break;

        default:
            value = null;
            break;
        }

        return value;
    }

    /**
     * Exposes this region for type-59 fields and the data cursor for types 93 and 94; any other
     * type gets null.
     */
    @Override
    public final Object peek(Field2 field)
    {
        if (finished)
            return null;
        if (field.getType() == 59)
            return this;
        switch (field.getType())
        {
        case 93:
        case 94:
            break;

        default:
            return null;
        }
        return cursor;
    }

    @Override
    public final void execute(Field2 field)
    {
    }

    /**
     * Only pass 3 does work, and only when nested processing is on.
     */
    @Override
    public final void paintTo(LayoutNode2 layoutNode, int pass)
    {
        if (!useParentCursors)
            return;

        switch (pass)
        {
        case 0:
        case 1:
        case 2:
        default:
            break;

        case 3:
            collectStartNodes(layoutNode);
            break;
        }
    }

    /**
     * Walks the layout tree recursively and excludes the collected region whose start marker is
     * the element of a visited region-start field; returns at once when every collected region is
     * already excluded.
     */
    private void collectStartNodes(LayoutNode2 item)
    {
        if (regionSet.getRegions().getCount() - excludedRegions.getCount() == 0)
            return;

        Field2 field = item.getElement();
        if (field.getType() == 59)
        {
            MergeField3 mergeField = (MergeField3)field;
            if (mergeField.isRegionStart())
            {
                Iterator iterator = regionSet.getRegions().iterator();
                while (iterator.hasNext()) 
                {
                    MailMergeRegion region = (MailMergeRegion)iterator.next();
                    if (region.startMarker == field)
                    {
                        excludedRegions.add(region);
                        break;
                    }
                }
            }
        }

        
        // The loop body is empty: each child is visited from the update clause.
        for (Iterator iterator1 = item.iterator(); iterator1.hasNext(); collectStartNodes((LayoutNode2)iterator1.next()));
    }

    /**
     * Occurrence is 1 when the value came from a cursor other than the region's own, else the
     * zero-based record index.
     */
    private int getFieldOccurrence()
    {
        return currentCursor != cursor ? 1 : index;
    }

}
