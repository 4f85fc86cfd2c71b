/*
 * String-to-string dictionary exposed as a generic source of key/value entries: entries are added
 * by key and value, looked up by key through get_Item, and counted with getCount.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.collections.Generic.ValueCollection;

public interface XmlNamespaceMap extends GenericSource<DictionaryEntry<String, String>>
{
    int getCount();

    /**
     * Adds an item to the collection.
     */
    void add(String key, String value);

    String get_Item(String key);

    /**
     * Returns the stored values as a ValueCollection of strings.
     */
    ValueCollection<String> getValuesOfKeys();
}
