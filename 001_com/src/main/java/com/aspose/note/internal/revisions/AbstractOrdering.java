/*
 * Keeps revision nodes keyed by their NodeId, plus a derived sequence of ids that each subclass
 * builds in rebuild(). Any add or remove marks the sequence stale. getPrevious, getLast and
 * getSequence rebuild it on their next call, so the order list matches nodeMap only right after
 * one of those calls. The current id is stored on its own; when it is unset, it falls back to the
 * last id of the sequence.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.BookmarkMap;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.ObjectModel.ReadOnlyCollection;
import com.aspose.note.system.exceptions.NotImplementedException;

public abstract class AbstractOrdering implements Ordering {
    protected final BookmarkMap<NodeId, RevisionNode> nodeMap = new BookmarkMap<NodeId, RevisionNode>();
    protected final List<NodeId> order = new List<NodeId>();

    /**
     * Cleared by add and remove and set again once rebuild has run, so a run of edits costs only
     * one rebuild.
     */
    private boolean initialized;
    private NodeId current;

    @Override
    public final NodeId getCurrent() {
        if (current != null) {
            return current;
        }
        // With no explicit current id, this goes through getLast and may trigger a rebuild.
        return getLast();
    }

    @Override
    public final void setCurrent(NodeId value) {
        current = value;
    }

    @Override
    public void add(RevisionNode node) {
        initialized = false;
        nodeMap.put(node.getNodeId(), node);
    }

    public final void remove(NodeId id) {
        initialized = false;
        nodeMap.remove(id);
    }

    @Override
    public boolean contains(RevisionNode node) {
        return nodeMap.containsKey(node.getNodeId());
    }

    public final RevisionNode get(NodeId id) {
        return nodeMap.get(id);
    }

    @Override
    public NodeId getPrevious(NodeId id) {
        if (!initialized) {
            rebuild();
            initialized = true;
        }

        return previousOf(id);
    }

    @Override
    public final NodeId getNext(NodeId id) {
        return nextOf(id);
    }

    @Override
    public NodeId getLast() {
        if (!initialized) {
            rebuild();
            initialized = true;
        }
        // An empty sequence yields NodeId.EMPTY rather than null; for example, an order of [A, B,
        // C] gives C.
        return order.size() != 0 ? order.get_Item(order.size() - 1) : NodeId.EMPTY;
    }

    @Override
    public ReadOnlyCollection<NodeId> getSequence() {
        if (!initialized) {
            rebuild();
            initialized = true;
        }
        return order.asReadOnly();
    }


    protected NodeId previousOf(NodeId id) {
        int index = order.indexOf(id);
        // The first element and an unknown id (indexOf returns -1) both give EMPTY; for [A, B, C],
        // B gives A and A gives EMPTY.
        return index > 0 ? order.get_Item(index - 1) : NodeId.EMPTY;
    }

    protected NodeId nextOf(NodeId id) {
        throw new NotImplementedException();
    }

    /**
     * Nothing here clears order before this call, so each implementation decides what happens to
     * the old contents.
     */
    protected abstract void rebuild();
}
