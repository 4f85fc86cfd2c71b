/*
 * Unchecked Error that SSLContextFactory.createSSLContext throws when building the SSL context
 * fails, with an optional message.
 */
package de.dalrefen.commons.net.http.ssl;

public class AuthSSLInitializationError extends Error {

	private static final long serialVersionUID = 1L;

	public AuthSSLInitializationError() {
		super();
	}

	public AuthSSLInitializationError(final String message) {
		super(message);
	}

}
