/*
 * Prepares an ApiRequest for the client, setting its request URI and a decoded request method
 * string.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class GmailRenameCommand extends ApiRequest
{
	public GmailRenameCommand(IBaseGmailClient client, String currentName)
	{
		super(client);

		requestUri = StringHelper.concat(new String[]{});
		requestMethod = StringDecoder.decode(new byte[] {});
	}
}
