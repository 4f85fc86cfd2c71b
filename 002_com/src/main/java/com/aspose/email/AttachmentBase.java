package com.aspose.email;

import com.aspose.email.internal.aa.ContentReader;
import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.DisposeHelper;
import com.aspose.email.internal.b.Guid;
import com.aspose.email.internal.b.Int32Extensions;
import com.aspose.email.internal.b.ObjectExtensions;
import com.aspose.email.internal.b.Optional;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.ky.WriteAction;
import com.aspose.email.internal.ky.WriteHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.Closeable;
import java.nio.charset.Charset;

/**
 * Base Attachment class.
 * 
 */
public abstract class AttachmentBase implements IDisposable, Closeable
{
    boolean disposed;
    int transferEncodingCache = -1;
    // cached index for unique id computation
    Integer index;
    private String uniqueIdCache;
    private String contentLocation;
    private MimeEntity data;
    private boolean contentEmpty;

    /**
     * Initializes a new instance of Attachment class.
     */
    protected AttachmentBase()
    {
        setData(new MimeEntity());
    }

    /**
     * Initializes a new instance of Attachment class based on content stream, attachment name and media type.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     * @param name
     *            The name of attachment.
     * @param mediaType
     *            The content type of mime entity.
     */
    protected AttachmentBase(java.io.InputStream contentStream, String name, String mediaType)
    {
        this(Stream.fromJava(contentStream), name, mediaType);
    }

    /**
     * Initializes a new instance of Attachment class based on content stream, attachment name and media type.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     * @param name
     *            The name of attachment.
     * @param mediaType
     *            The content type of mime entity.
     */
    protected AttachmentBase(Stream contentStream, String name, String mediaType)
    {
        this();

        getData().setContent(contentStream, name, mediaType);
    }

    /**
     * Initializes a new instance of Attachment class based on the name of the file to be attached.
     * 
     * @param fileName
     *            The absolute file path.
     */
    protected AttachmentBase(String fileName)
    {
        this();

        setContentFromFile(fileName, StringExtensions.Empty);
    }

    /**
     * Initializes a new instance of Attachment class based on the name of a file and attachments media type.
     * 
     * @param fileName
     *            fileName name of file is attached.
     * @param mediaType
     *            media type of attached file.
     */
    protected AttachmentBase(String fileName, String mediaType)
    {
        this();

        setContentFromFile(fileName, mediaType);
    }

    /**
     * Initializes a new instance of Attachment class based on the name of a file and attachment's contentType value.
     * 
     * @param fileName
     *            The name of file is attached.
     * @param contentType
     *            A ContentType value, which describes attachment's content data and properties.
     */
    protected AttachmentBase(String fileName, ContentType contentType)
    {
        this();

        setContentFromFileWithType(fileName, contentType);
    }

    /**
     * Initializes a new instance of Attachment class based on the content of a stream.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     */
    protected AttachmentBase(java.io.InputStream contentStream)
    {
        this(Stream.fromJava(contentStream));
    }

    /**
     * Initializes a new instance of Attachment class based on the content of a stream.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     */
    AttachmentBase(Stream contentStream)
    {
        this();

        getData().setBodyStream(contentStream);
    }

    /**
     * Initializes a new instance of Attachment class based on the content of a stream and attachments media type.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     * @param mediaType
     *            media type of attached file.
     */
    protected AttachmentBase(java.io.InputStream contentStream, String mediaType)
    {
        this(Stream.fromJava(contentStream), mediaType);
    }

    /**
     * Initializes a new instance of Attachment class based on the content of a stream and attachments media type.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     * @param mediaType
     *            media type of attached file.
     */
    AttachmentBase(Stream contentStream, String mediaType)
    {
        this();

        getData().setContent(contentStream, null, mediaType);
    }

    /**
     * Initializes a new instance of Attachment class based on the content of a stream and attachment's contentType value.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     * @param contentType
     *            A ContentType value, which describes attachment's content data and properties.
     */
    protected AttachmentBase(java.io.InputStream contentStream, ContentType contentType)
    {
        this(Stream.fromJava(contentStream), contentType);
    }

    /**
     * Initializes a new instance of Attachment class based on the content of a stream.
     * 
     * @param contentStream
     *            The content Stream of a document that is attached.
     * @param contentType
     *            A ContentType value, which describes attachment's content data and properties.
     */
    AttachmentBase(Stream contentStream, ContentType contentType)
    {
        this();

        getData().setContent(contentStream, contentType);
    }

    /**
     * Returns or sets the content stream associated with instance of Attachment class.
     */
    public final java.io.InputStream getContentStream()
    {
        return Stream.toJava(getStream(), true);
    }

    // return MIME part stream
    Stream getStream()
    {
        if (disposed)
        {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }

        return getData().getBodyStream();
    }

    public final void setContentStream(java.io.InputStream value)
    {
        setStream(Stream.fromJava(value));
    }

    void setStream(Stream value)
    {
        if (disposed)
        {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }

        if (value == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        }

        getData().setBodyStream(value);
        transferEncodingCache = -1;
    }

    /**
     * Returns or sets the attachment Content-ID header value.
     */
    public final String getContentId()
    {
        String value = getData().getContentId();
        if (!StringExtensions.isNullOrEmpty(value) && value.length() >= 2 && value.charAt(0) == '<' && value.charAt(value.length() - 1) == '>')
        {
            // strip both brackets around the content-id
            value = StringExtensions.substring(value, 1, value.length() - 2);
        }

        return value;
    }

    /**
     * Returns or sets the attachment Content-ID header value
     */
    public final void setContentId(String value)
    {
        if (StringExtensions.isNullOrEmpty(value))
        {
            getData().setContentId(null);
        }
        else
        {
            String trimmed = StringExtensions.trim(value, new char[]{});
            String content = StringExtensions.replace(trimmed, '<', '_');
            content = StringExtensions.replace(content, '>', '_');

            getData().setContentId(StringExtensions.concat(new String[]{"<", content, ">"}));
        }
    }

    /**
     * Returns the headers of the attachment.
     */
    public HeaderCollection getHeaders()
    {
        return getData().getHeaders();
    }

    /**
     * Returns or sets the type of the attachment content.
     */
    public final ContentType getContentType()
    {
        return getData().getContentType();
    }

    public final void setContentType(ContentType value)
    {
        getData().setContentType(value);
    }

    /**
     * Returns or sets the value of Content-Transfer-Encoding header.
     */
    public final int getTransferEncoding()
    {
        return getData().getTransferEncoding();
    }

    public final void setTransferEncoding(int value)
    {
        getData().setTransferEncoding(value);
    }

    final com.aspose.email.internal.b.ContentDisposition getDisposition()
    {
        com.aspose.email.internal.b.ContentDisposition[] contentDispositionValue = {null};

        boolean error = !com.aspose.email.internal.b.ContentDisposition.tryParse(getData().getDispositionHeader(), 0,
            contentDispositionValue);

        return error ? null : contentDispositionValue[0];
    }

    final void setDisposition(com.aspose.email.internal.b.ContentDisposition value)
    {
        if (value != null)
        {
            String dispositionString = (value.isEncoded()) ? value.getEncodedValue() : value.getValue();
            getData().setDispositionHeader(dispositionString);
        }
        else
        {
            getData().setDispositionHeader(null);
        }
    }

    final String getContentLocation()
    {
        return contentLocation;
    }
    final void setContentLocation(String contentLocation)
    {
        this.contentLocation = contentLocation;
    }

    final MimeEntity getData()
    {
        return data;
    }
    final void setData(MimeEntity data)
    {
        this.data = data;
    }

    final boolean isContentEmpty()
    {
        // content counts as empty when the media type matches and there is no body data,
        // otherwise the explicit flag decides
        if (getContentType() != null && getContentType().getMediaType() != null
            && StringExtensions.equalsIgnoreCase(getContentType().getMediaType(), TextDecoder.decode(new byte[]{}))
            && (getData().getBodyStream() == null || getData().getBodyStream().getLength() == 0L))
        {
            return true;
        }

        return contentEmpty;
    }
    final void setContentEmpty(boolean value)
    {
        contentEmpty = value;
    }

    /**
     * Returns a unique identifier of the attachment, computed on first access.
     */
    public final String getUniqueId()
    {
        if (StringExtensions.isNullOrEmpty(uniqueIdCache))
        {
            uniqueIdCache = computeUniqueId();
        }
        return uniqueIdCache;
    }

    void copyStreamContent(Stream output)
    {
        if (output == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }

        if (disposed)
        {
            throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
        }

        getData().rewind();

        // skip the 128-byte header when one is recognized
        byte[] firstBytes = new byte[128];
        getData().getBodyStream().read(firstBytes, 0, 128);
        getData().getBodyStream().seek(TextCodec.isValidHeader(firstBytes) ? 128L : 0L, 0);
        StreamCopyUtils.copyStream(getData().getBodyStream(), output);
        getData().getBodyStream().seek(0L, 0);
    }

    /**
     * Saves the attachment to the stream.
     * 
     * @param outputStream
     *            The stream to save the attached object.
     */
    public void save(java.io.OutputStream outputStream)
    {
        WriteHelper.run(new WriteAction(outputStream)
        {
            @Override
            public void write(Stream stream)
            {
                AttachmentBase.this.writeTo(stream);
            }
        });
    }

    // Write attachment to the specified stream
    void writeTo(Stream outputStream)
    {
        copyStreamContent(outputStream);

        if (LicenseManager.isActivated())
        {
            Metered.reportSingleUse();
        }
    }

    /**
     * Saves the attachment to disk.
     * 
     * @param fileName
     *            The location of the file to save the attached object.
     */
    public void save(String fileName)
    {
        if (StringExtensions.isNullOrEmpty(fileName))
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }

        FileStream outputStream = new FileStream(fileName, 2, 2);
        try
        {
            writeTo(outputStream);

            if (LicenseManager.isActivated())
            {
                Metered.reportStreamUsage(outputStream);
            }
        }
        finally
        {
            if (outputStream != null)
            {
                outputStream.dispose();
            }
        }
    }

    private void setContentFromFileWithType(String fileName, ContentType contentType)
    {
        if (fileName == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        else if (StringExtensions.equals(fileName, StringExtensions.Empty))
        {
            throw new ArgumentException(StringExtensions.format(
                "The parameter '{0}' cannot be an empty string.", new Object[]{}),
                TextDecoder.decode(new byte[]{}));
        }

        if (contentType != null && !StringExtensions.isNullOrEmpty(contentType.getMediaType())
            && StringExtensions.equalsWithMode(contentType.getMediaType(), TextDecoder.decode(new byte[]{}),
                (short) 5))
        {
            MemoryStream memStream = new MemoryStream();
            MailMessage mail = MailMessage.load(fileName);
            mail.writeEml(memStream);
            getData().setContent(memStream, contentType);
        }
        else
        {
            FileStream fileStream = new FileStream(fileName, 3, 1, 1);
            getData().setContent(fileStream, contentType);

            if (LicenseManager.isActivated())
            {
                Metered.reportStreamUsage(fileStream);
            }
            if (LicenseManager.isActivated())
            {
                Metered.reportSingleUse();
            }
        }
    }

    private void setContentFromFile(String fileName, String mediaType)
    {
        if (fileName == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        else if (StringExtensions.equals(fileName, StringExtensions.Empty))
        {
            throw new ArgumentException(StringExtensions.format(
                "The parameter '{0}' cannot be an empty string.", new Object[]{}),
                TextDecoder.decode(new byte[]{}));
        }

        if (!StringExtensions.isNullOrEmpty(mediaType) && StringExtensions.equalsWithMode(mediaType, TextDecoder.decode(new byte[]{}),
            (short) 5))
        {
            MemoryStream memStream = new MemoryStream();
            MailMessage mail = MailMessage.load(fileName);
            mail.writeEml(memStream);
            getData().setContent(memStream, null, mediaType);
        }
        else
        {
            FileStream fileStream = new FileStream(fileName, 3, 1, 1);

            try
            {
                MemoryStream memStream = new MemoryStream();
                StreamCopyUtils.copyStream(fileStream, memStream);
                getData().setContent(memStream, null, mediaType);

                if (LicenseManager.isActivated())
                {
                    Metered.reportStreamUsage(fileStream);
                }
            }
            finally
            {
                if (fileStream != null)
                {
                    fileStream.dispose();
                }
            }
        }
    }

    final void setText(String content, ContentType contentType)
    {
        setEncodedText(content, null, contentType, -1);
    }

    final void setTextWithCharset(String content, TextEncoding outputEncoding, String mimeType)
    {
        if (StringExtensions.isNullOrEmpty(mimeType))
        {
            mimeType = MediaTypeNames.Text.PLAIN;
        }

        setEncodedText(content, outputEncoding, new ContentType(mimeType), -1);
    }

    void setEncodedText(String content, TextEncoding outputEncoding, ContentType contentType, int transferEncoding)
    {
        if (content == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }

        if (contentType == null)
        {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }

        // dispose old stream
        if (getData().getBodyStream() != null)
        {
            getData().getBodyStream().dispose();
        }

        // identify encoding
        if (outputEncoding == null)
        {
            outputEncoding = chooseEncoding(content, contentType);
        }
        contentType.setCharSet(outputEncoding.getWebName());

        byte[] contentData = outputEncoding.encode(content);
        Stream ms = new MemoryStream(contentData);
        getData().setContent(ms, contentType);

        // specify transfer encoding
        if (transferEncoding != -1)
        {
            getData().setTransferEncoding(transferEncoding);
        }
        else
        {
            // choose the transfer encoding by whether the text encoding is unicode
            getData().setTransferEncoding(MimePart.isUnicodeEncoding(outputEncoding) ? 1 : 0);
        }
    }

    /**
     * Gets encoding as a Charset based on passed content and content type.
     * @param contentString The string to get encoding for.
     * @param contentType The ContentType object.
     * @return Charset of the chosen encoding.
     */
    protected static Charset getEncodingFromContent(String contentString, ContentType contentType)
    {
        return CharsetUtil.toCharset(chooseEncoding(contentString, contentType));
    }

    /**
     * Chooses encoding to use for encoding message body.
     * @param body Actual body string.
     * @param contentType ContentType entity.
     * @return Text encoding object to use.
     */
    static TextEncoding chooseEncoding(String body, ContentType contentType)
    {
        TextEncoding outputEncoding = null;

        // If content type specifies charset, use specified charset
        if (contentType != null && contentType.getCharSet() != null)
        {
            TextEncoding[] encodingValue = {null};
            boolean error = !CodePageInfo.tryGetEncoderByName(contentType.getCharSet(), encodingValue);
            outputEncoding = error ? TextEncoding.getUtf8() : encodingValue[0];
        }
        else
        {
            // ASCII when the body is valid header text
            if (MimePart.isValidHeaderText(body, false))
            {
                outputEncoding = TextEncoding.getAscii();
            }
            else
            {
                // otherwise use the default encoding
                outputEncoding = EncodingHelper.getEncodingInfo(MimePart.EmptyString);
            }
        }
        return outputEncoding;
    }

    final void setBytes(byte[] data)
    {
        // dispose old stream
        if (getData().getBodyStream() != null)
        {
            getData().getBodyStream().dispose();
        }

        ContentType contentType = new ContentType(MediaTypeConstants.OCTET_STREAM);
        contentType.setName(TextDecoder.decode(new byte[]{}));

        getData().setContentDisposition(new ContentDisposition(TextDecoder.decode(new byte[]{})));
        getData().getContentDisposition().setFileName(TextDecoder.decode(new byte[]{}));

        getData().setContent(new MemoryStream(data), contentType);
        getData().setTransferEncoding(1);
    }

    void resetStream()
    {
        getData().rewind();
    }

    abstract MapiAttachment createMapiAttachment(int i, int attachmentSize, int j, boolean mapiPartOfMessage);

    /**
     * Computes (generates) unique identifier of this attachment based on attachments type and properties.
     * 
     * @return Computed unique attachment identifier.
     */
    private String computeUniqueId()
    {
        if (!hasContent() && index == null)
        {
            return null;
        }

        // generate unique source string
        String source;
        if (hasContent())
        {
            source = buildUniqueSource();
        }
        else
        {
            source = StringExtensions.concat(new String[]{TextDecoder.decode(new byte[]{}),
                Int32Extensions.toString(index.intValue())});
        }

        // derive the identifier from the source string
        return GuidFactory.generateUuid(new Guid(TextDecoder.decode(new byte[]{})), source)
            .toString();
    }

    /**
     * Determines whether associated content is not empty.
     * 
     * @return true when the attachment has content data, a content type, a disposition or a content id.
     */
    private boolean hasContent()
    {
        // attachment is assumed as having content when true for any of the following:
        // * Attachment contents exists;
        // * Attachment has a content type;
        // * Attachment has a disposition value;
        // * Attachment has content id;
        return ((getStream() != null && getStream().getLength() > 0L)
            || (getContentType() != null && !StringExtensions.isNullOrEmpty(getContentType().toString()))
            || (getDisposition() != null && !StringExtensions.isNullOrEmpty(getDisposition().getValue())) || !StringExtensions
            .isNullOrEmpty(getContentId()));
    }

    /**
     * Gets content data as a string.
     * 
     * @return The content text, or null when it cannot be read.
     */
    private String readContentText()
    {
        if (getStream() != null && getStream().canRead())
        {
            Optional<Long> openPosition = new Optional<Long>();

            // if we can seek in stream – we can easily read it to the end
            if (getStream().canSeek())
            {
                openPosition = new Optional<Long>(Long.valueOf(getStream().getPosition()));
                getStream().setPosition(0L);
            }

            try
            {
                ContentReader cr = ContentReader.create();
                try
                {
                    byte[] buffer = cr.read(getStream());

                    return BinaryEncoder.toText(buffer);
                }
                finally
                {
                    if (cr != null)
                    {
                        cr.dispose();
                    }
                }
            }
            catch (RuntimeException e)
            {
                // ignore read errors
            }
            finally
            {
                if (openPosition.hasValue())
                {
                    getStream().setPosition((Long) openPosition.getValue());
                }
            }
        }

        return null;
    }

    /**
     * Builds unique source text for UUID/GUID generation.
     * 
     * @return Actual unique source string.
     */
    private String buildUniqueSource()
    {
        TextBuilder sb = new TextBuilder();

        // add object type
        sb.append(ObjectExtensions.getType(this).getName());

        // add content text
        String contentText = readContentText();
        if (contentText != null)
        {
            sb.append(TextDecoder.decode(new byte[]{}));
            sb.append(contentText);
        }

        // add content type
        if (getContentType() != null)
        {
            sb.append(TextDecoder.decode(new byte[]{}));
            sb.append(getContentType().toString());
        }

        // add content disposition
        if (getDisposition() != null && !StringExtensions.isNullOrEmpty(getDisposition().getValue()))
        {
            sb.append(TextDecoder.decode(new byte[]{}));
            sb.append(getDisposition().getValue());
        }

        // add content id
        if (!StringExtensions.isNullOrEmpty(getContentId()))
        {
            sb.append(TextDecoder.decode(new byte[]{}));
            sb.append(getContentId());
        }

        return sb.toString();
    }

    @Override
    public final void dispose()
    {
        dispose(true);

        DisposeHelper.suppressFinalize(this);
    }

    @Override
    public void close()
    {
        dispose();
    }

    protected void dispose(boolean disposing)
    {
        if (disposing && !disposed)
        {
            disposed = true;
            getData().dispose();
            setData((MimeEntity)null);
        }
    }
}
