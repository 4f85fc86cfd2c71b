/*
 * Adds an element count, a lock object and copying into a SystemArray from a start index.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.ported.base.runtime.ms.System.SystemArray;

public interface ICollection<T> extends IEnumerable<T> {
    int size();

    Object getSyncRoot();

    void copyTo(SystemArray array, int index);
}
