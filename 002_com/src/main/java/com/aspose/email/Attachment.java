/*
 * Models a mail attachment whose name, name encoding and disposition live on an underlying MIME
 * part reached through getData(). Each constructor builds or adopts that part and ends with
 * initDisposition. initDisposition makes sure a content disposition exists and copies the current
 * name into its file name when that is empty. getName looks first at a cached raw name, then the
 * disposition file name, then the content type name, and decodes encoded words. Every name write
 * goes through applyName, which encodes text that is not header-safe using nameEncoding. The class
 * can also turn itself into a MAPI attachment, an encoded data item or a generated file name.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * 
 * Represents a mail message attachment.
 * 
 */
public class Attachment extends AttachmentBase implements IAttachment, IPreferredTextEncodingProvider {

    /**
     * Charset applyName uses to encode names that are not header-safe. It is set from a content
     * type charset, from setNameEncoding, or from an encoded-word name when computeUniqueId runs.
     * While it is null, applyName uses a default looked up through EncodingHelper.
     */
    private TextEncoding nameEncoding;

    /**
     * Explicit choice for getPreferredTextEncoding. While it is null, buildUniqueSource returns
     * nameEncoding instead.
     */
    private TextEncoding preferredEncoding;

    /**
     * When true, toPart treats this object as a ReferenceAttachment and casts it to build a
     * location-based part.
     */
    protected boolean isUri;

    /**
     * Instantiates a new Attachment object from a file
     * 
     * @param fileName
     * a string that contains the file name
     */
    public Attachment(String fileName) {
        super(fileName);

        // The name is derived from the path by FileNameHelper. It is applied before
        // initDisposition so the disposition file name can copy it.
        setName(FileNameHelper.getFileName(fileName));

        initDisposition();
    }

    /**
     * Instantiates a new Attachment object from a file
     * 
     * @param fileName
     * a string that contains the file name
     * @param mediaType
     * a media type. e.g. "image/jpeg"
     */
    public Attachment(String fileName, String mediaType) {
        super(fileName, mediaType);

        setName(FileNameHelper.getFileName(fileName));

        initDisposition();
    }

    /**
     * Initializes a new Attachment object from a file
     * @param fileName
     * a string that contains the file name
     * @param contentType
     * <code>ContentType</code> object
     */
    public Attachment(String fileName, ContentType contentType) {
        super(fileName, contentType);

        // A null contentType skips both the charset and the name, so the attachment keeps whatever
        // name its data already carries.
        if (contentType != null) {
            if (!StringHelper.isNullOrEmpty(contentType.getCharSet())) {
                // Set before setName so that applyName encodes the name with this charset rather
                // than the default.
                this.nameEncoding = EncodingHelper.getEncodingByName(contentType.getCharSet());
            }

            // A non-empty content type name wins; e.g. a type named "a.txt" gives the name
            // "a.txt". Null or empty falls back to the file name from the path.
            setName((contentType.getName() != null && !StringHelper.isNullOrEmpty(contentType.getName()))
                            ? contentType.getName()
                            : FileNameHelper.getFileName(fileName));
        }

        initDisposition();

    }

    /**
     * Initializes a new Attachment object from a stream
     * 
     * @param contentStream
     * The stream the attachment data is to be read from
     * @param name
     * a string that contains the name of the attachment
     */
    public Attachment(java.io.InputStream contentStream, String name) {
        // Wraps the Java stream with Stream.fromJava and delegates to the package-private
        // overload.
        this(Stream.fromJava(contentStream), name);
    }

    Attachment(Stream contentStream, String name) {
        // The base receives nulls for its second and third arguments, and the name is applied
        // afterwards through setName.
        super(contentStream, null, null);
        setName(name);
        initDisposition();
    }

    /**
     * Instantiates a new Attachment object from a stream
     * 
     * @param contentStream
     * The stream the attachment data is to be read from
     * @param name
     * a string that contains the name of the attachment
     * @param mediaType
     * a media type. e.g. "image/jpeg"
     */
    public Attachment(java.io.InputStream contentStream, String name, String mediaType) {
        this(Stream.fromJava(contentStream), name, mediaType);
    }

    Attachment(Stream contentStream, String name, String mediaType) {
        super(contentStream, null, mediaType);

        // A null name skips setName, so initDisposition only copies a name the data already has.
        if (name != null) {

            // For media types starting with a fixed prefix, one substring of the name is replaced
            // by another; any other media type keeps the name as given.
            setName(mediaType != null &&
                    StringHelper.startsWith(mediaType, zbnx.a(new byte[]{}), (short) 5) ?
                            StringHelper.replace(name, zbnx.a(new byte[]{}), zbnx.a(new byte[]{})) :
                            name);
        }
        initDisposition();

        // ensure a content type is set
        if (getData().getContentType() == null) {
            // This runs after initDisposition, so the content type is created only when the base
            // left none; mediaType may be null here.
            getData().setContentType(new ContentType(mediaType));
        }
    }

    /**
     * Initializes a new Attachment object from a stream
     * 
     * @param contentStream
     * The stream the attachment data is to be read from
     * @param contentType
     * the content type of the attachment
     */
    public Attachment(java.io.InputStream contentStream, ContentType contentType) {
        this(Stream.fromJava(contentStream), contentType);
    }

    Attachment(Stream contentStream, ContentType contentType) {
        // No name is set, so initDisposition can only copy a name carried by contentType into the
        // disposition.
        super(contentStream, contentType);
        initDisposition();
    }

    Attachment() {
        // Used by the factory methods and copy, which fill in the data after construction.
        initDisposition();
    }

    Attachment(MemoryStream content, ContentType type, String fileName, String contentLocation, String cid) {
        // With a type, the content takes its name from that type. Without one, fileName becomes
        // the name at once.
        if (type != null) {
            getData().setContent(content, type);
        } else {
            getData().setContent(content, null, null);
            setName(fileName);
        }

        // Covers a type that carries no name: getName returns empty, so fileName is used instead.
        if (StringHelper.isNullOrEmpty(getName())) {
            setName(fileName);
        }

        // The content id and content location are applied only when non-empty.
        if (!StringHelper.isNullOrEmpty(cid)) {
            setContentId(cid);
        }

        if (!StringHelper.isNullOrEmpty(contentLocation)) {
            getData().setContentLocation(contentLocation);
        }

        initDisposition();
    }

    Attachment(MimePart part) {
        if (part == null) {
            // A null part is rejected before any state is touched. Otherwise the part becomes the
            // data itself, without copying.
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        setData(part);

        initDisposition();
    }

    /**
     * Gets a value indicating whether the attachment is in TNEF (winmail.dat) format.
     * @return Returns <code>true</code> if this attachment it TNEF (winmail.dat) file., otherwise <code>false</code>.
     */
    public final boolean isTnef() {
        // Delegates the check to TnefDocument, using the underlying MIME part.
        return TnefDocument.isTnef(getData());
    }

    /**
     * Gets a value indicating whether this attachment holds another {@link com.aspose.email.MailMessage}.
     * 
     * @return true if the attachment is another message; otherwise, false.
     */
    public final boolean isEmbeddedMessage() {
        // True only when a content type exists and its media type starts with a fixed prefix.
        // createMapiAttachment uses the same test to decide whether to load the content as a
        // message.
        return getContentType() != null &&
                StringHelper.startsWith(getContentType().getMediaType(), zbnx.a(new byte[]{}), (short) 5);
    }

    /**
     * Gets the attachment file name
     */
    @Override
    public final String getName() {
        // The cached raw name takes precedence; when it is null the disposition or type name is
        // used. Encoded words are decoded so callers see plain text.
        String name = readContentText();
        if (name == null) {
            name = getDispositionOrTypeName();
        }

        return MimeEntity.isEncodedWord(name) ? MimeEntity.decodeWords(name) : name;
    }

    /**
     * Sets the attachment file name. 
     * 
     * @param value
     * file name
     */
    @Override
    public final void setName(String value) {
        applyName(value);
    }

    /**
     * Gets the encoding used to encode the attachment's name.
     */
    public final java.nio.charset.Charset getNameEncoding() {
        // Calling this getter can change nameEncoding as a side effect, through computeUniqueId.
        return CharsetUtil.toCharset(computeUniqueId());
    }

    TextEncoding computeUniqueId() {
        // Uses the raw name or the fallback name. If that name is an encoded word, its charset
        // overwrites nameEncoding. Otherwise the stored value is returned unchanged and may be
        // null.
        String name = readContentText();

        if (name == null) {
            name = getFallbackName();
        }

        if (MimeEntity.isEncodedWord(name)) {
            this.nameEncoding = MimeEntity.parseEncodedWordCharset(name);
        }

        return this.nameEncoding;
    }

    /**
     * Sets the encoding used to encode the attachment's name
     * 
     * @param value
     * a value specifying the name encoding
     */
    public final void setNameEncoding(java.nio.charset.Charset value) {
        applyNameEncoding(TextEncoding.setValue(value));
    }

    void applyNameEncoding(TextEncoding nameEncoding) {
        // The field is set first so that applyName, run on the current decoded name, re-encodes it
        // under the new charset.
        this.nameEncoding = nameEncoding;
        applyName(getName());
    }

    /**
     * Gets the aspects of an attachment's content disposition
     */
    public final ContentDisposition getContentDisposition() {
        // A missing disposition is created and attached, so this never returns null, but calling
        // it can change the data.
        ContentDisposition contentDisposition = getData().getContentDisposition();

        if (contentDisposition == null) {
            contentDisposition = new ContentDisposition();
            getData().setContentDisposition(contentDisposition);
        }

        return contentDisposition;
    }

    /**
     * Returns <code>true</code> if attachmentus is passed as reference (file URI).
     *
     */
    public final boolean isUri() {
        return this.isUri;
    }

    final ObjectIdentifier hasContent() {
        // Returns the per-instance ObjectIdentifier created with the object. It performs no check
        // of the content.
        return objectIdentifier;
    }

    final String readContentText() {
        // Raw name cache. getName prefers it to header values, and applyName resets it to null in
        // its content-type branch.
        return cachedName;
    }

    final void setRawName(String name) {
        // Stored as given. Until applyName clears it, getName returns it ahead of any header name,
        // decoded if it is an encoded word.
        this.cachedName = name;
    }

    @Override
    public final java.nio.charset.Charset getPreferredTextEncoding() {
        return CharsetUtil.toCharset(buildUniqueSource());
    }

    TextEncoding buildUniqueSource() {
        // Preferred encoding first, then the name encoding. Both may be null, in which case null
        // reaches CharsetUtil.toCharset.
        TextEncoding value = this.preferredEncoding;
        if (value == null) {
            value = this.nameEncoding;
        }

        return value;
    }

    @Override
    public final void setPreferredTextEncoding(java.nio.charset.Charset value) {
        applyPreferredEncoding(TextEncoding.setValue(value));
    }

    void applyPreferredEncoding(TextEncoding value) {
        // Only the preferred encoding changes. The name and nameEncoding are left untouched.
        this.preferredEncoding = value;
    }



    /**
     * Creates an attachment from string.
     * @param content Text content
     * @param name Attachment name
     */
    public static Attachment createAttachmentFromString(String content, String name) {
        Attachment attachment = new Attachment();
        // Null encoding and an empty media type are passed. The name is applied afterwards, so it
        // lands on whatever content type and disposition the text call left.
        attachment.setTextWithCharset(content,null, StringHelper.EMPTY_STRING);
        attachment.setName(name);
        return attachment;
    }

    /**
     * Creates an attachment from string.
     * @param content Text content
     * @param name Attachment name
     * @param contentEncoding Encoding to use
     * @param mediaType Media type of the content
     */
    public static Attachment createAttachmentFromString(String content, String name, java.nio.charset.Charset contentEncoding, String mediaType) {
        // Converts the Charset to a TextEncoding and shares the implementation with internal
        // callers.
        return createWithEncoding(content,name,TextEncoding.setValue(contentEncoding),mediaType);
    }

    static Attachment createWithEncoding(String textContent, String attachName, TextEncoding encoding, String mediaType) {
        Attachment attachment = new Attachment();
        attachment.setTextWithCharset(textContent, encoding, mediaType);
        attachment.setName(attachName);

        return attachment;

    }

    /**
     * Creates an attachment from string.
     * @param content Attachment content
     * @param contentType Disposition and content type
     */
    public static Attachment createAttachmentFromString(String content, ContentType contentType) {
        Attachment attachment = new Attachment();
        attachment.setText(content, contentType);
        // contentType must be non-null, because its name is read here to become the attachment
        // name.
        attachment.setName(contentType.getName());

        return attachment;

    }

    /**
     * Creates a copy of this attachment.
     */
    final Attachment copy() {
        Attachment att = new Attachment();
        // Carries nameEncoding, a copy of the data, the empty-content flag and the transfer
        // encoding cache. preferredEncoding, isUri and cachedName are not carried over.
        att.nameEncoding = this.nameEncoding;
        att.setData(this.getData().copy());
        att.setContentEmpty(this.isContentEmpty());
        att.transferEncodingCache = this.transferEncodingCache;
        return att;
    }

    final EncodedAttachmentData toPart() {
        EncodedAttachmentData dp = null;

        // Reference path: a location is required, otherwise dp stays null. One encoded value item
        // is added, plus a media type item when the media type is non-empty.
        if (this.isUri) {
            ReferenceAttachment ra = ObjectConverter.cast(this, ReferenceAttachment.class);
            if (ra.getLocation() != null) {
                dp = new EncodedAttachmentData(ra.getLocation());
                dp.getValues().add(new EncodedValueItem(zbnx.a(new byte[]{}), zbnx.a(new byte[]{})));
                if (this.getData() != null && this.getData().getContentType() != null && !StringHelper.isNullOrEmpty(this.getData().getContentType().getMediaType()))
                    dp.getValues().add(new MediaTypeValueItem(this.getData().getContentType().getMediaType()));
            }
        }
        else {
            // Without a body stream there is nothing to encode, so null is returned.
            if (this.getData().getBodyStream() == null) {
                return null;
            }
            // The buffer size is the stream length cast to int, filled by a single read call.
            byte[] oldSourceBytes = new byte[(int) this.getData().getBodyStream().getLength()];
            this.getData().getBodyStream().read(oldSourceBytes, 0, oldSourceBytes.length);

            // A second array of the same length receives the bytes through boxed copies and is the
            // one handed to EncodedAttachmentData.
            byte[] sourceBytes = new byte[(int) this.getData().getBodyStream().getLength()];
            ArrayCopy.copy(Array.boxing(oldSourceBytes), 0, Array.boxing(sourceBytes), 0, oldSourceBytes.length);

            dp = new EncodedAttachmentData(sourceBytes);
            // Pairs a fixed key with the decoded attachment name.
            dp.getValues().add(new EncodedValueItem(zbnx.a(new byte[]{}), this.getName()));
        }

        return dp;
    }

    @Override
    MapiAttachment createMapiAttachment(int attachFlags, int renderingPosition, int attachMethod, boolean attachedMimeMessage) {
        MapiAttachment mapiAttach = null;

        if (this.getContentType() != null && StringHelper.startsWith(this.getContentType().getMediaType(), zbnx.a(new byte[]{}), (short) 5)) {
            // Embedded message path: the stream is parsed as a MailMessage and converted to a
            // MapiMessage. Any other content is copied as raw bytes below.
            MailMessage messg = MailMessage.loadUnmetered(this.getStream());
            mapiAttach = new MapiAttachment(this.getName(), MapiMessage.fromMailMessage(messg), attachMethod, attachFlags, attachedMimeMessage);
        }
        else {
            MemoryStream memStream = new MemoryStream();
            try {
                this.copyStreamContent(memStream);
                mapiAttach = new MapiAttachment(this.getName(), memStream.toArray(), attachMethod, attachFlags, attachedMimeMessage, renderingPosition);
            } finally {
                // The memory stream is disposed in finally, even when the MapiAttachment
                // constructor throws.
                if (memStream != null) {
                    memStream.dispose();
                }
            }
        }

        // ContentType/MediaType
        if (this.getContentType() != null && !StringHelper.isNullOrEmpty(this.getContentType().getMediaType())) {
            // Stored together with attachFlags, unlike the plain string and long properties set
            // below.
            mapiAttach.setStringWithFlag(923664414L, this.getContentType().getMediaType(), attachFlags);
        }

        // ContentLocation
        String contentLoc = this.getData().getHeaders().get_Item(HeaderNames.get(5));
        // The header value is trimmed at both ends and then at the end, and it is stored only if
        // characters remain.
        if (!StringHelper.isNullOrEmpty(contentLoc) &&
                StringHelper.trimEnd(StringHelper.trim(contentLoc, new char[]{}), new char[]{}).length() > 0) {
            mapiAttach.setPropertyString(923926558L, StringHelper.trimEnd(StringHelper.trim(contentLoc, new char[]{}), new char[]{}));
            // getContentDisposition never returns null here; it creates a disposition if needed,
            // so only the inline flag decides whether the value 4 is written.
            if ((this.getContentDisposition() != null) &&
                    (this.getContentDisposition().getInline() == true)) {
                mapiAttach.setPropertyLong(924057603L, 4L);
            }

        }

        // If this tag is already present, the current size is stored; otherwise the size plus 4.
        // E.g. a size of 100 without the tag stores 104.
        mapiAttach.setPropertyLong(236978179L, mapiAttach.getProperties().containsKey(236978179L) ? mapiAttach.getPropertiesSize() : mapiAttach.getPropertiesSize() + 4);

        return mapiAttach;
    }

    /**
     * Used only by computeUniqueId. When the disposition, or else the content type, has a
     * non-empty name, a parameter is read by a fixed key. Empty string is the last resort.
     */
    private String getFallbackName() {
        ContentDisposition cd = getData().getContentDisposition();
        if (cd != null) {

            if (!StringHelper.isNullOrEmpty(cd.getFileName())) {
                return cd.getParameters().get_Item(zbnx.a(new byte[]{}));
            }
        }

        ContentType ct = getData().getContentType();
        if (ct != null) {
            if (!StringHelper.isNullOrEmpty(ct.getName())) {
                return ct.getParameters().get_Item(zbnx.a(new byte[]{}));
            }
        }

        return StringHelper.EMPTY_STRING;
    }

    /**
     * Same precedence as getName after the cache: the disposition file name, then the content type
     * name, then empty.
     */
    private String getDispositionOrTypeName() {
        if (getData().getContentDisposition() != null &&
                !StringHelper.isNullOrEmpty(getData().getContentDisposition().getFileName())) {
            return getData().getContentDisposition().getFileName();
        }

        if (getData().getContentType() != null &&
                !StringHelper.isNullOrEmpty(getData().getContentType().getName())) {
            return getData().getContentType().getName();
        }

        return StringHelper.EMPTY_STRING;
    }

    private void applyName(String value) {
        // Null, empty or header-valid values are stored as given. Others are turned into encoded
        // words with nameEncoding or the default, with the Unicode check passed along.
        if (!StringHelper.isNullOrEmpty(value) && !MimeEntity.isValidHeaderText(value, true)) {
            TextEncoding encodingValue = nameEncoding;
            if (encodingValue == null) {
                encodingValue = EncodingHelper.getEncodingByName(MimeEntity.emptyString);
            }

            value = MimeEntity.encodeWords(value, encodingValue, MimeEntity.isUnicodeEncoding(encodingValue));
        }

        ContentType contentType = getData().getContentType();

        // If the disposition already has a file name, it is updated, and the content type name
        // only if one exists. cachedName is left as is in this branch.
        if (getData().getContentDisposition() != null && !StringHelper.isNullOrEmpty(getData().getContentDisposition().getFileName())) {
            getData().getContentDisposition().setFileName(value);
            if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getName())) {
                contentType.setName(value);
            }
        } else {
            // A missing content type is created with a fixed media type. The name goes there, and
            // the raw cache is cleared so getName reads the new value.
            if (contentType == null) {
                getData().setContentType(new ContentType(zbnx.a(new byte[]{})));
                contentType = getData().getContentType();
            }

            contentType.setName(value);
            setRawName(null);
        }
    }

    private void initDisposition() {
        // A missing disposition is created empty. An existing file name is never overwritten; only
        // an empty one receives the current name.
        if (getData() != null && getData().getContentDisposition() == null) {
            getData().setContentDisposition(new ContentDisposition());
        }

        if (!StringHelper.isNullOrEmpty(getName()) && getData() != null) {
            if (StringHelper.isNullOrEmpty(getData().getContentDisposition().getFileName())) {
                getData().getContentDisposition().setFileName(getName());
            }
        }
    }

    /**
     * Builds a file name for position idx. It returns null when there is no media type, or when
     * the media type is not among the table's recognized types.
     */
    final String generateFileName(int idx) {
        String name = null;
        String suffix = null;
        ContentType cType = null;

        if (getData() == null || getData().getContentType() == null ||
                StringHelper.isNullOrEmpty(getData().getContentType().getMediaType())) {
            return null;
        } else {
            cType = getData().getContentType();
        }

        // A header value, if present, becomes the base name with double quotes replaced by
        // underscores. Otherwise a formatted default containing idx is used.
        name = getHeaders().get_Item(zbnx.a(new byte[]{}));

        if (StringHelper.isNullOrEmpty(name)) {
            name = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{Integer.valueOf(idx)});
        } else {
            name = StringHelper.replace(name, '\"', '_');
        }

        // The lowercased media type selects a case. Cases 0 to 4 and 6 append a fixed suffix to
        // the name, while case 5 returns a fixed string that ignores the name.
        switch (mediaTypeTable.indexOf(StringHelper.toLowerCase(cType.getMediaType()))) {
            case 0:
                suffix = StringHelper.concat(new String[]{name, zbnx.a(new byte[]{})});
                break;
            case 1:
                suffix = StringHelper.concat(new String[]{name, zbnx.a(new byte[]{})});
                break;
            case 2:
                suffix = StringHelper.concat(new String[]{name, zbnx.a(new byte[]{})});
                break;
            case 3:
                suffix = StringHelper.concat(new String[]{name, zbnx.a(new byte[]{})});
                break;
            case 4:
                suffix = StringHelper.concat(new String[]{name, zbnx.a(new byte[]{})});
                break;
            case 5:
                suffix = zbnx.a(new byte[]{});
                break;
            case 6:
                suffix = StringHelper.concat(name, zbnx.a(new byte[]{}));
                break;
            default:
                return null;
        }

        return suffix;

    }

    /**
     * Created once per instance and returned by hasContent.
     */
    private final ObjectIdentifier objectIdentifier = new ObjectIdentifier();

    /**
     * Raw name read by readContentText and written by setRawName and applyName.
     */
    private String cachedName;

    /**
     * Seven lookup entries whose positions match the cases of the switch in generateFileName.
     */
    private static final com.aspose.email.internal.kz.LookupTable mediaTypeTable = new com.aspose.email.internal.kz.LookupTable(zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}));

}
