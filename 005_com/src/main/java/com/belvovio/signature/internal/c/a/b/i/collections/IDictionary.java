/*
 * Key/value collection with get, set, a key view and an entry enumerator.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

public interface IDictionary extends ICollection {

    Object get(Object key);

    void set(Object key, Object value);

    ICollection getKeys();

    IDictionaryEnumerator getDictionaryEnumerator();
}
