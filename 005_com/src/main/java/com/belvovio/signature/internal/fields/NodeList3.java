/*
 * An ordered list of ElementNodes, used as a stack of open nodes with the root first and the
 * innermost node last.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class NodeList3 {
    NodeList3() {
        this.nodes = new ArrayList();
    }

    final void add(ElementNode node) {
        Adapters.addItem(nodes, node);
    }

    /**
     * Expects a non-empty list: with no nodes, peek returns null and the remove call at index -1
     * throws.
     */
    final ElementNode pop() {
        ElementNode node = peek();
        nodes.remove(nodes.size() -
                     1);
        return (ElementNode) node;
    }

    final ElementNode peek() {
        if (nodes.size() > 0) {
            return (ElementNode) nodes.get(nodes.size() -
                                           1);
        }
        return null;
    }

    final void addFirst(ElementNode node) {
        nodes.add(0, node);
    }

    /**
     * Relies on the list's own equality check, while commonPrefixLength compares ids.
     */
    final boolean contains(ElementNode node) {
        return nodes.contains(node);
    }

    /**
     * Counts the leading positions where both lists hold nodes with the same id, stopping at the
     * first mismatch or at the end of the shorter list. For example, [3, 5] against [3, 7, 9]
     * gives 1.
     */
    final int commonPrefixLength(NodeList3 second) {
        int i;
        int count = Math.min(nodes.size(), second.nodes.size());
        for (i = 0;
             i < count;
             i++)

        {
            if (get(i)
                    .getId() !=
                second.get(i)
                      .getId()) {
                break;
            }
        }

        return i;
    }

    final ElementNode get(int index) {
        return (ElementNode) nodes.get(index);
    }

    final int getCount() {
        return nodes.size();
    }

    private ArrayList nodes;
}
