/*
 * Ordered, growable collection of PackagePart items that can be iterated and deep-copied.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemCollection implements Iterable<PackagePart> {
    private ArrayList items;

    public ItemCollection() {
        this.items = new ArrayList();
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    public void add(PackagePart item) {
        Adapters.add(items, item);
    }

    /**
     * Builds a new collection and adds each item's copy() result in the original order, so the new
     * collection holds no references to the original's item list.
     */
    public ItemCollection deepCopy() {
        ItemCollection copy = new ItemCollection();
        for (Object item : this.items) {
            copy.add(((PackagePart) item).copy());
        }
        return copy;
    }
}
