package de.pelvodor.pronext.secureframework.client.model;

/**
 * Intended use of a key, kept as a separate enum from the bit-level KeyUsage flags.
 */
public enum KeyPurpose {

	/**
	 * Certificate signing purpose.
	 */
	CERT_SIGNING,

	/**
	 * Certificate revocation list signing purpose.
	 */
	CRL_SIGNING,

	/**
	 * OCSP signing purpose.
	 */
	OCSP_SIGNING,

	/**
	 * Timestamp signing purpose.
	 */
	TIME_STAMPING,

	/**
	 * Content commitment purpose, also known as "non-repudiation".
	 */
	CONTENT_COMMITMENT,

	/**
	 * Data or key encipherment purpose.
	 */
	DATA_OR_KEY_ENCRYPTION,

	/**
	 * Data authentication purpose.
	 */
	DATA_AUTHENTICATION
}
