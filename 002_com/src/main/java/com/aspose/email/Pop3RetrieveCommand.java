/*
 * POP3 retrieve command for one message number: send writes one command line, and processResponse
 * copies the message lines that follow the status reply into a stream, rewound for reading.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntFormatter;
import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class Pop3RetrieveCommand extends MailCommand {
    private volatile Stream stream;

    /**
     * A null stream is replaced by a new MemoryStream when the response is processed.
     */
    public Pop3RetrieveCommand(ImapSession2 session, int id, Stream stream) {
        super(TextDecoder.decode(new byte[] { }), false, session, IntFormatter.format(id));
        this.stream = stream;
    }

    @Override
    public void send() {
        try {
            ByteWriter bw = new ByteWriter();
            bw.appendString(getCommandName());
            bw.append(' ');
            bw.appendString(getArguments());
            bw.appendString(lineEnding);
            getTransport().send(bw.toByteArray());
        } finally {
            // Runs even when the transport throws, so the command is never left pending.
            setCompleted(true);
        }
    }

    @Override
    public void processResponse() {
        if (getResponseLines() == null || getResponseLines().length < 1) {
            throw new Pop3Exception("The server returned an invalid response to the RETR command.");
        }
        // The status line must be single-line; only the lines after it are data.
        if (!getResponseLines()[0].isSingleLine()) {
            throw new Pop3Exception(StringHelper.join(new String[] {
                    "The server returned an invalid response to the RETR command.", getResponseLines()[0].getText() }));
        }
        if (stream == null) {
            stream = new MemoryStream();
        }
        for (int idx = 1; idx < getResponseLines().length; idx++) {
            ResponseLine line = getResponseLines()[idx];
            stream.write(line.getRawData(), 0, line.getRawData().length);
            if (idx + 1 < getResponseLines().length) {
                // Separators go only between data lines: a status line plus two lines yields
                // line1, separator, line2.
                stream.write(new byte[] { }, 0, 2);
            }
        }
        stream.seek(0L, 0);
    }
}
