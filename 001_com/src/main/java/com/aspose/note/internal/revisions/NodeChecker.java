package com.aspose.note.internal.revisions;

import com.aspose.note.internal.NodeEntry;
import com.aspose.note.internal.format.NodeId;

/**
 * Looks up the node with the given identifier.
 */
public interface NodeChecker {
    /**
     * The found entry goes into node[0]; the return says whether it was found.
     */
    boolean check(NodeId id, NodeEntry[] node);
}
