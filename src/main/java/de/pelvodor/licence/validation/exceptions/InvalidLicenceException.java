package de.pelvodor.licence.validation.exceptions;

/**
 * 
 * Is thrown by {@link LicenceValidator} if the licence is not signed by the
 * trusted certificate, or is outside its validity period.
 * 
 *
 */
public class InvalidLicenceException extends Exception {

	/** {@link Exception#serialVersionUID} */
	private static final long serialVersionUID = -6736491090344418206L;

	/**
	 * Constructor.
	 * 
	 * @param message
	 */
	public InvalidLicenceException(String message) {
		super(message);
	}

}
