package com.aspose.email;

import com.aspose.email.internal.core.Base642;
import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents a collection of message attachments as returned by an IMAP server.
 */
public final class ImapAttachmentInfoCollection extends Collection<ImapAttachmentInfo>
{
    /**
     * Initializes a new instance of the ImapAttachmentInfoCollection class.
     */
    public ImapAttachmentInfoCollection()
    {

    }

    /**
     * Initializes a new instance of the ImapAttachmentInfoCollection class.
     *
     * @param bodyStructurePart The body structure string of the message.
     * @param structureIndex The index of the structure part.
     */
    ImapAttachmentInfoCollection(String bodyStructurePart, String structureIndex)
    {
        this();
        MimeEntity bodyStruct = parseStructure(bodyStructurePart, structureIndex);
        if (!(bodyStruct instanceof MultipartPart))
            return;
        for (MimeEntity entity : ((MultipartPart)bodyStruct).getChildren())
        {
            long size = TextDecoder.decode(new byte[] {}).equals(entity.getEncoding()) ? estimateDecodedSize(entity.getSize()) : entity.getSize();
            if (entity.getDisposition() != null && TextDecoder.decode(new byte[] {}).equals(entity.getDisposition().getDispositionType()))
            {
                addItem(new ImapAttachmentInfo(entity.getDisposition().getFileName(), entity.getContentType().getMediaType(), size));
            }
            else if (entity.getContentType() != null && TextDecoder.decode(new byte[] {}).equals(entity.getContentType().getMediaType()))
            {
                addItem(new ImapAttachmentInfo(entity.getContentType().getName(), entity.getContentType().getMediaType(), size));
            }
        }
    }

    /**
     * Parses the body structure string.
     *
     * @param structureString The body structure string.
     * @param messageIndex The message index.
     * @return The parsed message.
     */
    private MimeEntity parseStructure(String structureString, String messageIndex)
    {
        ImapTokenEnumerator tokenEnumerator = new ImapTokenEnumerator(structureString);
        MimeEntity entity;
        String contentTypeString;

        if (tokenEnumerator.seekParenthesizedList())
        {
            entity = new MultipartPart();
            // read nested parts
            for (int i = 1;;i++)
            {
                String nestedIndex = StringHelper.isEmpty(messageIndex) ? IntFormatter.formatIndex(i)
                    : StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] {messageIndex, Integer.valueOf(i)});
                ((MultipartPart) entity).getChildren().addItem(parseStructure(tokenEnumerator.current(), nestedIndex));

                if (!tokenEnumerator.seekParenthesizedList())
                    break;
            }

            contentTypeString = TextDecoder.decode(new byte[] {});
        }
        else
        {
            // read part
            entity = new MimeEntity();
            // get media type
            tokenEnumerator.hasNext();
            String rawType = tokenEnumerator.current();
            contentTypeString = StringHelper.unquote(rawType);
        }

        // set message number for the part
        entity.setName(messageIndex);

        // the next token is always the subtype
        tokenEnumerator.hasNext();
        TextBuilder contentType = new TextBuilder();
        contentType.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] {contentTypeString, StringHelper.unquote(tokenEnumerator.current())});

        // next the list of parameters follows or NIL
        if (tokenEnumerator.seekParenthesizedList())
        {
            appendParameters(contentType, tokenEnumerator.current());
        }
        else if (!StringHelper.equalsWithEncoding(TextDecoder.decode(new byte[] {}), contentTypeString, EncodingHelper.getDefaultCodePageIndex()))
        {
            tokenEnumerator.hasNext();
        }

        entity.setContentType(new ContentType(contentType.toString()));
        if (!StringHelper.equalsWithEncoding(TextDecoder.decode(new byte[] {}), contentTypeString, EncodingHelper.getDefaultCodePageIndex()))
        {
            int[] array;

            // next maybe the content description
            tokenEnumerator.hasNext();
            if (!tokenEnumerator.isNil())
            {
                entity.setDescription(tokenEnumerator.current());
            }

            // charset
            tokenEnumerator.hasNext();
            if (!tokenEnumerator.isNil())
            {
                entity.setCharset(tokenEnumerator.current());
            }

            // content encoding
            tokenEnumerator.hasNext();
            if (!tokenEnumerator.isNil())
            {
                entity.setEncoding(tokenEnumerator.current());
            }

            // body octets
            tokenEnumerator.hasNext();
            long[] largeArray = {0};
            Base642.parseLongInto(tokenEnumerator.current(), largeArray);
            entity.setSize(largeArray[0]);

            // header offset
            tokenEnumerator.hasNext();
            array = new int[] {0};
            IntFormatter.parseIntInto(tokenEnumerator.current(), array);
            entity.setHeaderOffset(array[0]);

            if (!TextDecoder.decode(new byte[] {}).equals(tokenEnumerator.parseNextToken())
                    && !TextDecoder.decode(new byte[] {}).equals(tokenEnumerator.parseNextToken()))
            {
                if (!tokenEnumerator.hasNext())
                    return entity;

                array = new int[] {0};
                IntFormatter.parseIntInto(tokenEnumerator.current(), array);
                entity.setBodyOffset(array[0]);
            }
        }

        // try to read content disposition
        if (tokenEnumerator.seekParenthesizedList())
        {
            ImapTokenEnumerator tempEnumerator = new ImapTokenEnumerator(tokenEnumerator.current());
            tempEnumerator.hasNext();
            TextBuilder disposition = new TextBuilder(tempEnumerator.current());
            if (tempEnumerator.seekParenthesizedList())
            {
                appendParameters(disposition, tempEnumerator.current());
            }

            entity.setDisposition(new ContentDisposition(disposition.toString()));
        }
        else if (!tokenEnumerator.hasNext())
        {
            return entity;
        }

        // read the next few values
        if (tokenEnumerator.seekParenthesizedList() || tokenEnumerator.hasNext())
        {
            if (tokenEnumerator.seekParenthesizedList() || tokenEnumerator.hasNext())
            {
                return entity;
            }
            return entity;
        }

        return entity;
    }

    /**
     * Appends the parameters of a part.
     *
     * @param sb The StringBuilder to append to.
     * @param data The parameter data string.
     * @throws AsposeArgumentNullException Thrown if sb is null.
     */
    private void appendParameters(TextBuilder sb, String data)
    {
        if (sb == null)
        {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        ImapTokenEnumerator enumerator = new ImapTokenEnumerator(data);
        while (enumerator.hasNext())
        {
            sb.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] {StringHelper.unquote(enumerator.current())});
            if (enumerator.hasNext())
            {
                sb.appendFormat(TextDecoder.decode(new byte[] {}), new Object[] {enumerator.current()});
            }
        }
    }

    /**
     * Estimates the decoded size of encoded data.
     *
     * @param encodedSize The encoded size in bytes.
     * @return The estimated decoded size.
     */
    private long estimateDecodedSize(long encodedSize)
    {
        return 3 * (encodedSize / 4);
    }
}
