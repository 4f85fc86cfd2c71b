/*
 * Wraps a GenericList of definition nodes so the tree can add, clear, index and enumerate children
 * in insertion order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.smartart.layout.collections.IEnumeratorBase;
import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.IEnumerator;

import java.util.Iterator;

/*
 * Represents a list of [LayoutNode] objects
 */
class NodeList2 implements GenericSource<LayoutNode> {
    private GenericList<LayoutNode> nodes = new GenericList<LayoutNode>();

    public int size() {
        return nodes.size();
    }

    public void add(LayoutNode node) {
        nodes.addItem(node);
    }

    public void clear() {
        nodes.clear();
    }

    public final int indexOf(LayoutNode layoutNode) {
        return nodes.indexOf(layoutNode);
    }

    /**
     * getEnumerator and iterator both delegate here, so every form of iteration uses the
     * underlying list's enumerator, which tree code disposes in finally blocks.
     */
    @Override
    public IEnumerator<LayoutNode> genericEnumerator() {
        return nodes.enumerator();
    }

    @Override
    public IEnumeratorBase getEnumerator() {
        return genericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return genericEnumerator();
    }
}
