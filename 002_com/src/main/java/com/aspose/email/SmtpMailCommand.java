/*
 * Writes one SMTP command line made of the command name, a decoded separator, the command text and
 * a line end, then marks itself active. checkResponse accepts only reply 250. Any other code below
 * 400 is a protocol violation, and codes of 400 or more are thrown with their code and text.
 */
package com.aspose.email;

class SmtpMailCommand extends SmtpCommand2 {
    public SmtpMailCommand(ImapSession2 session, String email) {
        super(StringDecoder.decode(new byte[]{}), session, email);
    }

    @Override
    public void execute() {
        ByteWriter writer = new ByteWriter();
        writer.appendString(getCommandName());
        writer.appendString(StringDecoder.decode(new byte[]{}));
        writer.appendString(getCommandText());
        writer.appendString(lineEnd);
        getTransport().write(writer.toByteArray());

        setActive(true);
    }

    @Override
    public void checkResponse() {
        super.checkResponse();
        switch (getReplyCode()) {
            case 250:
                return;
            default:
                // For example, reply 354 is reported as a protocol violation here, while 550 is
                // thrown with its own code and text.
                if (getReplyCode() < 400) {
                    throw new SmtpException("The server committed a protocol violation.", getReplyText());
                }
                throw new SmtpException(getReplyCode(), getReplyText(), true);
        }
    }
}
