/*
 * Holds an optional id and an ordered map from integer keys to strings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.collections.Generic.IDictionary;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.office.chart.layout.ms.System.StringUtils;

public final class SeriesNameTable implements Pattern2 {
    private OrderedDictionary<Integer, String> entries = new OrderedDictionary<Integer, String>();
    private String id;

    SeriesNameTable() {
    }

    final IDictionary<Integer, String> getEntries() {
        return entries;
    }

    final boolean hasContent() {
        // Counts as having content when the id is non-empty or at least one entry exists; a null
        // or empty id with no entries counts as empty.
        return !StringUtils.isNullOrEmpty(id) || entries.size() > 0;
    }
    
    public final String getId() {
        return id;
    }
}
