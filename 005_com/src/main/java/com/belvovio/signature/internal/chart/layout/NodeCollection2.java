/*
 * An ordered list of HierarchyNode entries owned by a Presentation2. addNode makes each node bound
 * to this collection, and the list order is the sibling order that HierarchyNode.getChildren scans
 * to find the next node with data. unlinkData moves a node off a given slide onto the next slide
 * in its range. The enumeration methods all go through the list's enumerator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

public final class NodeCollection2 implements IChartElement, INodeCollection {

    /**
     * Package-private and shared by position: indexOf and getNode here are what each node's
     * getChildren relies on.
     */
    GenericList<INode> items;
    private Presentation2 parent;

    NodeCollection2(Presentation2 parent) {
        this.parent = parent;
        items = new GenericList<INode>();
    }

    @Override
    public final INode getNode(int index) {
        return items.get_Item(index);
    }


    /**
     * Appends at the end with no check on the name, so duplicate names can coexist.
     */
    final INode addNode(String name, Slide2 data) {
        HierarchyNode node = new HierarchyNode(name, this, data);
        items.addItem(node);
        return node;
    }

    @Override
    public final int size() {
        return items.size();
    }

    public final int indexOf(INode node) {
        return items.indexOf(node);
    }


    /**
     * Only the first node whose data is this exact slide (matched by reference) changes, because
     * of the break. For example, children [B,C] move the node to C; children [B] alone set it to
     * null. An empty collection returns before any enumerator is made.
     */
    final void unlinkData(Slide2 data) {
        if (items.size() == 0)
            return;
        Iterator iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                HierarchyNode node = (HierarchyNode) iterator.next();
                if (node.getData() == data) {
                    IValueList children = node.getChildren();
                    Slide2 newData = children.size() == 1 ? null : children.getValue(1);
                    node.setData(newData);
                    break;
                }
            }
        } finally {
            // The enumerator is disposed in finally, so it is released even when getChildren
            // throws.
            if (TypeHelper.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        items.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        // Synchronization uses the collection object itself.
        return this;
    }

    @Override
    public final IGenericEnumerator<INode> getTypedEnumerator() {
        return items.getEnumerator();
    }

    @Override
    public final IChartElement getParent() {
        return parent;
    }


    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }
}
