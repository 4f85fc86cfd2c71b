package de.dalrefen.commons.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

/**
 * A single HTTP exchange: the request body is written through getRequestStream, and the response
 * is read through the remaining methods.
 */
public interface HttpTransport {

	/**
	 * -1 is the same value RequestParameter uses for an unknown request size. It differs from
	 * Stats.LENGTH_UNKNOWN, which is 0.
	 */
	long CONTENT_LENGTH_UNKNOWN = -1;

	long getResponseLength();

	/**
	 * Returns an OutputStream through which the request body can be written.
	 * @throws IOException
	 */
	OutputStream getRequestStream() throws IOException;

	/**
	 * Retrieves the response as an InputStream.
	 * @throws ServerErrorException
	 * @throws IOException
	 */
	InputStream getResponseStream() throws ServerErrorException, IOException;

	/**
	 * Retrieves the response as a String.
	 * @param encoding
	 * @throws ServerErrorException
	 * @throws IOException
	 */
	String getResponseAsString(String encoding) throws ServerErrorException, IOException;

	/**
	 * Retrieves the response as a String using the response encoding.
	 * @throws ServerErrorException
	 * @throws IOException
	 */
	String getResponseAsString() throws ServerErrorException, IOException;

	/**
	 * Retrieves the Content type of the response.
	 */
	String getResponseContentType();

	/**
	 * Both declared exceptions are unchecked, so callers are not forced to catch them.
	 */
	List<Certificate> getServerCertificates() throws IllegalStateException, UnsupportedOperationException;

	Map<String, String> getHeader() throws ServerErrorException, IOException;

}
