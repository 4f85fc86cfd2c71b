/*
 * Iterable that also hands out an IEnumerator with reset.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

public interface IEnumerable<T> extends Iterable<T> {

    IEnumerator<T> getEnumerator();
}
