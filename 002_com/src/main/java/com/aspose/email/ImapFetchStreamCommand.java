/*
 * Fetches a single message and copies its content into a stream the caller supplies. Depending on
 * the constructor, the message is chosen either by the string identifier in mailbox or by
 * messageNumber, and each form works with either an IConnection or an EmailClient. execute hands
 * the fetch to PartsFetchCommand and can dispose the output stream afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.io.Stream;

class ImapFetchStreamCommand extends ImapClientCommand
{
    /**
     * Null when a number-based constructor is used, so execute falls back to messageNumber.
     */
    private String mailbox;
    /**
     * Stays 0 when a string-based constructor is used.
     */
    private int messageNumber;
    private final Stream outputStream;
    /**
     * When true, execute disposes outputStream once it finishes, whether the fetch succeeded or
     * threw.
     */
    private final boolean disposeStream;

    public ImapFetchStreamCommand(IConnection session, Stream outputStream, boolean disposeStream, String mailbox)
    {
        super(zbnx.a(new byte[]{}), session);
        this.mailbox = mailbox;
        this.outputStream = outputStream;
        this.disposeStream = disposeStream;
    }

    public ImapFetchStreamCommand(EmailClient client, Stream outputStream, boolean disposeStream, String mailbox)
    {
        super(zbnx.a(new byte[]{}), client);
        this.mailbox = mailbox;
        this.outputStream = outputStream;
        this.disposeStream = disposeStream;
    }

    public ImapFetchStreamCommand(IConnection session, Stream outputStream, boolean disposeStream,
                                  int messageNumber)
    {
        super(zbnx.a(new byte[]{}), session);
        this.messageNumber = messageNumber;
        this.outputStream = outputStream;
        this.disposeStream = disposeStream;
    }

    public ImapFetchStreamCommand(EmailClient client, Stream outputStream, boolean disposeStream, int messageNumber)
    {
        super(zbnx.a(new byte[]{}), client);
        this.messageNumber = messageNumber;
        this.outputStream = outputStream;
        this.disposeStream = disposeStream;
    }

    @Override
    void execute()
    {
        try
        {
            // Null and whitespace-only identifiers are handled alike: both take the message-number
            // branch.
            String m = mailbox != null ? mailbox : "";
            // without a string identifier the message number is used
            if ("".equals(StringHelper.trim(m)))
            {
                PartsFetchCommand fCommand = new PartsFetchCommand(this, true, new int[]{messageNumber});
                fCommand.run();
                // Only the first returned stream is copied; if none came back, nothing is written
                // to outputStream.
                if (fCommand.getStreams().length > 0)
                {
                    StreamCopyUtils.copyStream(fCommand.getStreams()[0], outputStream);
                }
            }
            else
            {
                PartsFetchCommand fCommand = new PartsFetchCommand(this, 1, new String[]{mailbox});
                fCommand.run();
                if (fCommand.getStreams().length > 0)
                {
                    StreamCopyUtils.copyStream(fCommand.getStreams()[0], outputStream);
                }
            }
        }
        finally
        {
            // Because this is in a finally block, the stream is also disposed after a failure when
            // disposeStream is set.
            if (disposeStream && outputStream != null)
            {
                outputStream.dispose();
            }
        }
    }
}
