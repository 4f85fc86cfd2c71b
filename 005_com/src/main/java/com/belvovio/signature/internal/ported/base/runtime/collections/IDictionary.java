/*
 * Key-to-value collection contract whose lookups, changes and membership tests take a key, with
 * enumeration over key and value entries.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

public interface IDictionary extends ICollection {
    Object get_Item(Object key);

    void set_Item(Object key, Object value);

    ICollection getCollection();

    void addItem(Object key, Object value);

    void removeItem(Object key);

    void clear();

    boolean contains(Object key);

    IDictionaryEnumerator getEntryEnumerator();
}
