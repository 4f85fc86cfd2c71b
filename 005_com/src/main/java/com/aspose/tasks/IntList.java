package com.aspose.tasks;

import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Wraps a list of integer values.
 */
public class IntList implements Iterable<Integer> {
    private List<Integer> values;

    IntList(List<Integer> levels) {
        this.values = levels;
    }

    @Override
    public Iterator<Integer> iterator() {
        return values.iterator();
    }
}
