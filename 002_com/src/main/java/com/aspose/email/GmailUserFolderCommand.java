/*
 * Builds a Gmail API request whose URI formats the action with the part of the name before '@'.
 * Example: "box@host" contributes "box".
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class GmailUserFolderCommand extends ApiRequest
{
	public GmailUserFolderCommand(IBaseGmailClient client, String action, String name)
	{
		super(client);

		requestUri = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[]{action, StringHelper.split(name, '@')[0]});
		requestMethod = StringDecoder.decode(new byte[] {});
	}
}
