package com.aspose.email;

import com.aspose.email.internal.b.ContentDisposition;

/**
 * Creates an HTTP request to the specified URI.
 **/
class HttpRequestFactory
{
	/**
	 * Creates an HTTP request to the specified URI.
	 * @param {@code buffer} the URI of the request.
	 **/
	public static HttpRequest create(ContentDisposition buffer)
	{
		return new HttpRequest3(buffer);
	}
}
