/*
 * StrokeList backed by a LinkedList, giving cheap insertion at both ends and iterators whose
 * remove() lets the builders drain a list while replaying it.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import java.util.Iterator;
import java.util.LinkedList;

public class LinkedStrokeList implements StrokeList {
    private LinkedList<StrokeItem> strokes = new LinkedList<StrokeItem>();

    @Override
    public void addFirst(StrokeItem item) {
        strokes.addFirst(item);
    }

    @Override
    public void addLast(StrokeItem item) {
        strokes.addLast(item);
    }

    @Override
    public StrokeList copy() {
        // Deep copy: each item is rebuilt with its own coordinate array, so changing a copied
        // item's type leaves the original untouched.
        StrokeList copy = new LinkedStrokeList();

        for (StrokeItem item : strokes) {
            copy.addLast(new StrokeItem(item));
        }

        return copy;
    }

    @Override
    public Iterator<StrokeItem> iterator() {
        return strokes.listIterator();
    }

    @Override
    public Iterator<StrokeItem> descendingIterator() {
        return strokes.descendingIterator();
    }

    @Override
    public int size() {
        return strokes.size();
    }
}
