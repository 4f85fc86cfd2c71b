/*
 * Empty abstract generic subclass of ValueBase that adds no members.
 */
package com.aspose.email.array;

public abstract class ValueType<T> extends ValueBase<T> {
}
