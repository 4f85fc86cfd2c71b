/*
 * Iterable whose enumerator comes back typed as IEnumerator rather than Iterator.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

public interface IEnumerable<T> extends Iterable<T> {
    IEnumerator<T> getEnumerator();
}
