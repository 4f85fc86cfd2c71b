/*
 * Stores values in a hash table that uses invariant-culture hashing and comparison, optionally
 * seeded by copying another ParameterTable, and reads them back as longs, using the "*" entry as a
 * fallback when a key is missing.
 */
package com.belvovio.signature.internal.c.a.s.i.parameters;

import com.belvovio.signature.internal.ported.base.runtime.collections.CultureComparer;
import com.belvovio.signature.internal.ported.base.runtime.collections.CultureHashCodeProvider;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

public class ParameterTable {
    private HashTable table;

    public ParameterTable(Object obj) {
        this.table = new HashTable(CultureHashCodeProvider.getInvariant(), CultureComparer.createInvariant());
        if (obj != null && TypeHelper.isInstanceOf(obj, ParameterTable.class)) {
            ParameterTable other = (ParameterTable) obj;
            // Each key of the source table is copied with its value; a null or non-ParameterTable
            // argument leaves this table empty.
            for (String key : (ICollection<String>) other.table.getCollection()) {
                this.table.set_Item(key, other.table.get_Item(key));
            }
        }
    }

    public long getLong(String key) {
        Object item = this.table.get_Item(key);
        // fall back to the wildcard entry
        if (item == null) {
            item = this.table.get_Item("*");
        }
        if (item == null) {
            // When neither the key nor "*" is present, the method returns the value of
            // makeHResult(2, 9) as its result rather than throwing.
            return TypeHelper.makeHResult(2, 9);
        }
        // Stored values that are not already longs go through TypeHelper.convertTo, so any
        // conversion failure comes from there.
        return ((Long) TypeHelper.convertTo(item, Long.TYPE)).longValue();
    }
}
