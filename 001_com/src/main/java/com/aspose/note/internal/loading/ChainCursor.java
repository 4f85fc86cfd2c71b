/*
 * An ordering whose rebuild lists the node map's keys in the map's own key order. Its successor
 * lookup walks the given cursor forward from a node, skipping nodes absent from the map, until it
 * finds one in the map or the cursor yields NodeId.EMPTY.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.Cursor2;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.revisions.AbstractOrdering;

public class ChainCursor extends AbstractOrdering {
    private final Cursor2<NodeId> cursor;

    public ChainCursor(Cursor2<NodeId> cursor) {
        this.cursor = cursor;
    }

    @Override
    protected void rebuild() {
        this.order.clear();

        this.order.addRange(this.nodeMap.getKeys());
    }

    @Override
    protected NodeId nextOf(NodeId after) {
        NodeId current = after;

        // follow the cursor until a node present in the map is reached
        while (NodeId.notEquals(current = cursor.next(current), NodeId.EMPTY)) {
            if (nodeMap.contains(current)) {
                return current;
            }
        }

        return NodeId.EMPTY;
    }


}
