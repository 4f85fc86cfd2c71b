/*
 * Declares a Java Iterator, redeclaring next and hasNext for this package's enumerators.
 */
package com.aspose.tasks.private_.collections;

public interface IEnumerator<T> extends java.util.Iterator<T> {
    T next();
    boolean hasNext();
}
