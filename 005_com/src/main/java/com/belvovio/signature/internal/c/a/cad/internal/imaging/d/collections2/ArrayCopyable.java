/*
 * Contract for copying a collection's elements into an ArrayRef, starting at a given destination
 * index.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;

public interface ArrayCopyable<T> extends Enumerable {
    void copyTo(ArrayRef ref, int index);
}
