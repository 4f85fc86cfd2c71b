/*
 * Abstract test on a value of type T; subclasses implement invoke to return true or false.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public abstract class Predicate<T> extends AbstractBaseObject {
    public abstract boolean invoke(T value);
}
