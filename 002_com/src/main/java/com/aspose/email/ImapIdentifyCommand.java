/*
 * IMAP command bound either to a connection or to a client. When it executes, it builds an
 * ImapIdCommand from itself and the stored identification info, runs that command at once, and
 * takes the command's result as its own, so the result is set only after execute has run.
 */
package com.aspose.email;

class ImapIdentifyCommand extends ImapCommandBase
{
    private final ImapIdentificationInfo identification;

    public ImapIdentifyCommand(IConnection connection, ImapIdentificationInfo identification)
    {
        super(StringExtensions.decode(new byte[]{}), connection);
        this.identification = identification;
    }

    public ImapIdentifyCommand(EmailClient client, ImapIdentificationInfo identification)
    {
        super(StringExtensions.decode(new byte[]{}), client);
        this.identification = identification;
    }

    @Override
    void execute()
    {
        ImapIdCommand idCommand = new ImapIdCommand(this, this.identification);
        idCommand.run();
        this.setResult(idCommand.getResult());
    }
}
