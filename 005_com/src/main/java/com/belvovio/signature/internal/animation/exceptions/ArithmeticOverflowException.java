package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown for overflow or underflow in arithmetic, casting, or conversion operations.<br>
 * Available constructors:<br>
 * {@link #ArithmeticOverflowException()}<br>
 * {@link #ArithmeticOverflowException(String)}<br>
 */
public class ArithmeticOverflowException extends ArithmeticException
{
	/**
	 * Initializes a new instance of the <code>ArithmeticOverflowException</code> class with a generic default message.
	 */
	public ArithmeticOverflowException()
	{
		// This class derives from java.lang.ArithmeticException, not SystemException, so handlers
		// for the standard type also catch it and DivideByZeroException.
		super("Overflow or underflow in the arithmetic operation.");
	}

	/**
	 * Initializes a new instance of the <code>ArithmeticOverflowException</code> class with a specified message.
	 * 
	 * @param message The message that describes the exception.
	 */
	public ArithmeticOverflowException(String message)
	{
		super(message);
	}
}
