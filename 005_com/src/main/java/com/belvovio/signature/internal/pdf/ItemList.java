/*
 * Typed wrapper that stores ListItem objects in the inherited items list and casts them back on
 * read.
 */
package com.belvovio.signature.internal.pdf;

final class ItemList extends ObjectList {
    final void addItem(ListItem item) {
        Adapters.addToList(items, item);
    }

    final ListItem getItem(int index) {
        return (ListItem) items.get(index);
    }
}
