package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when an I/O error occurs.<br>
 * Available constructors:<br>
 * {@link #IOException2()}<br>
 * {@link #IOException2(String)}<br>
 * {@link #IOException2(String, Throwable)}<br>
 */
public class IOException2 extends SystemException
{

	/**
	 * Initializes a new instance of the <code>IOException</code> class with a generic default message.<br>
	 */
	public IOException2()
	{
		// EndOfStreamException, FileNotFoundException2 and PathTooLongException all derive from
		// this type, so catching IOException2 covers all three.
		super("I/O error occurred.");
	}

	/**
	 * Initializes a new instance of the <code>IOException</code> class with a specified error message.<br>
	 * 
	 * @param message The message that describes the exception.
	 */
	public IOException2(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the <code>IOException</code> class with the specified error message and inner exception.<br>
	 * 
	 * @param message The message that describes the exception.
	 * @param cause The inner exception.
	 */
	public IOException2(String message, Throwable cause)
	{
		super(message, cause);
	}

}
