/*
 * Maps integer indices to style sets through a GlyphList keyed by that index. Each entry is
 * wrapped in an IndexedItem, and absent indices read as an empty style set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

final class IndexedItemList
{
    private GlyphList items;
    
    IndexedItemList() {
        this.items = new GlyphList();
    }
    
    /**
     * Copies entry by entry under the same keys. Every non-null style set is deep-copied, so the
     * two lists can be changed independently.
     */
    final IndexedItemList deepCopy() {
        final IndexedItemList indexedItemList = new IndexedItemList();
        final GlyphList.Enumerator enumerator = this.items.getEnumerator();
        while (enumerator.moveNext()) {
            final IndexedItem item = (IndexedItem)enumerator.getValue();
            indexedItemList.items.set(enumerator.getKey(), item.deepCopy());
        }
        return indexedItemList;
    }
    
    final void put(final int index, final StyleSet2 data) {
        this.items.set(index, new IndexedItem(index, data));
    }
    
    /**
     * A missing index yields a fresh StyleSet2 that is not stored here, so changes to it are lost
     * unless it is passed to put.
     */
    final StyleSet2 itemAt(final int index) {
        final IndexedItem indexedItem = (IndexedItem)this.items.get(index);
        if (indexedItem != null) {
            return indexedItem.getData();
        }
        return new StyleSet2();
    }
    
    final Iterable entries() {
        return this.items.getValues();
    }
    
    final int getCount() {
        return this.items.getCount();
    }
}
