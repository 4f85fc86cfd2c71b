/*
 * Declares a keyed collection built on GenericCollection whose items are DictionaryEntry pairs,
 * adding key lookup, getting and setting values by key, removal, and key and value collections.
 */
package com.belvovio.signature.internal.collections.Generic;

public interface GenericDictionary<TKey, TValue> extends GenericCollection<DictionaryEntry<TKey, TValue>>
{
    void addItem(TKey item, TValue value);

    boolean containsKey(TKey key);

    boolean removeItemByKey(TKey key);

    boolean tryGetValue(TKey key, Object[] value);

    TValue get_Item(TKey key);

    void set_Item(TKey key, TValue value);

    GenericCollection<TKey> getKeys();

    GenericCollection<TValue> getValues();
}
