/*
 * Pairs one StyleSet2 with the integer index it was stored under, and can produce an independent
 * copy in which the style set is deep-copied.
 */
package com.belvovio.signature.internal.fields;

final class IndexedItem implements Cloneable
{
    private int index;
    private StyleSet2 data;
    
    IndexedItem(final int index, final StyleSet2 data) {
        this.index = index;
        this.data = data;
    }
    
    /**
     * Clones the object shallowly, then replaces the shared style set with its own deep copy. A
     * null style set stays null in the copy.
     */
    final IndexedItem deepCopy() {
        final IndexedItem indexedItem = (IndexedItem)this.memberwiseClone();
        if (this.data != null) {
            indexedItem.data = this.data.deepCopy();
        }
        return indexedItem;
    }
    
    final int getIndex() {
        return this.index;
    }
    
    final StyleSet2 getData() {
        return this.data;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
