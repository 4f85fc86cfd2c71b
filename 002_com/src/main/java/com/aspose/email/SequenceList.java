/*
 * An integer range that also holds a list of sub-ranges in an ExpressionList; sub-ranges are
 * added, read by position, counted, and exposed through the list itself.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;

class SequenceList extends IntRangeBase {
    public SequenceList(int min, int max) {
        super(min, max);
        items = new ExpressionList();
    }

    private final ExpressionList items;

    public final int size() {
        return items.size();
    }

    public final void addItem(IntRangeBase value) {
        items.addItem(value);
    }

    public final IntRangeBase getItem(int index) {
        return items.get_Item(index);
    }

    public final IGenericEnumerable<IntRangeBase> getItems() {
        return items;
    }
}
