package com.belvovio.signature.internal.animation.exceptions;

/**
 * The ExternalException is the base exception class for exceptions thrown while
 * using unmanaged code.
 * Available constructors:
 * {@link #ExternalException()}
 * {@link #ExternalException(String)}
 */
public class ExternalException extends SystemException
{
	public ExternalException()
	{
		super("External component has thrown an exception.");
		// Both constructors store the same error code, so every instance carries it whatever the
		// message.
		super.setErrorCode(0x80004005);
	}

	public ExternalException(String message)
	{
		super(message);
		super.setErrorCode(0x80004005);
	}
}
