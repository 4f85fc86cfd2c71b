/*
 * A result command that expects a multi-line reply and sends its command line with the flag set to
 * true.
 */
package com.aspose.email;

class Pop3ExtendedOperation extends Pop3ResultOperation
{
    public Pop3ExtendedOperation(ImapSession2 session)
    {
        super(zbnx.a(new byte[]{}), session);
        multiline = true;
    }

    @Override
    public void sendCommand()
    {
        sendCommandLine(true);
    }
}
