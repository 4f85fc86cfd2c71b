package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;

/**
 * Contains information about groups of entries.
 */
public class Group extends CloneableObject {
    private int startIndex;
    private int count;
    private Entry[] items;

    /**
     * Gets the start index of group.
     */
    public final int getStartIndex() {
        return startIndex;
    }

    /**
     * Sets the start index of group.
     */
    public final void setStartIndex(int value) {
        // Neither the start index nor the count is checked against items, so they may disagree
        // with the array length.
        startIndex = value;
    }

    /**
     * Gets the count of group items.
     */
    public final int getCount() {
        return count;
    }

    /**
     * Sets the count of group items.
     */
    public final void setCount(int value) {
        count = value;
    }

    /**
     * Gets the group items.
     */
    public final Entry[] getItems() {
        // Returns the stored array, not a copy.
        return items;
    }

    /**
     * Sets the group items.
     */
    public final void setItems(Entry[] value) {
        items = value;
    }
}
