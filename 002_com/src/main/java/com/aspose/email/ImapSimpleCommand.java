/*
 * Adds nothing to its base class beyond passing a command name and the session.
 */
package com.aspose.email;

class ImapSimpleCommand extends ImapResponseCommand
{
	public ImapSimpleCommand(ImapSession2 client)
	{
		super(TextDecoder.decode(new byte[]{}), client);
	}
}
