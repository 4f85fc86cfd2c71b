/*
 * Overrides send to write nothing and only flag the command as sent.
 */
package com.aspose.email;

class ConnectCommand extends SmtpCommand2 {
    public ConnectCommand(ImapSession2 session)

    {
        super(zbnx.a(new byte[]{}), session);
    }

    @Override
    public void send() {
        setSent(true);
    }
}
