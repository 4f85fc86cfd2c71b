/*
 * Copies the nodes of the field's range 1 into a list once, at construction, and iterates over
 * that copy. Later changes to the field therefore do not show up in the list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class NodeList4 implements Iterable
{
    private ArrayList items;
    
    static NodeList4 create(final Field2 field2) {
        return new NodeList4(field2);
    }
    
    private NodeList4(final Field2 field2) {
        this.items = new ArrayList();
        for (final Node4 node4 : (Iterable<Node4>)field2.getRangeFor(1)) {
            Adapters.add(this.items, node4);
        }
    }
    
    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
    
    /**
     * Replaces each node that has not been removed with a shallow clone at the same index. Removed
     * nodes stay in the list as the originals.
     */
    final void cloneItems() {
        for (int n = 0; n < this.items.size(); ++n) {
            final Node4 node4;
            if (!(node4 = (Node4)this.items.get(n)).isRemoved()) {
                this.items.set(n, node4.cloneNode(false));
            }
        }
    }
}
