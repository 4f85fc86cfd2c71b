/*
 * Abstract delegate type whose subclasses handle one value of type T.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class GenericEventHandler<T> extends MulticastDelegate
{
	public abstract void handle(T obj);
}
