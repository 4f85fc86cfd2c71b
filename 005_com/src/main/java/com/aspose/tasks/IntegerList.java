/*
 * Exposes a list of Integer values only for iteration, keeping the given List itself rather than a
 * copy of it.
 */
package com.aspose.tasks;

import java.util.Iterator;
import java.util.List;

public class IntegerList implements Iterable<Integer> {

    private List<Integer> items;

    IntegerList(List<Integer> items) {
        this.items = items;
    }

    @Override
    public Iterator<Integer> iterator() {
        return items.iterator();
    }

}
