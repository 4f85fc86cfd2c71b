/*
 * Iterator subtype that restates next and hasNext and adds nothing else.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

import java.util.Iterator;

public interface Enumerator<T> extends Iterator<T> {
    @Override
    T next();

    @Override
    boolean hasNext();
}
