/*
 * Builds a DocumentContext from one revision change and its object change, mapping source ids
 * through the given IdMapper.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.internal.structures.ObjectChange;
import com.aspose.note.internal.structures.RevisionChange;

public interface RevisionCreator {
    DocumentContext create(RevisionChange revChange, ObjectChange pChange, NodeId revisionId, IdMapper mapper);
}
