/*
 * Font loading error that may carry a message, subclassing FontException2.
 */
package com.belvovio.signature.internal.font2;

public class FontLoadException
	extends FontException2
{
	public FontLoadException()
	{
	}

	public FontLoadException(String message)
	{
		super(message);
	}
}
