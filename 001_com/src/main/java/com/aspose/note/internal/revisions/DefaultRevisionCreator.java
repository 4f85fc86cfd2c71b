/*
 * Turns one revision change and its object change into a DocumentContext. Every source id is
 * translated into a NodeId through the supplied IdMapper.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.internal.structures.ObjectChange;
import com.aspose.note.internal.structures.RevisionChange;
import com.aspose.note.internal.structures.SourceId;
import com.aspose.note.system.collections.Generic.List;

class DefaultRevisionCreator implements RevisionCreator {
    @Override
    public DocumentContext create(RevisionChange revChange, ObjectChange pChange, NodeId revisionId, IdMapper mapper) {
        NodeId revisedObject = mapper.map(revChange.getObjectId().resolve());

        List<NodeId> added = new List<NodeId>();
        // Added ids are read only when the revision change reports additions; otherwise the list
        // stays empty even if pChange holds some. Removed ids below follow the same rule.
        if (revChange.hasAdded()) {
            for (Object id : pChange.getAddedIds().getItems()) {
                added.addItem(mapper.map(((SourceId) id).resolve()));
            }
        }

        List<NodeId> removed = new List<NodeId>();
        if (revChange.hasRemoved()) {
            for (Object id : pChange.getRemovedIds().getItems()) {
                removed.addItem(mapper.map(((SourceId) id).resolve()));
            }
        }

        List<NodeId> moved = new List<NodeId>();
        // Moved ids have no flag on revChange; a null moved collection just leaves the list empty.
        if (pChange.getMovedIds() != null) {
            for (Object id : pChange.getMovedIds().getItems()) {
                moved.addItem(mapper.map(((SourceId) id).resolve()));
            }
        }

        // The context carries both the id of the revision named by revChange and the revisionId
        // passed in by the caller.
        return new DocumentContext(revisedObject, pChange.getChangeKind(), revChange.getRevision().getId(), revisionId, added, removed, moved);
    }
}
