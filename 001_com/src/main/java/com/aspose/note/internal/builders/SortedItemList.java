/*
 * Orders the node ids held in nodeMap for the AbstractOrdering base. rebuild sorts them by
 * revision version, then puts unloaded entries first, then uses their index in nodeMap; nextOf
 * steps through the source cursor.
 */
package com.aspose.note.internal.builders;

import com.aspose.note.internal.BookmarkMap;
import com.aspose.note.internal.Cursor2;
import com.aspose.note.internal.nodes.NodeId;
import com.aspose.note.internal.revisions.AbstractOrdering;
import com.aspose.note.internal.revisions.RevisionNode;
import com.aspose.note.internal.revisions.RevisionSettings;
import com.aspose.note.internal.runtime.Compare;

import java.util.Comparator;

public class SortedItemList extends AbstractOrdering {

    private final Cursor2<NodeId> sourceItems;

    public SortedItemList(Cursor2<NodeId> items) {this.sourceItems = items;}

    @Override
    protected void rebuild() {

        // The list is cleared before refilling so each rebuild holds only the keys nodeMap has
        // now.
        order.clear();
        order.addRange(this.nodeMap.getKeys());

        // A one-element array lets the anonymous comparator reach the map it captured when rebuild
        // began.
        final BookmarkMap map[] = new BookmarkMap[]{this.nodeMap};

        order.sort(new Comparator() {
            @Override
            public int compare(Object left, Object right) {
                NodeId first = (NodeId) left, second = (NodeId) right;
                RevisionSettings firstSettings = ((RevisionNode) map[0].get(first)).getSettings();
                RevisionSettings secondSettings = ((RevisionNode) map[0].get(second)).getSettings();

                int compare = firstSettings.getVersion().compareTo(secondSettings.getVersion());

                if (compare != 0)
                    return compare;

                // not loaded entries sort before loaded ones of the same version
                if (!firstSettings.isLoaded() && secondSettings.isLoaded())
                    return -1;

                if (firstSettings.isLoaded() && !secondSettings.isLoaded())
                    return 1;

                // When both entries share version and loaded state, the lower nodeMap index sorts
                // first. For example, ids at indexes 3 and 1 come out in the order 1, 3.
                if (firstSettings.isLoaded() && secondSettings.isLoaded()) {
                    return Compare.compare(
                            map[0].indexOf(first),
                            map[0].indexOf(second));
                }

                return Compare.compare(map[0].indexOf(first), map[0].indexOf(second));
            }
        });
    }

    @Override
    protected NodeId nextOf(NodeId node) {
        // Positions the source cursor at node and returns what seek yields, returning EMPTY
        // whenever seek does.
        NodeId next = sourceItems.seek(node);
        return !NodeId.areEqual(next, NodeId.EMPTY) ? next : NodeId.EMPTY;
    }
}
