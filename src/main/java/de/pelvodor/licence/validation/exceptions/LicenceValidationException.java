package de.pelvodor.licence.validation.exceptions;

/**
 * 
 * Is thrown by {@link LicenceValidator} if the underlying licence file cannot
 * be read or unmarshalled to a {@link Licence}-object.
 * 
 *
 */
public class LicenceValidationException extends Exception {

	/** {@link Exception#serialVersionUID} */
	private static final long serialVersionUID = 2936943463137626900L;

	/**
	 * Constructor that wraps other exceptions.
	 * 
	 * @param cause
	 */
	public LicenceValidationException(Throwable cause) {
		// With only a cause, the message is taken from the cause; used for certificate encoding
		// failures.
		super(cause);
	}

	/**
	 * Constructor.
	 * 
	 * @param message
	 * @param cause
	 */
	public LicenceValidationException(String message, Throwable cause) {
		// Used for read, unmarshal, CMS and certificate failures, keeping the original exception
		// as cause.
		super(message, cause);
	}

}
