/*
 * A marker type with a shared static instance, used to bound ValueHandler's second parameter.
 */
package com.belvovio.signature.internal.environment;

public class NoValue {
	public static final NoValue instance = new NoValue ();
	public NoValue () {}
}
