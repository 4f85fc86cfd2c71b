/*
 * Reads an EML stream through the MimeStreamReader base and collects validation errors rather than
 * building a message. fillBuffer reads the top-level headers and checks each one whose lower-cased
 * name is in headerNames. It then reads the body and, for a multipart type, walks nested parts
 * through matchesBoundary, which recurses for deeper levels. lineNumber, inHeaderBlock and errors
 * are shared by these and by the skipNewlines, advance and readHeaderName overrides.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ByteSequenceBuilder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.patterns.Base64Encoder;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class EmlHeaderValidator extends MimeStreamReader
{
    /**
     * Raised by one in skipNewlines and never lowered, so it keeps counting if fillBuffer runs
     * again on the same instance; errors added while scanning carry its current value.
     */
    private int lineNumber;
    /**
     * While true, advance does not report bytes above 0x7F; it is set true on construction, in
     * init, at the start of fillBuffer and of each nested part, and otherwise follows the index-12
     * header's value.
     */
    private boolean inHeaderBlock;
    private EmlValidationErrorCollection errors;

    public EmlHeaderValidator(Stream stream)
    {
        super(stream);
        // Starting in header mode keeps advance from checking bytes, and so from touching errors,
        // before fillBuffer has created that collection.
        this.inHeaderBlock = true;
    }

    @Override
    protected void init()
    {
        this.inHeaderBlock = true;
    }

    /**
     * Returns a new collection on each call, empty when nothing was found; an exception from the
     * final MailMessage load is not caught and reaches the caller.
     */
    public final EmlValidationErrorCollection fillBuffer()
    {
        errors = new EmlValidationErrorCollection();
        this.inHeaderBlock = true;
        boolean hasContentType = false;
        // Stays null unless a multipart content type names a boundary; a 100-byte sequence
        // replaces it before the body is read.
        byte[] boundary = null;

        boolean isMessageFound = false;
        IGenericList<NamedData> messages = new List<NamedData>();

        while (!isAtEnd())
        {
            NamedData message = super.readHeader();
            // A null header ends the header loop.
            if (message == null) break;

            String messageData = message.getData() == null ? StringHelper.EMPTY : MimeCharsets.defaultEncoding.getString(message.getData());
            // Removing CR and LF joins folded lines before the checks, so "a;\r\n b" becomes "a;
            // b".
            messageData = StringHelper.replace(messageData, "\r", StringHelper.EMPTY);
            messageData = StringHelper.replace(messageData, "\n", StringHelper.EMPTY);

            if (message.getData() != null)
                messages.addItem(message);

            // Names are matched lower-cased, so "CC" and "cc" both give index 5; names whose index
            // matches no case are ignored.
            switch (headerNames.indexOf(StringHelper.toLower(message.getName())))
            {
                case 0:
                    if (isMessageFound)
                        errors.addItem(new EmlValidationError(0, lineNumber, zbnx.a(new byte[]{})));

                    // This break leaves the switch before isMessageFound is set, so an empty value
                    // does not count as the first occurrence.
                    if (StringHelper.isNullOrEmpty(messageData))
                    {
                        String errorMessage = StringHelper.format("{0} header is empty.", new Object[]{});
                        errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
                        break;
                    }

                    try
                    {
                        // The pattern is built from fixed pieces, and the value must match it
                        // before ContentType parses it.
                        String pattern = StringHelper.concat(new String[]{ zbnx.a(new byte[]{}), "((",
                            "", "|",
                            "", "",
                            "", "",
                            zbnx.a(new byte[]{}),
                            "", "(",
                            zbnx.a(new byte[]{}),
                            "|", "", "))*" });
                        Base64Encoder decoder = new Base64Encoder(pattern, 66);
                        if (!decoder.matches(messageData))
                        {
                            // Throwing here lets the mismatch be recorded by the same catch as a
                            // ContentType parse failure, with this message.
                            throw new FormatException("The specified content type is invalid.");
                        }
                        ContentType contentType = new ContentType(messageData);

                        if (StringHelper.equals(contentType.getMediaType(), zbnx.a(new byte[]{}), (short) 5))
                        {
                            // The flag is set even when the boundary is missing; the nested walk
                            // then runs with the 100-byte sequence as boundary.
                            hasContentType = true;

                            if (StringHelper.isNullOrEmpty(contentType.getBoundary()))
                                errors.addItem(new EmlValidationError(0, lineNumber, "A multipart content type doesn't contain boundary parameter but should."));
                            else
                                boundary = TextEncoding.getDefault().getBytes(contentType.getBoundary());
                        }
                    }
                    catch (FormatException ex)
                    {
                        errors.addItem(new EmlValidationError(0, lineNumber, ex.getMessage()));
                    }
                    isMessageFound = true;
                    break;
                case 1:
                    if (StringHelper.isNullOrEmpty(messageData))
                    {
                        String errorMessage = StringHelper.format("{0} header is empty.", new Object[]{});
                        errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
                        break;
                    }

                    try
                    {
                        // The object is built only to see whether parsing throws; it is not kept.
                        ContentDisposition contentDisposition = new ContentDisposition(messageData);
                    }
                    catch (FormatException ex)
                    {
                        errors.addItem(new EmlValidationError(0, lineNumber, ex.getMessage()));
                    }
                    break;
                case 2:
                case 3:
                    if (StringHelper.isNullOrEmpty(messageData))
                        break;

                    // A non-empty result is an error text whose {0} is filled with the header name
                    // as written in the message; it is added with kind 1.
                    String to = MailHeaderParser2.validateSingleAddress(messageData);
                    if (!StringHelper.isNullOrEmpty(to))
                    {
                        to = StringHelper.format(to, new Object[]{ message.getName() });
                        errors.addItem(new EmlValidationError(1, lineNumber, to));
                    }
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    if (StringHelper.isNullOrEmpty(messageData))
                        break;

                    // Convert address list to detect invalid characters
                    to = MailHeaderParser2.validateAddressList(messageData);
                    if (!StringHelper.isNullOrEmpty(to))
                    {
                        to = StringHelper.format(to, new Object[]{ message.getName() });
                        errors.addItem(new EmlValidationError(1, lineNumber, to));
                    }
                    break;

                case 12:
                    if (StringHelper.isNullOrEmpty(messageData))
                    {
                        String errorMessage = StringHelper.format("{0} header is empty.", new Object[]{});
                        errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
                        break;
                    }

                    // The header value decides whether unencoded non-ASCII content is tolerated.
                    switch (headerNames.indexOf(StringHelper.toLower(messageData)))
                    {
                        // The value is looked up in the same name table; only entries 13 and 14
                        // keep header mode on, and any other value, including one not in the
                        // table, makes advance report bytes above 0x7F until a nested part starts.
                        case 13:
                        case 14:
                            this.inHeaderBlock = true;
                            break;

                        default:
                            this.inHeaderBlock = false;
                            break;
                    }
                    break;
            }
        }

        if (messages.size() != 0)
        {
            for (int i = 0; i < messages.size(); i++)
            {
                if (i == 0 && StringHelper.startsWith(messages.get_Item(i).getName(), "<"))
                {
                    this.errors.addItem(new EmlValidationError(0, 0, "The message does't contain any headers"));
                    break;
                }
            }
        }
        else
            this.errors.addItem(new EmlValidationError(0, 0, "The message does't contain any headers"));

        // This point could be reached with either no nested MIME part or with at least one.
        if (boundary == null)
        {
            // No boundary was declared; use a filler one.
            boundary = new byte[100];
            new ByteSequenceBuilder().fill(boundary);
        }

        // The body is read with the declared boundary or, without one, the 100-byte sequence, so
        // readPartContent always receives a non-null array.
        readPartContent(boundary);

        if (hasContentType) // multipart contain boundary
        {
            // Walk through the nested parts.
            while (matchesBoundary(boundary) && !isFinished()) ;

            // Reaching here without isFinished set means the nested walk stopped before a closing
            // boundary; this is reported with the boundary text.
            if (!isFinished())
            {
                String errorMessage = StringHelper.format("Message doesn't contain the closing boundary line \"{0}\"", new Object[] { TextEncoding.getDefault().getString(boundary) });
                errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
            }
        }

        // The full parse runs only on an error-free stream, and the position is reset because the
        // scan above has consumed the source.
        if (errors.size() == 0)
        {
            this.source.setPosition(0);
            {
                MailMessage mail = com.aspose.email.MailMessage.loadFromStream(this.source);
                if (mail.isReadReceipt())
                    errors.addItem(new EmlValidationError(0, 0, "The message does't contain any headers"));
            }
        }

        return errors;
    }

    /**
     * Counts one line per call that skipped anything, whatever the returned count: a return of 2
     * still adds 1, and 0 adds nothing.
     */
    @Override
    protected int skipNewlines()
    {
        int value = super.skipNewlines();
        if (value > 0)
            lineNumber++;
        return value;
    }

    @Override
    void advance()
    {
        super.advance();
        if (!inHeaderBlock && (this.getCurrent() & 0xFF) > 0x7F)
            if (errors.size() == 0 || errors.get_Item(errors.size() - 1).getLineNumber() != lineNumber)
                errors.addItem(new EmlValidationError(2, lineNumber, "Unexpected unencoded non-ASCII character was found."));
    }

    /**
     * A name must start with a byte from 0x21 to 0x7E other than ':'. Scanning stops at ':' and
     * returns null if a control byte, DEL or space comes first. The text comes from the base
     * accumulator plus the buffer tail, or straight from the buffer, and is decoded with the
     * header encoding.
     */
    @Override
    protected String readHeaderName()
    {
        if (!isAtEnd() && 0x21 <= (this.getCurrent() & 0xFF) && (this.getCurrent() & 0xFF) <= 0x7E && this.getCurrent() != ':')
        {
            setTokenStart(getPosition());
            setAccumulator(null);

            while (!isAtEnd())
            {
                if ((this.getCurrent() & 0xFF) <= 0x1F || this.getCurrent() == 0x7F || this.getCurrent() == ' ')
                {
                    // Invalid character was discovered meaning no header.
                    return null;
                }

                advance();
                if (this.getCurrent() == ':')
                    break;
            }

            MemoryStream tmp = getAccumulator();
            if (tmp != null)
            {
                if ((getPosition() - 1) > getTokenStart())
                    tmp.write(getBuffer(), getTokenStart(), getPosition() - getTokenStart());

                byte[] nameBytes = tmp.toArray();
                tmp.close();
                return TextEncoding.getHeaderEncoding().getString(nameBytes);
            }
            else
            {
                if (getPosition() == getTokenStart())
                    return null;

                return TextEncoding.getHeaderEncoding().getString(getBuffer(), getTokenStart(), getPosition() - getTokenStart());
            }
        }
        else if ((this.getCurrent() & 0xFF) == 0xFF)
        {
            // End of headers was reached. It is not expected.
            return null;
        }
        else
        {
            // Only bytes above 0x7E are reported here; a control byte, space or ':' at the start
            // returns null without an error.
            if ((this.getCurrent() & 0xFF) > 0x7E)
            {
                errors.addItem(new EmlValidationError(2, lineNumber, "The header name has an unexpected characters"));
            }

            return null;
        }
    }

    /**
     * Handles one nested part. It skips the boundary line and returns false at end of input or
     * once the finished flag is set. Otherwise it checks the part headers, reads the body and
     * recurses into the part's own parts, and returning true makes the caller ask for the next
     * part.
     */
    private boolean matchesBoundary(byte[] boundary)
    {
        if (boundary == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (isAtEnd()) return false;

        try
        {
            skipBoundary(boundary);
        }
        catch (FormatException ex)
        {
            errors.addItem(new EmlValidationError(0, lineNumber, ex.getMessage()));
        }

        if (isFinished()) return false;

        // Each part starts in header mode; its own index-12 header may turn the non-ASCII check
        // back on.
        this.inHeaderBlock = true;

        byte[] baseBoundary = null;
        boolean hasContentType = false;

        // Read headers of the nested MIME part.
        while (!isAtEnd())
        {
            NamedData message = super.readHeader();
            if (message == null) break;

            String messageData = message.getData() == null ? StringHelper.EMPTY : MimeCharsets.defaultEncoding.getString(message.getData());
            messageData = StringHelper.replace(messageData, "\r", StringHelper.EMPTY);
            messageData = StringHelper.replace(messageData, "\n", StringHelper.EMPTY);

            // Only table indexes 0, 1 and 12 are checked in nested parts; address headers are not
            // validated here.
            switch (headerNames.indexOf(StringHelper.toLower(message.getName())))
            {
                case 0:
                    if (StringHelper.isNullOrEmpty(messageData))
                    {
                        String errorMessage = StringHelper.format("{0} header is empty.", new Object[]{});
                        errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
                        break;
                    }

                    try
                    {
                        ContentType contentType = new ContentType(messageData);
                        if (StringHelper.equals(contentType.getMediaType(), zbnx.a(new byte[]{}), (short) 5))
                        {
                            if (StringHelper.isNullOrEmpty(contentType.getBoundary()))
                                errors.addItem(new EmlValidationError(0, lineNumber, "A multipart content type doesn't contain boundary parameter but should."));
                            else
                            {
                                // Unlike the top level, the flag is set only when a boundary is
                                // present, so a multipart part without one is read with the
                                // parent's boundary and not walked.
                                hasContentType = true;
                                baseBoundary = TextEncoding.getDefault().getBytes(contentType.getBoundary());
                            }
                        }
                    }
                    catch (FormatException ex)
                    {
                        errors.addItem(new EmlValidationError(0, lineNumber, ex.getMessage()));
                    }
                    break;
                case 1:
                    if (StringHelper.isNullOrEmpty(messageData))
                    {
                        String errorMessage = StringHelper.format("{0} header is empty.", new Object[]{});
                        errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
                        break;
                    }

                    try
                    {
                        ContentDisposition contentDisposition = new ContentDisposition(messageData);
                    }
                    catch (FormatException ex)
                    {
                        errors.addItem(new EmlValidationError(0, lineNumber, ex.getMessage()));
                    }
                    break;

                case 12:
                    if (StringHelper.isNullOrEmpty(messageData))
                    {
                        String errorMessage = StringHelper.format("{0} header is empty.", new Object[]{});
                        errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
                        break;
                    }

                    switch (headerNames.indexOf(StringHelper.toLower(messageData)))
                    {
                        case 13:
                        case 14:
                            this.inHeaderBlock = true;
                            break;

                        default:
                            this.inHeaderBlock = false;
                            break;
                    }
                    break;
            }
        }

        // This point could be reached with either no nested MIME part, with at least one or with alternative view of nested MIME.
        byte[] usedBoundary = hasContentType ? baseBoundary : boundary;
        readPartContent(usedBoundary);

        if (hasContentType)
        {
            // Walk through the nested parts.
            while (matchesBoundary(baseBoundary) && !isFinished()) ;

            if (!isFinished())
            {
                String errorMessage = StringHelper.format("Message doesn't contain the closing boundary line \"{0}\"", new Object[] { TextEncoding.getDefault().getString(baseBoundary) });
                errors.addItem(new EmlValidationError(0, lineNumber, errorMessage));
            }

            // Reset the end flag so the enclosing part can continue.
            setFinished(false);
        }

        // True is returned even when errors were recorded, so the caller keeps asking for parts
        // until input ends or the finished flag is set.
        return true;
    }

    /**
     * Lower-case names whose positions are the case labels above; entries 13 and 14 are matched
     * against values of the index-12 header, and entry 5 is "cc", which falls into the
     * address-list cases.
     */
    private static final LookupTable headerNames = new LookupTable(zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), "", "cc",
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
        zbnx.a(new byte[]{}));
}
