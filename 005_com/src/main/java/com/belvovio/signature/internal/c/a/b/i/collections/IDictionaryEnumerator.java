/*
 * Enumerator that also exposes the current entry, key and value.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

public interface IDictionaryEnumerator<T> extends IEnumerator<T> {

    DictionaryEntry getEntry();

    Object getKey();

    Object getValue();
}
