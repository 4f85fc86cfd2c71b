/*
 * Checked exception that always wraps a cause, with an optional message given alongside it.
 */
package de.pelvodor.pronext.secureframework.operations.common.smartcard;

public class PinVerificationException extends Exception {

	private static final long serialVersionUID = 841868065803259052L;

	public PinVerificationException(final Throwable cause) {
		super(cause);
	}

	public PinVerificationException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
