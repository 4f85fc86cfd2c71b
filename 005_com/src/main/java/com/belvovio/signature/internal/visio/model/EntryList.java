/*
 * Typed access to an ObjectCollection of EntryItem objects, by position or by looking up an index.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The collection of container entries.
 */
class EntryList extends ObjectCollection {
    /**
     * Returns the index of the specified entry.
     */
    public int indexOf(EntryItem item) {
        return com.belvovio.signature.internal.visio.model.platform.system.collections.ListHelper.indexOf(getItems(), item);
    }

    /**
     * Returns the entry at the specified index in the collection.
     */
    public EntryItem getEntry(int index) {
        // The cast assumes every stored item is an EntryItem.
        return (EntryItem) getItems().get(index);
    }
}
