package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when there is an attempt to divide an integral or decimal value by zero.<br>
 * Available constructors:<br>
 * {@link #DivideByZeroException()}<br>
 */
public class DivideByZeroException extends ArithmeticOverflowException
{
	
	/**
	 * Initializes a new instance of the <code>DivideByZeroException</code> class.<br>
	 */
	public DivideByZeroException()
	{
		// This is also a java.lang.ArithmeticException through ArithmeticOverflowException, so
		// handlers for either type catch it.
		super("Attempted to divide by zero.");
	}
}
