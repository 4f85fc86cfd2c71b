/*
 * Declares a sized collection with a synchronization object and copying into a SystemArray from a
 * start index.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.decimal.SystemArray;

public interface ICollection<T> extends IEnumerable<T> {
    int size();
    Object getSyncRoot();
    void copyTo(SystemArray array, int index);
}
