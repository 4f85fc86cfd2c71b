/*
 * Holds the body of a single MIME leaf part as a stream next to its headers and writes it out
 * encoded. getTransferEncoding and setTransferEncoding map the transfer-encoding header to integer
 * codes. setBodyStream picks a code when none is set, and during convertWithProgress wrapStream
 * uses that code to wrap the output stream. The part owns bodyStream and rawStream: the setters
 * close the stream they replace, and dispose closes the body. rewind must be able to seek the body
 * back to zero before each write.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MimeContentPart extends MimeEntityBase implements IDisposable
{
    /**
     * Created lazily as an empty stream by getBodyStream; closed when replaced or when the part is
     * disposed.
     */
    protected Stream bodyStream;
    /**
     * Closed by setRawStream when a new stream replaces it.
     */
    protected Stream rawStream;

    MimeContentPart()
    {
        super();
    }

    MimeContentPart(HeaderCollection headers)
    {
        super(headers);
    }

    final Stream getBodyStream()
    {
        if (bodyStream == null)
        {
            // An empty in-memory stream, so this getter never returns null.
            bodyStream = new MemoryStream(new byte[]{});
        }

        return bodyStream;
    }

    final Stream getRawStream()
    {
        return rawStream;
    }

    final ContentDisposition getContentDisposition()
    {
        // safeCast yields null when the header is absent or its first value is not a
        // ContentDisposition.
        return ObjectConverter.safeCast(headers.getFirstValue(StringIndexTable.getName(4)), ContentDisposition.class);
    }

    final void setContentDisposition(ContentDisposition value)
    {
        if (value == null)
        {
            // A null value removes the header entirely rather than storing null under the key.
            getHeaders().removeKey(StringIndexTable.getName(4));
        }
        else
        {
            headers.replaceValue(StringIndexTable.getName(4), value);
        }
    }

    final int getTransferEncoding()
    {
        // The header value is tested against five encoding names in turn and the first match gives
        // the code; a missing header or an unmatched value yields -1.
        if (getHeaders().contains(StringIndexTable.getName(7)))
        {
            if (StringHelper.equalsWithComparison(getHeaders().get_Item(StringIndexTable.getName(7)), StringDecoder.decode(new byte[]{}), (short) 5))
            {
                return 4;
            }
            if (StringHelper.equalsWithComparison(getHeaders().get_Item(StringIndexTable.getName(7)), StringDecoder.decode(new byte[]{}), (short) 5))
            {
                return 1;
            }
            if (StringHelper.equalsWithComparison(getHeaders().get_Item(StringIndexTable.getName(7)), StringDecoder.decode(new byte[]{}), (short) 5))
            {
                return 0;
            }
            if (StringHelper.equalsWithComparison(getHeaders().get_Item(StringIndexTable.getName(7)), StringDecoder.decode(new byte[]{}), (short) 5))
            {
                return 3;
            }
            if (StringHelper.equalsWithComparison(getHeaders().get_Item(StringIndexTable.getName(7)), StringDecoder.decode(new byte[]{}), (short) 5))
            {
                return 2;
            }
        }
        return -1;
    }

    /**
     * Inverse of getTransferEncoding: -1 removes the header, codes 0 to 4 store the matching name,
     * and any other code throws NotSupportedException naming the TransferEncoding constant.
     */
    final void setTransferEncoding(int value)
    {
        switch (value)
        {
            case -1:
                getHeaders().remove(StringIndexTable.getName(7));
                break;
            case 2:
                getHeaders().set_Item(StringIndexTable.getName(7), StringDecoder.decode(new byte[]{}));
                break;
            case 4:
                getHeaders().set_Item(StringIndexTable.getName(7), StringDecoder.decode(new byte[]{}));
                break;
            case 1:
                getHeaders().set_Item(StringIndexTable.getName(7), StringDecoder.decode(new byte[]{}));
                break;
            case 3:
                getHeaders().set_Item(StringIndexTable.getName(7), StringDecoder.decode(new byte[]{}));
                break;
            case 0:
                getHeaders().set_Item(StringIndexTable.getName(7), StringDecoder.decode(new byte[]{}));
                break;
            default:
                throw new NotSupportedException(StringHelper.format("The MIME transfer encoding '{0}' is not supported.", new Object[]{EnumExtensions.toString(TransferEncoding.class, value)}));
        }
    }

    /**
     * Closes and releases the body stream.
     */
    @Override
    public final void dispose()
    {
        if (bodyStream != null)
        {
            bodyStream.close();
            bodyStream = null;
        }
    }

    /**
     * Only codes 0, 1 and 2 add a wrapper; codes 3 and 4 and -1 pass bytes to the output
     * unchanged. For example, code 1 returns a Base64Stream around the output.
     */
    private Stream wrapStream(Stream stream, byte[] lineDelimiter)
    {
        Stream result = stream;
        switch (getTransferEncoding())
        {
            case 0:
                result = new LineDelimitedStream(stream, lineDelimiter);
                break;
            case 1:
                result = new Base64Stream(stream);
                break;
            case 2:
                result = new QuotedPrintableStream(stream);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * A body stream that cannot seek cannot be moved back to its start, so it throws instead of
     * writing a partial body.
     */
    final void rewind()
    {
        if (bodyStream != null)
        {
            if (!bodyStream.canSeek())
            {
                throw new InvalidOperationException("One of the streams has already been used and can't be reset to the origin.");
            }

            bodyStream.seek(0L, 0);
        }
    }

    /**
     * Closes the previous raw stream before taking the new one.
     */
    final void setRawStream(Stream value)
    {
        if (rawStream != null)
        {
            rawStream.close();
            rawStream = null;
        }

        rawStream = value;
    }

    final void setBodyStream(Stream value)
    {
        if (bodyStream != null)
        {
            bodyStream.close();
            bodyStream = null;
        }

        bodyStream = value;
        // The new stream may require a different encoding: with no encoding set, code 3 is chosen
        // for one particular media type and code 1 otherwise. A code 2 part falls back to code 1
        // when QuotedPrintableStream.canEncode rejects the stream. Other codes are kept.
        switch (getTransferEncoding())
        {
            case -1:
                if (getContentType() != null && !StringHelper.isNullOrEmpty(getContentType().getMediaType()) && StringHelper.equalsWithComparison(getContentType().getMediaType(), StringDecoder.decode(new byte[]{}), (short) 5))
                {
                    setTransferEncoding(3);
                }
                else
                {
                    setTransferEncoding(1);
                }

                break;
            case 2:
                if (!QuotedPrintableStream.canEncode(value))
                {
                    setTransferEncoding(1);
                }

                break;
        }
    }

    final void setContent(Stream stream, String fileName, String mediaType)
    {
        // The content type is set before the file name, so the name lands on the new ContentType.
        if (!StringHelper.isNullOrEmpty(mediaType))
        {
            setContentType(new ContentType(mediaType));
        }

        if (!StringHelper.isNullOrEmpty(fileName))
        {
            getContentType().setName(fileName);
        }

        setBodyStream(stream);
    }

    final void setContent(Stream stream, ContentType contentType)
    {
        // Stores contentType.copy() rather than the caller's instance; a null argument clears the
        // content type.
        setContentType((contentType == null) ? (null) : (contentType.copy()));
        setBodyStream(stream);
    }

    /**
     * The copy gets its own header collection filled from this one and an in-memory copy of the
     * body made by StreamCopyUtils; rawStream is not carried over.
     */
    final MimeContentPart copy()
    {
        MimeContentPart part = new MimeContentPart();
        if (headers != null)
        {
            part.headers = new HeaderCollection();
            part.headers.add(headers);
        }

        part.bodyStream = StreamCopyUtils.copyToMemory(bodyStream);
        return part;
    }

    /**
     * Writes the body of this part, encoded with its transfer encoding, to the output stream of {@code options}.
     * The part headers are written first unless {@code part} is {@code true}.
     *
     * @param options the conversion target.
     * @param part whether writing the headers is skipped.
     * @param withHeaders not used by this part.
     * @param progressInfo the progress info passed to the callback.
     * @param progressCallback the progress callback notified when the part has been saved.
     */
    @Override
    void convertWithProgress(ConversionOptions options, boolean part, boolean withHeaders, ProgressEventHandlerInfo progressInfo, ConversionProgressEventHandler progressCallback)
    {
        if (getBodyStream() == null)
        {
            return;
        }

        // Seeks the body back to zero, so a part written more than once repeats its whole body.
        rewind();

        // With part true only the encoded body is written, and the caller is expected to have
        // written the headers.
        if (!part)
        {
            options.writeHeaders(getHeaders());
        }

        // The wrapper writes into the options' output stream and is disposed in the finally block,
        // even when the copy throws.
        Stream temp = wrapStream(options.getOutputStream(), options.getLineDelimiter());
        try
        {
            StreamCopyUtils.copy(getBodyStream(), temp, 3950784);
        }
		finally
		{
			if (temp != null)
			{
				temp.dispose();
			}
		}
        if (progressInfo != null)
        {
            if (progressCallback != null)
            {
                // Event type 1 and the saved-part count are set only when both progressInfo and
                // the callback are present, so a part saved without a callback is not counted.
                progressInfo.setEventType(1);
                progressInfo.setSavedMimePartCount(progressInfo.getSavedMimePartCount() + 1);

                progressCallback.invoke(progressInfo);
            }
        }

        // If a target text stream is provided, convert to string and write to it.
        if (options.getTextWriter() != null)
        {
            // The buffer is sized to the full stream length, but only the byte count that read
            // returns is decoded with the default text encoding.
            byte[] body = new byte[(int)getBodyStream().getLength()];
            int length = getBodyStream().read(body, 0, (int)getBodyStream().getLength());
            String text = TextEncoding.getDefaultEncoding().getStringRange(body, 0, length);
            options.getTextWriter().write(text);
        }
    }
}
