/*
 * Read-only view of a file's revision history: the document id, the node ids, per-node orderings
 * with a root ordering, and lookups that fill a one-element array and return whether a value was
 * found.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.NodeEntry;
import com.aspose.note.internal.format.DocumentId;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericDictionary;

/**
 * Holds revision history for the file.
 */
public interface History {
    DocumentId getDocumentId();

    Iterable<NodeId> getNodeIds();

    IGenericDictionary<NodeId, Ordering> getNodes();

    Ordering getRoot();

    boolean tryGetHistory(NodeId id, Dictionary<NodeId, DocumentContext>[] result);

    boolean checkNode(NodeId id, NodeEntry[] result);
}
