/*
 * Abstract delegate whose subclasses define an ordering through compare.
 */
package com.belvovio.signature.internal.dotnet.System;

public abstract class Comparer<T> extends Delegate {
    public abstract int compare(T x, T y);
}
