/*
 * Wraps an IOException from an HTTP exchange, together with its connection and the status code
 * read before the failure, as an ImapResult that reports the message, a success flag, a response
 * view and an error code.
 */
package com.aspose.email;

import java.io.IOException;
import java.net.HttpURLConnection;

class ConnectionErrorInfo implements ImapResult
{
	private final IOException exception;
	private final HttpURLConnection connection;
	private final int responseCode;

	public ConnectionErrorInfo(IOException e, HttpURLConnection c, int rc)
	{
		this.exception = e;
		this.connection = c;
		this.responseCode = rc;
	}

	@Override
	public String getMessage()
	{
		return exception.getMessage();
	}

	@Override
	public boolean isSuccess()
	{
		// Any positive status counts, even an error one; the code is 0 when the failure came
		// before a status was read.
		return responseCode > 0;
	}

	@Override
	public ImapResponseInfo getResponse()
	{
		return new HttpResponse3(connection, responseCode, exception.getMessage());
	}

	@Override
	public int getCode()
	{
		// Status 401 maps to code 7; every other status, including 0, maps to 0.
		if (responseCode == 401)
		{
			return 7;
		}
		else
		{
			return 0;
		}
	}
}
