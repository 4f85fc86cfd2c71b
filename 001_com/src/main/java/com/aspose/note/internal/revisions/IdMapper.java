package com.aspose.note.internal.revisions;

import com.aspose.note.internal.format.NodeId;
import com.aspose.note.internal.structures.SourceId;

/**
 * Maps source node identifiers to destinations.
 */
public interface IdMapper {
    /**
     * Callers resolve the source id first, as DefaultRevisionCreator does.
     */
    NodeId map(SourceId stid);
}
