/*
 * Stores one object reference given at construction; the class exposes no accessor.
 */
package com.belvovio.signature.internal.biff.records;

public class ObjectWrapper
{
	private Object value;
	
	ObjectWrapper(Object o)
	{
		value = o;
	}
}
