/*
 * Abstract base whose subclasses return a copy of type T from Clone.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public abstract class CloneableObject<T> {
    public abstract T Clone();
}
