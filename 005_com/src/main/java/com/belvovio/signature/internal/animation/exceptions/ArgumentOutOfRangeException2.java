package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.core.common.runtime.dotnet.System.StringUtils;

/**
 * The exception thrown when the value of an argument is outside the allowable range of values as defined by the invoked method.<br>
 * Available constructors:<br>
 * {@link #ArgumentOutOfRangeException2()}<br>
 * {@link #ArgumentOutOfRangeException2(String)}<br>
 * {@link #ArgumentOutOfRangeException2(String, Throwable)}<br>
 * {@link #ArgumentOutOfRangeException2(String, String)}<br>
 * {@link #ArgumentOutOfRangeException2(String, Object, String)}<br>
 * 
 */
public class ArgumentOutOfRangeException2 extends ArgumentException2
{

	/**
	 * Stays null unless the three-argument constructor sets it; getMessage appends it only when it
	 * is non-null.
	 */
	private Object actualValue;

	/**
	 * Initializes a new instance of the ArgumentOutOfRangeException2 class with a generic default message.
	 */
	public ArgumentOutOfRangeException2()
	{
		super("Specified argument was out of the range of valid values.");
	}

	/**
	 * Initializes a new instance of the ArgumentOutOfRangeException2 class with the name of the parameter that causes this exception.
	 * 
	 * @param paramName A parameter.
	 */
	public ArgumentOutOfRangeException2(String paramName)
	{
		// The base constructor takes the message first and the parameter name second.
		super("Specified argument was out of the range of valid values.", paramName);
	}

	/**
	 * Initializes a new instance of the class with a specified error message and inner exception.
	 * 
	 * @param message The error message that explains the reason for the exception.
	 * @param cause The exception that is the cause of the current exception.
	 */
	public ArgumentOutOfRangeException2(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * Initializes a new instance of the ArgumentOutOfRangeException2 class with the name of the parameter that causes this exception and a specified error message.
	 * 
	 * @param paramName The name of the parameter that caused the exception.
	 * @param message A message that describes the error.
	 */
	public ArgumentOutOfRangeException2(String paramName, String message)
	{
		// The arguments arrive as (paramName, message) but are passed swapped, to match the base
		// constructor's order.
		super(message, paramName);
	}

	/**
	 * Initializes a new instance of the ArgumentOutOfRangeException2 class with a specified error message, the parameter name, and the value of the argument.
	 * 
	 * @param paramName The parameter.
	 * @param actualValue The argument.
	 * @param message The message.
	 */
	public ArgumentOutOfRangeException2(String paramName, Object actualValue, String message)
	{
		super(message, paramName);
		this.actualValue = actualValue;
	}

	/**
	 * Gets the error message, followed by the actual value of the argument if one is set.
	 * 
	 * @return The error message, with the actual value appended on a new line when it is set.
	 */
	@Override
	public String getMessage()
	{
		if (actualValue == null)
		{
			return super.getMessage();
		}

		// With actualValue 5 this gives "Actual value was 5.", placed on a new line after the base
		// message, or returned alone when that message is null.
		String actualMsg = StringUtils.format("Actual value was {0}.", actualValue);
		return (super.getMessage() == null) ? actualMsg : super.getMessage() + "\n" + actualMsg;
	}

}
