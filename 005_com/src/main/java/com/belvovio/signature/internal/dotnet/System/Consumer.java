/*
 * Delegate type whose single abstract method takes one value and returns nothing.
 */
package com.belvovio.signature.internal.dotnet.System;

public abstract class Consumer<T> extends Delegate {
    public abstract void accept(T value);
}
