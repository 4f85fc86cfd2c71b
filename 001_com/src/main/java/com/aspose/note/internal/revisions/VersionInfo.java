/*
 * Record linking a from id and a to id with a version number and a parent id; the setters are
 * private, so the fields are fixed once the constructor has run.
 */
package com.aspose.note.internal.revisions;

import com.aspose.note.internal.format.NodeId;

public class VersionInfo {
    private NodeId fromId;
    private NodeId toId;
    private int version;
    private NodeId parentId;

    /**
     * Parent id used by the two-argument constructor.
     */
    public static final NodeId defaultId = NodeId.EMPTY;

    public VersionInfo(NodeId fromId, NodeId toId, int version, NodeId parentId) {
        this.setFromId(fromId);
        this.setToId(toId);
        this.setVersion(version);
        this.setParentId(parentId);
    }

    public VersionInfo(NodeId fromId, NodeId toId) {
        // The two-argument form fixes the version at 1 and the parent at EMPTY, so VersionInfo(a,
        // b) holds the same fields as VersionInfo(a, b, 1, EMPTY).
        this(fromId, toId, 1, defaultId);
    }

    public final NodeId getFromId() {
        return fromId;
    }

    private void setFromId(NodeId fromId) {
        this.fromId = fromId;
    }

    public final NodeId getToId() {
        return toId;
    }

    private void setToId(NodeId toId) {
        this.toId = toId;
    }

    public final int getVersion() {
        return version;
    }

    private void setVersion(int version) {
        this.version = version;
    }

    public final NodeId getParentId() {
        return parentId;
    }

    private void setParentId(NodeId parentId) {
        this.parentId = parentId;
    }

}
