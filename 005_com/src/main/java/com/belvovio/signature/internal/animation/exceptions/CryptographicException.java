package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.core.common.runtime.dotnet.System.StringUtils;

/**
 * The exception thrown when an error occurs during a cryptographic operation.<br>
 * Available constructors:<br>
 * {@link #CryptographicException()}<br>
 * {@link #CryptographicException(String)}<br>
 * {@link #CryptographicException(String, Throwable)}<br>
 * {@link #CryptographicException(String, String)}<br>
 */
public class CryptographicException extends SystemException
{

	/**
	 * Initializes a new instance of the <code>CryptographicException</code> class with a default error message.<br>
	 */
	public CryptographicException()
	{
		super("Error occurred during a cryptographic operation.");
	}

	/**
	 * Initializes a new instance of the class with a specified error message.<br>
	 * 
	 * @param message The error message that explains the reason for the exception.
	 */
	public CryptographicException(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the class with a specified error message and inner exception.<br>
	 * 
	 * @param message The error message that explains the reason for the exception.
	 * @param cause The exception that is the cause of the current exception.
	 */
	public CryptographicException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * Initializes a new instance of the class with a message built by formatting <b>format</b> with the value passed in the <b>inserts</b> parameter.<br>
	 * 
	 * @param format The format of the message.
	 * @param inserts The text inserted in the message.
	 */
	public CryptographicException(String format, String inserts)
	{
		// The format holds {0} placeholders filled from inserts. For example, "Bad key {0}." with
		// "x" gives "Bad key x.". A literal null second argument is ambiguous between this and the
		// Throwable overload and does not compile.
		super(StringUtils.format(format, inserts));
	}
}
