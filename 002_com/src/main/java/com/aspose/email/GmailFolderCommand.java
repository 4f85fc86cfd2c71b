/*
 * Builds a Gmail API request whose URI is a decoded format string filled with the action and the
 * folder name.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class GmailFolderCommand extends ApiRequest
{
	public GmailFolderCommand(IBaseGmailClient client, String action, String folderName)
	{
		super(client);

		requestUri = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[]{action, folderName});
		requestMethod = StringDecoder.decode(new byte[] {});
	}
}
