package de.dalrefen.commons.net.http;

/**
 * The outcome of a connection check.
 */
public enum HttpConnectionState {
	/** The server answered. */
	ONLINE,
	/** The server answered with a server error (5xx). */
	SERVER_ERROR,
	/** No connection could be made. */
	OFFLINE
}
