/*
 * An ordering that lists every key of the node map sorted by revision version. At equal versions,
 * nodes that are not loaded come before loaded ones, and map position breaks any remaining tie.
 * The successor of a node is whatever get returns for it.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.BookmarkMap;
import com.aspose.note.internal.Cursor2;
import com.aspose.note.internal.common.CompareUtils;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.revisions.AbstractOrdering;
import com.aspose.note.internal.revisions.RevisionNode;
import com.aspose.note.internal.revisions.RevisionSettings;

import java.util.Comparator;

public class SortedCursor extends AbstractOrdering {
    private final Cursor2<NodeId> cursor;

    public SortedCursor(Cursor2<NodeId> cursor) {
        this.cursor = cursor;
    }

    @Override
    protected void rebuild() {
        order.clear();
        order.addRange(nodeMap.getKeys());

        BookmarkMap map = nodeMap;

        // by version, not-loaded before loaded, then by position
        order.sort(new Comparator() {
            public int compareNodes(NodeId x, NodeId y) {
                // Every key comes from the map, so each lookup finds a node; the cast assumes
                // every value is a RevisionNode.
                RevisionSettings xSettings = ((RevisionNode) map.get(x)).getSettings();
                RevisionSettings ySettings = ((RevisionNode) map.get(y)).getSettings();

                int diff = xSettings.getVersion().compareTo(ySettings.getVersion());

                // For example, versions 3 and 5 are ordered by version alone, while two version-3
                // nodes where only one is loaded put the unloaded one first.
                if (diff != 0) {
                    return diff;
                }

                if (!xSettings.isLoaded() && ySettings.isLoaded()) {
                    return -1;
                } else if (xSettings.isLoaded() && !ySettings.isLoaded()) {
                    return 1;
                }

                if (xSettings.isLoaded() && ySettings.isLoaded()) {
                    return CompareUtils.compare(map.getPosition(x), map.getPosition(y));
                } else {
                    return CompareUtils.compare(map.getPosition(x), map.getPosition(y));
                }
            }

            @Override
            public int compare(Object a, Object b) {
                // The raw Comparator passes its arguments to the typed helper, so every element in
                // order must be a NodeId.
                return compareNodes((NodeId) a, (NodeId) b);
            }
        });
    }

    @Override
    protected NodeId nextOf(NodeId after) {
        return this.get(after);
    }
}
