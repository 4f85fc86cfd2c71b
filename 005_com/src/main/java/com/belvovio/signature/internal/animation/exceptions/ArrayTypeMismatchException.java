package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception is thrown when an attempt to store an element of the wrong type within an array is made.<br>
 * Available constructors:<br>
 * {@link #ArrayTypeMismatchException()}<br>
 * {@link #ArrayTypeMismatchException(String)}<br>
 */
public class ArrayTypeMismatchException extends SystemException
{
	/**
	 * Initializes a new instance of the <code>ArrayTypeMismatchException</code> using default values.<br>
	 */
	public ArrayTypeMismatchException()
	{
		// Default text used when no message is given; the other constructor passes its message up
		// unchanged.
		super("Attempted to access an element as a type incompatible with the array.");
	}

	/**
	 * Initializes a new instance of the <code>ArrayTypeMismatchException</code> using a specified error message.<br>
	 * 
	 * @param message The error message that explains the reason for the exception.
	 */
	public ArrayTypeMismatchException(String message)
	{
		super(message);
	}
}
