/*
 * Wraps its constructors straight through to FontException2 without adding any state.
 */
package com.belvovio.signature.internal.font2;

public class FontException6 extends FontException2
{
	public FontException6()
	{
		super();
	}
	
	public FontException6(String message)
	{
		super(message);
	}
	
	public FontException6(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}
}
