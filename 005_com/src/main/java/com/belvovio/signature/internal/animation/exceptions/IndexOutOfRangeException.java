package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when an attempt to access an array with an index
 * outside its valid range is made.<br>
 * Available constructors:<br>
 * {@link #IndexOutOfRangeException()}<br>
 * {@link #IndexOutOfRangeException(String)}<br>
 * {@link #IndexOutOfRangeException(String, Throwable)}<br>
 */
public class IndexOutOfRangeException extends SystemException
{
	/**
	 * Initializes a new instance of the <code>IndexOutOfRangeException</code> class using default values.<br>
	 */
	public IndexOutOfRangeException()
	{
		// Default message for an index outside the array bounds.
		super("Index was outside the bounds of the array.");
	}

	/**
	 * Initializes a new instance of the <code>IndexOutOfRangeException</code> class using a specified error message.<br>
	 * 
	 * @param message The error message that explains the reason for the exception.
	 */
	public IndexOutOfRangeException(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the <code>IndexOutOfRangeException</code> class using a specified error message and a reference to the inner exception that is the cause of this exception.<br>
	 * 
	 * @param message The error message that explains the reason for the exception.
	 * @param cause The exception that is the cause of the current exception.
	 */
	public IndexOutOfRangeException(String message, Throwable cause)
	{
		// Keeps the original exception as the cause, so getCause returns it.
		super(message, cause);
	}
}
