/*
 * Prepares an ApiRequest for the client, setting its request URI and a decoded request method.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class GmailLabelCommand extends ApiRequest
{
	public GmailLabelCommand(IBaseGmailClient client, String name)
	{
		super(client);

		requestUri = StringHelper.concat(new String[]{});
		requestMethod = StringDecoder.decode(new byte[] {});
	}
}
