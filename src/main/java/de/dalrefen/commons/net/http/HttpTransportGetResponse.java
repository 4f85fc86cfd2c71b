/*
 * Declares a GET response that exposes its status, headers and body, as a stream or as a string.
 * Being Closeable, it must be closed once read and fits try-with-resources.
 */
package de.dalrefen.commons.net.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The responses which will be returned by
 * {@link HttpTransportFactory#get(RequestParameter)} must be closed.
 */
public interface HttpTransportGetResponse extends Closeable {
	@Override
	public void close() throws IOException;
	String getContentType();
	long getContentLength();
	String getResponseBodyAsString() throws IOException;
	InputStream getResponse() throws IOException;
	String getResponseHeader(String headerName);
	List<String> getAllResponseHeaders(String headerName);
	int getStatusCode();
	String getStatusLine();
}
