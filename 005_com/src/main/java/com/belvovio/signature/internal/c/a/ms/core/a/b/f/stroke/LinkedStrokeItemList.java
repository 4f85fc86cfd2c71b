/*
 * Item list backed by a LinkedList, whose forward and descending iterators both support remove, as
 * the trimming and painting loops require.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import java.util.Iterator;
import java.util.LinkedList;

public class LinkedStrokeItemList implements StrokeItemList {
    private LinkedList<StrokeItem> items;
    public LinkedStrokeItemList() {
        this.items = new LinkedList<StrokeItem>();
    }
    @Override
    public void addFirst(final StrokeItem item) {
        this.items.addFirst(item);
    }
    @Override
    public void addLast(final StrokeItem item) {
        this.items.addLast(item);
    }
    @Override
    public StrokeItemList copy() {
        // Makes a deep copy: each item is rebuilt with its own coordinate array, so changes to the
        // copy leave this list's items untouched.
        final LinkedStrokeItemList copy = new LinkedStrokeItemList();
        for (StrokeItem item : this.items) {
            copy.items.add(new StrokeItem(item));
        }
        return copy;
    }
    @Override
    public Iterator<StrokeItem> forwardIterator() {
        return this.items.listIterator();
    }
    @Override
    public Iterator<StrokeItem> backwardIterator() {
        return this.items.descendingIterator();
    }
    @Override
    public int size() {
        return this.items.size();
    }
}
