package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception thrown when an item is in an invalid format.<br>
 * Available constructors:<br>
 * {@link #FormatException2()}<br>
 * {@link #FormatException2(String)}<br>
 * {@link #FormatException2(String, Throwable)}<br>
 */
public class FormatException2 extends SystemException
{
	
	/**
	 * Initializes a new instance of the FormatException class with a generic default message.<br>
	 */
	public FormatException2()
	{
		// Default message when no detail is supplied.
		super("One of the identified items was in an invalid format.");
	}
	
	/**
	 * Initializes a new instance of the <code>FormatException</code> class with a specified error message.<br>
	 * 
	 * @param message A <code>String</code> containing the error message to be presented to the user in any debugging output.
	 */
	public FormatException2(String message)
	{
		super(message);
	}
	
	/**
	 * Initializes a new instance of the <code>FormatException</code> class with a specified error message and a reference to the inner exception that is the cause of this exception.<br>
	 * 
	 * @param message The error message that explains the reason for this exception.
	 * @param cause The exception that is the cause of the current exception, or null if no inner exception is specified.
	 */
	public FormatException2(String message, Throwable cause)
	{
		// Both values go up unchanged; per the parameter doc, a null cause means no inner
		// exception.
		super(message, cause);
	}
}
