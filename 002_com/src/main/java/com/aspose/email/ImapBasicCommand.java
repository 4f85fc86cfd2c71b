/*
 * Plain IMAP response command built on a session with a fixed command string.
 */
package com.aspose.email;

class ImapBasicCommand extends ImapResponseCommand
{
    public ImapBasicCommand(ImapSession2 session)
    {
        super(zbnx.a(new byte[]{}), session);
    }
}
