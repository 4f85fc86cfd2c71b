/*
 * Walks an ItemCollection by position. hasNext moves index forward and reports whether it is still
 * in range, and next and currentItem return the item at index.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

/**
 * <p>Supports a simple iteration over an ItemCollection.</p>
 *
 */
public final class CollectionEnumerator implements IEnumerator {
    private ItemCollection collection;

    private int index;


    public CollectionEnumerator(ItemCollection collection) {
        this.collection = collection;
        // Starting at -1 makes currentItem throw until hasNext has been called.
        this.index = -1; // before the first element
    }


    public ObjectIdentifier currentItem() {

        if (index < 0) {
            throw new ArgumentOutOfRangeException2();
        }

        return collection.getItem(index);
    }

    @Override
    public boolean hasNext() {
        index++;
        if (index < collection.size()) {
            return true;
        }
        // Past the end, index stays on the last item; for an empty collection it becomes -1, so
        // currentItem throws.
        index = collection.size() - 1;
        return false;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
		return currentItem();
    }
}
