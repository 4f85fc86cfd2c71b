/*
 * Abstract callback taking one argument of type T12 and returning nothing.
 */
package com.aspose.email.array;

public abstract class EventHandler<T12> extends
		Delegate {
	public abstract void invoke(T12 param1);
}
