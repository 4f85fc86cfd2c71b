/*
 * Processes the server's reply through the base class and accepts only reply code 220. Any other
 * code becomes an SmtpException.
 */
package com.aspose.email;

class CheckResponseCommand2 extends SmtpCommand2 {
    public CheckResponseCommand2(ImapSession2 session)

    {
        super(zbnx.a(new byte[]{}), session);
    }

    @Override
    public void processResponses() {
        super.processResponses();
        switch (getReplyCode()) {
            case 220:

                return;

            default: {
                // Codes below 400 other than 220 are reported as a protocol violation. Codes of
                // 400 and above keep their code and reply text in the exception.
                if (getReplyCode() < 400) {
                    throw new SmtpException("The server committed a protocol violation.", getReplyText());
                }

                throw new SmtpException(getReplyCode(), getReplyText(), true);
            }
        }
    }
}
