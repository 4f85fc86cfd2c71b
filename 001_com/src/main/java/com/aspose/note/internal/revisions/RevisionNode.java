/*
 * Pairs a node id with its revision settings and gives value equality over both.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.compat.ObjectHelper;
import com.aspose.note.internal.format.NodeId;

public class RevisionNode {
    private NodeId nodeId;
    private RevisionSettings settings;

    public RevisionNode(NodeId nodeId) {
        this.setNodeId(nodeId);
        // Default settings have the minimum version time and are marked as loaded.
        this.setSettings(new RevisionSettings());
    }

    public NodeId getNodeId() {
        return nodeId;
    }

    private void setNodeId(NodeId nodeId) {
        this.nodeId = nodeId;
    }

    public RevisionSettings getSettings() {
        return settings;
    }

    public void setSettings(RevisionSettings value) {
        settings = value;
    }


    @Override
    public int hashCode() {
        // Hashes are combined by multiplying the id hash by 397 and XOR-ing in the settings hash,
        // with null parts counting as 0. For example, id hash 1 with null settings gives 397.
        // setSettings changes this value for a node that is already stored in a hash-based set.
        return (getNodeId() != null ? getNodeId().hashCode() : 0) * 397 ^ (getSettings() != null ? getSettings().hashCode() : 0);
    }


    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals((RevisionNode) null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Runtime types must match exactly, so a subclass instance never equals a base instance.
        if (!ObjectHelper.getType(obj).isEqual(ObjectHelper.getType(this)))
            return false;
        return isEqualTo(((RevisionNode) obj));
    }


    /**
     * Subclasses can override this to compare more fields after the type check in equals.
     */
    protected boolean isEqualTo(RevisionNode other) {
        return ObjectHelper.equals(getNodeId(), other.getNodeId()) &&
                ObjectHelper.equals(getSettings(), other.getSettings());
    }
}
