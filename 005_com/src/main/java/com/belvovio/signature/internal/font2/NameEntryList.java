/*
 * Wraps CollectionBase's inner list for NameEntry items: addEntry appends, and getEntry reads by
 * position with a cast. get_Item is routed through getEntry.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;

//  A list of NameEntry items
class NameEntryList extends CollectionBase {
    public NameEntryList() {
    }

    public final NameEntry getEntry(int index) {
        return (NameEntry) this.getInnerList().get_Item(index);
    }

    public void addEntry(NameEntry entry) {
        this.getInnerList().addItem(entry);
    }

    @Override
    public Object get_Item(int index) {
        return getEntry(index);
    }
}
