/*
 * An append-only list of Converter objects in insertion order. Adding goes through
 * Adapters.addItem, and iteration walks the backing ArrayList directly, so its iterator can also
 * remove items.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

final class RecordList implements Iterable<Converter> {
    
    private ArrayList<Converter> items;
    
    RecordList() {
        items = new ArrayList<Converter>();
    }
    
    final void add(Converter value) {
        Adapters.addItem(items, value);
    }
    
    @Override
    public final Iterator<Converter> iterator() {
        return items.iterator();
    }
    
    final int getCount() {
        return items.size();
    }
}
