/*
 * Routes layout items to one RunUtil writer per Chart and keeps side records for fields and
 * drawing shapes. applyStory resolves and caches which Chart a StoryRange belongs to, then
 * applyRun hands the item to that Chart's writer, indexes kind-2 fields by key and queues drawing
 * shapes of type 25604 in two pending maps split by markup language. removeNode reverses this,
 * cascading to note items and splicing shapes out of their sibling chains. commit flushes every
 * writer, the section writer first, then links the queued shapes into sibling chains and drops the
 * writers. finish calls commit and then marks header-related parts 2 to 4 active.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class EdgeChain {
    /**
     * Only exposed and pushed or popped here; callers decide what the levels mean.
     */
    private ReflowStateStack levelStack = new ReflowStateStack();
    private ListLevels context;
    /**
     * Maps each Chart to its RunUtil and is created lazily by getWriter. commit sets it back to
     * null, so the next applyRun starts a fresh set of writers and a second commit returns at
     * once.
     */
    private HashMap writers;
    /**
     * Used as an identity set of shape items with markup language 1, where key and value are the
     * same item. commit links these items by shape id and parent id.
     */
    private HashMap pendingPrimary = new HashMap();
    /**
     * Holds shape items with any other markup language; commit chains the indexed ones by group
     * index.
     */
    private HashMap pendingSecondary = new HashMap();

    EdgeChain(ListLevels context) {
        this.context = context;
    }

    /**
     * Uses range.cachedLayout when set. Otherwise it takes the start node's story owner, and only
     * without one does it pick by story type: for example, type 3 with no start node gives the
     * footer layout. Types 5 to 11 need an end node and fail the "position" check without one, and
     * any type outside 1 to 17 throws IllegalStateException. The result is stored on the range so
     * later calls skip resolution.
     */
    final void applyStory(StoryRange range, DataItem item) throws Exception {
        Chart layout;
        if ((layout = range.cachedLayout) == null) {
            if (range.getStartNode() == null || range.getStartNode().getStoryOwner() == null) {
                switch (range.getStoryType()) {
                    case 1:
                        layout = this.context.getSectionLayout();
                        break;
                    case 2:
                        layout = this.context.getHeaderLayout();
                        break;
                    case 3:
                        layout = this.context.getFooterLayout();
                        break;
                    case 4:
                        layout = this.context.getFootnoteLayout();
                        break;
                    case 5:
                        Adapters.requireNonNull(range.getEndNode(), "position");
                        layout = range.getEndNode().getShapeStory(true);
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        Adapters.requireNonNull(range.getEndNode(), "position");
                        range.getEndNode().getLayoutCache();
                        StoryLayoutCache cache = range.getEndNode().getLayoutCache();
                        layout = cache.layoutStory(this.context, range.getStoryType(), true);
                        break;
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        layout = this.context.getHelper().getStoryOf(range.getStoryType());
                        break;
                    default:
                        throw new IllegalStateException("Unexpected story type.");
                }
            } else {
                layout = range.getStartNode().getStoryOwner();
            }

            range.cachedLayout = layout;
        }

        this.applyRun(layout, range.getStartNode(), item);
    }

    /**
     * The writer sees the item before any indexing, and getWriter creates that writer on first use
     * for the Chart.
     */
    final void applyRun(Chart layout, DataItem startNode, DataItem item) throws Exception {
        this.getWriter(layout).apply(startNode, item);
        if (item instanceof FieldNode && item.getKind() == 2) {
            if (item != null) {
                item.getStoryOwner();
            }

            // Walk up through nested shape stories to the outermost owner.
            Chart owner;
            // Follows ShapeStory sources outward until the owner is not a shape story, so a field
            // nested in shapes is judged by the story that finally holds it.
            for (owner = item.getStoryOwner(); owner instanceof ShapeStory; owner = ((ShapeStory) owner).getSource().getStoryOwner()) {
            }

            // Kind-2 fields are put in the context index map under their key only when that
            // outermost owner is not a SectionStory.
            if (!(owner instanceof SectionStory)) {
                this.context.getIndexMap().put(((FieldNode) item).getKey(), item);
            }
        }

        // Drawing shapes (type 25604) are collected here and linked to each other in commit().
        DrawingShape shape;
        // Only items whose node is a DrawingShape are queued; other type 25604 items are left out
        // of the shape linking in commit.
        if (item.getType() == 25604 && (shape = (DrawingShape) Adapters.as(((LayoutItem2) item).getNode(), DrawingShape.class)) != null) {
            if (shape.getMarkupLanguage() == 1) {
                this.pendingPrimary.put(item, item);
            } else {
                this.pendingSecondary.put(item, item);
            }
        }

    }

    /**
     * Clears the item's pending state and drops a kind-2 field's key from the index map before any
     * cascade, so the index never points at a removed field.
     */
    final void removeNode(DataItem item) throws Exception {
        item.clearPending();
        if (item instanceof FieldNode && item.getKind() == 2) {
            this.context.getIndexMap().remove(((FieldNode) item).getKey());
        }

        // The cascade applies only to linked items whose story owner is primary.
        if (item.getStoryOwner().isPrimary() && item.isLinked()) {
            if (item instanceof FootnoteSpan || item instanceof PlotAreaPart) {
                StoryBase2 notes = item.getNoteList();
                // Works on a duplicate cursor placed at the note list node's key.
                LinkedCursor cursor = ((Chart) notes.getOwner()).getCursorSource().duplicate();
                cursor.moveTo(((LayoutContext2) notes.getNode()).getKey());
                ArrayList removed = new ArrayList();

                // The current item is always collected. The cursor then steps backward, collecting
                // items until it reaches the start or meets a block-kind item, which is not
                // collected.
                do {
                    Adapters.addItem(removed, cursor.getCurrentValid());
                } while (cursor.movePrevious() && !ElementKinds.isBlockKind(((DataItem) cursor.getCurrentValid()).getType()));

                // Removal goes through the EdgeChain of the notes' connection, which may belong to
                // a different context than this one.
                EdgeChain layoutState = notes.getConnection().getLayoutState();

                // Walks the collected list backward, so items are removed in document order ending
                // at the item the cursor started on.
                for (int i = removed.size() - 1; i >= 0; --i) {
                    layoutState.removeNode((DataItem) removed.get(i));
                }
            } else if (item instanceof ColorProperty2 && ElementKinds.isFrameKind(item.getType())) {
                // A frame-kind ColorProperty2 clears the frame links of its container's section;
                // see clearChildren.
                clearChildren((FrameNode) item.getContainer().getSection());
            }
        }

        // Shape bookkeeping is undone before the writer removes the item, and the writer is chosen
        // by the item's own story owner.
        this.unregisterNode(item);
        this.getWriter(item.getStoryOwner()).removeItem(item);
    }

    private void unregisterNode(DataItem item) throws Exception {
        if (item.getType() != 25604) {
            if (!pendingPrimary.containsKey(item)) {
                pendingSecondary.containsKey(item);
            }
        } else {
            // A shape item can sit in at most one of the two maps, and removing it from both keeps
            // commit from linking a removed shape.
            if (pendingPrimary.containsKey(item)) {
                pendingPrimary.remove(item);
            }
            if (pendingSecondary.containsKey(item)) {
                pendingSecondary.remove(item);
            }

            // Collects the keys of field-kind runs inside the shape's own story and then drops
            // them from the index map. The false argument is passed when fetching both that story
            // and the layout info.
            LayoutItem2 shapeItem = (LayoutItem2) item;
            ShapeStory story = shapeItem.getShapeStory(false);
            ArrayList keys = new ArrayList();
            if (story != null) {
                ArrayList runs = ListLevels.collectFieldRuns(story);

                for (int i = 0; i < runs.size(); ++i) {
                    ArrayList run = (ArrayList) runs.get(i);
                    for (int j = 0; j < run.size(); ++j) {
                        FieldNode field;
                        if (NodeTypes.isFieldKind((field = (FieldNode) run.get(j)).getFieldType())) {
                            Adapters.addItem(keys, field.getKey());
                        }
                    }
                }
            }

            for (int i = 0; i < keys.size(); ++i) {
                this.context.getIndexMap().remove(keys.get(i));
            }

            // A linked shape is passed to a spacing layout chosen by ShapeUtils.kindOf: kind 3
            // uses the item's frame and kind 4 its nearest ancestor of type 16. Other kinds, or a
            // missing frame or ancestor, skip this step.
            if (item.isLinked()) {
                ItemLayout itemLayout = null;
                switch (ShapeUtils.kindOf(item)) {
                    case 3:
                        FrameBase frame;
                        if ((frame = item.getFrame()) != null) {
                            itemLayout = frame.ensureSpacing(false);
                        }
                        break;
                    case 4:
                        ElementBox box;
                        if ((box = (ElementBox) item.findAncestor(16)) != null) {
                            itemLayout = box.ensureSpacing(false);
                        }
                        break;
                    default:
                        break;
                }

                if (itemLayout != null) {
                    itemLayout.insertItem(item);
                }
            }

            // Only shapes in a sibling chain carry layout info to dispose of and neighbours to
            // reconnect.
            if (shapeItem.getNextSibling() != null || shapeItem.getPrevSibling() != null) {
                ChildShape info;
                if ((info = shapeItem.findLayoutInfo(false)) != null) {
                    if (!info.isEmpty()) {
                        // Hand the children over to whichever neighbouring element remains.
                        if (info.startRef != null) {
                            if (((LayoutElement) info.startRef).getLastChild() == null) {
                                ((LayoutElement) info.startRef).setLastChild(info.getLastChild());
                            }

                            ((LayoutElement) info.startRef).setFirstChild(info.getFirstChild());

                            for (TreeNode child = info.getFirstChild(); child != null; child = child.getNextSibling()) {
                                child.attachTo((LayoutElement) info.startRef);
                            }

                            info.startRef.setState(5);
                        } else {
                            if (((LayoutElement) info.endRef).getFirstChild() == null) {
                                ((LayoutElement) info.endRef).setFirstChild(info.getFirstChild());
                            }

                            ((LayoutElement) info.endRef).setLastChild(info.getLastChild());

                            for (TreeNode child = info.getLastChild(); child != null; child = child.getPreviousSibling()) {
                                child.attachTo((LayoutElement) info.endRef);
                            }

                            info.endRef.setState(5);
                        }

                        // After its children have been handed over, the info's story owner is set
                        // inactive, and the info is then removed and detached from the shape.
                        info.getStoryOwner().setActive(false);
                    }

                    info.remove();
                    shapeItem.setLayoutInfo((ChildShape) null);
                }

                // Splices the shape out of its chain: removing B from A-B-C leaves A-C, and B's
                // own links are cleared afterwards.
                if (shapeItem.getPrevSibling() != null) {
                    shapeItem.getPrevSibling().setNextSibling(shapeItem.getNextSibling());
                }

                if (shapeItem.getNextSibling() != null) {
                    shapeItem.getNextSibling().setPrevSibling(shapeItem.getPrevSibling());
                }

                shapeItem.setPrevSibling((LayoutItem2) null);
                shapeItem.setNextSibling((LayoutItem2) null);
            }

        }
    }

    /**
     * The section writer commits before all others, and the identity check keeps it from
     * committing twice in the loop.
     */
    final void commit() throws Exception {
        if (this.writers == null) {
            return;
        }

        // The section layout writer is committed first.
        RunUtil sectionWriter;
        if ((sectionWriter = (RunUtil) this.writers.get(this.context.getSectionLayout())) != null) {
            sectionWriter.commit();
        }

        Iterator writerIterator = this.writers.values().iterator();

        while (writerIterator.hasNext()) {
            RunUtil writer;
            if ((writer = (RunUtil) writerIterator.next()) != null && sectionWriter != writer) {
                writer.commit();
            }
        }

        // Link primary shapes by id and parent id.
        GlyphList byId = new GlyphList();
        Iterator primaryIterator = this.pendingPrimary.keySet().iterator();

        while (primaryIterator.hasNext()) {
            LayoutItem2 shapeItem = (LayoutItem2) primaryIterator.next();
            DrawingShape shape = (DrawingShape) shapeItem.getNode();
            int id = shape.getId();
            Object entry;
            if ((entry = byId.get(id)) instanceof Integer) {
                LayoutItem2 previous = (LayoutItem2) byId.get((Integer) entry);
                previous.setNextSibling(shapeItem);
                shapeItem.setPrevSibling(previous);
            }

            // When an item already holds this id, the first item is kept.
            if (!(entry instanceof DataItem)) {
                byId.set(id, shapeItem);
            }

            Object parentEntry;
            if ((parentEntry = byId.get(shape.getParentId())) instanceof LayoutItem2) {
                LayoutItem2 next = (LayoutItem2) parentEntry;
                next.setPrevSibling(shapeItem);
                shapeItem.setNextSibling(next);
                continue;
            }

            // A zero parent id is never stored as a placeholder.
            if (shape.getParentId() != 0) {
                shape.getParentId();
                byId.set(shape.getParentId(), id);
            }
        }

        // Group indexed secondary shapes and chain each group in order.
        GlyphList groups = new GlyphList();
        Iterator secondaryIterator = this.pendingSecondary.keySet().iterator();

        while (secondaryIterator.hasNext()) {
            LayoutItem2 shapeItem = (LayoutItem2) secondaryIterator.next();
            DrawingShape shape;
            if ((shape = (DrawingShape) shapeItem.getNode()).isIndexed()) {
                // The group is the shape's index value when positive, otherwise its fallback
                // index.
                int index = shape.getIndexValue() > 0 ? shape.getIndexValue() : shape.getFallbackIndex();
                if (!groups.containsIndex(index)) {
                    groups.add(index, new IntKeyMap());
                }

                IntKeyMap group = (IntKeyMap) groups.get(index);
                // Inside a group, a shape with a positive index value is keyed by
                // Integer.MIN_VALUE and any other shape by its order. Entries are then chained in
                // getAt order.
                group.set(shape.getIndexValue() > 0 ? Integer.MIN_VALUE : shape.getOrder(), shapeItem);
            }
        }

        Iterator groupIterator = groups.getValues().iterator();

        while (groupIterator.hasNext()) {
            IntKeyMap group = (IntKeyMap) groupIterator.next();
            if (group.getCount() > 1) {
                for (int i = 0; i < group.getCount() - 1; ++i) {
                    LayoutItem2 current = (LayoutItem2) group.getAt(i);
                    LayoutItem2 next = (LayoutItem2) group.getAt(i + 1);
                    current.setNextSibling(next);
                    next.setPrevSibling(current);
                }
            }
        }

        this.writers = null;
    }

    /**
     * Commits before removing the node's children from the section layout, so pending writes reach
     * the layout first.
     */
    final void finish(TreeNode node) throws Exception {
        this.commit();
        this.context.getSectionLayout().removeChildren(node);
        this.markDirty(2);
        this.markDirty(3);
        this.markDirty(4);
    }

    final ReflowStateStack getLevelStack() {
        return this.levelStack;
    }

    final void pushLevel(int level) {
        this.levelStack.push(level);
    }

    final void popLevel() {
        this.levelStack.pop();
    }

    final ListLevels getContext() {
        return this.context;
    }

    /**
     * A part is skipped when getLayoutPart returns null for it.
     */
    private void markDirty(int part) {
        Chart layout;
        if ((layout = this.context.getLayoutPart(part, false)) != null) {
            layout.setActive(true);
        }

    }

    /**
     * Returns one writer per Chart and creates the map and the writer on demand.
     */
    private RunUtil getWriter(Chart layout) {
        if (this.writers == null) {
            this.writers = new HashMap();
        }

        RunUtil writer;
        if ((writer = (RunUtil) this.writers.get(layout)) == null) {
            writer = new RunUtil(layout);
            this.writers.put(layout, writer);
        }

        return writer;
    }

    /**
     * Follows nextLink from the node's first frame, clearing the next frame and box of frames the
     * node owns. Frames with other owners are passed over, and the walk stops at the first frame
     * owned by the node's previous node.
     */
    private static void clearChildren(FrameNode node) {
        for (FrameBase frame = node.getFirstFrame(); frame != null; frame = (FrameBase) frame.nextLink) {
            if ((FrameNode) frame.getOwner() == node) {
                frame.setNextFrame(null);
                frame.setFrameBox((FrameBox) null);
            } else if ((FrameNode) frame.getOwner() == (FrameNode) node.getPrevious()) {
                return;
            }
        }

    }
}
