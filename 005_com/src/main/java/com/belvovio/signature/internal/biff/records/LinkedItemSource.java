/*
 * Declares a collection of LinkedItem values reached by index or by name. It supports insertion at
 * either end, detaching and unlinking, a capacity setter, and count, length, emptiness and long
 * version queries.
 */
package com.belvovio.signature.internal.biff.records;

interface LinkedItemSource {
    LinkedItem getItem(int index);

    void addFirst(LinkedItem item);

    void addLast(LinkedItem item);

    LinkedItem detach(LinkedItem item);

    LinkedItem findByName(String name);

    void unlink(LinkedItem item);

    void setCapacity(int value);

    int getCount();

    long getVersion();

    int getLength();

    boolean isEmpty();
}
