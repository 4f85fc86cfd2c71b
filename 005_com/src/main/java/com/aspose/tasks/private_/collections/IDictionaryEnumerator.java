/*
 * Declares an iterator that also exposes the current entry, its key and its value separately.
 */
package com.aspose.tasks.private_.collections;

public interface IDictionaryEnumerator<T> extends IEnumerator<T> {
    MapEntry getEntry();
    Object getKey();
    Object getValue();
}
