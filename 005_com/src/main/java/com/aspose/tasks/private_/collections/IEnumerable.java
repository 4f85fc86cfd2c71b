/*
 * Declares a Java Iterable that also hands out this package's IEnumerator.
 */
package com.aspose.tasks.private_.collections;

public interface IEnumerable<T> extends java.lang.Iterable<T> {
    IEnumerator<T> getEnumerator();
}
