/*
 * Read access to a document's revisions per node: its id, its node ids, a node's full history
 * dictionary, a single chosen context, or a context chosen relative to a given revision id.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.format.DocumentId;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericCollection;

/**
 * Interface to the revision index.
 */
public interface RevisionIndex {
    DocumentId getDocumentId();

    IGenericCollection<NodeId> getNodeIds();

    DocumentContext getRevision(NodeId id);

    DocumentContext getRevisionBefore(NodeId id, NodeId revisionId);

    Dictionary<NodeId, DocumentContext> getHistory(NodeId id);
}
