/*
 * Reads the result of a connection prepared by HttpRequest2: the status code, and the body as text
 * wrapped in a BufferStream. Codes of 400 and above are read from the error stream. dispose and
 * disconnect both close the shared connection.
 */
package com.aspose.email;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;

class HttpResponse2 implements IDisposable
{
	final HttpURLConnection connection;

	public HttpResponse2(HttpURLConnection requestUri, Logger log)
	{
		this.connection = requestUri;
	}

	@Override
	public void dispose()
	{
		connection.disconnect();
	}

	public final int getResponseCode()
	{
		try
		{
			return connection.getResponseCode();
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	public final String getStatusMessage()
	{
		return "";
	}

	/**
	 * getResponseCode sends the request if it has not been sent yet. For error codes
	 * getInputStream would throw, so getErrorStream is used, which can be null.
	 */
	public final Stream getResponseStream()
	{
		if (getResponseCode() >= 400)
		{
			return new BufferStream(readStream(connection.getErrorStream()));
		}
		else
		{
			try
			{
				return new BufferStream(readStream(connection.getInputStream()));
			}
			catch (IOException ex)
			{
				throw new RuntimeException(ex);
			}
		}

	}

	/**
	 * A null stream gives empty text. Lines are rejoined with EnvironmentInfo.newLine(), so the
	 * original line endings are replaced and a separator follows the last line.
	 */
	private String readStream(InputStream is)
	{
		if (is == null)
			return "";
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		String inputLine;
		StringBuilder response = new StringBuilder();
		try
		{
			while ((inputLine = in.readLine()) != null)
			{
				response.append(inputLine).append(com.aspose.email.internal.b.EnvironmentInfo.newLine());
			}
		}
		catch (IOException ex)
		{
		}
		return response.toString();
	}

	public final Map<String, String> getResponseHeaders()
	{
		return null;
	}

	public final void disconnect()
	{
		connection.disconnect();
	}

}
