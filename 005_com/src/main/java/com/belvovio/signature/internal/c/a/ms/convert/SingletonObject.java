/*
 * Class with one shared static INSTANCE; its default public constructor still allows other
 * instances.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public class SingletonObject
{
	public static final SingletonObject INSTANCE = new SingletonObject();
}
