package com.belvovio.signature.internal.font2;

/**
 * Thrown by FontSaver.createSaver when no saver exists for the font program's type.
 */
public class FontFormatException2 extends FontException2 {
	/**
	 * Initializes a new instance of the FontFormatException.
	 */
	public FontFormatException2() {
		super();
	}

	/**
	 * Initializes a new instance of the FontFormatException with a specified
	 * error message.
	 * 
	 * @param message
	 *            A message describing the error.
	 */
	public FontFormatException2(String message) {
		super(message);
	}
}
