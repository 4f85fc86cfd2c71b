/*
 * Wraps a filter and returns the opposite of its result for every value.
 */
package com.aspose.tasks;

public class NotFilter<T> implements Filter<T>
{
	private final Filter<T> inner;

	public NotFilter(Filter<T> inner)
	{
		this.inner = inner;
	}

	@Override
	public boolean test(T value)
	{
		return !inner.test(value);
	}
}
