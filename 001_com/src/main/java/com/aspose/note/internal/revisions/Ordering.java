/*
 * Contract for an ordered set of revision nodes: membership, neighbour lookup by id, the last id
 * and the full sequence, and a settable current id.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.format.NodeId;
import com.aspose.note.system.collections.ObjectModel.ReadOnlyCollection;

public interface Ordering {
    void add(RevisionNode node);

    boolean contains(RevisionNode node);

    NodeId getPrevious(NodeId id);

    NodeId getNext(NodeId id);

    NodeId getLast();

    ReadOnlyCollection<NodeId> getSequence();

    NodeId getCurrent();

    void setCurrent(NodeId id);
}
