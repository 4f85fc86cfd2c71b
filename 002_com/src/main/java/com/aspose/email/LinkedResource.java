package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.Uri;
import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;

/**
 * <p>Represents an MIME entity that used in HTML body. LinkedResource can be considered as a regular MIME
 * attachment, but allows referencing from HTML content.</p>
 */
public class LinkedResource extends AttachmentBase 
{
    /**
     * Instantiates a new linked resource.
     *
     * @param fileName the file name.
     */
    public LinkedResource(String fileName)
    {
        super(fileName);
    }
    
    /**
     * Instantiates a new linked resource.
     *
     * @param fileName the file name.
     * @param mediaType the media type.
     */
    public LinkedResource(String fileName, String mediaType)
    {
        super(fileName, mediaType);
    }
    
    /**
     * Instantiates a new linked resource.
     *
     * @param fileName the file name.
     * @param contentType the content type.
     */
    public LinkedResource(String fileName, ContentType contentType)
    {
        super(fileName, contentType);
    }

    /**
     * Instantiates a new linked resource.
     *
     * @param contentStream the content stream.
     */
    public LinkedResource(InputStream contentStream)
    {
        this(com.aspose.email.system.io.Stream.fromJava(contentStream));
    }

    LinkedResource(Stream contentStream)
    {
    	super(contentStream);
    }
    
    /**
     * Instantiates a new linked resource.
     *
     * @param contentStream the content stream.
     * @param mediaType the media type.
     */
    public LinkedResource(InputStream contentStream, String mediaType)
    {
        this(com.aspose.email.system.io.Stream.fromJava(contentStream), mediaType);
    }

    LinkedResource(Stream contentStream, String mediaType)
    {
    	super(contentStream, mediaType);
    }

    /**
     * Instantiates a new linked resource.
     *
     * @param contentStream the content stream.
     * @param contentType the content type.
     */
    public LinkedResource(InputStream contentStream, ContentType contentType)
    {
        this(com.aspose.email.system.io.Stream.fromJava(contentStream), contentType);
    }


    LinkedResource(Stream contentStream, ContentType contentType)
    {
    	super(contentStream, contentType);
    }

    LinkedResource()
    {
    }

    LinkedResource(MimePart part)
    {
        if (part == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        setData(part);
    }

    /**
     * Gets link to the resource in the HTML body.
     *
     * @return URI value of the object.
     */
    public final URI getContentLink()
    {
        return TimeZoneParser.toUri(this.computeUniqueId());
    }

    Uri computeUniqueId()
    {
        return this.getDisposition();
    }

    /**
     * Sets link to the resource in the HTML body.
     *
     * @param value URI value of the object.
     */
    public final void setContentLink(URI value)
    {
        this.setInternalPart(Uri.fromJava(value));
    }

    void setInternalPart(Uri value)
    {
        this.setDisposition(value);
    }

    final String hasContent()
    {
        if (this.getData2().getContentTypeHeader() != null && !StringHelper.isNullOrEmpty(this.getData2().getContentTypeHeader().getName()))
        {
            return this.getData2().getContentTypeHeader().getName();
        }
        else if (this.getData2().getContentDisposition() != null && !StringHelper.isNullOrEmpty(this.getData2().getContentDisposition().getFileName()))
        {
            return this.getData2().getContentDisposition().getFileName();
        }

        return StringHelper.Empty;
    }

    /**
     * Gets the content disposition.
     *
     * @return ContentDisposition object.
     */
    public final ContentDisposition getContentDisposition()
    {
        ContentDisposition disposition = this.getData2().getContentDisposition();
        if (disposition == null)
        {
            disposition = new ContentDisposition();
            this.getData2().setContentDisposition(disposition);
        }

        return disposition;
    }

    /**
     * Loads a linked resource from a string object.
     *
     * @param content the content string.
     * @return LinkedResource the instance of the class.
     */
    public static LinkedResource createLinkedResourceFromString(String content)
    {
        LinkedResource lresource = new LinkedResource();
        
        
        lresource.setTextWithCharset(content, null, StringHelper.Empty);
        return lresource;
    }
    
    /**
     * Creates a LinkedResource object from a string object, given an encoding.
     *
     * @param content A content string.
     * @param contentEncoding A content encoding.
     * @param mediaType Content media type.
     * @return LinkedResource the instance of the class.
     */
    public static LinkedResource createLinkedResourceFromString(String content, Charset contentEncoding, String mediaType)
    {
        return LinkedResource.createFromStringWithEncoding(content, TextEncoding.fromCharset(contentEncoding), mediaType);
    }
    
    static LinkedResource createFromStringWithEncoding(String text, TextEncoding encoding, String mediaType)
    {
        LinkedResource lresource = new LinkedResource();
        lresource.setTextWithCharset(text, encoding, mediaType);
        return lresource;
    }


    /**
     * Loads a linked resource from a string object, given a content type object.
     *
     * @param content the content string.
     * @param contentType the content type.
     * @return LinkedResource the instance of the class.
     */
    public static LinkedResource createLinkedResourceFromString(String content, ContentType contentType)
    {
        LinkedResource lresource = new LinkedResource();
        lresource.setText(content, contentType);
        return lresource;
    }

    private static final LookupTable lookupTable = new LookupTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

    @Override
    MapiAttachment createMapiAttachment(int associatedMsgIdx, int attachmentPos, int attachmentMethodType, boolean autodetectAttachmentFlag)
    {
        String mimePartFileName = StringDecoder.decode(new byte[]{});
        String autoDetectedFileName = null;
        String internalFileName = null;
        if (this.getData2().getContentDisposition() != null && !StringHelper.isNullOrEmpty(this.getData2().getContentDisposition().getFileName()))
        {
            internalFileName = this.getData2().getContentDisposition().getFileName();
        }

        if (this.getContentType() != null && StringHelper.startsWith(this.getContentType().getMediaType(), StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{mimePartFileName})) && this.getContentId() != null && StringHelper.areEqual(this.getContentId(), this.getContentType().getName()))
        {
            String extension = StringHelper.Empty;
            switch (lookupTable.indexOf(this.getContentType().getMediaType()))
            {
                case 0:
                    extension = StringDecoder.decode(new byte[]{});
                    break;
                case 1:
                    extension = StringDecoder.decode(new byte[]{});
                    break;
                case 2:
                    extension = StringDecoder.decode(new byte[]{});
                    break;
                case 3:
                    extension = StringDecoder.decode(new byte[]{});
                    break;
                case 4:
                    extension = StringDecoder.decode(new byte[]{});
                    break;
            }

            if (!StringHelper.isNullOrEmpty(internalFileName))
            {
                autoDetectedFileName = internalFileName;
            }
            else
            {
                internalFileName = autoDetectedFileName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{mimePartFileName, Integer.valueOf(attachmentPos), extension});
            }
        }

        MapiAttachment attachment;
        byte[] buf;
        MemoryStream stream = new MemoryStream();
        try
        {
            this.copyStreamContent(stream);
            buf = stream.toArray();
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
        
        
        
        String displayFileName = autoDetectedFileName;

        if (StringHelper.isNullOrEmpty(displayFileName) && this.getContentType() != null && !StringHelper.isNullOrEmpty(this.getContentType().getName()))
        {
            displayFileName = this.getContentType().getName();
        }

        if (StringHelper.isNullOrEmpty(displayFileName) && (!StringHelper.isNullOrEmpty(internalFileName)))
        {
            displayFileName = internalFileName;
        }

        if (displayFileName == null)
        {
            displayFileName = StringHelper.Empty;
        }

        attachment = new MapiAttachment(displayFileName, this.buildUniqueSource(), buf, attachmentMethodType, associatedMsgIdx, autodetectAttachmentFlag);

        if (!StringHelper.isNullOrEmpty(internalFileName))
        {
            String str = StringHelper.Empty;
            int i = internalFileName.lastIndexOf('.');
            if (i > 0)
            {
                str = internalFileName.substring(i);
            }

            if (str.length() != 0)
            {
                attachment.setStringProperty(922943518L, str, associatedMsgIdx);
            }

            attachment.setStringProperty(923009054L, internalFileName, associatedMsgIdx);
        }

        if (this.getDisposition() != null)
        {
            if (this.getDisposition().isAbsoluteUri() && !StringHelper.isNullOrEmpty(this.getDisposition().getAbsoluteUri()))
            {
                attachment.setStringProperty(923992094L, this.getDisposition().getAbsoluteUri(), associatedMsgIdx);
            }
            else if (!StringHelper.isNullOrEmpty(this.getDisposition().getOriginalString()))
            {
                attachment.setStringProperty(923992094L, this.getDisposition().getOriginalString(), associatedMsgIdx);
            }
        }

        if (this.getContentType() != null && !StringHelper.isNullOrEmpty(this.getContentType().getMediaType()))
        {
            attachment.setStringProperty(923664414L, this.getContentType().getMediaType(), associatedMsgIdx);
            int[] ref = new int[] { 0 };
            if (attachment.tryGetPropertyInt32(236978179L, ref))
            {
                attachment.setPropertyValue(236978179L, ref[0] + attachment.getProperties().get_Item(923664414L + (associatedMsgIdx == 1 ? 1 : 0)).getData().length);
            }
        }

        attachment.setProperty(MapiProperty.createMapiPropertyFromLong(924057603L, 4L, 0L));
        if (this.isContentEmpty())
        {
            attachment.setPropertyValue(2147352587L, 1L);
        }

        return attachment;
    }

    private String buildUniqueSource()
    {
        if (this.computeUniqueId() != null && (this.computeUniqueId().isAbsoluteUri() || GuidUtil.isGuidString(this.getContentId())))
        {
            return this.computeUniqueId().getOriginalString() != null ? StringHelper.replace(this.computeUniqueId().getOriginalString(), StringDecoder.decode(new byte[]{}), StringHelper.Empty) : null;
        }
        else
        {
            return this.getContentId();
        }
    }
    
    final LinkedResource copy()
    {
        LinkedResource lresource = new LinkedResource();
        lresource.setData(this.getData2().copy());
        lresource.transferEncodingCache = this.transferEncodingCache;
        lresource.setContentEmpty(this.isContentEmpty());
        return lresource;
    }
}
