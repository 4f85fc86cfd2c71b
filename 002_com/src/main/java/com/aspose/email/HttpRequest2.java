/*
 * Wraps an HttpURLConnection and configures it through setters for the method, request properties,
 * timeouts and credentials. getOutputStream then gives the body, and getResponse hands the same
 * connection to HttpResponse2. Request method and properties must be set before getOutputStream or
 * getResponse connects, because HttpURLConnection rejects them after that. Checked IOException and
 * ProtocolException are rethrown wrapped in RuntimeException.
 */
package com.aspose.email;

import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.io.Stream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

class HttpRequest2
{
	final HttpURLConnection connection;

	/**
	 * openConnection only creates the connection object and does not contact the server. A
	 * malformed URL surfaces as a RuntimeException wrapping MalformedURLException, which is an
	 * IOException.
	 */
	public HttpRequest2(String requestUri, Logger log)
	{
		try
		{
			connection = (HttpURLConnection)(new URL(requestUri).openConnection());
			HttpUtility.applySslContext(connection);
			connection.setDoInput(true);
			connection.setDoOutput(true);
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public final void setCaching(boolean value)
	{

	}

	public final void setRedirects(boolean value)
	{

	}

	public final void setAcceptEncoding(boolean value)
	{
		if (value)
		{
			connection.setRequestProperty(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
		}
	}

	public final void setHeaderValue(String value)
	{
		connection.setRequestProperty(TextDecoder.decode(new byte[] {}), value);
	}

	public final void setMethod(String value)
	{
		try
		{
			connection.setRequestMethod(value);
		}
		catch (ProtocolException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public final Map<String, String> getHeaders()
	{

		return null;

	}

	/**
	 * The length is sent as a decimal string property. When the license is activated, each call
	 * also reports the same byte count for metering, so calling it twice reports twice.
	 */
	public final void setContentLength(long value)
	{
		connection.setRequestProperty(TextDecoder.decode(new byte[] {}), value+"");

		if (LicenseManager.isActivated())
		{
			Metered.reportBytesUsed(value);
		}
	}

	public final void addHeader(String value)
	{
		connection.setRequestProperty(TextDecoder.decode(new byte[] {}), value);
	}

	/**
	 * The login is the user name, prefixed by the domain and a backslash when a domain is set; for
	 * example domain dom, user bob and password pw give dom\bob:pw, which is Base64-encoded. The
	 * cast throws ClassCastException for any ICredentials that is not a NetworkCredential.
	 */
	public final void setCredentials(ICredentials value)
	{
		NetworkCredential credential = (NetworkCredential)(value);
		String domain = (credential.getDomain() == null) ? ""
				: credential.getDomain();
		String login = (domain.equals("")) ? ""
				: domain + "\\";
		login += credential.getUserName();
		String password = credential.getPassword();
		try
		{
			String header = Base64Decoder.toBase64((login + ":" + password).getBytes(TextDecoder.decode(new byte[] {})));
			connection.setRequestProperty(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}) + header);
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public final void setCompression(boolean value)
	{

	}

	/**
	 * The same millisecond value bounds the connect and each read; zero means no limit, per
	 * HttpURLConnection.
	 */
	public final void setTimeout(int value)
	{
		connection.setConnectTimeout(value);
		connection.setReadTimeout(value);
	}

	public final Stream getOutputStream()
	{
		try
		{
			return new com.aspose.email.internal.hs.OutputStreamAdapter(connection.getOutputStream());
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * The response shares this connection, so disposing the response disconnects the request as
	 * well.
	 */
	public final HttpResponse2 getResponse()
	{
		return new HttpResponse2(connection,null);
	}

}
