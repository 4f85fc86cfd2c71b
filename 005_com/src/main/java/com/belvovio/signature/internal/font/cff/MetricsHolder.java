/*
 * Wraps a HashTable and returns the entry under key 1230 as a list of doubles. The cast is
 * unchecked, so a value of another type fails only when its elements are used.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;

public class MetricsHolder {

    private HashTable source = new HashTable();
    public MetricsHolder(HashTable source) {
        // Replaces the empty table created at the field declaration with the caller's table.
        this.source = source;
    }

    public final GenericList<Double> getDoubleList() {
        return (GenericList<Double>)source.get_Item(1230);
    }
}
