/*
 * Holds the collections produced by a loader and answers History queries against them. Node checks
 * are handed to the supplied NodeChecker, and history lookups go to the histories dictionary.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.ErrorReporter;
import com.aspose.note.internal.NodeEntry;
import com.aspose.note.internal.format.DocumentId;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericDictionary;
import com.aspose.note.system.exceptions.InvalidOperationException;

public class HistoryImpl implements History {
    /**
     * The dictionaries and orderings are kept by reference as passed, so any later change made
     * through those references shows up here.
     */
    private final IGenericDictionary<NodeId, Ordering> nodes;
    private final Ordering root;
    private final IGenericDictionary<NodeId, Dictionary<NodeId, DocumentContext>> histories;
    private final NodeChecker checker;
    private DocumentId documentId;
    private Iterable<NodeId> nodeIds;

    public HistoryImpl(DocumentId documentId, Iterable<NodeId> nodeIds,
                       IGenericDictionary<NodeId, Dictionary<NodeId, DocumentContext>> histories,
                       IGenericDictionary<NodeId, Ordering> nodes,
                       Ordering root,
                       NodeChecker checker) {
        this.setDocumentId(documentId);
        this.setNodeIds(nodeIds);
        this.nodes = nodes;
        this.root = root;
        this.histories = histories;
        this.checker = checker;
    }

    @Override
    public DocumentId getDocumentId() {
        return documentId;
    }

    private void setDocumentId(DocumentId documentId) {
        this.documentId = documentId;
    }

    @Override
    public Iterable<NodeId> getNodeIds() {
        return nodeIds;
    }

    private void setNodeIds(Iterable<NodeId> nodeIds) {
        this.nodeIds = nodeIds;
    }

    @Override
    public IGenericDictionary<NodeId, Ordering> getNodes() {
        return nodes;
    }

    @Override
    public Ordering getRoot() {
        return root;
    }

    @Override
    public boolean checkNode(NodeId id, NodeEntry[] result) {
        // The checker decides what goes into result[0].
        return checker.check(id, result);
    }

    @Override
    public boolean tryGetHistory(NodeId id, Dictionary<NodeId, DocumentContext>[] result) {
        boolean success = histories.tryGetValue(id, result);
        // A missing id is reported to the shared ErrorReporter instead of being thrown, and false
        // is returned.
        if (!success) {
            ErrorReporter.getInstance().report(
                    new InvalidOperationException(String.format("Node(Id={%s}) history was not found.", id)));
        }
        return success;
    }
}
