package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when an accessed path is not on the disk.<br>
 * Available constructors:<br>
 * {@link #PathTooLongException()}<br>
 * {@link #PathTooLongException(String)}<br>
 */
public class PathTooLongException extends IOException2
{
	
	/**
	 * Initializes a new instance of the <code>PathTooLongException</code> class.<br>
	 */
	public PathTooLongException()
	{
		// Default message for the no-argument constructor. As a subclass of IOException2, this is
		// caught by handlers for that type.
		super("Attempted to access a path that is not on the disk.");
	}

	/**
	 * Initializes a new instance of the <code>PathTooLongException</code> class with a specified error message.<br>
	 * 
	 * @param message The message that describes the error.
	 */
	public PathTooLongException(String message)
	{
		super(message);
	}
}
