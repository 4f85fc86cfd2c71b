/*
 * Gives IMAP attachment commands a response-command base tied to the given session.
 */
package com.aspose.email;

class AttachmentCommandBase extends ImapResponseCommand {
	public AttachmentCommandBase(ImapSession2 session) {
		super(StringDecoder.decode(new byte[]{}), session);
	}
}
