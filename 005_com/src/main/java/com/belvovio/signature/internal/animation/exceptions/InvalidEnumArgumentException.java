/*
 * Argument exception subclass whose two constructors hand the base class either a fixed default
 * message or the caller's message.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class InvalidEnumArgumentException extends ArgumentException2
{
	public InvalidEnumArgumentException()
	{
		super("Exception of type System.ComponentModel.InvalidEnumArgumentException was thrown.");
	}

	public InvalidEnumArgumentException(String message)
	{
		super(message);
	}
}
