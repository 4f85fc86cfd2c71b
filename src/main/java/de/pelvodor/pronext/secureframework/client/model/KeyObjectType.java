package de.pelvodor.pronext.secureframework.client.model;

/**
 * Selects key objects on the card by kind; ALL applies no kind filter.
 */
public enum KeyObjectType {

	/**
	 * All key objects on the SmardCardKeystore.
	 */
	ALL,

	/**
	 * All signature key objects on the SmardCardKeystore.
	 */
	SIGNATURE,


	/**
	 * All decryption key objects on the SmardCardKeystore.
	 */
	DECRYPTION,

	/**
	 * All authentication key objects on the SmardCardKeystore.
	 */
	AUTHENTICATION
}
