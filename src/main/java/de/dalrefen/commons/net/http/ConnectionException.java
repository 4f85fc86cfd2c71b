package de.dalrefen.commons.net.http;

import java.io.IOException;

/**
 * No connection to the server could be made (refused, unreachable, TLS handshake failed).
 */
public class ConnectionException extends IOException {

	private static final long serialVersionUID = 1L;

	public ConnectionException(String message) {
		super(message);
	}

	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
