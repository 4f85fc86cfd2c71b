/*
 * Application exception type with constructors for no message, a message, or a message plus a
 * wrapped runtime exception.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.ApplicationException;

public class FontException3 extends ApplicationException {
	public FontException3() {
		super();
	}

	public FontException3(String message) {
		super(message);
	}

	public FontException3(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}
