/*
 * Builds and queries per-node revision histories. Callers link each revision id to its parent with
 * linkNode, which also makes that revision the current one. addRevision then files a context under
 * the node it changes, keyed by the current revision. Queries pick a node's context for the latest
 * or a given revision by walking back through the linked order until the node has an entry.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.Cursor2;
import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.format.DocumentId;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericCollection;
import com.aspose.note.system.collections.Generic.List;

public class RevisionIndexImpl implements RevisionIndex {
    private final Dictionary<NodeId, Dictionary<NodeId, DocumentContext>> histories;
    /**
     * Created with NodeId.EMPTY, the same value the walk in getRevisionBefore treats as its stop
     * marker.
     */
    private final Cursor2<NodeId> parents = new Cursor2<NodeId>(NodeId.EMPTY);
    /**
     * Null until the first linkNode call, so addRevision depends on linkNode having been called
     * first.
     */
    private NodeId currentNode;
    private DocumentId documentId;
    private IGenericCollection<NodeId> nodeIds;

    public RevisionIndexImpl(DocumentId documentId) {
        this.setDocumentId(documentId);
        // Nothing in this class adds to this list.
        this.setNodeIds(new List<NodeId>());
        this.histories = new Dictionary<NodeId, Dictionary<NodeId, DocumentContext>>();
    }

    public RevisionIndexImpl(DocumentId documentId, IGenericCollection<NodeId> nodeIds,
                             Dictionary<NodeId, Dictionary<NodeId, DocumentContext>> histories) {
        this.setDocumentId(documentId);
        this.setNodeIds(nodeIds);
        // Used as given, so addRevision writes into the caller's dictionary.
        this.histories = histories;
    }

    @Override
    public DocumentId getDocumentId() {
        return documentId;
    }

    private void setDocumentId(DocumentId documentId) {
        this.documentId = documentId;
    }

    @Override
    public IGenericCollection<NodeId> getNodeIds() {
        return nodeIds;
    }

    private void setNodeIds(IGenericCollection<NodeId> nodeIds) {
        this.nodeIds = nodeIds;
    }

    public void linkNode(NodeId id, NodeId parentId) {
        parents.link(id, parentId);
        this.currentNode = id;
    }

    public void addRevision(DocumentContext context) {
        NodeId object = context.getObjectId();

        Dictionary<NodeId, DocumentContext>[] tempHistories = new Dictionary[]{null};
        boolean isNewNode = !histories.tryGetValue(object, tempHistories);

        Dictionary<NodeId, DocumentContext> nodeHistory = tempHistories[0];
        if (isNewNode) {
            nodeHistory = new Dictionary<NodeId, DocumentContext>();
            histories.addItem(object, nodeHistory);
        }

        // The key is the current revision, so every context added before the next linkNode lands
        // under that same revision.
        nodeHistory.addItem(currentNode, context);
    }

    @Override
    public DocumentContext getRevision(NodeId id) {
        // A null version means the search starts from the most recently linked revision.
        return getRevisionBefore(id, null);
    }

    @Override
    public DocumentContext getRevisionBefore(NodeId id, NodeId version) {
        Dictionary<NodeId, DocumentContext> nodeHistory = getHistory(id);
        // An unknown node gives null, and so does a node whose history is empty.
        if (nodeHistory == null) return null;

        NodeId last = null;
        if (nodeHistory.size() == 0) return null;

        last = version;
        if (last == null) {
            // With no linked revisions the search starts at EMPTY, which the loop checks once and
            // then stops.
            last = parents.getOrder().size() != 0 ? parents.getOrder().last() : NodeId.EMPTY;
        }

        // walk back through the revision order until the node has an entry
        DocumentContext[] values = new DocumentContext[]{null};
        NodeId current = last;
        // Example: revisions R1 then R2 are linked, and the node has an entry only under R1; R2
        // misses and is not EMPTY, so the walk steps to parents.previousOf(R2), and if that yields
        // R1 the R1 context is found.
        while (!nodeHistory.tryGetValue(current, values) && NodeId.notEquals(current, NodeId.EMPTY)) {
            current = parents.previousOf(current);
        }

        DocumentContext value = values[0];
        if (value == null) {
            // When the walk yields no context, the entry under the last key of the node's history
            // is used instead.
            value = nodeHistory.get_Item(CollectionHelper.last(nodeHistory.getKeys()));
        }
        return value;
    }

    @Override
    public Dictionary<NodeId, DocumentContext> getHistory(NodeId id) {
        Dictionary<NodeId, DocumentContext>[] nodeHistory = new Dictionary[]{null};
        // The return flag is ignored; the array starts as null, and callers such as
        // getRevisionBefore treat a null result as an unknown node.
        histories.tryGetValue(id, nodeHistory);
        return nodeHistory[0];
    }
}
