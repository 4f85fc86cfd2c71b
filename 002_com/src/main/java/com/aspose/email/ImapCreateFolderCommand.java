/*
 * Builds a Gmail request whose URI places the value that PrefixedString parses from the folder URI
 * between two decoded strings.
 */
package com.aspose.email;

class ImapCreateFolderCommand extends GmailResponseCommand
{
	ImapCreateFolderCommand(IBaseGmailClient client, String folderUri)
	{
		super(client);

		PrefixedString folder = PrefixedString.parse(folderUri);

		requestUri = StringDecoder.decode(new byte[] {}) + folder.getValue() + StringDecoder.decode(new byte[] {});
		requestMethod = StringDecoder.decode(new byte[] {});
	}
}
