/*
 * Declares an indexed collection with positional read and an add that returns an int.
 */
package com.aspose.tasks.private_.collections;

public interface IList extends ICollection {
    Object getByIndex(int index);
    int add(Object value);
}
