/*
 * Collects nodes in two stages. visit records the second node of each pair whose first node's type
 * is in the constructor's list. visitPair then passes each recorded node to visitItem in order and
 * calls finish, or does nothing if no node was ever recorded.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayHelper;
import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

abstract class PathAction implements PairVisitor {
    private ArrayList items;
    private int[] types;

    protected PathAction(int... types) {
        this.types = types;
    }

    // Only nodes whose type is one of the accepted types are collected.
    @Override
    public final void visit(Node3 node, Node3 node2) {
        // The whole types array is searched; an empty array accepts no node.
        if (ArrayHelper.indexOf(types, node.getNodeType(), 0, types.length) == -1) {
            return;
        }
        collect(node, node2);
    }

    @Override
    public final void visitPair(BarcodeResult glyphRange, BarcodeResult glyphRange1) throws Exception {
        // Without any recorded node, neither visitItem nor finish is called.
        if (!hasItems()) {
            return;
        }

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            visitItem((Node3) iterator.next());
        }

        finish();
    }

    protected abstract void visitItem(Node3 node) throws Exception;

    /**
     * The list is created on first use, and the node stored is node2, not the node whose type was
     * checked.
     */
    protected void collect(Node3 node, Node3 node2) {
        if (!hasItems()) {
            items = new ArrayList();
        }

        Adapters.add(items, node2);
    }

    protected void finish() throws Exception {
    }

    private boolean hasItems() {
        if (items != null) {
            return true;
        }
        return false;
    }
}
