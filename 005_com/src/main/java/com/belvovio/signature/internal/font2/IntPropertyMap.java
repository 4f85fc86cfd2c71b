/*
 * Stores integer properties under string keys in a hash table. setInt writes or replaces a value,
 * addInt goes through the table's add operation, and getInt unboxes the stored object back to an
 * int.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;

public class IntPropertyMap {
    private HashTable values;

    IntPropertyMap() {
        values = new HashTable();
    }

    public final int getInt(String key) {
        return TypeHelper.unboxTo(values.get_Item(key), int.class).intValue();
    }

    public final void setInt(String key, int value) {
        values.set_Item(key, value);
    }

    public final void addInt(String key, int value) {
        values.addItem(key, value);
    }

    public final boolean hasKey(String key) {
        return values.containsKey(key);
    }
}
