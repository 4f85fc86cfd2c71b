/*
 * Runs an IMAP command while ignoring runtime failures, then reports as a Boolean result whether
 * the connection is still up.
 */
package com.aspose.email;

class ImapBestEffortCommand extends ImapClientCommand
{
    public ImapBestEffortCommand(IConnection session)
    {
        super(zbnx.a(new byte[]{}), session);
    }

    public ImapBestEffortCommand(EmailClient client)
    {
        super(zbnx.a(new byte[]{}), client);
    }

    @Override
    void execute()
    {
        try
        {
            new ImapCommandTask(this).run();
        }
        catch (RuntimeException runtimeException)
        {
            // failures are ignored; the result reflects the connection state
        }
        // This runs whether or not the task threw, so the result is false only when the connection
        // has dropped.
        setResult(Boolean.valueOf(getConnection().isConnected()));
    }
}
