package de.dalrefen.commons.net.http;

/**
 * The result of a connection check.
 */
public class ConnectionCheckResult {

	private final HttpConnectionState state;

	public ConnectionCheckResult(HttpConnectionState state) {
		this.state = state;
	}

	public HttpConnectionState getState() {
		return state;
	}
}
