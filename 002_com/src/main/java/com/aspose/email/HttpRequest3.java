/*
 * Sends one HTTP request over an HttpURLConnection opened in the constructor from the URI's string
 * form, with an SSL context applied by HttpUtility. Most setters only store fields, and
 * getResponse applies them in one pass: request method, an optional Base64 credentials header,
 * timeouts and the redirect flag, then the buffered body, then the status read. A status of 400 or
 * above and any IOException both end as a RequestFailureException wrapping a ConnectionErrorInfo.
 * On success an HttpResponse3 over the same connection is returned, and disconnecting is left to
 * it.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.internal.o.ProxyConfig;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * HTTP request implementation which uses HttpUrlConnection (Java)
 */
class HttpRequest3 implements HttpRequest
{
	/**
	 * The single connection opened in the constructor; getResponse, authenticate, close and
	 * getServerName all act on it.
	 */
	private final HttpURLConnection connection;
	/**
	 * Created lazily by getStream; while it stays null or empty, getResponse sends no body.
	 */
	private MemoryStream requestBody;
	private String method;
	private boolean followRedirects;
	private boolean keepAlive;
	/**
	 * Used by getResponse for both the connect and the read timeout, in milliseconds, so the
	 * default is 30 seconds.
	 */
	private int timeout = 30000;
	private ICredentials credentials;
	private boolean preAuthenticate;

	public HttpRequest3(ContentDisposition buffer)
	{
		try
		{
			// openConnection does not contact the server yet; URL parse errors and I/O errors are
			// both rethrown as the unchecked WebRequestException with the same message.
			connection = (HttpURLConnection) new URL(buffer.toString()).openConnection();
			HttpUtility.applySslContext(connection);
		}
		catch (MalformedURLException e)
		{
			throw new WebRequestException(e.getMessage());
		}
		catch (IOException e)
		{
			throw new WebRequestException(e.getMessage());
		}
	}

	@Override public void setUseSsl(boolean value)
	{
		keepAlive = value;
	}

	@Override public void setPort(int value)
	{
		timeout = value;
	}

	@Override public void setHost(String value)
	{
		method = value;
	}

	@Override public void setUserName(String value)
	{
		//nothing
	}

	@Override public void setProxyHost(String value)
	{
		//nothing
	}

	@Override public void setCheckCertificate(boolean value)
	{
		//nothing
	}

	@Override public void setSecure(boolean value)
	{
		followRedirects = value;
	}

	/**
	 * Tells whether the given credentials are empty or not.
	 * @param {@code credentials} Credentials to check.
	 * @return {@code true} if credentials are empty; otherwise {@code false}.
	 */
	private boolean isCredentialsEmpty(ICredentials credentials)
	{
		// Null counts as empty; otherwise the credentials must be a NetworkCredential, and a null
		// or empty user name counts as empty, so a password alone adds no header.
		if (credentials == null)
		{
			return true;
		}
		NetworkCredential networkCredential = (NetworkCredential) credentials;
		return networkCredential.getUserName() == null || networkCredential.getUserName().equals("");
	}

	@Override public Stream getStream()
	{
		// Created on the first call and reused, so every call returns the same stream and
		// everything written to it accumulates into one body.
		if (requestBody == null)
			requestBody = new NoDisposeMemoryStream();
		return requestBody;
	}

	/**
	 * A MemoryStream which ignores dispose calls.
	 */
	class NoDisposeMemoryStream extends MemoryStream
	{
		/**
		 * Callers may dispose the stream after writing; both dispose overloads do nothing, so the
		 * buffer stays intact until getResponse reads it with toArray.
		 */
		@Override protected void dispose(boolean disposing)
		{
		}

		@Override public void dispose()
		{
		}
	}

	@Override public ImapResponseInfo getResponse() throws RequestFailureException
	{
		// Stays 0 if the failure happens before the status is read, which
		// ConnectionErrorInfo.isSuccess then reports as false.
		int rc = 0;
		try
		{
			connection.setUseCaches(false);
			connection.setRequestMethod(method);
			// The credentials header is only added when the method equals this one value; for any
			// other method the credentials are ignored.
			if (method.equals(zbnx.a(new byte[]{})))
			{
				if (!isCredentialsEmpty(credentials))
				{
					NetworkCredential creds = (NetworkCredential) credentials;
					String execCmd = creds.getDomain() == null ? "" : (creds.getDomain());
					execCmd = execCmd.equals("") ? execCmd : (execCmd + "\\");
					execCmd += creds.getUserName();
					String password = creds.getPassword();
					String auth = Base64Decoder.encode((execCmd + ":" + password).getBytes(zbnx.a(new byte[]{})));
					connection.setRequestProperty(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}) + auth);
				}
			}
			// Connect and read timeouts share the same value.
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setInstanceFollowRedirects(followRedirects);

			// doInput and doOutput must be set before getOutputStream, which opens the connection;
			// an empty body skips this whole step.
			if (requestBody != null && requestBody.getLength() > 0)
			{
				connection.setDoInput(true);
				connection.setDoOutput(true);

				BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());

				byte[] content = requestBody.toArray();
				out.write(content, 0, content.length);
				out.flush();
			}

			// Sends the request if it is not yet sent, and blocks until the status line arrives or
			// the read timeout expires.
			rc = connection.getResponseCode();
			String response = connection.getResponseMessage();

			// Error statuses become an IOException so they share the catch path below, which keeps
			// rc and the connection for the caller.
			if (rc >= 400)
			{
				throw new IOException(zbnx.a(new byte[]{}) + rc + ") " + response);
			}

			return new HttpResponse3(connection, rc, response);
		}
		catch (IOException e)
		{
			// rc holds the server's status when one was received, or 0 otherwise.
			throw new RequestFailureException(new ConnectionErrorInfo(e, connection, rc));
		}
	}

	@Override public void close()
	{
		// Overwrites two request headers; it does not disconnect, which HttpResponse3.dispose
		// does.
		connection.setRequestProperty(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		connection.setRequestProperty(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
	}

	@Override public void setCredentials(ICredentials credentials)
	{
		this.credentials = credentials;
	}

	@Override public void setTimeoutEnabled(boolean preAuthenticate)
	{
		this.preAuthenticate = preAuthenticate;
	}

	@Override public boolean isConnected()
	{
		return preAuthenticate;
	}


	/**
	 * Sets a request header named by the first argument to the second; HttpURLConnection rejects
	 * header changes once connected, so this must come before getResponse.
	 */
	@Override public void authenticate(String accessToken, String value)
	{
		connection.setRequestProperty(accessToken, value);
	}

	/**
	 * The logger argument is ignored.
	 */
	@Override public void setLogger(ProxyConfig logger)
	{
	}

	@Override public String getServerName()
	{
		TextBuilder sb = new TextBuilder();
		// Formats the method and URL, then one entry per request header; getRequestProperties
		// throws IllegalStateException once connected, so this only works before getResponse.
		sb.append(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{connection.getRequestMethod(), connection.getURL().toString()}));
		for (String name : connection.getRequestProperties().keySet())
		{
			sb.append(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{name, connection.getRequestProperty(name)}));
		}
		sb.append("\n");
		return sb.toString();
	}
}
