/*
 * Callback base whose subclasses handle an object together with a result of a SingletonObject
 * type.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public abstract class ObjectHandler<T extends SingletonObject> extends AbstractBaseObject
{
	public abstract void handle(Object object, T result);
}
