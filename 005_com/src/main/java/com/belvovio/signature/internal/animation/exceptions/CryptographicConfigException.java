package com.belvovio.signature.internal.animation.exceptions;

/**
 * Exception class.
 * Available constructors:
 * {@link #CryptographicConfigException()}
 * {@link #CryptographicConfigException(String)}
 */
public class CryptographicConfigException extends CryptographicException
{
	
	/**
	 * This implicitly calls the no-argument superclass constructor, so the message is the generic
	 * cryptographic error text.
	 */
	public CryptographicConfigException()
	{
	}
	
	public CryptographicConfigException(String message)
	{
		super(message);
	}
}
