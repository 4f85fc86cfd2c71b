/*
 * Typed access to an ObjectCollection of FormatHeader records, by position or by looking up an
 * index.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The collection of content records.
 */
class RecordList extends ObjectCollection {
    /**
     * Returns the index of the specified record in the collection.
     */
    public int indexOf(FormatHeader item) {
        return com.belvovio.signature.internal.visio.model.platform.system.collections.ListHelper.indexOf(getItems(), item);
    }

    /**
     * Returns the record at the specified index in the collection.
     */
    public FormatHeader getRecord(int index) {
        // The cast assumes every stored item is a FormatHeader.
        return (FormatHeader) getItems().get(index);
    }
}
