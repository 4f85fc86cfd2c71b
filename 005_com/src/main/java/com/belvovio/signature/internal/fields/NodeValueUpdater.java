package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.HashMap;

/**
 Adds a new node to the node list registered for an old node.
 */
final class NodeValueUpdater implements CloneOptions {
    private Document2 owner;
    private HashMap nodeMap = new HashMap();
    //Contains our node list.

    NodeValueUpdater(Document2 owner) {
        this.owner = owner;
    }

    /**
     Adds the new node to the entry registered for the old node, if any.
    */
    @Override
    public final void nodeCloned(Node4 oldNode, Node4 newNode) {
        // Only nodes of type 22 are tracked; clones of any other node type are ignored.
        if (oldNode.getNodeType() != 22) return;
        NodeEntry entry;
        // A clone is recorded only when its source node has a registered entry.
        if ((entry = ((NodeEntry) (this.nodeMap.get(oldNode)))) == null) return;

        /**
         Add the new node to the entry's list.
         */
        Adapters.add(entry.getNodes(), newNode);
    }

    /**
     A list of nodes registered together.
     */
    static final class NodeEntry {
        private ArrayList nodes;

        final ArrayList getNodes() {
            return nodes;
        }
    }
}
