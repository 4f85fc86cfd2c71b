/*
 * Sized collection that exposes a sync root and copies its items into a SystemArray.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

import com.belvovio.signature.internal.arrays.SystemArray;

public interface ICollection<T> extends IEnumerable<T> {

    int size();

    Object getSyncRoot();

    void copyTo(SystemArray array, int index);
}
