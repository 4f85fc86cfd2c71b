/*
 * Two-level kerning lookup: an outer int key maps to an inner HashTable of KernEntry objects,
 * keyed by each entry's own key.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;

class KernEntryMap extends HashTable {
    public final void addEntry(int key, KernEntry kern) {

        if (!super.containsKey(key)) {
            super.set_Item(key, new HashTable());
        }
        HashTable submap = (HashTable) super.get_Item(key);
        // A duplicate inner key keeps the first entry; later ones are dropped.
        if (!submap.containsKey(kern.key)) {
            submap.addItem(kern.key, kern);
        }
    }

    public final HashTable getEntries(int key) {
        if (super.containsKey(key)) {
            return (HashTable) super.get_Item(key);
        }
        return null;
    }
}
