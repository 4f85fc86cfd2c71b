package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when a method call is invalid for the object's current state.<br>
 * Available constructors:<br>
 * {@link #InvalidOperationException2()}<br>
 * {@link #InvalidOperationException2(String)}<br>
 * {@link #InvalidOperationException2(String, Throwable)}<br>
 */
public class InvalidOperationException2 extends SystemException
{

	/**
	 * Initializes a new instance of the <code>InvalidOperationException</code> class with a system-supplied error message.<br>
	 */
	public InvalidOperationException2()
	{
		// Default message for a call made in a state where it cannot run.
		super("Operation is not valid due to the current state of the object.");
	}

	/**
	 * Initializes a new instance of the <code>InvalidOperationException</code> class with a specified error message.<br>
	 * 
	 * @param message The error message that explains the reason for the exception.
	 */
	public InvalidOperationException2(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the <code>InvalidOperationException</code> class with a specified error message and a reference to the inner exception that is the cause of this exception.<br>
	 * 
	 * @param message The error message that explains the reason for the exception.
	 * @param cause The exception that is the cause of the current exception.
	 */
	public InvalidOperationException2(String message, Throwable cause)
	{
		// Keeps the original exception as the cause, so getCause returns it.
		super(message, cause);
	}
}
