/*
 * Collection contract with reading by index, adding that returns an index, and removal by value.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

public interface IList extends ICollection {
    Object get_Item(int index);

    int addItem(Object value);

    void removeItem(Object value);

    boolean contains(Object value);
}
