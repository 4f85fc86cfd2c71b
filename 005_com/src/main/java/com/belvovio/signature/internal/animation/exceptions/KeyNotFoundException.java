package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when the key specified for accessing an element
 * in a collection does not match any key in the collection.<br>
 * Available constructors:<br>
 * {@link #KeyNotFoundException()}<br>
 */
public class KeyNotFoundException extends SystemException
{

	/**
	 * Initializes a new instance of the <code>KeyNotFoundException</code> class with a generic default message.<br>
	 */
	public KeyNotFoundException()
	{
		// The only constructor, so the message is always this fixed text.
		super("The given key was not present in the dictionary.");
	}
}
