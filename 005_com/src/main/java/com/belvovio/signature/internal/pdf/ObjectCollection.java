package com.belvovio.signature.internal.pdf;

/**
 * Raw Iterable that also supports add and contains, each returning a boolean.
 */
public interface ObjectCollection extends Iterable
{
    boolean add(final Object p0);
    
    boolean contains(final Object p0);
}
