/*
 * Carries an HTTP error status code, status line, optional response body and response headers as
 * an IOException, so callers catching IOException also catch server errors. The shorter
 * constructors chain to the four-argument one, passing a null body and an empty mutable map.
 */
package de.dalrefen.commons.net.http;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Indicates that the HTTP-Server returned an ERROR-HTTP-Response-Code. 
 */
public class ServerErrorException extends IOException {

	private static final long serialVersionUID = 1L;

	private int responseCode;
	private String serverStatusLine;
	private String serverResponse = null;
	private Map<String, List<String>> responseHeaders;

	public ServerErrorException(final int code, final String statusline) {
		this(code, statusline, null);
	}

	public ServerErrorException(final int code, final String statusline, String response) {
		this(code, statusline, response, new HashMap<String, List<String>>());
	}
	
	public ServerErrorException(
			final int _responseCode,
			final String _serverStatusLine,
			final String _serverResponse,
			final Map<String, List<String>> _responseHeaders) {
		super("The server reported an error: " + _responseCode + " "
				+ _serverStatusLine);
		this.responseCode = _responseCode;
		this.serverStatusLine = _serverStatusLine;
		this.serverResponse = _serverResponse;
		this.responseHeaders = _responseHeaders;
		// A null header map is replaced by an immutable empty map, so getResponseHeaders never
		// returns null.
		if (this.responseHeaders == null) {
			this.responseHeaders = Collections.emptyMap();
		}
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getServerStatusLine() {
		return serverStatusLine;
	}

	@Override
	public String getLocalizedMessage() {
		// Only the exact default locale Germany (de_DE) gets the German text. Other German
		// locales, such as de_AT or plain de, fall back to the English getMessage.
		if (Locale.getDefault().equals(Locale.GERMANY))
			return "Fehlermeldung vom Server: " + responseCode + " "
					+ serverStatusLine;
		else {
			return getMessage();
		}
	}

	public String getServerResponse() {
		return serverResponse;
	}

	public Map<String, List<String>> getResponseHeaders() {
		return responseHeaders;
	}
}
