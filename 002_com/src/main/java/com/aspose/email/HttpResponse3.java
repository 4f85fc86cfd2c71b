/*
 * Exposes a completed HttpURLConnection exchange as an ImapResponseInfo: the status code and
 * message passed in at construction, header lookups, the connection's URL and the body. Header
 * accessors read from the connection on every call, while getStream reads the body once, falling
 * back to the error stream, and caches it. Both HttpRequest3 and ConnectionErrorInfo build
 * instances over the same connection the request used, and dispose disconnects that connection.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * HTTP response implementation which uses HttpUrlConnection (Java)
 */
class HttpResponse3 implements IDisposable, ImapResponseInfo
{
	private final HttpURLConnection connection;
	private final int statusCode;
	private String statusMessage;
	private Stream content;

	public HttpResponse3(HttpURLConnection connection, int statusCode, String statusMessage)
	{
		this.connection = connection;
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	@Override public boolean isTagged()
	{
		// True for the redirect statuses 301, 302, 303 and 307; any other status, 308 included,
		// gives false.
		return statusCode == 302 || statusCode == 301 || statusCode == 307 || statusCode == 303;
	}

	@Override public String getTag()
	{
		TextBuilder sb = new TextBuilder();
		sb.append(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{zbnx.a(new byte[]{}), com.aspose.email.internal.kz.ObjectConverter.toString(statusCode), statusMessage}));
		// The header map can hold a null key for the status line; getAttributes drops it, but this
		// loop passes it to the format.
		for (String name : connection.getHeaderFields().keySet())
		{
			// getHeaderField returns only the last value of a repeated header.
			sb.append(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{name, connection.getHeaderField(name)}));
		}
		sb.append("\n");
		return sb.toString();
	}

	@Override public boolean isContinuation()
	{
		// A missing or empty Content-Type gives false; otherwise it must contain either of two
		// substrings under the same comparison option.
		return !StringHelper.isNullOrEmpty(connection.getContentType()) &&
				(StringHelper.contains(connection.getContentType(), zbnx.a(new byte[]{}), (short) 5) ||
				StringHelper.contains(connection.getContentType(), zbnx.a(new byte[]{}), (short) 5));
	}

	@Override public String getText()
	{
		return connection.getHeaderField(zbnx.a(new byte[]{}));
	}

	@Override public String getRawLine()
	{
		// The Content-Encoding header, or null when the server sent none.
		return connection.getContentEncoding();
	}

	@Override public ContentDisposition getBuffer()
	{
		return new ContentDisposition(connection.getURL().toString());
	}

	@Override public IGenericDictionary<String, String> getAttributes()
	{
		IGenericDictionary<String, String> map = new Dictionary<String, String>();
		for (String key : connection.getHeaderFields().keySet())
		{
			String value = connection.getHeaderField(key);
			// Skips the null key that holds the status line; a repeated header contributes only
			// its last value.
			if(key != null)
				map.addItem(key, value);
		}
		return map;
	}

	@Override
	public int getStatusCode()
	{
		return statusCode;
	}

	@Override
	public String getKeyword()
	{
		return statusMessage;
	}

	@Override
	public String getParameter(String name)
	{
		return connection.getHeaderField(name);
	}

	@Override public Stream getStream()
	{
		// Read once and cached; getInputStream throws for error statuses, so readBody(false)
		// returns null and the error stream is tried next.
		if (content == null)
		{
			content = readBody(false);
			if (content == null)
			{
				// If this also fails, content stays null and the next call retries both reads.
				content = readBody(true);
			}
		}
		return content;
	}

	/**
	 * Reads the input stream and creates a MemoryStream from it.
	 * @param {@code error} {@code true} to read the connection's error stream.
	 * {@code false} to read the default input stream.
	 */
	private Stream readBody(boolean error)
	{
		InputStream in;
		try
		{
			// getErrorStream returns null when there is no error body; the buffered read then
			// throws IOException, which ends in a null result.
			if (error)
			{
				in = connection.getErrorStream();
			}
			else
			{
				in = connection.getInputStream();
			}
			BufferedInputStream buf = new BufferedInputStream(in);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] data = new byte[1024];
			int size = 0;
			// Loops until end of stream, holding the whole body in memory, 1024 bytes per read.
			while ((size = buf.read(data)) > 0)
				output.write(data, 0, size);
			return new MemoryStream(output.toByteArray());
		}
		catch (IOException e)
		{
			// Any read failure, even partway, drops the bytes read so far and yields null.
			return null;
		}
	}

	@Override public void dispose()
	{
		connection.disconnect();
	}
}
