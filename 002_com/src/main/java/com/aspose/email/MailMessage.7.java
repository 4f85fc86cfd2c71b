/*
 * Turns a parsed MIME entity tree into the message's text body, HTML body, alternate views,
 * attachments and linked resources. processEntity looks up the lowercased media type in
 * mediaTypeMap and dispatches on the code it returns. Multiparts go to processMultipart, which
 * handles the first child on its own and then walks the remaining children; related and nested
 * parts recurse through processRelatedParts and processNestedPart. The first plain body part
 * usually fills bodyText and the first HTML part fills htmlBody, and later parts of the same kind
 * become attachments, so part order decides the outcome. Each multipart boundary seen is
 * collected, and a TNEF body can be applied as the message content.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.ByteSequenceBuilder;
import com.aspose.email.internal.core.ApiVisibility;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.ByteEncoder;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.StreamReader;
import java.io.Closeable;

/**
 * Represents an email message.
 */
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>, Closeable {

    /**
     * Joins a fresh GUID, the current time as a long time string and an encoded byte sequence, so
     * the value is fixed once, when the instance is created.
     */
    private final String uniqueId = StringHelper.concat(new String[]{Guid2.newGuid().toString(), StringDecoder.decode(new byte[]{}),
            DateTime.getNow().toLongTimeString(), StringDecoder.decode(new byte[]{}), ByteEncoder.encode(new ByteSequenceBuilder().build())});
    private static final String blankLine = StringDecoder.decode(new byte[]{});
    private static final String baseUrl = StringDecoder.decode(new byte[]{});

    /**
     * Filled while parsing: processMultipart and processEntity add views, attachments and linked
     * resources as parts are classified.
     */
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    /**
     * Null means no text body has been taken yet. readBodyPart and processEntity test for null, so
     * once any string (even an empty one) is stored, later text parts become attachments.
     */
    String bodyText;
    /**
     * Null until readHtmlBody takes the first HTML part; after that, further HTML parts are added
     * as attachments.
     */
    String htmlBody;
    /**
     * Set to true by readHtmlBody when a non-empty HTML body is read.
     */
    boolean dirty;
    MessageData composer;
    private String[] headerNames;
    /**
     * Holds the TNEF document that applyHeaderPart last applied to this message, kept only when it
     * was not empty.
     */
    private TnefDocument mimeSource;
    /**
     * Distinct, non-empty boundary strings, appended in the order registerBoundary meets them
     * during parsing.
     */
    List<String> boundaries = new List<>();

    /**
     * Returns null when the part or its stream is missing, when the stream holds two bytes or
     * fewer, or when any runtime error occurs during the read.
     */
    private static TextEncoding extractEncoding(BodyPart part){
        TextEncoding encoding = null;

        if(part != null && part.getBodyStream() != null && part.getBodyStream().getLength() > 2) {
            try {
                // Rewinds first so the read starts at byte 0 whatever position earlier readers
                // left.
                part.rewind();

                TextBuffer header  = new TextBuffer();
                int read;
                while((read = part.getBodyStream().readByte()) != -1) {
                    header.append((char)read);
                }
                // The number of characters appended, which equals the number of bytes read, is
                // what gets passed as the code page.
                int cp = header.getLength();
                header.clear();
                encoding = EncodingHelper.getCodePageEncoding(cp);
            } catch (RuntimeException ex) {
                // This exception must be ignored.
            }
        }

        return encoding;
    }

    private void applySubject(TextEncoding encoding) {
        // Re-decodes the subject only when no subject charset is set and a subject exists, using
        // the raw bytes of the matching header rather than the already-decoded string.
        if(getSubjectCharset() == null && !StringHelper.isNullOrEmpty(getSubject())) {
            EncodedString ebs = ObjectConverter.convert(composer.getHeaders().findHeader(StringIndexTable.getName(30)), EncodedString.class);
            if (ebs != null && ebs.getData() != null && ebs.getData().length > 0) {
                setSubject(encoding.decode(ebs.getData()));
            }
        }
    }

    private static String readBody(BodyPart part, boolean targetHtml, TextEncoding defaultEncoding) {
        // Reads the whole stream with the given encoding, then runs one string replacement over
        // the text before any trimming.
        String stringBuilder = StringHelper.replace(new StreamReader(part.getBodyStream(), defaultEncoding).readToEnd(), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        // Drop one trailing line break.
        if (targetHtml && !StringHelper.isNullOrEmpty(stringBuilder)) {
            // Exactly one terminator is removed. When the text ends with the matched two-character
            // suffix, two characters are cut; otherwise a lone LF is cut, for example "<p>x</p>\n"
            // (9 chars) becomes 8 chars.
            if (StringHelper.endsWith(stringBuilder, StringDecoder.decode(new byte[]{}))) {
                stringBuilder = StringHelper.substring(stringBuilder, 0, (stringBuilder.length() - 2));
            } else if (stringBuilder.charAt(stringBuilder.length() - 1) == (char)10) {
                stringBuilder = StringHelper.substring(stringBuilder, 0, (stringBuilder.length() - 1));
            }
        }

        return stringBuilder;
    }

    /**
     * Entry point for one entity. It records the boundary, defaults a missing Content-Type and
     * dispatches on the media-type code. A null target throws ArgumentNullException.
     */
    private void processEntity(MultipartEntity target) {
        if (target == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        registerBoundary(target);

        // Get the Content-Type from the message and check the media type.
        ContentType itemType = target.getContentType();
        if (itemType == null) {
            // Stores the default type on the entity itself, so later readers of the part see the
            // same Content-Type.
            itemType = new ContentType(StringDecoder.decode(new byte[]{}), true);
            target.setContentType(itemType);
        }

        final String mediaType = StringHelper.toLowerInvariant(itemType.getMediaType());

        // Codes not listed fall to the default branch, which routes by media-type prefix to
        // processMultipart or readBodyPart, or else makes the part an attachment.
        switch (mediaTypeMap.lookup(mediaType)) {
            case 7:
                addAttachment(target, true);
                break;
            case 14:
                loadParts(target);
                break;
            case 15:
            case 20:
                // A part with an empty child list and a matching disposition type is kept whole as
                // an attachment instead of being walked as a multipart.
                if (target.getParts() != null && target.getParts().size() == 0 && target.getContentDisposition() != null && StringDecoder.decode(new byte[]{}).equals(target.getContentDisposition().getDispositionType())) {
                    addAttachment(target, true);
                    break;
                }
                processMultipart(target, true);
                break;
            case 16:
                applyBodyPart(target);
                break;
            case 18:
                readBodyPart(target, true, null);
                break;
            case 19:
                readHtmlBody(target, true, null);
                break;
            case 21:
                applyHeaderPart(target);
                break;
            case 22:
            {
                // If the entity has children, it is walked as a multipart; otherwise its body
                // stream becomes a single alternate view.
                if ((target).getParts().size() > 0) {
                    processMultipart(target, true);
                    break;
                }

                AlternateView view = new AlternateView(target.getBodyStream(), itemType);
                // Copies the transfer encoding only when the part has one; -1 is taken to mean
                // none is set, so the view keeps its own default.
                if (target.getTransferEncoding() != -1) {
                    view.setTransferEncoding(target.getTransferEncoding());
                }

                getAlternateViews().addItem(view);
            }
            break;
            default:
                if (StringHelper.startsWith(mediaType, StringDecoder.decode(new byte[]{}))) {
                    processMultipart(target, true);
                } else if (StringHelper.startsWith(mediaType, StringDecoder.decode(new byte[]{}))) {
                    readBodyPart(target, true, null);
                } else {
                    addAttachment(target, true);
                }

                break;
        }

        // If no text body was found during the parsing, try to take it
        // from the alternate views.
        if (bodyText == null) {
            // Runs after dispatch, so alternate views are consulted only when no regular part
            // supplied a text body.
            extractAlternateTextBody();
        }
    }

    /**
     * Scans every view of one media type. Each qualifying view writes bodyText, so a later match
     * overwrites an earlier one.
     */
    private void extractAlternateTextBody() {
        for (AlternateView view : getAlternateViews()) {
            if (view.getContentType() == null || !StringDecoder.decode(new byte[]{}).equals(view.getContentType().getMediaType())) {
                continue;
            }

            // Resets the view's stream so HeaderBlock.parse reads from the start.
            view.resetStream();
            // If the body parses as a header block, the text comes from the record's attachment
            // text; otherwise the raw view body is read as plain text.
            HeaderBlock mapiBlock = HeaderBlock.parse(view.getBodyPart().getBodyStream());
            if (mapiBlock != null) {
                MapiRecord record = (MapiRecord) mapiBlock.findItem(ComponentBase.sync);
                if (record != null && record.getAttachments() != null && !StringHelper.isNullOrEmpty(record.getAttachments().getText())) {
                    String content = record.getAttachments().getText().trim();

                    // Trims the text, then cuts two more characters when it ends with the matched
                    // suffix.
                    if (content.endsWith(StringDecoder.decode(new byte[]{}))) {
                        bodyText = content.substring(0, content.length() - 2);
                    } else {
                        bodyText = content;
                    }
                }
            } else {
                bodyText = readViewBody(view.getBodyPart(), false, (AlternateView) null);
            }
        }
    }

    private void readHtmlBody(BodyPart target, boolean synchronize, AlternateView view) {
        if (target == null) {
            return;
        }

        if (htmlBody == null) {
            // readViewBody's result becomes the HTML body; one header is then removed from the
            // part only when that body is non-empty.
            htmlBody = readViewBody(target, synchronize, view);
            if (!StringHelper.isNullOrEmpty(htmlBody)) {
                dirty = true;
                target.getHeaders().remove(StringDecoder.decode(new byte[]{}));
            }
        } else {
            addAttachment(target, synchronize);
        }
    }

    private void readBodyPart(BodyPart targetPart, boolean synchronize, AlternateView view) {
        if (targetPart == null) {
            return;
        }

        if (bodyText == null) {
            // A body that is a valid header block is still read through readViewBody, but bodyText
            // stays null, so a later text part can still become the body.
            if (HeaderBlock.isValidBlock(targetPart.getBodyStream())) {
                readViewBody(targetPart, synchronize, view);
            } else {
                // Read message body
                bodyText = readViewBody(targetPart, synchronize, view);
            }
        } else {
            // A body part that comes after the text body is kept apart.
            if (isInlineHeaderPart(targetPart) && !synchronize) {
                // Wraps the part's raw stream in an attachment without re-encoding, and records
                // its boundary first.
                Attachment item = new Attachment();
                item.setRawStream(targetPart);

                registerBoundary(targetPart);
                getAttachments().addItem(item);
            } else
            {
                addAttachment(targetPart, synchronize);
            }
        }
    }

    /**
     * True only when the part has no Content-Disposition, has a Content-Type with an empty name,
     * and its lowercased media type matches one fixed value.
     */
    private boolean isInlineHeaderPart(BodyPart targetPart) {
        return targetPart != null && targetPart.getContentDisposition() == null &&
                targetPart.getContentType() != null && StringHelper.isNullOrEmpty(targetPart.getContentType().getName()) &&
                StringDecoder.decode(new byte[]{}).equals(targetPart.getContentType().getMediaType().toLowerCase());
    }

    /**
     * Handles a part that may hold an embedded message. Tries MIME first, then TNEF, and otherwise
     * falls back to an attachment.
     */
    private void applyHeaderPart(BodyPart part) {
        if (part == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // An empty body, or a body of exactly CR LF (13, 10), holds nothing to parse and is
        // skipped.
        if (part.getBodyStream() == null || part.getBodyStream().getLength() == 0) {
            return;
        } else if (part.getBodyStream().getLength() == 2 && part.getBodyStream().readByte() == (byte) 13 && part.getBodyStream().readByte() == (byte) 10) {
            return;
        }

        // The CR LF check above may have consumed bytes, so the stream is rewound before
        // MimeReader reads it.
        part.rewind();
        // Verify if body contains a valid entity.
        List<MimeEntity> list = MimeReader.readParts(part.getBodyStream(), null);
        if (list != null && list.size() > 0) {
            // Sets one header on the part before wrapping its headers and parsed children in a
            // MultipartRoot, which is then fed back through processEntity.
            part.getHeaders().set_Item(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
            processEntity((MultipartEntity) new MultipartRoot(part.getHeaders(), list));
        } else {
            // Rewinds again because readParts consumed the stream even when it found no parts.
            part.rewind();
            if (TnefDocument.isTnef(part) && !isNoMetering()) {
                BinaryReader r = new BinaryReader(part.getBodyStream());
                try {
                    // Copies the whole body into a buffer sized from the stream length, so the
                    // TNEF parser works on its own MemoryStream.
                    byte[] buffer = new byte[(int) r.getBaseStream().getLength()];
                    r.read(buffer, 0, buffer.length);
                    final TnefDocument record = new TnefDocument(new MemoryStream(buffer));

                    // An empty TNEF document is neither applied nor kept in mimeSource.
                    if (!record.isEmpty()) {
                        applyMapiMessage(record);
                        mimeSource = record;
                    }
                } finally {
                    // The reader is disposed in finally, so its release also happens when parsing
                    // throws.
                    if (r != null) {
                        r.dispose();
                    }
                }
            } else {
                addAttachment(part, true);
            }
        }
    }

    private void registerBoundary(MimeEntity item) {
        // Skips entities with no Content-Type or an empty boundary, and skips duplicates, so each
        // boundary is stored once.
        if (item.getContentType() != null && !StringHelper.isNullOrEmpty(item.getContentType().getBoundary()) && !boundaries.containsItem(item.getContentType().getBoundary())) {
            boundaries.addItem(item.getContentType().getBoundary());
        }
    }

    /**
     * Does nothing unless the first item is a multipart with at least one child. Then its children
     * are handled first, followed by the siblings from index 1 onward.
     */
    private void processRelatedParts(List<MimeEntity> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        MimeEntity item = items.get_Item(0);
        if (item != null && ObjectConverter.convert(item, MultipartEntity.class) != null) {
            registerBoundary(ObjectConverter.convert(item, MultipartEntity.class));
            List<MimeEntity> list = ((MultipartEntity) item).getParts();
            if (list != null && list.size() >= 1) {
                for (MimeEntity related : list) {
                    processNestedPart(related);
                }

                // Starts at 1 because item 0 is the multipart whose children were just handled.
                for (int i = 1; i < items.size(); i++) {
                    processNestedPart(items.get_Item(i));
                }
            }
        }
    }

    /**
     * Recursive handler with synchronize set to false. It defaults a missing Content-Type on the
     * entity, sends two media-type codes to the text and HTML readers, descends into multiparts,
     * and makes every other part an attachment.
     */
    private void processNestedPart(MimeEntity nested) {
        ContentType contentType = nested.getContentType();
        if (contentType == null) {
            contentType = new ContentType(StringDecoder.decode(new byte[]{}));
            nested.setContentType(contentType);
        }

        switch (mediaTypeMap.lookup(StringHelper.toLowerInvariant(contentType.getMediaType()))) {
            case 18:
                readBodyPart((ObjectConverter.convert(nested, BodyPart.class)), false, null);
                break;
            case 19:
                readHtmlBody((ObjectConverter.convert(nested, BodyPart.class)), false, null);
                break;
            default:
                if (ObjectConverter.isInstance(nested, MultipartEntity.class)) {
                    MultipartEntity multipart = (MultipartEntity) nested;
                    for (MimeEntity part : multipart.getParts()) {
                        processNestedPart(part);
                    }
                } else {
                    addAttachment((ObjectConverter.convert(nested, BodyPart.class)), false);
                }

                break;
        }
    }

    /**
     * Walks a multipart: item 0 is matched against one set of codes, then items 1 and up against
     * another. Non-multipart input and empty part lists return at once.
     */
    private void processMultipart(MimeEntity item, boolean synchronize) {
        if (item == null || ObjectConverter.convert(item, MultipartEntity.class) == null) {
            return;
        }

        registerBoundary(ObjectConverter.convert(item, MultipartEntity.class));
        List<MimeEntity> list = ((MultipartEntity) item).getParts();
        if (list == null || list.size() < 1) {
            return;
        }

        // Two parts where the first has no Content-Type: the first is read as the text body.
        if (list.size() == 2 && list.get_Item(0).getContentType() == null && list.get_Item(1).getContentType() != null &&
                StringDecoder.decode(new byte[]{}).equals(list.get_Item(1).getContentType().getMediaType())) {
            // Sets the type on the child itself so later code that inspects the part sees it.
            list.get_Item(0).setContentType(new ContentType(StringDecoder.decode(new byte[]{})));
            BodyPart part = ObjectConverter.convert(list.get_Item(0), BodyPart.class);
            if (part != null)
                part.setTransferEncoding(3);

            readBodyPart(ObjectConverter.convert(list.get_Item(0), BodyPart.class), false, null);
        } else {
            ContentType entityType = list.get_Item(0).getContentType();
            if (entityType == null) {
                entityType = new ContentType(StringDecoder.decode(new byte[]{}));
                list.get_Item(0).setContentType(entityType);
            }

            final String elementType = StringHelper.toLowerInvariant(entityType.getMediaType());
            switch (mediaTypeMap.lookup(elementType)) {
                case 8:
                case 15:
                {
                    // Recurses with synchronize false, so nested parts use the non-synchronizing
                    // branches of the readers.
                    processMultipart(list.get_Item(0), false);
                    break;
                }
                case 14:
                {
                    loadParts(list.get_Item(0));
                    break;
                }
                case 16:
                {
                    applyBodyPart(list.get_Item(0));
                    break;
                }
                case 18:
                {
                    readBodyPart(ObjectConverter.convert(list.get_Item(0), BodyPart.class), false, null);
                    break;
                }
                case 19:
                {
                    readHtmlBody(ObjectConverter.convert(list.get_Item(0), BodyPart.class), false, null);
                    break;
                }
                case 23:
                {
                    // Returns instead of breaking, because processRelatedParts already handles
                    // items 1 and up and the loop below would process them a second time.
                    processRelatedParts(list);
                    return;
                }
                case 24:
                {
                    // Goes through the children of the first item and turns each one into an
                    // attachment, skipping one media type.
                    List<MimeEntity> rfc822Parts = ((MultipartEntity) list.get_Item(0)).getParts();
                    if (rfc822Parts != null && rfc822Parts.size() >= 1) {
                        for (MimeEntity record : rfc822Parts) {
                            BodyPart part = (BodyPart) record;
                            if (StringDecoder.decode(new byte[]{}).equals(part.getContentType().getMediaType())) {
                                continue;
                            }

                            addAttachment(part, false);
                        }
                    }
                    break;
                }
                default:
                    // Any other type with a matching prefix is read as text; all remaining types
                    // become attachments, passing the caller's synchronize flag.
                    if (StringHelper.startsWith(elementType, StringDecoder.decode(new byte[]{}))) {
                        readBodyPart(ObjectConverter.convert(list.get_Item(0), BodyPart.class), false, null);
                    } else {
                        addAttachment(ObjectConverter.convert(list.get_Item(0), BodyPart.class), synchronize);
                    }

                    break;
            }
        }

        // Index 0 was handled above, so the loop covers only the remaining siblings and gives each
        // one a default Content-Type when missing.
        for (int index = 1; index < list.size(); index++) {
            ContentType itemType = list.get_Item(index).getContentType();
            if (itemType == null) {
                itemType = new ContentType(StringDecoder.decode(new byte[]{}));
                list.get_Item(index).setContentType(itemType);
            }

            final String mediaType = StringHelper.toLowerInvariant(itemType.getMediaType());
            switch (mediaTypeMap.lookup(mediaType)) {
                case 14:
                {
                    loadParts((MultipartEntity) list.get_Item(index));
                    break;
                }
                case 15:
                {
                    processMultipart(list.get_Item(index), false);
                    break;
                }
                case 16:
                {
                    applyBodyPart(list.get_Item(index));
                    break;
                }
                case 18:
                {
                    BodyPart inline = ObjectConverter.convert(list.get_Item(index), BodyPart.class);
                    // A text part becomes an attachment when a header has a given value, when its
                    // Content-Type has a name, or when its disposition is inline with a file name;
                    // otherwise it is read as body text.
                    if (list.get_Item(index).getHeaders().contains(StringDecoder.decode(new byte[]{}))
                            && StringDecoder.decode(new byte[]{}).equals(list.get_Item(index).getHeaders().get_Item(StringDecoder.decode(new byte[]{})))
                            || !StringHelper.isNullOrEmpty(list.get_Item(index).getContentType().getName())
                            || inline.getContentDisposition() != null && inline.getContentDisposition().getInline() && !StringHelper.isNullOrEmpty(inline.getContentDisposition().getFileName())) {
                        getAttachments().addItem(new Attachment(ObjectConverter.convert(list.get_Item(index), BodyPart.class)));
                        break;
                    }

                    readBodyPart(ObjectConverter.convert(list.get_Item(index), BodyPart.class), false, null);
                    break;
                }
                case 19:
                {
                    readHtmlBody((ObjectConverter.convert(list.get_Item(index), BodyPart.class)), false, null);
                    break;
                }
                case 20:
                case 24:
                {
                    List<MimeEntity> rfc822Parts;

                    // A non-multipart item is wrapped in a one-item list so the same loop handles
                    // both shapes.
                    if (ObjectConverter.isInstance(list.get_Item(index), MultipartEntity.class)) {
                        rfc822Parts = ((MultipartEntity) list.get_Item(index)).getParts();
                    } else {
                        rfc822Parts = new List<MimeEntity>();
                        rfc822Parts.addItem(list.get_Item(index));
                    }

                    if (rfc822Parts != null && rfc822Parts.size() >= 1) {
                        for (MimeEntity record : rfc822Parts) {
                            BodyPart part = (BodyPart) record;
                            // When the parent's header matches and the child has the given media
                            // type, the child gets a fixed disposition before the skip test below.
                            if (list.get_Item(index).getHeaders().contains(StringDecoder.decode(new byte[]{})) && StringDecoder.decode(new byte[]{}).equals(list.get_Item(index).getHeaders().get(StringDecoder.decode(new byte[]{}))) &&
                                    StringDecoder.decode(new byte[]{}).equals(part.getContentType().getMediaType())) {
                                part.setContentDisposition(new ContentDisposition(StringDecoder.decode(new byte[]{})));
                            }

                            if (StringDecoder.decode(new byte[]{}).equals(part.getContentType().getMediaType())) {
                                continue;
                            }

                            addAttachment((part), false);
                        }
                    }
                    break;
                }
                default:
                {
                    final BodyPart part = ObjectConverter.convert(list.get_Item(index), BodyPart.class);
                    if (part != null) {
                        // The outcome depends only on isEncodedPart: a part for which it returns
                        // false becomes an attachment, and any other part becomes a linked
                        // resource. Entities that are not BodyParts are skipped.
                        final boolean isEncodedPart = isEncodedPart(part);
                        if (!isEncodedPart && (part.getCharset() == null || part.getContentDisposition() == null
                                || !part.getContentDisposition().getInline() || !isEncodedPart)) {
                            addAttachment(ObjectConverter.convert(list.get_Item(index), BodyPart.class), false);
                            break;
                        }

                        this.getLinkedResources().addItem(new LinkedResource(part));
                    }

                    break;
                }
            }
        }
    }

}
