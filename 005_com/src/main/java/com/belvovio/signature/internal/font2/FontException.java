package com.belvovio.signature.internal.font2;

/**
 * Represents the exception that is thrown when a font error occurs.
 * 
 */
public class FontException extends FontException2 {
	/**
	 * Initializes a new instance of the FontException.
	 */
	public FontException() {
		super();
	}

	/**
	 * Initializes a new instance of the FontException with a specified error
	 * message and inner exception.
	 * 
	 * @param message
	 *            A message describing the error.
	 * @param innerException
	 *            The internal exception that caused the current exception to be
	 *            thrown
	 */
	public FontException(String message, RuntimeException innerException) {
		// Only a RuntimeException can be given as the inner exception, since the parameter is
		// declared with that type.
		super(message, innerException);
	}
}
