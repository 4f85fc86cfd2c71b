/*
 * Abstract base that keeps the ElementEditor given at construction in handle for subclasses.
 */
package com.aspose.tasks;

abstract class ValueHolder<T> 
{
	protected ElementEditor handle;

	protected ValueHolder(ElementEditor elem) 
	{
		handle = elem;
	}
}
