package com.belvovio.signature.internal.animation.exceptions;

/**
 * The exception that is thrown when reading past the end of a stream.<br>
 * Available constructors:<br>
 * {@link #EndOfStreamException()}<br>
 * {@link #EndOfStreamException(String)}<br>
 */
public class EndOfStreamException extends IOException2
{
	/**
	 * Initializes a new instance of the <code>EndOfStreamException</code> class.<br>
	 */
	public EndOfStreamException()
	{
		// HeaderReader.readHeader catches this type and returns false instead of propagating it.
		super("Attempted to read past the end of the stream.");
	}

	/**
	 * Initializes a new instance of the <code>EndOfStreamException</code> class with a specified error message.<br>
	 * 
	 * @param message The message that describes the error.
	 */
	public EndOfStreamException(String message)
	{
		super(message);
	}
}
