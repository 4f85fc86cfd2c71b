/*
 * Uploads a message stream to a mailbox as a small state machine. The constructor converts an
 * optional timestamp to UTC, and getCommandText formats the encoded mailbox name, the flags, the
 * optional date and the stream length. advance steps through the states: 0 resets responseEvent, 1
 * waits for the server's reply and checks its status, 2 finishes, and Integer.MAX_VALUE means
 * done. send uses the same state to decide whether to write the command line (state 1) or the body
 * (state 2). advance reads m_result in state 1, so processResponses must have filled it before
 * responseEvent is signalled.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.Stream;

class AppendCommand extends ImapResponseCommand {
    private volatile int state = 0; // steps 0, 1 and 2, then Integer.MAX_VALUE when finished
    /**
     * Guards every read and write of state through getState and setState, so advance, send and
     * isFinished see a consistent step.
     */
    private final Object stateLock = new Object();
    private volatile StatusResult m_result;

    public AppendCommand(ImapSession2 session, String mailbox, ImapMessageFlags flags, DateTime time, Stream stream) {
        super(StringDecoder.decode(new byte[]{}), session);
        // MinValue is the "no date" marker. It stays when the caller passes MinValue, and
        // getCommandText then leaves the date out.
        this.date = DateTime.MinValue.Clone();
        this.stream = stream;
        this.mailbox = mailbox;
        this.flags = flags;
        if (DateTime.op_Inequality(time, DateTime.MinValue)) {
            // A time of kind 0 is re-tagged as kind 2 before conversion. CloneTo writes the result
            // back into the caller's own time object.
            if (time.getKind() == 0L) {
                DateTime.specifyKind(time.Clone(), 2L).CloneTo(time);
            }

            time.toUniversalTime().CloneTo(this.date);
        }
    }

    private int getState() {
        int stateCopy;
        synchronized (this.stateLock) {
            stateCopy = this.state;
        }

        return stateCopy;
    }

    private void setState(int state) {
        synchronized (this.stateLock) {
            this.state = state;
        }
    }

    @Override
    public String getCommandText() {
        String text;
        // There are two layouts. Without a date the arguments are folder name, flags and length.
        // With a date, the formatted date string goes between the flags and the length.
        if (DateTime.op_Equality(this.date, DateTime.MinValue)) {
            text = StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{FolderNameCodec.encodeFolderName(this.mailbox), this.flags.toProtocolString(),
                            Long.valueOf(this.stream.getLength())});
        } else {
            // The invariant culture keeps the date text the same whatever the current culture is.
            String s = this.date.toString(StringDecoder.decode(new byte[]{}), InvariantCulture.getInstance());
            text = StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{FolderNameCodec.encodeFolderName(this.mailbox), this.flags.toProtocolString(), s,
                            Long.valueOf(this.stream.getLength())});
        }

        return text;
    }

    private final DateTime date;

    private final Stream stream;
    private final ImapMessageFlags flags;
    private final String mailbox;

    @Override
    public boolean isFinished() {
        // Done on completion, cancellation or any recorded error, or once advance has moved past
        // state 2.
        return isCompleted() || isCanceled() || getErrorInfo() != null || getState() == Integer.MAX_VALUE;
    }

    @Override
    public void advance() {
        switch (getState()) {
            case 0:
                responseEvent.reset();
                setState(1);
                break;
            case 1:
                {
                    // Blocks until the response is signalled. A status other than 0 aborts with an
                    // ImapException, so the body is never written for a rejected command.
                    responseEvent.waitOne();
                    StatusResult result1 = getResult();
                    int iv = result1.getStatus();
                    if (iv == 0) {
                        setState(2);
                    } else
                        throw new ImapException("The server returned an invalid response.");
                }
                break;
            case 2:
                setState(Integer.MAX_VALUE);
                break;
        }
    }

    @Override
    public void send() {
        try {
            switch (getState()) {
                case 1:
                    super.send();
                    break;
                case 2:
                    // Rewinds to the start so the whole stream is sent even if it was read
                    // earlier. The length announced in the command line is the full stream length.
                    this.stream.seek(0L, 0);
                    getTransport().writeStream(this.stream);
                    // The line end after the body ends the upload on the wire. The flush then
                    // pushes everything out before advance waits again.
                    getTransport().logLine(lineEnd);
                    getTransport().flush();
                    break;
            }

        } catch (RuntimeException ex) {
            // Runtime failures from the transport are wrapped, and the original exception is kept
            // as the cause.
            throw new ImapException("An error has arisen while command is sent.", ex);
        }
    }

    public final StatusResult getResult() {
        return m_result;
    }

    @Override
    public void processResponses() {
        if (getResponses() == null || getResponses().length == 0) {
            throw new ImapException("Empty response was received");
        }

        // The first response's label is trimmed of '*' and whitespace and tested for a decoded
        // prefix with comparison mode 3. A match throws that response's count and label.
        ImapFetchResult lastResponse = getResponses()[0];
        if (StringHelper
                .startsWith(StringHelper.trimChars(lastResponse.getLabel(), '*', ' ', '\t', '\r', '\n'), StringDecoder.decode(new byte[]{}), (short) 3)) {
            throw new ImapException(lastResponse.getCount(), lastResponse.getLabel());
        }

        lastResponse = getResponses()[getResponses().length - 1];
        // The last response must have index 0 or count 1. Only when both tests fail is an
        // exception thrown with its count and path.
        if (lastResponse.getIndex() != 0 && lastResponse.getCount() != 1) {
            throw new ImapException(lastResponse.getCount(), lastResponse.getPath());
        }

        // The status result is built from the last response, which is the one that passed the
        // check above.
        m_result = new StatusResult(super.getResponses()[super.getResponses().length - 1]);
    }
}
