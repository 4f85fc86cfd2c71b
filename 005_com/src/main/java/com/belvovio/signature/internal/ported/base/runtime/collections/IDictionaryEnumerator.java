/*
 * Enumerator that also exposes the key, value and entry at the current position.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

public interface IDictionaryEnumerator<T> extends IEnumerator<T> {
    DictionaryEntry getEntry();

    Object getKey();

    Object getValue();
}
