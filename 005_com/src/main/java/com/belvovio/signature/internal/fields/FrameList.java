package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of frame models.
 */
final class FrameList implements Iterable {
    //  The frame models in the list.
    private ArrayList items = new ArrayList();

    //  The number of items in the list.
    final int getCount() {
        return items.size();
    }

    //  Get an item in the list.
    final FrameModel getItem(int index) {
        // An index outside 0..getCount()-1 throws IndexOutOfBoundsException.
        return (FrameModel) items.get(index);
    }

    //  Enumerate the items in the list.
    @Override
    public final Iterator iterator() {
        // This is the backing list's iterator, so its remove() changes this list, and adding
        // during iteration makes it fail.
        return items.iterator();
    }

    //  Add a frame model to the list.
    final void add(FrameModel model) {
        Adapters.add(items, model);
    }
}
