/*
 * Abstract handler whose subclasses receive a key and a value through accept.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.HandlerBase;

abstract class PairHandler<T, V> extends HandlerBase
{
	
	
	public abstract void accept(T key, V value);
	
	
}
