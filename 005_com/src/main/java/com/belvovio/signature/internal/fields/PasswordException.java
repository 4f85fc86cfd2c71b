package com.belvovio.signature.internal.fields;

/**
 * Checked exception carrying only a message; its package-private constructor limits creation to
 * this package.
 */
public class PasswordException extends Exception {

	PasswordException(String message) {
		super(message);
	}
}
