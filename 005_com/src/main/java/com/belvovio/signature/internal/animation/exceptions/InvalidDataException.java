package com.belvovio.signature.internal.animation.exceptions;

public class InvalidDataException extends SystemException
{
	/**
	 * Initializes a new instance of the <code>InvalidDataException</code> using
	 * default values.<br>
	 */
	public InvalidDataException()
	{
		// Default message; no constructor here accepts a cause.
		super("Found invalid data while decoding");
	}

	/**
	 * Initializes a new instance of the <code>InvalidDataException</code> using a
	 * specified error message.
	 * 
	 * @param message
	 *            The error message that explains the reason for the exception.
	 */
	public InvalidDataException(String message)
	{
		super(message);
	}
}
