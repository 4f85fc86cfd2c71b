/*
 * Indexed collection with positional reads and an add that returns an index.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

public interface IList extends ICollection {

    Object getItem(int index);

    int add(Object value);
}
