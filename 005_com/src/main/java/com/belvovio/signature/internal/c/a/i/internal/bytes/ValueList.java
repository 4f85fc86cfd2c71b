/*
 * Holds Countable items and is itself Countable: count asks every item in list order and returns
 * the largest result, or -1 for an empty list.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import java.util.ArrayList;

@SuppressWarnings("serial")
class ValueList extends ArrayList<Countable> implements Countable {
    private int[] arr;

    @Override
    public int count() {
        int maxCount = -1;
        int i = 0;
        // The array is rebuilt only when the list size changed, and holds each item's result from
        // the latest call.
        if (arr == null || arr.length != this.size())
            arr = new int[this.size()];

        for (Countable object : this) {
            arr[i] = object.count();
            maxCount = arr[i] > maxCount ? arr[i] : maxCount;
            i++;
        }
        return maxCount;

    }

    /**
     * Equality and hash use only the list contents; the cached array takes no part.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
