/*
 * Builds a message's body parts, alternate views, attachments and linked resources from a parsed
 * MIME tree, and prepares a copy of the message for MHT output. parseMimePart picks a parser from
 * the media-type code that mediaTypeMap returns. The parsers share two one-element arrays,
 * htmlPart and plainTextPart, as out-parameters: each keeps the first eligible body part it is
 * given, and most other parts become attachments, alternate views or linked resources.
 * toMhtMessage works on the result of deepClone. On that clone it rewrites the HTML body, its
 * charset and CSS according to MhtSaveOptions, then filters attachments, transfer encodings and
 * headers.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.MatchCollection;
import com.aspose.email.internal.af.Regex;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.ByteEncoder;
import com.aspose.email.internal.b.ByteSequenceBuilder;
import com.aspose.email.internal.b.Guid;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.io.Stream;
import java.io.Closeable;
import java.util.Iterator;
import java.util.regex.Pattern;

@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>, Closeable
{
    /**
     * Built once per instance from a fresh GUID, the current long time string and other decoded
     * pieces, so the GUID makes each instance's value differ.
     */
    private final String uniqueId = StringHelper.concat(new String[] {Guid.newGuid().toString(), StringDecoder.decode(new byte[] {}), DateTime.getNow().toLongTimeString(), StringDecoder.decode(new byte[] {}), ByteEncoder.encode(new ByteSequenceBuilder().toByteArray())});
    
    private static final String markerText = StringDecoder.decode(new byte[] {});
    private static final String labelText = StringDecoder.decode(new byte[] {});
    private static final String tokenText = StringDecoder.decode(new byte[] {});
    /**
     * Filled by parseAlternativeParts and changed by addOrReplaceAlternateView, which matches
     * entries by media type.
     */
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    /**
     * Message-level linked resources; parseMixedParts adds parts here that it does not treat as
     * attachments.
     */
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String bodyText;
    String htmlBody;
    TextEncoding textEncoding;
    boolean dirty;
    boolean disposed;
    MessageData composer;
    /**
     * Its charset is written into the HTML body by toMhtMessage when the body has no charset
     * marker or no body at all.
     */
    TextEncoding fallbackEncoding;
    Stream sourceStream;
    /**
     * Set to null, together with sourceStream, whenever addOrReplaceAlternateView swaps an
     * existing view.
     */
    private MimeEntity cachedLayout;
    
    /**
     * Replaces only the first view whose media type matches case-insensitively, and appends the
     * view when none matches; a replaced view's linked resources are carried over to the new one.
     */
    final void addOrReplaceAlternateView(String mediaType, AlternateView alternateView)
    {
        for (int i = 0; i < this.alternateViews.size(); i++)
        {
            if (StringHelper.compareIgnoreCase(this.alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                // Copies the old view's linked resources into the incoming view before the swap,
                // so they stay with the message; the incoming view's own collection must not be
                // null.
                if (this.alternateViews.get_Item(i).getLinkedResources() != null)
                {
                    for (LinkedResource lr : this.alternateViews.get_Item(i).getLinkedResources())
                    {
                        alternateView.getLinkedResources().addItem(lr);
                    }
                }
                this.alternateViews.set_Item(i, alternateView);
                // The structure changed, so the cached layout and source stream are dropped rather
                // than reused.
                this.cachedLayout = null;
                this.sourceStream = null;
                return;
            }
        }
        this.alternateViews.addItem(alternateView);
    }
    
    /**
     * Case-insensitive media-type check over the current alternate views; returns false when the
     * collection is empty.
     */
    private boolean hasAlternateView(String mediaType)
    {
        for (int i = 0; i < this.alternateViews.size(); i++)
        {
            if (StringHelper.compareIgnoreCase(this.alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * htmlPart and plainTextPart must be one-element arrays; a slot that is still null can take
     * the first eligible part found. Code 16 goes to parseMixedParts, code 14 to
     * parseAlternativeParts, and any other code to parseMultipartChildren.
     */
    final void parseMimePart(MultipartPart mpp, MimePart[] htmlPart, MimePart[] plainTextPart)
    {
        final String mediaType = mpp.getContentType().getMediaType();
        switch (mediaTypeMap.lookup(mediaType))
        {
            case 16:
                this.parseMixedParts(mpp, htmlPart, plainTextPart);
                break;
            
            case 14:
                this.parseAlternativeParts(mpp, htmlPart, plainTextPart);
                break;
            
            default:
                this.parseMultipartChildren(mpp, htmlPart, plainTextPart);
                break;
        }
    }
    
    /**
     * Only the first child can become a body or be parsed as nested structure. Every later child
     * becomes an attachment, and a later multipart child is flattened one level, so each of its
     * direct children becomes an attachment. A part with no children is left unchanged.
     */
    private void parseMultipartChildren(MultipartPart mpp, MimePart[] htmlPart, MimePart[] plainTextPart)
    {
        if (mpp.getChildren().size() < 1)
        {
            return;
        }
        final String mediaType = ((MimePart)mpp.getChildren().get_Item(0)).getContentType().getMediaType();
        switch (mediaTypeMap.lookup(mediaType))
        {
            case 14:
                // Codes 14 and 16 are cast to MultipartPart, so parts mapped to those codes must
                // be multipart.
                this.parseAlternativeParts((MultipartPart)mpp.getChildren().get_Item(0), htmlPart, plainTextPart);
                break;
            
            case 16:
                this.parseMixedParts((MultipartPart)mpp.getChildren().get_Item(0), htmlPart, plainTextPart);
                break;
            
            case 19:
                // The first child fills the plain-text slot only if the slot is empty and its
                // disposition is missing or its type differs (flags 5) from a decoded disposition
                // name; otherwise it is stored as an attachment.
                if (plainTextPart[0] == null && (((MimePart)mpp.getChildren().get_Item(0)).getDisposition() == null || !StringHelper.equalsWithFlags(((MimePart)mpp.getChildren().get_Item(0)).getDisposition().getDispositionType(), StringDecoder.decode(new byte[] {}), (short)5)))
                {
                    plainTextPart[0] = (MimePart)mpp.getChildren().get_Item(0);
                }
                else
                {
                    this.addAttachmentFromPart((MimePart)mpp.getChildren().get_Item(0));
                }
                break;
            
            default:
                // For any other code, a media type that starts with a decoded prefix can fill the
                // HTML slot under the same rule; every other first child becomes an attachment.
                if (StringHelper.startsWithFlags(mediaType, StringDecoder.decode(new byte[] {}), (short)5))
                {
                    if (htmlPart[0] == null && (((MimePart)mpp.getChildren().get_Item(0)).getDisposition() == null || !StringHelper.equalsWithFlags(((MimePart)mpp.getChildren().get_Item(0)).getDisposition().getDispositionType(), StringDecoder.decode(new byte[] {}), (short)5)))
                    {
                        htmlPart[0] = (MimePart)mpp.getChildren().get_Item(0);
                    }
                    else
                    {
                        this.addAttachmentFromPart((MimePart)mpp.getChildren().get_Item(0));
                    }
                }
                else
                {
                    this.addAttachmentFromPart((MimePart)mpp.getChildren().get_Item(0));
                }
                break;
        }
        // Starts at 1 because index 0 was handled by the switch above.
        for (int i = 1; i < mpp.getChildren().size(); i++)
        {
            // A null result marks a child that is not multipart, and that child is attached
            // directly.
            final MultipartPart child = ObjectConverter.<MultipartPart>cast(mpp.getChildren().get_Item(i), MultipartPart.class);
            if (child != null)
            {
                for (final MimePart part : child.getChildren())
                {
                    this.addAttachmentFromPart(part);
                }
            }
            else
            {
                this.addAttachmentFromPart((MimePart)mpp.getChildren().get_Item(i));
            }
        }
    }
    
    /**
     * Handles each child in order: code 19 and code 18 compete for the text and HTML slots, code
     * 16 becomes an alternate view whose children are parsed as related parts, and code 15
     * recurses into parseMultipartChildren. Any other code becomes an alternate view carrying only
     * the part's headers.
     */
    private void parseAlternativeParts(MultipartPart mpp, MimePart[] htmlPart, MimePart[] plainTextPart)
    {
        for (final MimePart part : mpp.getChildren())
        {
            final String mediaType = part.getContentType().getMediaType();
            switch (mediaTypeMap.lookup(mediaType))
            {
                case 19:
                    // When the text slot is already taken, or the disposition matches the decoded
                    // name, the part becomes an attachment. With two plain-text children and no
                    // dispositions, the first fills the slot and the second is attached.
                    if (plainTextPart[0] == null && (part.getDisposition() == null || !StringHelper.equalsWithFlags(part.getDisposition().getDispositionType(), StringDecoder.decode(new byte[] {}), (short)5)))
                    {
                        plainTextPart[0] = part;
                    }
                    else
                    {
                        this.addAttachmentFromPart(part);
                    }
                    break;
                
                case 18:
                    if (htmlPart[0] == null && (part.getDisposition() == null || !StringHelper.equalsWithFlags(part.getDisposition().getDispositionType(), StringDecoder.decode(new byte[] {}), (short)5)))
                    {
                        htmlPart[0] = part;
                    }
                    else
                    {
                        this.addAttachmentFromPart(part);
                    }
                    break;
                
                case 16:
                {
                    final AlternateView altView = new AlternateView();
                    altView.setContentType(part.getContentType());
                    // The part's description is used as the content id.
                    altView.setContentId(part.getDescription());
                    altView.setTransferEncoding(part.getTransferEncodingType());
                    // Related children are parsed before the view is added, so its linked
                    // resources are already filled when it joins the collection.
                    this.parseRelatedParts((MultipartPart)part, altView, htmlPart, plainTextPart);
                    this.getAlternateViews().addItem(altView);
                    break;
                }
                
                case 15:
                    this.parseMultipartChildren((MultipartPart)part, htmlPart, plainTextPart);
                    break;
                
                default:
                {
                    final AlternateView altView = new AlternateView();
                    altView.setContentType(part.getContentType());
                    altView.setContentId(part.getDescription());
                    altView.setTransferEncoding(part.getTransferEncodingType());
                    this.getAlternateViews().addItem(altView);
                    break;
                }
            }
        }
    }
    
    /**
     * Unlike the other parsers, there is no disposition check here: the first text or HTML part
     * fills its empty slot whatever its disposition. Any later part of that code becomes a message
     * attachment, and parts of other codes become linked resources of altView.
     */
    private void parseRelatedParts(MultipartPart mpp, AlternateView altView, MimePart[] htmlPart, MimePart[] plainTextPart)
    {
        for (final MimePart part : mpp.getChildren())
        {
            final String mediaType = part.getContentType().getMediaType();
            switch (mediaTypeMap.lookup(mediaType))
            {
                case 19:
                    if (plainTextPart[0] == null)
                    {
                        plainTextPart[0] = part;
                    }
                    else
                    {
                        this.addAttachmentFromPart(part);
                    }
                    break;
                
                case 18:
                    if (htmlPart[0] == null)
                    {
                        htmlPart[0] = part;
                    }
                    else
                    {
                        this.addAttachmentFromPart(part);
                    }
                    break;
                
                default:
                {
                    this.addLinkedResource(part, altView.getLinkedResources());
                    break;
                }
            }
        }
    }
    
    /**
     * Copies only the content id, taken from the description, the content type and the transfer
     * encoding into a new resource, then appends it to the given collection.
     */
    private void addLinkedResource(MimePart part, LinkedResourceCollection linkedResource)
    {
        final LinkedResource linkedRes = new LinkedResource();
        linkedRes.setContentId(part.getDescription());
        linkedRes.setContentType(part.getContentType());
        linkedRes.setTransferEncoding(part.getTransferEncodingType());
        linkedResource.addItem(linkedRes);
    }
    
    /**
     * Builds an attachment from the part's content type, disposition and transfer encoding, and
     * adds it to the message's attachments.
     */
    private void addAttachmentFromPart(MimePart part)
    {
        final Attachment attachment = new Attachment();
        attachment.setContentType(part.getContentType());
        attachment.getMimeInfo().setContentDisposition(part.getDisposition());
        attachment.setTransferEncoding(part.getTransferEncodingType());
        // The part's file name is used only when getName is still null or empty after the content
        // type and disposition have been copied.
        if (StringHelper.isNullOrEmpty(attachment.getName()))
        {
            attachment.setName(part.getFileName());
        }
        this.getAttachments().addItem(attachment);
    }
    
    /**
     * Code 19 and code 18 fill the text and HTML slots under the disposition rule, and code 14
     * recurses into parseAlternativeParts. Other parts become attachments or message-level linked
     * resources.
     */
    private void parseMixedParts(MultipartPart mpp, MimePart[] htmlPart, MimePart[] plainTextPart)
    {
        for (final MimePart part : mpp.getChildren())
        {
            final String mediaType = part.getContentType().getMediaType();
            switch (mediaTypeMap.lookup(mediaType))
            {
                case 19:
                {
                    if (plainTextPart[0] == null && (part.getDisposition() == null || !StringHelper.equalsWithFlags(part.getDisposition().getDispositionType(), StringDecoder.decode(new byte[] {}), (short)5)))
                    {
                        plainTextPart[0] = part;
                    }
                    else
                    {
                        this.addAttachmentFromPart(part);
                    }
                    break;
                }
                
                case 18:
                {
                    if (htmlPart[0] == null && (part.getDisposition() == null || !StringHelper.equalsWithFlags(part.getDisposition().getDispositionType(), StringDecoder.decode(new byte[] {}), (short)5)))
                    {
                        htmlPart[0] = part;
                    }
                    else
                    {
                        this.addAttachmentFromPart(part);
                    }
                    break;
                }
                
                case 14:
                    this.parseAlternativeParts((MultipartPart)part, htmlPart, plainTextPart);
                    break;
                
                default:
                {
                    // A part becomes an attachment if it has no disposition and its media type
                    // contains a decoded substring, or if its disposition type equals the decoded
                    // name; every other part is kept as a linked resource of the message.
                    if ((part.getDisposition() == null && StringHelper.containsText(mediaType, StringDecoder.decode(new byte[] {}))) || (part.getDisposition() != null && StringHelper.equalsWithFlags(part.getDisposition().getDispositionType(), StringDecoder.decode(new byte[] {}), (short)5)))
                    {
                        this.addAttachmentFromPart(part);
                    }
                    else
                    {
                        this.addLinkedResource(part, this.getLinkedResources());
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Applies the MHT options to a deep clone and returns it. The flags come from
     * getMhtFormatOptions: bit 0x1 selects full-message CSS inlining, a clear bit 0x2 drops
     * non-inline attachments, and bit 0x8 forces transfer encoding 3.
     */
    private MailMessage toMhtMessage(MhtSaveOptions options)
    {
        int mhtFormatOptions = options.getMhtFormatOptions();
        final MailMessage message = this.deepClone();
        // Detaches the clone from any source stream, so it is built from its edited fields.
        message.sourceStream = null;
        // The original's HTML body is checked for emptiness, but the regex runs on the clone's
        // body.
        if (options.getSkipInlineImages() && !StringHelper.isNullOrEmpty(this.getHtmlBody()))
        {
            final String inlineImagePattern = StringDecoder.decode(new byte[] {});
            final MatchCollection matches = new Regex(inlineImagePattern).matches(message.getHtmlBody());
            if (matches.getCount() > 0)
            {
                final TextBuilder fixedHtmlBody = new TextBuilder(message.getHtmlBody());
                final Iterator iterator = matches.iterator();
                while (iterator.hasNext())
                {
                    final String inlineSource = ((RegexMatch)iterator.next()).getGroups().getGroup(1).getValue();
                    // Each captured source is replaced everywhere with the default text. When two
                    // matches capture the same source, the first replace clears all copies and the
                    // second finds nothing.
                    if (inlineSource != null && !StringHelper.equalsText(inlineSource, StringHelper.defaultText))
                    {
                        fixedHtmlBody.replace(inlineSource, StringHelper.defaultText);
                    }
                }
                message.setHtmlBody(fixedHtmlBody.toString());
            }
        }
        if (options.getExtractHTMLBodyResourcesAsAttachments())
        {
            // The resolver rewrites the HTML body, and every resource it returns is added to the
            // clone as an Attachment; the cast requires each to be one.
            final HtmlResourceAttachmentResolver resolver = new HtmlResourceAttachmentResolver(message.getHtmlBody(), options);
            message.setHtmlBody(resolver.resolve());
            for (final AttachmentBase attachment : resolver.getAttachments())
            {
                message.addAttachment((Attachment)attachment);
            }
        }
        if (!StringHelper.isNullOrEmpty(message.getHtmlBody()))
        {
            final String replacedHtml = message.getHtmlBody().replace(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {})).replace(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
            // Flag 32 is Pattern.DOTALL, so each match removed here may span line breaks.
            message.setHtmlBody(Pattern.compile(StringDecoder.decode(new byte[] {}), 32).matcher(replacedHtml).replaceAll(""));
            normalizeHtmlStyles(message);
            if (StringHelper.containsSubstring(message.getHtmlBody(), StringDecoder.decode(new byte[] {})))
            {
                // The linked-HTML result, and below it the image-HTML result, replaces the body
                // only when it is non-empty.
                final String cleanedHtml = buildLinkedHtml(message, options);
                if (!StringHelper.isNullOrEmpty(cleanedHtml))
                {
                    message.setHtmlBody(cleanedHtml);
                }
                if (StringHelper.containsSubstring(message.getHtmlBody(), StringDecoder.decode(new byte[] {})))
                {
                    final String dataHtml = buildImageHtml(message, options);
                    if (!StringHelper.isNullOrEmpty(dataHtml))
                    {
                        message.setHtmlBody(dataHtml);
                    }
                }
            }
            final int charSetStartIndex = StringHelper.indexOfFrom(message.getHtmlBody(), StringDecoder.decode(new byte[] {}), EncodingHelper.getDefaultCodePageIndex());
            // No charset marker was found. A head marker at an index above 0 is replaced with a
            // charset declaration built from fallbackEncoding; a head marker at index 0, or none
            // at all, makes the whole body wrapped in a template with that charset.
            if (charSetStartIndex == -1)
            {
                final int headStartIndex = StringHelper.indexOfFrom(message.getHtmlBody(), StringDecoder.decode(new byte[] {}), EncodingHelper.getDefaultCodePageIndex());
                if (headStartIndex > 0)
                {
                    message.setHtmlBody(StringHelper.replaceText(message.getHtmlBody(), StringDecoder.decode(new byte[] {}), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {message.fallbackEncoding.getCharset()})));
                }
                else
                {
                    final String htmlBodyText = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {message.fallbackEncoding.getCharset(), message.getHtmlBody()});
                    message.setHtmlBody(htmlBodyText);
                }
            }
            else
            {
                // With a subject charset set and a fallback equal to the default encoding, the
                // subject charset is inserted. Otherwise textEncoding wins over fallbackEncoding,
                // and nothing is inserted when both are null.
                if (message.getSubjectCharset() != null && message.fallbackEncoding != null && EncodingHelper.sameEncoding(message.fallbackEncoding, TextEncoding.getDefaultEncoding()))
                {
                    final String insertedCharsetHtml = insertCharset(message.getHtmlBody(), message.getSubjectCharset());
                    if (!StringHelper.isNullOrEmpty(insertedCharsetHtml))
                    {
                        message.setHtmlBody(insertedCharsetHtml);
                    }
                }
                else if (message.fallbackEncoding != null || message.textEncoding != null)
                {
                    final TextEncoding charset = (message.textEncoding == null) ? message.fallbackEncoding : message.textEncoding;
                    final String insertedCharsetHtml = insertCharset(message.getHtmlBody(), charset);
                    if (!StringHelper.isNullOrEmpty(insertedCharsetHtml))
                    {
                        message.setHtmlBody(insertedCharsetHtml);
                    }
                }
            }
        }
        else if (message.bodyText != null)
        {
            String bodyHtml;
            if (message.getState() != null)
            {
                // Decodes bodyText with the state encoding, except that a state equal to the
                // default encoding is replaced by Unicode; with no state, the default decoding is
                // used.
                bodyHtml = TextCodec.decodeWith(message.bodyText, message.getState().equals(TextEncoding.getDefaultEncoding()) ? TextEncoding.getUnicodeEncoding() : message.getState());
            }
            else
            {
                bodyHtml = TextCodec.decodeDefault(message.bodyText);
            }
            message.setHtmlBody(bodyHtml);
        }
        else
        {
            // With neither HTML nor plain text, the body becomes a template filled only with the
            // fallback charset.
            message.setHtmlBody(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {message.fallbackEncoding.getCharset()}));
        }
        if ((mhtFormatOptions & 0x1) == 0x1)
        {
            new CssInliner(options).inline(message, mhtFormatOptions);
        }
        else
        {
            message.setHtmlBody(CssInliner.inlineStyles(message.getHtmlBody(), options.getCssStyles()));
        }
        if ((mhtFormatOptions & 0x2) != 0x2)
        {
            // Iterates backwards so removeAt does not shift items not yet checked. With three
            // attachments where only index 0 is inline, index 2 and then index 1 are removed and
            // index 0 stays valid.
            for (int i = message.getAttachments().size() - 1; i >= 0; --i)
            {
                if (!message.getAttachments().get_Item(i).getContentDisposition().getInline())
                {
                    message.getAttachments().removeAt(i);
                }
            }
        }
        if ((mhtFormatOptions & 0x8) == 0x8)
        {
            for (final AlternateView view : message.getAlternateViews())
            {
                view.setTransferEncoding(3);
                for (final LinkedResource resource : view.getLinkedResources())
                {
                    resource.setTransferEncoding(3);
                }
            }
            for (final Attachment attachment2 : message.getAttachments())
            {
                attachment2.setTransferEncoding(3);
            }
            for (final LinkedResource resource : message.getLinkedResources())
            {
                resource.setTransferEncoding(3);
            }
        }
        // One header value is saved before filtering and put back afterwards when non-empty, so it
        // survives even if getAllowedHeaders does not list it.
        final String savedHeaderValue = message.getHeaders().get_Item(StringDecoder.decode(new byte[] {}));
        if (!options.getSaveAllHeaders())
        {
            message.composer.setHeaders(filterHeaders(message.getHeaders(), options));
        }
        if (!StringHelper.isNullOrEmpty(savedHeaderValue))
        {
            message.getHeaders().set_Item(StringDecoder.decode(new byte[] {}), savedHeaderValue);
        }
        // Sets the header named by entry 16 of StringIndexTable last, so filtering cannot remove
        // it.
        message.getHeaders().set_Item(StringIndexTable.getName(16), StringDecoder.decode(new byte[] {}));
        return message;
    }
    
    /**
     * Keeps only the names that getAllowedHeaders contains, and only the first value of each, so a
     * header with several values is reduced to one.
     */
    private static HeaderCollection filterHeaders(HeaderCollection headers, MhtSaveOptions options)
    {
        final HeaderCollection filteredHeaders = new HeaderCollection();
        for (final String name : headers.getKeys())
        {
            if (options.getAllowedHeaders().containsItem(name))
            {
                filteredHeaders.setValue(name, headers.getFirstValue(name));
            }
        }
        return filteredHeaders;
    }
    
    private static void normalizeHtmlStyles(MailMessage message)
    {
        // Counts occurrences as the number of split pieces minus one.
        final int openCount = StringHelper.splitText(message.getHtmlBody(), new String[] {StringDecoder.decode(new byte[] {})}, 0).length - 1;
        final int closeCount = StringHelper.splitText(message.getHtmlBody(), new String[] {}, 0).length - 1;
        final int firstMarkerIndex = StringHelper.indexOfText(message.getHtmlBody(), StringDecoder.decode(new byte[] {}));
        final int lastMarkerIndex = StringHelper.lastIndexOfText(message.getHtmlBody(), StringDecoder.decode(new byte[] {}));
        // Leaves the body as it is when a marker is missing, first and last positions coincide, or
        // the open and close counts match.
        if (firstMarkerIndex < 0 || lastMarkerIndex < 0 || firstMarkerIndex == lastMarkerIndex || openCount == closeCount)
        {
            return;
        }
        // From here on, html holds the body only up to and including the first marker; text after
        // it is not kept.
        String html = StringHelper.substring(message.getHtmlBody(), 0, firstMarkerIndex + StringDecoder.decode(new byte[] {}).length());
        if (StringHelper.containsSubstring(html, StringDecoder.decode(new byte[] {})) && !StringHelper.containsSubstring(html, StringDecoder.decode(new byte[] {})))
        {
            // Both indexes are measured in the full body, and the span from the start through the
            // last closing brace is removed from the prefix only when start precedes end.
            final int removeStartIndex = StringHelper.indexOfText(message.getHtmlBody(), StringDecoder.decode(new byte[] {}));
            final int removeEndIndex = StringHelper.lastIndexOfText(message.getHtmlBody(), "}") + 1;
            if (removeStartIndex >= 0 && removeEndIndex >= 0 && removeStartIndex < removeEndIndex)
            {
                html = StringHelper.removeRange(html, removeStartIndex, removeEndIndex - removeStartIndex);
            }
        }
        // Each call checks one marker pair and strips it when only one side of the pair is
        // present.
        html = removeUnpairedMarkers(html, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        html = removeUnpairedMarkers(html, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        html = removeUnpairedMarkers(html, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        message.setHtmlBody(html);
    }
    
    // Removes both markers when only one of them occurs in the text.
    private static String removeUnpairedMarkers(String text, String openMarker, String closeMarker)
    {
        if ((StringHelper.containsSubstring(text, openMarker) && !StringHelper.containsSubstring(text, closeMarker)) || (!StringHelper.containsSubstring(text, openMarker) && StringHelper.containsSubstring(text, closeMarker)))
        {
            // Replaces every occurrence of both markers with StringHelper.defaultText. Text
            // holding both markers, or neither, comes back unchanged, even when their counts
            // differ.
            text = StringHelper.replaceText(StringHelper.replaceText(text, openMarker, StringHelper.defaultText), closeMarker, StringHelper.defaultText);
        }
        return text;
    }
    
    
    
    /**
     * Pairs a byte-array transform, which receives the data and a hashOnly flag, with the name of
     * the algorithm it applies.
     */
    interface Signer
    {
        byte[] transform(byte[] data, boolean hashOnly);
        String getAlgorithmName();
    }
}
