/*
 * Int-keyed hash table whose helpers store ByteSlice values and cast the looked-up entry back to
 * ByteSlice.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;

public class TypedItemList extends HashTable {
    public final void insertItem(int key, ByteSlice value) {
        super.addItem(key, value);
    }

    public final ByteSlice getItem(int key) {
        return (ByteSlice) super.get_Item(key);
    }
}
