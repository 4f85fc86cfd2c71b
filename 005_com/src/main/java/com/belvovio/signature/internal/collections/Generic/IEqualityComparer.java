/*
 * Declares typed equality and hashing alongside untyped Object-based overloads of both.
 */
package com.belvovio.signature.internal.collections.Generic;

public interface IEqualityComparer<T>
{
    boolean equalsT(T x, T y);
    int hashCodeT(T obj);

    boolean equals(Object x, Object y);
	int hashCode(Object obj);
}
