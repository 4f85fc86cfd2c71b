/*
 * IMAP response command marked as forced; its send processes the command with the flag true.
 */
package com.aspose.email;

class ImapForcedCommand extends ImapResponseCommand
{
    public ImapForcedCommand(ImapSession2 session)
    {
        super(zbnx.a(new byte[]{}), session);
        forced = true;
    }

    @Override
    public void send()
    {
        process(true);
    }
}
