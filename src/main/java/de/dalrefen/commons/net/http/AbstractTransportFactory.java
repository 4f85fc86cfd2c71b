package de.dalrefen.commons.net.http;

import de.dalrefen.commons.net.http.conf.TransportConfiguration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * The parts of an HttpTransportFactory that do not depend on the HTTP client: the configuration,
 * getResource and the connection checks.
 */
public abstract class AbstractTransportFactory implements HttpTransportFactory {

	private TransportConfiguration transportConfiguration;

	/**
	 * Sends one request with the given method and reads the status.
	 * @throws IOException if no connection could be made
	 */
	protected abstract ConnectionCheckResult check(RequestParameter requestParams, String method) throws IOException;

	/**
	 * Checks the server at uri with a HEAD request through a factory with the default settings.
	 * @throws ConnectionException if no connection could be made
	 */
	public static ConnectionCheckResult checkConnection(URI uri) throws ConnectionException {
		try {
			return Standard.FACTORY.check(new RequestParameter(uri), "HEAD");
		} catch (ConnectionException e) {
			throw e;
		} catch (IOException e) {
			throw new ConnectionException("Cannot connect to " + uri, e);
		}
	}

	private static final class Standard {
		static final AbstractTransportFactory FACTORY = new JdkHttpTransportFactory();
	}

	@Override
	public InputStream getResource(RequestParameter requestParams) throws IOException, ConnectionException, ServerErrorException {
		HttpTransport transport = getHttpTransport(requestParams);
		try (InputStream in = transport.getResponseStream()) {
			return new ByteArrayInputStream(in.readAllBytes());
		}
	}

	/** Checks with the request's own method (a full request). */
	@Override
	public ConnectionCheckResult checkConnection(RequestParameter requestParams) {
		return checkOrOffline(requestParams, requestParams.getRequestMethod().name());
	}

	@Override
	public ConnectionCheckResult checkConnectionByHead(RequestParameter requestParams) {
		return checkOrOffline(requestParams, "HEAD");
	}

	private ConnectionCheckResult checkOrOffline(RequestParameter requestParams, String method) {
		try {
			return check(requestParams, method);
		} catch (IOException e) {
			errorOccurred(requestParams.getUri());
			return new ConnectionCheckResult(HttpConnectionState.OFFLINE);
		}
	}

	@Override
	public void setTransportConfiguration(TransportConfiguration c) {
		transportConfiguration = c;
	}

	@Override
	public TransportConfiguration getTransportConfiguration() {
		return transportConfiguration;
	}

	@Override
	public void closeIdleConnections() {
		closeIdleConnections(0);
	}
}
