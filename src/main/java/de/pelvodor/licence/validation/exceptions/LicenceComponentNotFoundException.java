package de.pelvodor.licence.validation.exceptions;

/**
 * 
 * Is thrown by {@link LicenceValidator} if the given component could not be
 * found.
 * 
 *
 */
public class LicenceComponentNotFoundException extends Exception {

	/** {@link Exception#serialVersionUID} */
	private static final long serialVersionUID = -2066762839701595916L;

	/**
	 * Constructor.
	 * 
	 * @param message
	 */
	public LicenceComponentNotFoundException(String message) {
		// Thrown by LicenceParser when a product, component or option lookup finds no match.
		super(message);
	}

}
