/*
 * Abstract callback that returns a boolean for one argument of type T.
 */
package com.aspose.email.array;

public abstract class Predicate<T> extends
		Delegate {
	public abstract boolean invoke(T obj);
}
