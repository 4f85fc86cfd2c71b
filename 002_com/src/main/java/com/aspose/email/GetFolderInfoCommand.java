/*
 * Sends a hello command, ignoring any runtime failure from it, and then reports whether the
 * session is in extended mode.
 */
package com.aspose.email;

class GetFolderInfoCommand extends SmtpCommandBase {
    public GetFolderInfoCommand(IConnection connection)

    {
        super(zbnx.a(new byte[]{}), connection);
    }

    public GetFolderInfoCommand(EmailClient client)

    {
        super(zbnx.a(new byte[]{}), client);
    }

    @Override
    void doExecute() {
        try {
            (new SmtpHelloCommand(this)).execute();
        } catch (RuntimeException ex) {
            // a failing hello command is not fatal here
        }

        // Read even after a failed hello, so the result reflects whatever state the session holds
        // at that point.
        setResult(getSession().isExtended());
    }
}
