/*
 * Builds this message's in-memory model from parsed MIME parts and from TNEF content.
 * applyBodyPart and addAlternateViewResources walk the children of a multipart entity and register
 * its boundary. Each child is routed by the index that mediaTypeMap gives its lower-cased media
 * type: it may recurse, be read as a body view, or be stored as an attachment or linked resource.
 * addAttachment3 names each attachment and sends a non-empty TNEF part to applyMapiMessage. That
 * method either round-trips a converted message through EML into this instance, or pulls HTML,
 * body bytes and embedded resources out of the TNEF document. The attachment and view collections,
 * htmlBody and the composer's headers are shared state that these steps read and rewrite in
 * sequence.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Regex;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.ByteEncoder;
import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import java.io.Closeable;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Represents an e-mail message.
 */
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>, Closeable {

    /**
     * Starts with a freshly generated GUID and the current time, so each instance gets its own
     * value at construction time.
     */
    private final String uniqueId = StringHelper.concat(new String[] { Guid2.newGuid().toString(), TextDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(),
            TextDecoder.decode(new byte[] {}), ByteEncoder.encode(new ByteSequenceBuilder().build()) });

    private static final String staticText = TextDecoder.decode(new byte[] {});

    private static final String auxiliaryText = TextDecoder.decode(new byte[] {});

    /**
     * Body views of the message; the TNEF merge inserts plain and HTML views here, and the
     * view-removal helpers search it by media type.
     */
    AlternateViewCollection alternateViews = new AlternateViewCollection();

    AttachmentCollection attachments = new AttachmentCollection();

    /**
     * Message-level linked resources, used when a resource cannot be attached to a specific view;
     * applyMapiMessage clears it before refilling attachments.
     */
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String bodyText;
    /**
     * HTML text that isEncodedPart and extractLinkedResources scan for references;
     * extractLinkedResources also rewrites it in place.
     */
    String htmlBody;
    TextEncoding textEncoding;
    boolean dirty;
    /**
     * Holds the header collection that applyMapiMessage saves before re-importing a converted
     * message and restores afterwards.
     */
    MessageComposer composer;
    private AlternateView htmlView;
    /**
     * Set to the TNEF document only after applyMapiMessage has merged it without throwing.
     */
    private TnefDocument mimeSource;
    private final Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<PropertyDescriptor, Object>();
    private boolean isUpdated;
    boolean autoDetectCharset = false;

    /**
     * Signs data with one private key and reports a single-certificate chain, built from the
     * certificate given at construction.
     */
    static class CertificateSigner implements Signer2 {
        private final PrivateKey privateKey;
        private final X509Certificate certificate;

        public CertificateSigner(PrivateKey privateKey, X509Certificate certificate) {
            this.privateKey = privateKey;
            this.certificate = certificate;
        }

        @Override
        public byte[] transform(byte[] bytes, boolean forEmbedding) {
            // The chain passed to the signer always holds just this one certificate; forEmbedding
            // is passed through unchanged.
            return PalCryptographyBC.sign(bytes, privateKey, new X509Certificate[] { certificate }, forEmbedding);
        }

        @Override
        public String getAlgorithmName() {
            return TextDecoder.decode(new byte[] {});
        }
    }

    /**
     * Returns quietly for a null part, a part that is not multipart, or one with no children, so
     * callers may pass any entity. The boundary is registered before the children are read.
     * Resources that are not attachments go to the view when it already has content, and otherwise
     * to the message. view must therefore be non-null whenever a child reaches that fallback.
     */
    private void addAlternateViewResources(MimeEntity part, AlternateView view) {
        if (part == null)
            return;
        if (ObjectConverter.tryCast(part, MultipartEntity.class) == null)
            return;
        MultipartEntity multipart = (MultipartEntity) ObjectConverter.tryCast(part, MultipartEntity.class);
        registerBoundary(multipart);
        List<MimeEntity> parts = multipart.getParts();
        if (parts == null || parts.size() < 1)
            return;

        for (MimeEntity item : parts) {
            MimeBodyPart altViewPart = (MimeBodyPart) item;
            // Process the Content-Type header. Get a new one if it is null;
            ContentType contentType = altViewPart.getContentType();
            // A missing Content-Type is replaced by a default one that is stored back on the part,
            // so later readers of the part see the same object.
            if (contentType == null) {
                contentType = new ContentType(TextDecoder.decode(new byte[] {}));
                altViewPart.setContentType(contentType);
            }
            // The map index of the lower-cased media type picks the handler; any media type the
            // map does not match falls to the default branch.
            switch (mediaTypeMap.getIndex(StringHelper.toLowerInvariant(contentType.getMediaType()))) {
                case 15:
                    processEntity(altViewPart, false);
                    break;

                case 19:
                    readBodyView(altViewPart, false, view);
                    break;

                case 18:
                    readBodyPart(altViewPart, false, view);
                    break;

                case 14:
                    loadParts(altViewPart);
                    break;
                default:
                    // Both tests use StringHelper's comparison mode 5. Only a part whose media
                    // type and name both match is taken as an attachment; every other part becomes
                    // a linked resource.
                    if ((StringHelper.startsWith(contentType.getMediaType(), TextDecoder.decode(new byte[] {}), (short) 5)) && (StringHelper.endsWith(contentType.getName(),
                            TextDecoder.decode(new byte[] {}), (short) 5))) {
                        addAttachment3(altViewPart, false);

                    } else {
                        // A view with a non-empty content stream owns the resource; an empty or
                        // missing stream sends it to the message-level collection.
                        if (view.getContentStream() != null && view.getContentStream().getLength() > 0)
                            view.getLinkedResources().addItem(new LinkedResource(altViewPart));
                        else
                            getLinkedResources().addItem(new LinkedResource(altViewPart));
                    }
                    break;
            }
        }
    }

    /**
     * Removes at most one view: the first one whose media type matches the constant under
     * comparison mode 5. Null entries are skipped.
     */
    private void removeFirstMatchingView() {
        AlternateView matchingView = null;
        for (AlternateView alternateView : getAlternateViews())
            if (alternateView != null && StringHelper.compare(alternateView.getContentType().getMediaType(), TextDecoder.decode(new byte[] {}), (short) 5) == 0) {
                matchingView = alternateView;
                break;
            }

        if (matchingView != null)
            getAlternateViews().removeItem(matchingView);
    }

    /**
     * Clears the stored HTML text first, then drops the first view that matches the same
     * media-type test as removeFirstMatchingView.
     */
    private void clearHtmlBody() {
        htmlBody = null;
        AlternateView matchingView = null;
        for (AlternateView alternateView : getAlternateViews())
            if (alternateView != null && StringHelper.compare(alternateView.getContentType().getMediaType(), TextDecoder.decode(new byte[] {}), (short) 5) == 0) {
                matchingView = alternateView;
                break;
            }

        if (matchingView != null)
            getAlternateViews().removeItem(matchingView);
    }

    /**
     * Processes the parts of a multipart entity.
     *
     * @param part The current part to process
     */
    private void applyBodyPart(MimeEntity part) {
        if (part == null)
            return;
        if (ObjectConverter.tryCast(part, MultipartEntity.class) == null)
            return;
        MultipartEntity multipart = (MultipartEntity) ObjectConverter.tryCast(part, MultipartEntity.class);
        registerBoundary(multipart);
        List<MimeEntity> parts = multipart.getParts();
        if (parts == null || parts.size() < 1)
            return;

        for (MimeEntity item : parts) {
            MimeBodyPart alternateView = (MimeBodyPart) item;
            ContentType contentType = alternateView.getContentType();
            // Process the Content-Type header. Get a new one if it is null;
            if (contentType == null) {
                contentType = new ContentType(TextDecoder.decode(new byte[] {}));
                alternateView.setContentType(contentType);
            }

            // tryCast yields null when the header is missing or is not a ContentDisposition, so
            // the attachment test in the body-part branch simply fails.
            ContentDisposition contentDisposition = ObjectConverter.tryCast(alternateView.getHeaders().getFirstValue(TextDecoder.decode(new byte[] {})), ContentDisposition.class);

            switch (mediaTypeMap.getIndex(StringHelper.toLowerInvariant(contentType.getMediaType()))) {
                case 15:
                    processEntity(alternateView, false);
                    break;

                case 16:
                    // Recursing on a nested multipart registers its boundary as well and adds its
                    // children to the same message collections.
                    applyBodyPart(alternateView);
                    break;

                case 19:
                    // Body parts are read with no target view here, unlike
                    // addAlternateViewResources, which passes the view it is filling.
                    readBodyView(alternateView, false, null);
                    break;

                case 18:
                    // A body part is turned into an attachment when either its disposition file
                    // name equals the constant or its Content-Type name ends with another
                    // constant. Otherwise it is read as body content.
                    if (contentDisposition != null && contentDisposition.getFileName() != null && StringHelper.equals(contentDisposition.getFileName(), TextDecoder.decode(new byte[] {}))) {
                        addAttachment3(alternateView, false);
                    } else if (!StringHelper.isNullOrEmpty(contentType.getName()) && StringHelper.endsWith(contentType.getName(), TextDecoder.decode(new byte[] {}))) {
                        addAttachment3(alternateView, false);
                    } else
                        readBodyPart(alternateView, false, null);
                    break;

                case 14:
                    loadParts(alternateView);
                    break;

                default:
                    // Leftover parts that the HTML body refers to become linked resources; all
                    // others become attachments.
                    if (isEncodedPart(alternateView)) {
                        LinkedResource lr = new LinkedResource(alternateView);
                        getLinkedResources().addItem(lr);
                    } else
                        addAttachment3(alternateView, false);
                    break;
            }
        }
    }

    /**
     * Tells whether the HTML body refers to this part. It is false when there is no HTML, no
     * content type, or a media type equal to the constant. A non-empty first header value is
     * trimmed and formatted into a pattern that must appear in the HTML. Otherwise each regex
     * match in the HTML is cut by a fixed number of characters at both ends. The part counts as
     * referenced when that cut text occurs in the second header value.
     */
    private boolean isEncodedPart(MimeBodyPart alternativeView) {
        if (StringHelper.isNullOrEmpty(htmlBody) || alternativeView.getContentType() == null || alternativeView.getContentType().getMediaType().equals(TextDecoder.decode(new byte[] {}))) {
            return false;
        }

        if (StringHelper.isNullOrEmpty(alternativeView.getFirstHeaderValue())) {
            if (!StringHelper.isNullOrEmpty(alternativeView.getSecondHeaderValue())) {
                for (RegexMatch match : Regex.matches(htmlBody, TextDecoder.decode(new byte[] {}), 0)) {
                    if (!StringHelper.isNullOrEmpty(match.getValue())) {
                        String embedId = StringHelper.trimStart(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
                        // Comparison mode 4 is used for this containment test; any match ends the
                        // scan with true.
                        if (StringHelper.indexOf(alternativeView.getSecondHeaderValue(), embedId, (short) 4) != -1) {
                            return true;
                        }
                    }
                }
            }
        } else {
            String firstHeaderAlias = StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { StringHelper.trimEnd(StringHelper.trimStart(alternativeView.getFirstHeaderValue(), new char[] {}), new char[] {}) });
            // Here the answer depends only on the first header; the second header is never
            // consulted in this branch.
            return StringHelper.contains(this.htmlBody, firstHeaderAlias);
        }
        return false;
    }

    /**
     * readLinked picks the source: true copies the body stream, content type, disposition and one
     * header into a new attachment, while false wraps the part itself. Naming then runs only when
     * the attachment still has no name and the part is not inline. A null part is ignored.
     */
    private void addAttachment3(MimeBodyPart part, boolean readLinked) {
        if (part == null) {
            return;
        }

        registerBoundary(part);

        Attachment att;
        if (readLinked)
            att = new Attachment(part.getBodyStream(), part.getContentType().copy());
        else
            att = new Attachment(part);

        if (readLinked) {
            if (part.getContentDisposition() != null)
                att.getData2().setContentDisposition(part.getContentDisposition().copy());
        }

        if (readLinked) {
            String headerValue = part.getHeaders().get_Item(StringIndexTable.getName(7));
            // The disposition file name is used only when the attachment got no name from its
            // content type.
            if (StringHelper.isNullOrEmpty(att.getName())) {
                ContentDisposition contentDisposition = part.getContentDisposition();
                if (contentDisposition != null && !StringHelper.isNullOrEmpty(contentDisposition.getFileName()))
                    att.setName(contentDisposition.getFileName());
            }
            if (!StringHelper.isNullOrEmpty(headerValue))
                att.getData2().getHeaders().set_Item(StringIndexTable.getName(7), headerValue);
        }

        // Inline parts with a first header value keep an empty name; every other unnamed part gets
        // a name from one of the rules below.
        if (StringHelper.isNullOrEmpty(att.getName()) && !isInlineAttachment(part)) {
            if (part.getContentType() != null && TextDecoder.decode(new byte[] {}).equals(part.getContentType().getMediaType())) {
                if (part.getBodyStream() != null && part.getBodyStream().getLength() > 0) {
                    // The body is rewound before and after header parsing so the stream is at its
                    // start when the attachment is later read. Any runtime failure while parsing
                    // is swallowed, and the part is left without a raw name.
                    part.rewind();
                    EncodedString textEncoded = null;
                    try {
                        HeaderReader parser = new HeaderReader(part.getBodyStream());
                        HeaderCollection headers = parser.readHeaders();
                        part.rewind();
                        textEncoded = ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(30)), EncodedString.class);
                    } catch (RuntimeException ignored) {
                    }

                    if (textEncoded != null && !StringHelper.isNullOrEmpty(textEncoded.getText())) {
                        // Line breaks are stripped so that a folded header value yields a
                        // single-line name.
                        att.setRawName(StringHelper.replace(StringHelper.replace(textEncoded.getText(), "\r", StringHelper.EMPTY), "\n",
                                StringHelper.EMPTY));
                    }
                }
            } else {
                String dispositionName = decodeFileName(part.getContentDisposition());
                if (!StringHelper.isNullOrEmpty(dispositionName))
                    att.setName(dispositionName);
                else {
                    // With two attachments already stored, the generated name is built from the
                    // number 3, the position this one will take.
                    if (part != null && part.getContentType() != null)
                        att.setName(att.generateFileName(getAttachments().size() + 1));
                    else
                        att.setName(null);
                }
            }
        }

        // A non-empty TNEF part is unpacked into this message; it stays an attachment if decoding fails in an ignorable way
        if (TnefDocument.isTnef(part) && !isNoMetering() && part.getBodyStream() != null && part.getBodyStream().getLength() > 0) {
            // On success the TNEF attachment itself is not stored, because its content is merged
            // into this message. On an ignorable failure it is kept as an ordinary attachment, and
            // any other exception propagates.
            try {
                TnefDocument tnefDoc = new TnefDocument(att);
                applyMapiMessage(tnefDoc);
                mimeSource = tnefDoc;
            } catch (AsposeException ex) {
                if (!ex.shouldIgnore(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}))) {
                    throw ex;
                }
                getAttachments().addItem(att);
            }
        } else
            getAttachments().addItem(att);
    }

    /**
     * True only for an inline disposition on a part whose first header value is non-empty; a
     * missing disposition gives false.
     */
    private boolean isInlineAttachment(MimeBodyPart part) {
        ContentDisposition disposition = part.getContentDisposition();
        if (disposition != null && StringHelper.equals(DispositionTypeNames.INLINE, disposition.getDispositionType())) {
            if (!StringHelper.isNullOrEmpty(part.getFirstHeaderValue()))
                return true;
        }
        return false;
    }

    /**
     * Splits the disposition parameter on apostrophes, resolves the first token as a charset, and
     * URL-decodes the last token with it. For example, with tokens utf-8, en and a%20b, the name
     * is decoded as "a b" using UTF-8. A value with no apostrophe is used both as the charset name
     * and as the encoded name. Returns null when there is no disposition or no such parameter.
     */
    private String decodeFileName(ContentDisposition disposition) {
        String filePath = null;
        if (disposition != null) {
            if (disposition.getParameters().containsKey(TextDecoder.decode(new byte[] {}))) {
                String[] fileNameTokens = StringHelper.split(disposition.getParameters().get_Item(TextDecoder.decode(new byte[] {})), '\'');
                TextEncoding encoding = null;
                try {
                    encoding = EncodingHelper.getEncodingByName(fileNameTokens[0]);
                } catch (RuntimeException ignored) {
                    // it's not important here, just put the default one
                    encoding = this.getState();
                }
                filePath = HttpUtility.urlDecodeWith(fileNameTokens[fileNameTokens.length - 1], encoding);
            }

        }
        return filePath;
    }

    /**
     * Merges a TNEF document into this message and throws ArgumentNullException for null. Two
     * message classes are converted to a MailMessage and round-tripped through EML into this
     * instance. A third class is round-tripped the same way but keeps the Content-Type header that
     * the import produced. Any other class has its body and attachments pulled from the TNEF data
     * directly.
     */
    private void applyMapiMessage(TnefDocument tnef) {
        if (tnef == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
        String messageClass = tnef.getMessageClass();
        MapiMessage mapiMessage = tnef.toMapiMessage();
        if (TextDecoder.decode(new byte[] {}).equals(messageClass) || TextDecoder.decode(new byte[] {}).equals(messageClass)) {
            MailMessage msg = MessageConverterRegistry.getInstance().getConverter(mapiMessage.getMessageClass()).toMailMessage(mapiMessage);
            // The converted message keeps this message's plain text when it has none of its own,
            // placed first among its views.
            if (StringHelper.isNullOrEmpty(msg.bodyText) && !StringHelper.isNullOrEmpty(bodyText)) {
                msg.bodyText = bodyText;
                msg.getAlternateViews().insertItem(0, AlternateView.createFromText(bodyText, textEncoding, MediaTypeNames.Text.PLAIN));
            }

            // Headers are captured before the EML import so they can be put back on the composer
            // afterwards, replacing whatever the import left there.
            HeaderCollection customHeaders = getHeaders();
            MemoryStream memoryStream = new MemoryStream();
            try {
                msg.writeEml(memoryStream);
                importFromStream(memoryStream);
            } finally {
                if (memoryStream != null)
                    memoryStream.dispose();
            }

            composer.setHeaders(customHeaders);
            // Clearing first ensures the attachments and resources left by the import do not mix
            // with those refilled from the TNEF document.
            getLinkedResources().clear();
            getAttachments().clear();
            tnef.fillAttachments(getAttachments(), isUpdated);
            return;

        }
        if (TextDecoder.decode(new byte[] {}).equals(messageClass)) {
            MailMessage msg = MessageConverterRegistry.getInstance().getConverter(mapiMessage.getMessageClass()).toMailMessage(mapiMessage);
            HeaderCollection customHeaders = getHeaders();
            MemoryStream memoryStream = new MemoryStream();
            try {
                msg.writeEml(memoryStream);
                importFromStream(memoryStream);
            } finally {
                if (memoryStream != null)
                    memoryStream.dispose();
            }

            // Only the Content-Type produced by the import is copied into the saved headers, so
            // the restored set matches the new body structure.
            ContentType contentType = ObjectConverter.tryCast(composer.getHeaders().getFirstValue(StringIndexTable.getName(8)), ContentType.class);
            customHeaders.replaceValue(StringIndexTable.getName(8), contentType);
            composer.setHeaders(customHeaders);
        } else {
            // Also fills the attachment collection, which extractLinkedResources below needs to be
            // populated before it runs.
            byte[] bodyData = extractBodyBytes(tnef, mapiMessage);
            if (StringHelper.isNullOrEmpty(getHtmlBody())) // html is empty
            {
                // A one-element array acts as an out parameter; getBody writes the code page into
                // slot 0, and 0 means the default encoding.
                int[] codePage = new int[] { 0 };
                byte[] htmlBuffer = tnef.getBody(codePage);
                TextEncoding encoding = getEncodingByCodePage(codePage[0]);

                // With no HTML buffer, the raw body bytes are decoded and re-encoded with the same
                // encoding so they can be read as HTML.
                if (htmlBuffer == null && bodyData != null) {
                    MemoryStream msReader = new MemoryStream(bodyData);
                    htmlBuffer = encoding.getBytes(TextCodec.decodeStream(msReader, encoding));
                }
                if (htmlBuffer != null) {
                    htmlBody = encoding.getString(htmlBuffer);

                    if (!StringHelper.isNullOrEmpty(htmlBody)) {
                        // Runs after htmlBody is set, because matching rewrites htmlBody
                        // references and moves matched attachments onto the new view.
                        List<LinkedResource> relatedLinks = extractLinkedResources();
                        ContentType htmlContentType = new ContentType(StringHelper.format(TextDecoder.decode(new byte[] {}),
                                new Object[] { EncodingHelper.getCharsetName(encoding) }));
                        AlternateView htmlView = AlternateView.createAlternateViewFromString(htmlBody, htmlContentType);
                        for (LinkedResource rl : relatedLinks)
                            htmlView.getLinkedResources().addItem(rl);

                        getAlternateViews().addItem(htmlView);
                    }
                } else {
                    // The plain body is set only when there are no body bytes, the current body is
                    // empty and the MAPI body is non-empty.
                    if ((bodyData != null) || (htmlBuffer != null) || StringHelper.isNullOrEmpty(getBody()) == false || StringHelper.isNullOrEmpty(mapiMessage.getBody())) {
                    } else
                        setBody(mapiMessage.getBody());
                }

            }
        }
    }

    /**
     * Moves attachments that the HTML refers to into linked resources, rewriting name-based
     * references to content-id ones. Iterating a copied array allows removal from the live
     * collection inside the loop. Each attachment's body stream must be a MemoryStream, because
     * its bytes are copied out.
     */
    private List<LinkedResource> extractLinkedResources() {
        List<LinkedResource> related = new List<LinkedResource>();
        String contentUrl;
        if (getAttachments().size() > 0) {
            Attachment[] items = new Attachment[getAttachments().size()];
            getAttachments().copyToTArray(items, 0);
            for (Attachment item : items) {
                boolean matched = false;
                contentUrl = StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { item.getName() });
                // A content-id reference is preferred; a name-based reference is both matched and
                // rewritten to point at the content id.
                if (!StringHelper.isNullOrEmpty(item.getContentId()) && StringHelper.contains(htmlBody, StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { item.getContentId() })))
                    matched = true;// Content-ID is preferred for comparison.
                else {
                    if (StringHelper.contains(htmlBody, contentUrl)) {
                        matched = true;
                        htmlBody = StringHelper.replace(htmlBody, contentUrl, StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { item.getContentId() }));
                    }
                }

                if (matched) {
                    LinkedResource lr = new LinkedResource(new MemoryStream(((MemoryStream) item.getData2().getBodyStream()).toArray()));
                    lr.setContentId(item.getContentId());
                    lr.setContentType(item.getContentType());
                    lr.transferEncodingCache = item.transferEncodingCache;
                    related.addItem(lr);
                    getAttachments().removeItem(item);
                }

                contentUrl = TextDecoder.decode(new byte[] {});
                // A second pattern is rewritten to reference the content id, but the attachment
                // becomes a linked resource only when its bytes are recognised as an image; -1
                // means they are not.
                if (StringHelper.contains(htmlBody, contentUrl)) {
                    htmlBody = ContentHelper.replaceAll(htmlBody, TextDecoder.decode(new byte[] {}), StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), item.getContentId() }));
                    byte[] cntStream = ((MemoryStream) item.getData2().getBodyStream()).toArray();
                    int imgType = ContentHelper.detectImageType(cntStream);
                    if (imgType != -1) {
                        LinkedResource lr = new LinkedResource(new MemoryStream(cntStream));
                        lr.setContentId(item.getContentId());
                        lr.setContentType(item.getContentType());
                        lr.transferEncodingCache = item.transferEncodingCache;
                        related.addItem(lr);
                        getAttachments().removeItem(item);
                    }
                }

            }
        }
        return related;
    }

    /**
     * Code page 0 and any code page that cannot be resolved both give the default encoding; for
     * example, 0 returns the default at once.
     */
    private static TextEncoding getEncodingByCodePage(int codePage) {
        TextEncoding encoding = TextEncoding.getDefault();
        if (codePage != 0) {
            try {
                encoding = EncodingHelper.getEncodingByCodePage(codePage);
            } catch (RuntimeException ignored) {
                encoding = TextEncoding.getDefault();
            }
        }
        return encoding;
    }

    /**
     * Fills attachments from the TNEF document before returning. For body type 2, the raw body
     * bytes are also added as a view. The bytes are returned, or null when the document has none.
     */
    private byte[] extractBodyBytes(TnefDocument tnef, MapiMessage mapiMessage) {
        byte[] bodyData = tnef.getBodyData();
        tnef.fillAttachments(getAttachments(), isUpdated);
        if (bodyData != null && mapiMessage.getBodyType() == 2) {
            AlternateView bodyView = new AlternateView(new MemoryStream(bodyData), TextDecoder.decode(new byte[] {}));
            getAlternateViews().addItem(bodyView);
        }

        return bodyData;
    }

    /**
     * Points a reference at the resource's content id. For an absolute URI with a matching scheme,
     * every replaceId occurrence gets the prefix plus the content id. For a relative URI, the
     * resource first takes replaceId as its content id. The text is then rewritten only if it
     * lacks the prefixed form. A null URI or empty text leaves the content unchanged.
     */
    private String replaceContentIdReference(String embeddedContent, LinkedResource resource, String replaceId) {
        if (resource.computeUniqueId() != null) {
            if (resource.computeUniqueId().isAbsolute()) {
                if (StringHelper.startsWith(resource.computeUniqueId().getScheme(), TextDecoder.decode(new byte[] {})) && !StringHelper.isNullOrEmpty(embeddedContent))
                    embeddedContent = StringHelper.replace(embeddedContent, replaceId, StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), resource.getContentId() }));
            } else if (!StringHelper.isNullOrEmpty(embeddedContent) && !StringHelper.contains(embeddedContent, StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), replaceId }))) {
                resource.setContentId(replaceId);
                embeddedContent = StringHelper.replace(embeddedContent, replaceId, StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), resource.getContentId() }));
            }
        }
        return embeddedContent;
    }

    /**
     * Adds the boundary of the part's content type to the front of the list, if it is not there yet.
     *
     * @param part       current Part
     * @param boundaries boundaries list
     */
    private void collectBoundary(MimeBodyPart part, List<String> boundaries) {
        // Keeps each boundary once, newest first: [a] with a part of boundary b becomes [b, a],
        // and a later part with a leaves it unchanged. A null part, content type or boundary is
        // ignored.
        if (part != null && part.getContentType() != null && part.getContentType().getBoundary() != null && !boundaries.containsItem(part.getContentType().getBoundary()))
            boundaries.insertItem(0, part.getContentType().getBoundary());

    }

}
