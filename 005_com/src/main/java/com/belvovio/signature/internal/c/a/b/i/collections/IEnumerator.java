/*
 * Java Iterator extended with a reset operation.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

import java.util.Iterator;

public interface IEnumerator<T> extends Iterator<T> {

    T next();

    boolean hasNext();

    void reset();
}
