/*
 * Declares the base for handlers that turn a value of type T into type V.
 */
package com.aspose.tasks;

abstract class ValueConverter2<T, V> extends com.aspose.tasks.private_.decimal.HandlerBase
{
	public abstract V convert(T value);
}
