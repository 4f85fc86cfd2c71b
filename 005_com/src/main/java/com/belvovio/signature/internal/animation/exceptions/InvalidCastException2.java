package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown for invalid casting or explicit conversion.<br>
 * Available constructors:<br>
 * {@link #InvalidCastException2()}<br>
 * {@link #InvalidCastException2(String)}<br>
 */
public class InvalidCastException2 extends ClassCastException
{
	/**
	 * Initializes a new instance of the <code>InvalidCastException</code> class with a default error message.<br>
	 */
	public InvalidCastException2()
	{
		// Extends java.lang.ClassCastException, so standard cast handlers also catch it. No
		// constructor here takes a cause.
		super("Specified cast is not valid.");
	}

	/**
	 * Initializes a new instance of the <code>InvalidCastException</code> class with a specified message that describes the exception.<br>
	 * 
	 * @param message The message that describes the exception.
	 */
	public InvalidCastException2(String message)
	{
		super(message);
	}
}
