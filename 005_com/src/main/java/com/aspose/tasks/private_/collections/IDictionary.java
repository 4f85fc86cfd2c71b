/*
 * Declares a key-value collection with lookup, assignment, a keys view and an enumerator that
 * yields entries.
 */
package com.aspose.tasks.private_.collections;

public interface IDictionary extends ICollection {
    Object get(Object key);
    void set(Object key, Object value);
    ICollection getKeys();
    IDictionaryEnumerator getEnumerator3();
}
