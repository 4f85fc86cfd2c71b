/*
 * Sends an SMTP DATA exchange as a small state machine over the shared connection. State 0 becomes
 * 1 on the first awaitCompletion; in state 1 sendRequest sends the command line and the reply must
 * be 354, moving to state 2. In state 2 sendRequest sends the optional attachment stream, the body
 * and the end-of-data dot, and the reply must be 250, moving to state 3. Any other state makes all
 * three methods throw.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.Stream;

class SmtpDataCommand extends SmtpCommand2 {
    /**
     * 0 is new, 1 is waiting to send the command, 2 is waiting to send the message, 3 is done; it
     * is volatile because the completion event may be signalled from another thread.
     */
    private volatile int state = 0;
    private volatile byte[] body;
    private Stream attachmentStream;

    public SmtpDataCommand(ImapSession2 connection, byte[] body) {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.body = body;
    }

    @Override
    public void awaitCompletion() {
        this.completionEvent.waitOne();

        // Waits for the completion event first; in state 0 the event is reset so the next wait
        // blocks until the command step is done.
        switch (this.state) {
            case 0:
                this.state = 1;
                this.completionEvent.reset();
                break;

            case 1:
                receiveResponse();
                break;

            case 2:
                break;

            default:
                throw new SmtpException("Unexpected error arisen while operation executing");
        }
    }

    @Override
    public void sendRequest() {
        ByteWriter writer = new ByteWriter();

        switch (this.state) {
            case 1:
                // write the command text
                writer.appendString(getCommandText());
                writer.append(terminator);
                getConnection().write(writer.toByteArray());
                break;

            // The attachment stream, if set, goes out before the body, and the dot between two
            // terminators marks the end of the message data.
            case 2:
                setSent(true);

                // write the message
                if (this.attachmentStream != null) {
                    getConnection().writeStream(attachmentStream);
                }

                getConnection().write(this.body);
                getConnection().write(terminator);
                getConnection().write(TextEncoding.getAscii().encode("."));

                // write the terminator
                getConnection().write(terminator);
                break;

            default:
                throw new SmtpException("Unexpected error arisen while operation executing");
        }
    }

    @Override
    public void receiveResponse() {
        super.receiveResponse();

        switch (this.state) {
            case 1:
                getConnection().write(StringDecoder.decode(new byte[]{}) + getStatusCode());
                // The state moves to 2 before the status check, so a rejected DATA command still
                // leaves the command past its first step.
                this.state = 2;

                switch (getStatusCode()) {
                    case 354:
                        return;

                    default:
                        // A status under 400 that is not the expected one counts as a protocol
                        // violation; 400 and above throw an exception that carries the server's
                        // code and text.
                        if (getStatusCode() < 400) {
                            throw new SmtpException("The server committed a protocol violation.", getResponseText());
                        } else {
                            throw new SmtpException(getStatusCode(), getResponseText(), true);
                        }
                }

            case 2:
                getConnection().write(StringDecoder.decode(new byte[]{}) + getStatusCode());
                this.state = 3;

                switch (getStatusCode()) {
                    case 250:
                        return;

                    default:
                        if (getStatusCode() < 400) {
                            throw new SmtpException("The server committed a protocol violation.", getResponseText());
                        } else {
                            throw new SmtpException(getStatusCode(), getResponseText(), true);
                        }
                }

            // A reply in state 0 or 3 is not part of this exchange and throws.
            default:
                throw new SmtpException("Unexpected error arisen while operation executing");
        }
    }
}
