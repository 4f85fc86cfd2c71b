package com.belvovio.signature.internal.dotnet.System;

/**
 * Represents the method that defines a set of criteria and determines whether the specified object meets those criteria.
 *
 * @param <T> The type of the object to compare.
 */
public abstract class Predicate<T> extends Delegate {
    public abstract boolean invoke(T obj);

}
