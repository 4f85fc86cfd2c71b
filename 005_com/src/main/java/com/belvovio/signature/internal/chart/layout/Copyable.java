/*
 * Generic contract whose cloneT returns a T, so callers need no cast.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Copyable<T> {
    T cloneT();
}
