/*
 * Root of the font exception types, built on ApplicationException, with or without a message and a
 * wrapped RuntimeException cause.
 */
package com.belvovio.signature.internal.font2;

public class  FontException2 extends com.belvovio.signature.internal.animation.exceptions.ApplicationException
{
	public FontException2()
	{
	}

	public FontException2(String message)
	{
		super(message);
	}

	public FontException2(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}
}
