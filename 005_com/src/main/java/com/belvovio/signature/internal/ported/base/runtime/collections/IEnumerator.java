/*
 * Restates the Iterator contract so implementations can be used as IEnumerator.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import java.util.Iterator;

public interface IEnumerator<T> extends Iterator<T> {
    @Override
    T next();

    @Override
    boolean hasNext();
}
