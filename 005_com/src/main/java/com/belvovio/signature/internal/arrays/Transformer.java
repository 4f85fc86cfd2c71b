/*
 * Maps a value of type T to an arbitrary Object.
 */
package com.belvovio.signature.internal.arrays;

public interface Transformer<T> {

    Object transform(T value);
}
