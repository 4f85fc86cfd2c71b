/*
 * Fetches one IMAP message by index through a chain of states that execute reads with peekState
 * and advances with pushState. State 0 moves to 100, whose command is formatted with the index and
 * whose responses buildMessage parses into a MailMessage. After that, state 2 reads the body
 * structure to pick the text and HTML parts, and queues 101 and 102 for the parts it finds.
 * applyPart then pushes state 1 to fetch a part, and its content is decoded with that part's
 * charset into the plain or HTML body. Each step after state 0 waits on signal, and
 * Integer.MAX_VALUE completes the command.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.system.io.MemoryStream;

class ImapFetchMessageCommand extends ImapStateCommand

{
    /**
     * message is created in state 100 and filled in later states, the two parts are chosen in
     * state 2, and bodyCharset is set by applyPart and read when a state-1 response is decoded.
     */
    private volatile MailMessage message;
    private volatile MimePart htmlPart;
    private volatile MimePart textPart;
    private volatile TextEncoding bodyCharset;

    public ImapFetchMessageCommand(ImapSession2 session, int index)

    {
        super(session);
        // The message index is kept in responseCode and formatted into the state-100 command.
        responseCode = index;
    }

    /**
     * Returns the message built so far; it is null until buildMessage has run on the state-100
     * responses.
     */
    public final MailMessage parseBody()

    {
        return message;
    }

    @Override
    public void execute()

    {
        switch (peekState())
        {

            case 0:
            {
                // State 0 is the start and nothing has been sent yet, so the signal is only reset,
                // not awaited, before the move to the whole-message state 100.
                signal.reset();
                peekLastState();
                pushState(100);
                break;
            }
            case 1:
            case 101:
            case 102:
            {
                // Part states wait for the previous response, and applyPart may then queue the
                // next part fetch. If the state afterwards is Integer.MAX_VALUE, the command
                // completes here rather than on a later execute call.
                signal.waitOne();
                signal.reset();
                peekLastState();
                applyPart();

                if (peekState() == Integer.MAX_VALUE)
                {
                    complete();
                }

                break;
            }
            case 2:
            {
                signal.waitOne();
                signal.reset();
                peekLastState();


                // 101 is pushed before 102, and applyPart acts only on the state peekState then
                // reports. If neither part was found, nothing is pushed here.
                if (textPart != null)
                {
                    pushState(101);
                }

                if (htmlPart != null)
                {
                    pushState(102);
                }

                applyPart();
                break;
            }
            case 100:
            {
                signal.waitOne();
                signal.reset();
                peekLastState();
                pushState(2);
                break;
            }
            case Integer.MAX_VALUE:
                complete();
                break;

            default:
                break;

        }
    }

    private void applyPart()

    {
        // part stays null unless the current state is 101 or 102, and in that case nothing is
        // pushed.
        MimePart part = null;

        if (peekState() == 101)
        {
            part = textPart;
        }

        if (peekState() == 102)
        {
            part = htmlPart;
        }

        if (part != null)
        {
            // We determine charset for a part; its text is later converted to string with this charset.
            bodyCharset = TextEncoding.getDefault();
            // The default encoding is kept when the part has no content type, has an empty
            // charset, or names a charset that CodePageInfo cannot resolve.
            if (part.getContentType() != null && !StringHelper.isNullOrEmpty(part.getContentType().getCharSet()))
            {
                // The one-element array receives the encoding found by tryGetEncoderByName.
                TextEncoding[] encodings = {null};
                if (CodePageInfo.tryGetEncoderByName(part.getContentType().getCharSet(), encodings))
                {
                    bodyCharset = encodings[0];
                }
            }

            // These inherited fields are set before state 1 is pushed, so the state-1 exchange
            // works on this part.
            responseText = part.getName3();
            state = part.getTransferEncodingType();
            pushState(1);
        }
    }

    @Override
    public String buildCommand()

    {
        // Only state 100 has its own command text, formatted with the message index; all other
        // states use the inherited command.
        switch (peekState())
        {
            case 100:
                return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(responseCode)});
        }

        return super.buildCommand();
    }

    @Override
    public void processResponses()

    {
        try
        {

            switch (peekState())
            {
                case 1:
                {
                    super.processResponses();

                    // The next peekState decides where the decoded content goes: 101 sets the
                    // plain body, 102 sets the HTML body, and any other value leaves the message
                    // unchanged.
                    peekLastState();

                    switch (peekState())
                    {
                        case 101:
                            message.setBody(bodyCharset.decode(this.content.toArray()));
                            break;
                        case 102:
                            message.setHtmlBody(bodyCharset.decode(this.content.toArray()));
                            break;
                    }

                    break;
                }
                case 2:
                {
                    super.processResponses();
                    // For a multipart body, parseMimePart returns the text and HTML parts through
                    // one-element arrays, and either may stay null.
                    MultipartPart multiPart = ObjectConverter.cast(bodyPart, MultipartPart.class);
                    if (multiPart != null)
                    {
                        MimePart[] textParts = new MimePart[]{null};
                        MimePart[] htmlParts = new MimePart[]{null};
                        message.parseMimePart(multiPart, textParts, htmlParts);
                        textPart = textParts[0];
                        htmlPart = htmlParts[0];
                    }

                    // Also we can simple parse HTML and TEXT messages. It is happened if body is not multi parts.
                    else if (StringHelper.isMediaType(bodyPart.getContentType().getMediaType(),
                            StringDecoder.decode(new byte[]{}), (short) 5))
                    {
                        // A single-part body becomes the text or the HTML part depending on its
                        // media type. The text test runs first, so at most one of the two is set.
                        textPart = bodyPart;
                    }
                    else if (StringHelper.isMediaType(bodyPart.getContentType().getMediaType(),
                            StringDecoder.decode(new byte[]{}), (short) 5))
                    {
                        htmlPart = bodyPart;
                    }

                    break;
                }
                case 100:
                {
                    buildMessage();
                    break;
                }
            }
        }
        catch (RuntimeException e)
        {
            // Any runtime failure while responses are processed is rethrown as an ImapException
            // with the original as its cause.
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }

    private void buildMessage()

    {
        // A new MailMessage replaces any earlier one each time the state-100 responses are
        // processed.
        message = new MailMessage(false);

        for (int i = 0; i < getResponses().length; i++)
        {
            ImapFetchResult fetchResult = getResponses()[i];

            // A result with no data yields an empty byte array, so the parser gets empty input
            // rather than null.
            byte[] response = new byte[0];

            if (fetchResult.getData().size() > 0)
            {
                response = (byte[]) fetchResult.getData().get_Item(0);
            }

            // Results are handled by index: index 1 holds the raw message, index 2 is checked for
            // a count of 4, and other indexes are ignored.
            switch (getResponses()[i].getIndex())
            {
                case 1:
                    // Use MIME parser to parse message
                {
                    try
                    {
                        MemoryStream mime = new MemoryStream(response);
                        try
                        {
                            // The first index-1 result is parsed and delivered, and the method
                            // then returns, so later results are not examined.
                            message.parseStream(mime);
                            deliver(message);
                        }
                        finally
                        {
                            // The stream is disposed whether parsing succeeds or throws.
                            if (mime != null)
                            {
                                mime.dispose();
                            }
                        }

                        return;
                    }
                    catch (RuntimeException e)
                    {
                        // A parser failure is reported as an ImapException.
                        String content = TextEncoding.getDefault().decode(response);
                        throw new ImapException(
                                StringHelper.join(new String[]{}));
                    }
                }
                case 2:
                {
                    // A count of exactly 4 on an index-2 result aborts with an ImapException that
                    // carries the count and the result's label.
                    if (getResponses()[i].getCount() == 4)
                    {
                        throw new ImapException(getResponses()[i].getCount(), getResponses()[i].getLabel());
                    }

                    break;
                }
            }
        }

        // This is reached only when no index-1 result was present, so the unparsed message created
        // above is delivered.
        deliver(message);
    }
}
