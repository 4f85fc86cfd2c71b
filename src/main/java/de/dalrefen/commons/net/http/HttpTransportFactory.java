package de.dalrefen.commons.net.http;

import de.dalrefen.commons.net.http.conf.TransportConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Map;

/**
 * A factory for HttpTransport objects.
 * This is the entry point to this HTTP transport library.
 *
 */
public interface HttpTransportFactory {

	/**
	 * Gets an http transport.
	 * @param requestParams
	 * @throws ConnectionException
	 */
	HttpTransport getHttpTransport(RequestParameter requestParams) throws ConnectionException;

	/**
	 * Get a resource as input stream. It is expected that the response is
	 * not too large. In case of large responses use
	 * {@link #getHttpTransport(RequestParameter)} and {@link HttpTransport#getResponseStream()}.
	 */
	InputStream getResource(RequestParameter requestParams) throws IOException, ConnectionException, ServerErrorException;

	/**
	 * Performs a request. The returned object contains the headers of the server response
	 * and allows to get the response message as input stream. The returned
	 * object MUST be closed after consuming all data.
	 * @param requestParams
	 * @throws IOException if anything goes wrong during communication
	 */
	HttpTransportGetResponse get(RequestParameter requestParams) throws IOException;

	/**
	 * Performs a (relatively expensive) connection check.
	 */
	ConnectionCheckResult checkConnection(RequestParameter requestParams);

	/**
	 * Performs a connection check using HEAD request on the destination address.
	 * @param requestParams
	 */
	ConnectionCheckResult checkConnectionByHead(RequestParameter requestParams);
	/**
	 * Implementors may use an internal connection pool, so informing factory about these exceptions lets
	 * a factory decide if all connections to some hosts should be removed from the pool.
	 * @param requestedURI
	 */
	public void errorOccurred(URI requestedURI);

	/**
	 * Sets any configuration parameter.
	 * See implementors JavaDoc for available parameters.
	 * @param c
	 */
	void setTransportConfiguration(TransportConfiguration c);

	/**
	 * Gets the current transport configuration.
	 */
	TransportConfiguration getTransportConfiguration();

	/**
	 * Close this http transport factory. After calling this method, the
	 * factory can not be used anymore.
	 */
	void close();

	/**
	 * Closes all idle connections that are inactive for more than the specified 
	 * number of milliseconds. Implementations not using connection pooling or not
	 * supporting this may simply do nothing.
	 * 
	 *  @param idleTimout the time in milliseconds
	 */
	void closeIdleConnections(long idleTimout);
	/**
	 * Closes all idle connections. See {@link #closeIdleConnections(long)} for
	 * implementation details.
	 * 
	 */
	void closeIdleConnections();
	
	/**
	 * Sends a POST/multipart message.
	 */
	HttpTransport postMultipart(RequestParameter requestParams, Map<String, Object> parameters) throws IOException;
}
