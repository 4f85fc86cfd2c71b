/*
 * Holds a list of ElementName entries that grows through Adapters.addToList. Count and iteration
 * read the underlying ArrayList directly, so the iterator walks the live list, not a snapshot.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

final class ElementList2 implements Iterable
{
    private ArrayList items;
    
    ElementList2() {
        this.items = new ArrayList();
    }
    
    final void addEntry(final ElementName elementName) {
        Adapters.addToList(this.items, elementName);
    }
    
    final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
