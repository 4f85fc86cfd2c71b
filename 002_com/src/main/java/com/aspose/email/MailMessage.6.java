/*
 * Builds a mail message's content from a parsed MIME document and keeps that content in shared
 * fields: the plain and HTML body text, alternate views, attachments, linked resources and the
 * text encodings. loadFromEntity drives loading: it creates a MessageComposer from the source
 * headers, walks the parts through processEntity, settles the fallback charset in applyMime, and
 * then reads the body stream and preamble. For each child part, loadParts and addPart choose by a
 * media type lookup whether it becomes an alternate view, an attachment or body text, and
 * detectPartCharset updates textEncoding and fallbackEncoding on the way. Other members copy the
 * message into AmpMessage or ReadOnlyMailMessage, rebuild the content as a TNEF attachment, or
 * release the collections on dispose.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.core.ApiVisibility;
import com.aspose.email.internal.core.ByteEncoder;
import com.aspose.email.internal.core.ByteSequenceBuilder;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.ResourceLocator;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.io.Closeable;

/// <summary>
/// A complete Email Message.
/// </summary>
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage,
        IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>, Closeable {
    /**
     * Built once per instance at construction by joining a fresh GUID string, the current time as
     * a long time string and other fixed pieces with StringHelper.concat, so two instances get
     * different GUID parts.
     */
    private final String uniqueId = StringHelper.concat(new String[] {Guid2.newGuid().toString(), TextDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), TextDecoder.decode(new byte[] {}), ByteEncoder.encodeToString(new ByteSequenceBuilder().toByteArray())});
    /**
     * Fixed text pieces decoded once when the class loads and shared by every instance.
     */
    private static final String markerText = TextDecoder.decode(new byte[] {});
    private static final String prefixText = TextDecoder.decode(new byte[] {});
    private static final String suffixText = TextDecoder.decode(new byte[] {});
    private static final String separatorText = TextDecoder.decode(new byte[] {});
    private static final String tokenText = TextDecoder.decode(new byte[] {});
    private static final String labelText = TextDecoder.decode(new byte[] {});

    /**
     * Starts as a new VerifiedBlob; setState replaces it.
     */
    private Object syncLock = new VerifiedBlob();

    AlternateViewCollection alternateViews = new AlternateViewCollection();

    AttachmentCollection attachments = new AttachmentCollection();

    LinkedResourceCollection linkedResources = new LinkedResourceCollection();

    String bodyText;

    String htmlBody;

    TextEncoding textEncoding;

    /**
     * Carried over unchanged into the copies made by toAmpMessage and toMessageData; resetFields
     * sets it back to false.
     */
    boolean dirty;

    /**
     * Set by dispose so that later dispose calls release nothing a second time.
     */
    boolean disposed;

    /**
     * Holds the message headers and the preamble and body text read from the source;
     * loadFromEntity always creates it, with an empty HeaderCollection when the source is null.
     */
    MessageComposer composer;

    /**
     * Filled only when the source headers contain the StatusCode 13 header, by splitting its value
     * at commas.
     */
    private String[] headerNames;
    /**
     * Bit flags read by describeFlags; zero means no options and gives an empty description.
     */
    int deliveryNotificationOptions = 0;
    /**
     * Encoding used to decode the preamble and body streams and applied to the subject; applyMime
     * fills it only while it is null, and detectPartCharset overwrites it for every part it
     * examines.
     */
    TextEncoding fallbackEncoding;
    private AlternateView htmlView;
    boolean bodyChanged;

    /**
     * Copied into both kinds of message copy with addRange.
     */
    List<String> boundaries = new List<String>();
    Stream sourceStream;
    /**
     * When true, detectPartCharset does not take over a part's declared charset and instead writes
     * the current encoding's web name into that part's content type.
     */
    private boolean charsetFixed;

    boolean autoDetectCharset = false;
    /**
     * Keeps the source document only when alternate views are supported and the source has at
     * least one part.
     */
    private MimeDocument cachedLayout;

    /// <summary>
    /// Transforms data and reports the name of the algorithm used.
    /// </summary>

    interface Signer {
        /**
         * Takes the data and a flag choosing an asymmetric signature, and returns the transformed
         * bytes; getAlgorithmName reports which algorithm produced them.
         */
        byte[] transform(byte[] data, boolean asymmetricSignature);

        String getAlgorithmName();
    }

    /// <summary>
    /// Builds the description of the delivery notification option flags.
    /// </summary>
    final String describeFlags() {
        // Zero returns at once, so no builder is created for a message without options.
        if (deliveryNotificationOptions == 0) {
            return StringHelper.EMPTY;
        } else {
            TextBuilder sb = new TextBuilder(TextDecoder.decode(new byte[] {}));
            boolean flag = false;
            // Only an exact match returns the single fixed text; a value that has this bit
            // together with other bits falls through to the bit checks below, which look at bits
            // 1, 2 and 4 only.
            if (deliveryNotificationOptions == 134217728) {
                sb.append(TextDecoder.decode(new byte[] {}));
                return sb.toString();
            }

            // Bits 1, 2 and 4 are appended in that order, and flag adds a comma only after an
            // earlier entry; for example 5 gives the bit 1 text, a comma and the bit 4 text, while
            // 2 alone gets no leading comma.
            if ((deliveryNotificationOptions & 1) > 0) {
                sb.append(TextDecoder.decode(new byte[] {}));
                flag = true;
            }

            if ((deliveryNotificationOptions & 2) > 0) {
                if (flag) {
                    sb.append(",");
                }
                sb.append(TextDecoder.decode(new byte[] {}));
                flag = true;
            }

            if ((deliveryNotificationOptions & 4) > 0) {
                if (flag) {
                    sb.append(",");
                }
                sb.append(TextDecoder.decode(new byte[] {}));
            }
            return sb.toString();
        }
    }

    final void setState(Object syncLock) {
        // The lock is replaced before HeaderFixer.applyHeaders runs on this message.
        this.syncLock = syncLock;
        HeaderFixer.applyHeaders(this);
    }

    /// <summary>
    /// Releases the resources used by the <see cref="T:com.aspose.email.MailMessage" />.
    /// </summary>
    protected void dispose(boolean disposing) {
        // Nothing is released when disposing is false, and the disposed flag turns every repeat
        // call into a no-op.
        if (disposing) {
            if (!disposed) {
                disposed = true;
                if (alternateViews != null)
                    alternateViews.dispose();
                if (attachments != null)
                    attachments.dispose();
                if (htmlView != null)
                    htmlView.dispose();
                if (linkedResources != null)
                    linkedResources.dispose();
                // Body strings and encodings are dropped after the collections are disposed, so
                // reading them later gives null.
                bodyText = null;
                htmlBody = null;
                fallbackEncoding = null;
                textEncoding = null;
            }
        }
    }

    /// <summary>
    /// Copies this message into a new AmpMessage.
    /// </summary>
    /// <returns></returns>
    private AmpMessage toAmpMessage() {
        AmpMessage message = new AmpMessage();
        // The copy is given this message's composer object itself, not a new composer.
        message.setComposer(composer);
        if (bodyText != null) {
            message.bodyText = StringHelper.cloneString(bodyText);
        }
        if (htmlBody != null) {
            message.htmlBody = StringHelper.cloneString(htmlBody);
        }
        if (sourceStream != null) {
            // The source stream is rewound to position zero before copying, so the copy gets the
            // stream from its start whatever position earlier reads left it at.
            sourceStream.setPosition(0L);
            message.sourceStream = new MemoryStream();
            StreamCopyUtils.copyStream(sourceStream, message.sourceStream);
        }
        message.dirty = this.dirty;
        // Encodings are passed as the same objects, while bodies, the source stream and the
        // collection items are copied.
        message.textEncoding = textEncoding;
        message.deliveryNotificationOptions = deliveryNotificationOptions;
        message.bodyChanged = bodyChanged;
        message.fallbackEncoding = fallbackEncoding;

        // Each alternate view, linked resource and attachment is added to the copy as the result
        // of its own deepCopy call, keeping the original order.
        if (alternateViews.size() > 0) {
            for (int i = 0; i < alternateViews.size(); i++) {
                message.alternateViews.addItem(alternateViews.get_Item(i).deepCopy());
            }
        }

        if (linkedResources.size() > 0) {
            for (int i = 0; i < linkedResources.size(); i++) {
                message.linkedResources.addItem(linkedResources.get_Item(i).deepCopy());
            }
        }

        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                message.attachments.addItem(attachments.get_Item(i).deepCopy());
            }
        }
        message.boundaries.addRange(boundaries);
        // After the views are copied, the view stored under AmpMessage.ampViewKey supplies
        // ampHtmlBody; when there is no such view, ampHtmlBody is not set.
        AlternateView altHtml = message.getAlternateViews().findByMediaType(AmpMessage.ampViewKey);
        if (altHtml != null) {
            message.ampHtmlBody = altHtml.getEntity().getBodyText();
        }
        return message;
    }

    /// <summary>
    /// Copies this message into a new ReadOnlyMailMessage.
    /// </summary>
    /// <returns></returns>
    private ReadOnlyMailMessage toMessageData() {
        // Follows the same steps as toAmpMessage but makes a ReadOnlyMailMessage and has no AMP
        // view lookup.
        ReadOnlyMailMessage message = new ReadOnlyMailMessage();
        message.setComposer(composer);
        if (bodyText != null) {
            message.bodyText = StringHelper.cloneString(bodyText);
        }
        if (htmlBody != null) {
            message.htmlBody = StringHelper.cloneString(htmlBody);
        }
        if (sourceStream != null) {
            sourceStream.setPosition(0L);
            message.sourceStream = new MemoryStream();
            StreamCopyUtils.copyStream(sourceStream, message.sourceStream);
        }
        message.dirty = this.dirty;
        message.textEncoding = textEncoding;
        message.deliveryNotificationOptions = deliveryNotificationOptions;
        message.bodyChanged = bodyChanged;
        message.fallbackEncoding = fallbackEncoding;

        if (alternateViews.size() > 0) {
            for (int i = 0; i < alternateViews.size(); i++) {
                message.alternateViews.addItem(alternateViews.get_Item(i).deepCopy());
            }
        }

        if (linkedResources.size() > 0) {
            for (int i = 0; i < linkedResources.size(); i++) {
                message.linkedResources.addItem(linkedResources.get_Item(i).deepCopy());
            }
        }

        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                message.attachments.addItem(attachments.get_Item(i).deepCopy());
            }
        }
        message.boundaries.addRange(boundaries);
        return message;
    }

    /**
     * Works only on results[0]: each linked resource's content id is matched against references
     * found in its HTML body, and the rewritten body with resources embedded is stored back on
     * that message.
     */
    private static void embedLinkedResources(MailMessage[] results) {
        String htmlBody = results[0].getHtmlBody();
        // The matches are collected once from the body as it was on entry and reused for every
        // resource, even after replacements have changed htmlBody.
        Iterable matches = Base64Encoder.findMatches(htmlBody, TextDecoder.decode(new byte[] {}), 0);
        for (LinkedResource resource : results[0].linkedResources) {
            // Resources whose computeUniqueId is null are skipped entirely.
            if (resource.computeUniqueId() == null)
                continue;

            if (resource.computeUniqueId().isInline()) {
                if (StringHelper.startsWith(resource.computeUniqueId().getMediaType(), TextDecoder.decode(new byte[] {}))) {

                    String id = StringHelper.EMPTY;
                    for (RegexMatch m : (Iterable<RegexMatch>) matches) {
                        if (!StringHelper.isNullOrEmpty(m.getValue())) {
                            // Each candidate id is StringHelper.substring(value, 5, length - 6) of
                            // the match, trimmed; for a 20-character match that is
                            // substring(value, 5, 14).
                            id = StringHelper.trim(StringHelper.substring(m.getValue(), 5, m.getValue().length() - 6), new char[] {});
                            // The first id found inside the resource file name (comparison mode 4)
                            // ends the search; otherwise id is reset, so it stays empty when no
                            // match fits.
                            if (StringHelper.indexOf(resource.computeUniqueId().getFileName(), id, (short) 4) != -1)
                                break;
                            else
                                id = StringHelper.EMPTY;
                        }
                    }

                    // A resource without a content id first gets a new GUID so the rewrite below
                    // always has text to work on.
                    if (StringHelper.isNullOrEmpty(resource.getContentId())) {
                        resource.setContentId(Guid2.newGuid().toString());
                    }

                    // Brackets and dashes are removed, and the new id becomes the last path
                    // segment, "@", the first eight characters, "." and eight characters starting
                    // at offset nine.
                    String contentId = StringHelper.stripBrackets(resource.getContentId());
                    contentId = StringHelper.replace(contentId, "-", StringHelper.EMPTY);
                    resource.setContentId(StringHelper.concat(new String[] {resource.computeUniqueId().getPathSegments()[resource.computeUniqueId().getPathSegments().length - 1],
                            "@", StringHelper.substring(contentId, 0, 8), ".", StringHelper.substring(contentId, 9, 8)}));

                    // Point the matching reference in the Html body to the new content id.
                    if (!StringHelper.equals(id, StringHelper.EMPTY)) {
                        htmlBody = results[0].replaceContentIdReference(htmlBody, resource, id);
                    }
                    // The internal part is cleared once the inline resource has been handled.
                    resource.setInternalPart((ResourceLocator) null);
                }
            } else {
                // not embedded resource.
                if (resource.getPart() != null && resource.getPart().getContentDisposition() != null
                        && StringHelper.equals(resource.getPart().getContentDisposition().getFileName(), resource.computeUniqueId().getFileName())) {
                    // For a resource whose part file name equals its own, every match found in the
                    // file name (comparison mode 5) has its reference replaced, not only the
                    // first.
                    for (RegexMatch m : (Iterable<RegexMatch>) matches) {
                        if (StringHelper.isNullOrEmpty(m.getValue()))
                            continue;

                        String id = StringHelper.trim(StringHelper.substring(m.getValue(), 5, m.getValue().length() - 6), new char[] {});
                        if (StringHelper.indexOf(resource.computeUniqueId().getFileName(), id, (short) 5) != -1)
                            htmlBody = results[0].replaceContentIdReference(htmlBody, resource, id);
                    }
                }
            }
        }
        // The body is assigned back even when no reference was replaced.
        results[0].setHtmlBody(getHtmlWithResources(htmlBody, results[0]));
    }

    private static void copyHeaders(HeaderCollection source, HeaderCollection dest) {
        // Both collections are required; a null one throws ArgumentNullException before anything
        // is copied.
        if (source == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        if (dest == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        for (String key : source.getAllKeys()) {
            // Keys whose lowercase form looks up to 13 or 25 are never copied; every other key has
            // each of its values passed to replaceValue in turn.
            switch (mediaTypeMap.lookup(StringHelper.toLowerCaseInvariant(key))) {
                case 13:
                case 25:
                    break;
                default:
                    for (Object v : source.findValues(key)) {
                        dest.replaceValue(key, v);
                    }
                    break;
            }
        }
    }

    private static void copyHeadersFrom(MimeEntity part, HeaderCollection dest) {
        if (part == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        if (dest == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        for (String key : part.getHeaders().getAllKeys()) {
            String keyTrimmed = key.trim().toLowerCase();
            // A key is copied only if dest lacks it and its trimmed lowercase form starts with one
            // prefix but not the other; the contains test uses the key as given, not the trimmed
            // form.
            if (!dest.contains(key) && keyTrimmed.startsWith(TextDecoder.decode(new byte[] {}))
                    && !keyTrimmed.startsWith(TextDecoder.decode(new byte[] {}))) {
                for (Object v : part.getHeaders().findValues(key)) {
                    // Flagged keys go through replaceValue and all others through addHeader, so
                    // values of unflagged keys accumulate in dest.
                    if (StringIndexTable.isFlagged(key))
                        dest.replaceValue(key, v);
                    else
                        dest.addHeader(key, v);
                }
            }
        }
    }

    private void refreshMimeParts() {
        // The body is read before the collections are cleared, because setBody below puts it back
        // afterwards.
        String body = getBody();

        // Without a TNEF reader, one is built from a MapiMessage conversion of this whole message;
        // otherwise the current reader is updated with the parts listed below.
        if (getTnefReader() == null) {
            MapiMessage mapi = MapiMessage.fromMailMessage(this, new MapiConversionOptions());
            setTnefReader(new TnefDocument(mapi));
        } else {
            // Attachments, message-level linked resources and the linked resources of every
            // alternate view go into one list, in that order.
            List attachments2 = new List<>();

            for (Attachment a : attachments) {
                attachments2.addItem(a);
            }

            for (LinkedResource a : linkedResources) {
                attachments2.addItem(a);
            }

            for (AlternateView a : alternateViews) {
                for (LinkedResource r : a.getLinkedResources()) {
                    attachments2.addItem(r);
                }
            }

            getTnefReader().updateAttachments(attachments2);
            getTnefReader().updateBodyFromAlternateViews(alternateViews);
        }

        // Forcing reset of attachments
        attachments.clear();
        alternateViews.clear();
        linkedResources.clear();
        // update body
        setBody(body);

        // The reader's output becomes the message's single attachment, named by the reader's name
        // or a fixed name when that is empty, with TnefDocument.mediaType.
        MemoryStream wrap = new MemoryStream();
        getTnefReader().writeTo(wrap);

        String name = !StringHelper.isNullOrEmpty(getTnefReader().name) ?
                getTnefReader().name : TextDecoder.decode(new byte[] {});
        attachments.addItem(new Attachment(wrap, name, TnefDocument.mediaType));
    }

    /**
     * Starts over with new empty collections and cleared bodies and flags; fallbackEncoding,
     * boundaries, sourceStream, charsetFixed, headerNames and cachedLayout keep their values.
     */
    private void resetFields() {
        alternateViews = new AlternateViewCollection();

        attachments = new AttachmentCollection();

        linkedResources = new LinkedResourceCollection();

        htmlView = null;
        bodyText = null;
        htmlBody = null;
        textEncoding = null;
        dirty = false;
        disposed = false;
        composer = null;
        deliveryNotificationOptions = 0;
    }

    private void loadFromEntity(MimeDocument source, boolean supportAlternateView) {
        if (source != null) {
            if (supportAlternateView && source.getParts().size() > 0)
                cachedLayout = source;

            // The composer is created before the parts are processed, so part handling can add to
            // its headers.
            composer = new MessageComposer(source.getHeaders());

            if (source.getHeaders().contains(EnumExtensions.toString(StatusCode.class, 13L))) {
                // The header value is split at commas with option 1 passed to StringHelper.split.
                headerNames = StringHelper.split(
                    source.getHeaders().get_Item(EnumExtensions.toString(StatusCode.class, 13L)),
                    new char[] {','},
                    (short) 1);
            }

            processEntity((MimeContainer) source);

            // The document content type is written into the composer headers only for messages
            // that are neither signed nor encrypted.
            if (source.getContentType() != null && !isSigned() && !isEncrypted()) {
                composer.getHeaders().replaceValue(TextDecoder.decode(new byte[] {}), source.getContentType());
            }
        } else {
            composer = new MessageComposer(new HeaderCollection());
        }

        // applyMime only sets fallbackEncoding while it is still null, so any encoding chosen
        // while the parts were processed is kept; for a null source it falls back to the subject
        // charset or the default.
        applyMime(source);

        // Load the body stream when the media type matches
        if (source != null && source.getContentType() != null
                && !StringHelper.isNullOrEmpty(source.getContentType().getMediaType())
                && StringHelper.startsWith(source.getContentType().getMediaType(), TextDecoder.decode(new byte[] {})))
            loadBodyStream(source);

        loadPreamble(source);
    }

    private void applyMime(MimeDocument source) {
        // Order of choice: subject charset, then the charset found in the source document, then
        // MimeDefaults.defaultEncoding.
        if (fallbackEncoding == null) {
            if (getSubjectCharset() != null)
                fallbackEncoding = getSubjectCharset();
            else if (source != null)
                fallbackEncoding = source.findCharset();
            else
                fallbackEncoding = MimeDefaults.defaultEncoding;
        }

        // The subject gets the fallback encoding when it has no charset of its own, or whenever
        // charsetFixed is set.
        if (getSubjectCharset() == null && fallbackEncoding != null || fallbackEncoding != null && charsetFixed) {
            // The subject value is used only when it converts to an EncodedString; otherwise
            // nothing changes.
            EncodedString subject = ObjectConverter.convert(composer.getHeaders().getFirstValue(StringIndexTable.getName(30)), EncodedString.class);
            if (subject != null) {
                subject.setEncoding(fallbackEncoding);
            }
        }
    }

    private void loadPreamble(MimeDocument source) {
        // Only a readable raw stream that is a non-empty MemoryStream is read; anything else
        // leaves the composer untouched.
        if (source != null && source.getRawStream() != null && source.getRawStream().canRead()) {
            MemoryStream ms = ObjectConverter.convert(source.getRawStream(), MemoryStream.class);
            if (ms != null && ms.getLength() > 0L) {
                TextEncoding encoding = this.fallbackEncoding;
                if (encoding == null) {
                    encoding = TextEncoding.getDefaultEncoding();
                }
                // Every carriage return becomes a line feed, so "a\r\nb" is stored as "a\n\nb".
                composer.setContentId(StringHelper.replaceChar(encoding.decode(ms.toArray()), '\r', '\n'));
            }
        }
    }

    private void loadBodyStream(MimeDocument source) {
        // Same decoding as loadPreamble, but the result goes to the composer's body text and is
        // read from the body stream.
        if (source != null && source.getBodyStream().canRead()) {
            MemoryStream ms = ObjectConverter.convert(source.getBodyStream(), MemoryStream.class);
            if (ms != null && ms.getLength() > 0L) {
                TextEncoding encoding = this.fallbackEncoding;
                if (encoding == null) {
                    encoding = TextEncoding.getDefaultEncoding();
                }
                composer.setBodyText(StringHelper.replaceChar(encoding.decode(ms.toArray()), '\r', '\n'));
            }
        }
    }

    private void loadParts(MimeNode parent) {
        if (parent != null) {
            if (ObjectConverter.convert(parent, MimeContainer.class) != null) {
                // The container's boundary is registered before its parts are examined, even when
                // it turns out to have no parts.
                registerBoundary((MimeNode) ObjectConverter.convert(parent, MimeContainer.class));
                List<MimeNode> parts = ((MimeContainer) parent).getParts();
                if (parts == null || parts.size() < 1)
                    return;

                for (MimeNode part : parts) {
                    MimeEntity entity = (MimeEntity) part;
                    ContentType contentType = entity.getContentType();
                    // A part without a content type gets a default one set on the entity itself,
                    // so the lookup below and later readers always find one.
                    if (contentType == null) {
                        contentType = new ContentType(TextDecoder.decode(new byte[] {}));
                        entity.setContentType(contentType);
                    }

                    String mediaType = StringHelper.toLowerCaseInvariant(contentType.getMediaType());
                    switch (mediaTypeMap.lookup(mediaType)) {
                        // Value 14 sends a nested container back through processEntity, and value
                        // 15 goes to processMultipart with alternate views enabled.
                        case 14:
                            processEntity((MimeContainer) ObjectConverter.convert(entity, MimeContainer.class));
                            break;
                        case 15:
                            processMultipart((MimeNode) entity, true);
                            break;
                        case 16:
                        case 17: {
                            AlternateView view = new AlternateView();
                            loadAlternateView(entity, view);
                            // A view is kept only when loading gave it a content stream with at
                            // least one byte.
                            if (view.getContentStream() != null && view.getContentStream().getLength() > 0L) {
                                getAlternateViews().addItem(view);
                            }
                            break;
                        }
                        case 18:
                            // Only the first part of this kind fills bodyText; later ones are
                            // skipped once it is set.
                            if (bodyText == null) {
                                readBodyPart(entity, false, null);
                            }
                            break;
                        case 19:
                            readHtmlBody(entity, false, null);
                            break;
                        default:
                            // Any other part becomes an attachment when a header holds the
                            // matching value, or when its media type has the matching prefix and a
                            // name; otherwise it is kept as an alternate view.
                            if ((entity.getHeaders().contains(TextDecoder.decode(new byte[] {})) && TextDecoder.decode(new byte[] {}).equals(entity.getHeaders().get_Item(TextDecoder.decode(new byte[] {}))))
                                    || (StringHelper.startsWith(mediaType, TextDecoder.decode(new byte[] {}))
                                    && !StringHelper.isNullOrEmpty(contentType.getName()))) {
                                getAttachments().addItem(new Attachment(entity));
                            } else {
                                getAlternateViews().addItem(new AlternateView(entity));
                            }
                            break;
                    }
                }
            }
        }
    }

    private static boolean isAttachment(MimeEntity entity) {
        ContentDisposition disposition = entity.getContentDisposition();
        // A null disposition is never an attachment; otherwise the disposition type prefix
        // (comparison mode 5) or the named-attachment rule decides.
        return disposition != null
                && (StringHelper.equalsPrefix(disposition.getDispositionType(),
                        TextDecoder.decode(new byte[] {}), (short) 5)
                || isNamedAttachment(entity));
    }

    // A part of the matching disposition type whose file name has the matching ending counts as an attachment.
    private static boolean isNamedAttachment(MimeEntity entity) {
        ContentDisposition disposition = entity.getContentDisposition();
        // The file name is lowercased before the ending check, so the ending matches in any letter
        // case.
        return entity != null
                && StringHelper.equalsPrefix(disposition.getDispositionType(), TextDecoder.decode(new byte[] {}), (short) 5)
                && !StringHelper.isNullOrEmpty(disposition.getFileName())
                && StringHelper.endsWith(disposition.getFileName().toLowerCase(), TextDecoder.decode(new byte[] {}));
    }

    /**
     * Returns the decoded body text, or null when the part became an attachment or gave no text.
     */
    private String addPart(MimeEntity entity, boolean supportAlternateView, AlternateView newView) {
        TextEncoding encoding;
        // Attachment parts are handed off before any charset detection when no target view is
        // given.
        if (newView == null && isAttachment(entity)) {
            addAttachmentPart(entity, supportAlternateView);
            return null;
        } else {
            // Detection runs before the empty-stream check, so even an empty part updates the
            // message's encodings.
            encoding = detectPartCharset(entity);
        }

        if (entity.getBodyStream() == null || entity.getBodyStream().getLength() == 0L)
            return null;
        // The entity is rewound so readBody reads from the start of its content.
        entity.rewind();
        String body = readBody(entity, supportAlternateView, encoding);
        ContentType ct = entity.getContentType();

        if (!StringHelper.isNullOrEmpty(body)) {
            if (newView == null) {
                AlternateView av;
                // A whole MimeDocument becomes a view built from the text, using the part's
                // transfer encoding unless it is -1, and then gets the prefix-filtered headers;
                // any other entity is wrapped directly and given the encoded text.
                if (ObjectConverter.isInstance(entity, MimeDocument.class)) {
                    int transferEncoding = entity.getTransferEncoding();
                    if (transferEncoding == -1) {
                        av = AlternateView.createAlternateViewFromString(body, ct);
                    } else {
                        av = AlternateView.createAlternateViewFromString(body, ct, transferEncoding);
                    }
                    copyHeadersFrom(entity, av.getEntity().headers);
                } else {
                    av = new AlternateView(entity);
                    av.setEncodedContent(body, encoding, ct, entity.getTransferEncoding());
                }
                getAlternateViews().addItem(av);
            } else {
                // With a target view, its text is set and all headers except the two skipped keys
                // are copied into it.
                newView.setTextContent(body, ct);
                copyHeaders(entity.getHeaders(), newView.getEntity().headers);
            }
        }
        return StringHelper.isNullOrEmpty(body) ? null : body;
    }

    /**
     * Detect charset used by the mail part.
     * @param entity the mail part
     */
    private TextEncoding detectPartCharset(MimeEntity entity) {
        TextEncoding current = this.textEncoding;

        ContentType ct = entity.getContentType();
        // One-element array used as an out parameter for tryGetEncoding, pre-filled with the
        // current encoding.
        TextEncoding[] found = {current};
        // The part's declared charset is taken only when charsetFixed is off and the part names a
        // charset that resolves; then both message encodings switch to it.
        boolean result = !charsetFixed && ct != null && ct.getCharSet() != null
            && CharsetResolver.tryGetEncoding(ct.getCharSet(), found);
        TextEncoding encoding = found[0];
        if (result) {
            fallbackEncoding = encoding;
            this.textEncoding = encoding;
        } else if (charsetFixed && ct != null && encoding != null) {
            ct.setCharSet(encoding.getWebName());
        }

        if (encoding == null) {
            // For the matching media type, the body is decoded with the default encoding and
            // searched for a charset; a hit is also applied to the subject.
            if (ct != null && TextDecoder.decode(new byte[] {}).equals(ct.getMediaType())) {
                TextEncoding parsed = parseCharset(TextEncoding.getDefaultEncoding().decode(
                        ((MemoryStream) entity.getBodyStream()).toArray()));
                if (parsed != null) {
                    encoding = parsed;
                    applySubject(encoding);
                }
            }

            // Next comes the charset of the encoded word in the matching message header, and after
            // that extractEncoding on the part, with MimeDefaults.defaultEncoding when nothing is
            // found.
            if (encoding == null && getHeaders() != null && getHeaders().contains(TextDecoder.decode(new byte[] {}))) {
                encoding = MimeNode.parseEncodedWordCharset(getHeaders().get_Item(TextDecoder.decode(new byte[] {})));
            }

            if (encoding == null) {
                TextEncoding extracted = extractEncoding(entity);
                if (extracted == null) {
                    extracted = MimeDefaults.defaultEncoding;
                }
                encoding = extracted;
            }
        }
        // Code page 50220 is passed with the part's body stream to EncodingHelper.decodeIso2022,
        // which supplies the encoding actually used.
        if (encoding.getCodePage() == 50220) {
            encoding = EncodingHelper.decodeIso2022(encoding, entity.getBodyStream());
        }
        // Whatever path chose the encoding, both fields take it, so the last part examined decides
        // the message's encoding.
        fallbackEncoding = encoding;
        this.textEncoding = encoding;
        return encoding;
    }

}
