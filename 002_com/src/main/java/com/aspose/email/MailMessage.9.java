/*
 * Builds the MIME tree for a mail message and serializes it to bytes. buildContent picks a layout
 * from the counts of alternate views, attachments and linked resources and from the composer's
 * content-type header. It assembles MimeMultipart and MimePart objects from the body strings,
 * views, resources and attachments, installs the result as the composer's body, and returns the
 * boundaries it added. toBytes and toSigningBytes clear cachedLayout first, so buildContent always
 * rebuilds, then stream the composer's body through a MimeWriter or MimeSigningWriter into memory.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.base.ByteEncoder;
import com.aspose.email.internal.base.ByteSequenceBuilder;
import com.aspose.email.internal.base.ApiVisibility;
import com.aspose.email.internal.base.StringHelper;
import com.aspose.email.internal.base.Guid2;
import com.aspose.email.internal.collections.ValueStack;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import java.io.Closeable;
import java.util.Iterator;

/**
 * Message state is split between the body strings, the view, resource and attachment collections,
 * and the composer (a MessageModel), whose headers and body buildContent rewrites on every
 * serialization.
 */
@ApiVisibility
public class MailMessage extends ImapStateHolder implements IMessage, IPreferredTextEncodingProvider,
        IDisposable, IGenericEnumerable<MailMessage>, Closeable
{
    /**
     * Per-instance identifier made of a new GUID, the current long time string and the encoding of
     * an empty built byte sequence, joined with decoded separators; the GUID makes it differ
     * between instances.
     */
    private final String uniqueId = StringHelper.concat(new String[]{Guid2.newGuid().toString(), TextDecoder.decode(new byte[]{}), DateTime.getNow()
            .toLongTimeString(), TextDecoder.decode(new byte[]{}), ByteEncoder
            .encode(new ByteSequenceBuilder()
            .build())});
    /**
     * Decoded once when the class loads and shared by all instances.
     */
    private static final String RESERVED_TOKEN = TextDecoder.decode(new byte[]{});
    private static final String SECONDARY_TOKEN = TextDecoder.decode(new byte[]{});

    AlternateViewCollection alternateViews = new AlternateViewCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    /**
     * Plain-text body; buildContent turns it into a plain view only when isBodyHtml() is false.
     */
    String bodyText;
    /**
     * HTML body; used when there is no plain text body or the message is marked HTML.
     */
    String htmlBody;
    /**
     * Encoding handed to AlternateView.fromContent when body strings are turned into views.
     */
    TextEncoding textEncoding;
    /**
     * Read only in the single-part branch of buildContent, where it decides whether the one-child
     * multipart wrapper is kept.
     */
    boolean dirty;
    MessageModel composer;
    /**
     * View that buildContent builds from bodyText or htmlBody; it is disposed and set to null at
     * the start of every rebuild, so it never outlives one build.
     */
    private AlternateView htmlView;
    /**
     * Boundaries from an earlier layout; returned as is when the cached layout is reused, and
     * otherwise handed to MimeMultipart as a queue before new multiparts are made.
     */
    List<String> boundaries = new List<String>();
    private boolean isUpdated;
    private boolean charsetFixed;
    /**
     * When true, cached-layout reuse is skipped and attachments keep their own transfer encoding.
     */
    boolean autoDetectCharset = false;
    /**
     * Earlier MIME root that buildContent may install again without rebuilding; both serializers
     * set it to null first.
     */
    private MimeRoot cachedLayout;
    MessageHook signer;


    /**
     * Reads the first content-type value from the composer's headers and returns true only when it
     * is present, has a media type, and that media type contains the given text under
     * StringHelper's comparison option 5; a missing header or media type gives false.
     */
    private boolean hasMediaType(String mediaType)
    {
        ContentType cnt = ((ContentType) (composer.getHeaders()
                .getFirstValue(TextDecoder.decode(new byte[]{}))));
        return (cnt != null && cnt.getMediaType() != null && (StringHelper
                .indexOf(cnt.getMediaType(),
                        mediaType,
                        (short) 5) >= 0));
    }

    /**
     * Returns one named parameter of the composer's content type, or null when the header is
     * missing or lacks that parameter.
     */
    private String getContentTypeParameter()
    {
        ContentType contType = ((ContentType) (composer.getHeaders()
                .getFirstValue(TextDecoder.decode(new byte[]{}))));
        if (contType != null && contType.getParameters().containsKey(TextDecoder.decode(new byte[]{})))
        {
            return contType.getParameters().get_Item(TextDecoder.decode(new byte[]{}));
        }
        return null;
    }


    /**
     * Depth-first search: true when this part's media type equals TnefDocument.EMPTY or when any
     * descendant of a multipart matches; null input or a leaf that does not match gives false.
     */
    private static boolean containsPlainText(MimePart mimePart)
    {
        if ((mimePart != null) && (mimePart.getContentType() != null) && TnefDocument.EMPTY
                .equals(mimePart.getContentType().getMediaType()))
        {
            return true;
        }

        // tryCast yields null for a leaf part, which ends the recursion.
        MimeMultipart multipart = ObjectConverter.tryCast(mimePart, MimeMultipart.class);
        if (multipart != null)
        {
            for (MimeEntity entity : multipart.getParts())
            {
                if (containsPlainText((MimePart) entity))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Installs a freshly built (or cached) MIME body on the composer and returns the boundaries it
     * assigned through addBoundary. It has five layouts: no views and no attachments; no views
     * with non-reference attachments; the general multipart case; and one plain or HTML view
     * alone, which becomes the body itself.
     */
    List<String> buildContent()
    {
        // The cached layout is reused only when charset detection, signing and encryption are all
        // off, it has at least one part, and no part in it matches containsPlainText.
        if ((!autoDetectCharset && !isSigned() && !isEncrypted()) && ((cachedLayout != null)) && cachedLayout
                .getParts().size() > 0
                && !containsPlainText(cachedLayout))
        {
            // The cached structure is reused as it is.
            cachedLayout.getPendingChanges().clear();
            // Installing the cached root skips every rebuild step below, including the
            // reference-attachment headers.
            composer.setBody(cachedLayout);

            // Returns the field itself, not a copy, so the caller shares the stored boundary list.
            return this.boundaries;
        }

        // Collects boundaries from this build only; a branch that makes no multipart returns it
        // empty.
        List<String> boundary = new List<String>();

        // With no attachments, a leftover disposition header of one particular type is removed
        // along with a second header, so an attachment-style disposition does not stay on a body
        // that now has no attachments.
        if (getAttachments().size() == 0)
        {
            if (getHeaders()
                    .contains(TextDecoder.decode(new byte[]{})))
            {
                ContentDisposition disposition = new ContentDisposition(getHeaders()
                        .get_Item(TextDecoder.decode(new byte[]{})));
                if (TextDecoder.decode(new byte[]{}).equals(disposition.getDispositionType()))
                {
                    getHeaders()
                            .remove(TextDecoder.decode(new byte[]{}));
                    getHeaders().remove(TextDecoder.decode(new byte[]{}));
                }
            }
        }

        // Reference-attachment headers are removed here because the loops below add them again;
        // without this each rebuild would pile up duplicate values.
        getHeaders().remove(ReferenceAttachment.EMPTY_STRING);

        // Disposes the view made by the last build before a new one is created.
        if (htmlView != null)
        {
            htmlView.dispose();
            htmlView = (AlternateView) null;
        }
        // tryCast returns null when the header is missing or not a ContentType, and several later
        // tests treat that null as "no declared type".
        ContentType contType = ObjectConverter
                .tryCast(composer.getHeaders()
                        .getFirstValue(TextDecoder.decode(new byte[]{})),
                        ContentType.class);
        // Gives MimeMultipart the stored boundaries as a ValueStack, from which the multiparts
        // created below may take their boundary strings, so a rebuilt message can keep the
        // boundaries it had before.
        MimeMultipart.setBoundaryQueue(new ValueStack<String>(this.boundaries));
        // Case with no views and no attachments: the body comes only from bodyText or htmlBody and
        // the message-level linked resources.
        if (getAlternateViews().size() == 0 && getAttachments().size() == 0)
        {
            // Plain text wins only when the message is not marked HTML; otherwise htmlBody is used
            // if set, and with neither htmlView stays null.
            if ((bodyText != null) && !isBodyHtml())
            {
                htmlView = AlternateView.fromContent(bodyText, textEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (htmlBody != null)
            {
                htmlView = AlternateView.fromContent(htmlBody, textEncoding, MediaTypeNames.Text.HTML);
            }

            if (linkedResources.size() > 0)
            {
                MimeMultipart multiPart;
                // Resources without any body text: they become the only children of a kind 0
                // multipart, the kind also used for the mixed container below.
                if (htmlView == null)
                {
                    multiPart = new MimeMultipart(0);
                    addBoundary(multiPart, boundary);

                    {
                        LinkedResource link;
                        Iterator<LinkedResource> tempIterator = linkedResources
                                .iterator();
                        while (tempIterator.hasNext())
                        {
                            link = tempIterator.next();

                            // Null entries are skipped; every resource's stream is reset before
                            // its data is taken, as in every part-building step here.
                            if (link != null)
                            {
                                link.resetStream();
                                multiPart.getParts().addItem(link.getData2());
                            }
                        }
                    }
                    composer.setBody(multiPart);
                }
                else
                {
                    // A kind 3 multipart, the kind used for related below, holds the body view
                    // first and then each resource.
                    multiPart = new MimeMultipart(3);
                    addBoundary(multiPart, boundary);

                    multiPart.getParts()
                            .addItem(htmlView.getData2());
                    {
                        LinkedResource link;
                        Iterator<LinkedResource> tempIterator = linkedResources
                                .iterator();
                        while (tempIterator.hasNext())
                        {
                            link = tempIterator.next();

                            link.resetStream();

                            multiPart.getParts().addItem(link.getData2());
                        }
                    }
                    composer.setBody(multiPart);
                }
            }
            else
            {
                // Without resources the view's part is the whole body; with no view and no
                // declared type, a content type built from a decoded constant is set on the header
                // named by StringIndexTable entry 8, so the message still declares one.
                if (htmlView != null)
                {
                    composer.setBody(htmlView.getData2());
                }
                else if (contType == null)
                {
                    composer.getHeaders()
                            .replaceValue(StringIndexTable.getName(8),
                                    new ContentType(TextDecoder.decode(new byte[]{})));
                }
            }
        }
        // No alternate views, but attachments that are not references
        else if (getAlternateViews().size() == 0 && (getAttachments().size() > 0)
                && ((getAttachments().countReferenceAttachments() < getAttachments().size())))
        {
            // When the declared type contains either of two decoded values and the disposition
            // header contains a third, the first attachment whose media type is one of two others
            // becomes the whole body; boundary is still empty at that return.
            String cntDisp = composer.getHeaders().get_Item(TextDecoder.decode(new byte[]{}));
            if (((contType != null) && (cntDisp != null)) && ((StringHelper.indexOf(contType.getMediaType(), TextDecoder.decode(new byte[]{}), (short) 4) != -1) || (StringHelper.indexOf(contType.getMediaType(), TextDecoder.decode(new byte[]{}), (short) 4) != -1)) && (StringHelper.indexOf(cntDisp, TextDecoder.decode(new byte[]{}), (short) 4) != -1))
            {
                for (Attachment attachment : getAttachments())
                {
                    if ((attachment != null && (TextDecoder.decode(new byte[]{}).equals(attachment.getContentType().getMediaType()) || TextDecoder.decode(new byte[]{}).equals(attachment.getContentType().getMediaType()))))
                    {
                        composer.setBody(attachment.getData2());
                        return boundary;
                    }
                }
            }

            // Layout: mixed holds the body (or a related group of body and resources) first, then
            // every non-reference attachment in collection order.
            MimeMultipart mixed = new MimeMultipart(0);
            addBoundary(mixed, boundary);

            // Add the body part
            if ((bodyText != null) && !isBodyHtml())
            {
                htmlView = AlternateView.fromContent(bodyText, textEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (htmlBody != null)
            {
                htmlView = AlternateView.fromContent(htmlBody, textEncoding, MediaTypeNames.Text.HTML);
            }
            else
            {
                // Add empty string body part if there is no body
                htmlView = AlternateView
                        .createAlternateViewFromString(StringHelper.EMPTY);
            }

            // Body and message-level resources are grouped in a kind 3 multipart, which then
            // becomes the first child of mixed.
            if (linkedResources.size() > 0)
            {
                MimeMultipart multipart = new MimeMultipart(3);
                multipart.getParts().addItem(htmlView.getData2());
                addBoundary(multipart, boundary);

                for (LinkedResource linkedResource : linkedResources)
                {
                    linkedResource.resetStream();
                    multipart.getParts().addItem(linkedResource.getData2());
                }

                mixed.getParts().addItem(multipart);
            }
            else
            {
                mixed.getParts().addItem(htmlView.getData2());
            }

            // Add attachments
            for (Attachment attachment : getAttachments())
            {
                // Only attachments that are not URIs become MIME parts; URI attachments add just a
                // header value, which the removal before this branch keeps from repeating.
                if (attachment != null && !attachment.isUri())
                {
                    attachment.resetStream();
                    mixed.getParts().addItem(attachment.getData2());
                }
                else if (attachment != null && attachment.isUri())
                {
                    // Write the reference attachment header properties
                    getHeaders().add(ReferenceAttachment.EMPTY_STRING, ObjectConverter.tryCast(attachment, ReferenceAttachment.class).getDispositionOrTypeName());
                }
            }

            composer.setBody(mixed);
        }
        else if (((contType != null) && (StringHelper.indexOf(contType.getMediaType(), TextDecoder.decode(new byte[]{}), (short) 4) == 0)) || (getAlternateViews().size() != 1) || (getAlternateViews().get_Item(0).getLinkedResources().size() != 0) || (getAttachments().size() != 0) || (getLinkedResources().size() != 0) || (!hasAlternateView(MediaTypeNames.Text.PLAIN) && !hasAlternateView(MediaTypeNames.Text.HTML) && !StringHelper.equalsIgnoreCase(getAlternateViews().get_Item(0).getContentType().getMediaType(), TextDecoder.decode(new byte[]{}))))
        {
            MimeMultipart multiPart = null;
            MimeMultipart mixed = null;
            // When the declared type and its named parameter match decoded values, one view is
            // dropped by removeDuplicateView and the container is kind 3.
            if ((hasMediaType(TextDecoder.decode(new byte[]{}))) && ((TextDecoder.decode(new byte[]{}).equals(getContentTypeParameter()))))
            {
                removeDuplicateView();
                multiPart = new MimeMultipart(3);
            }
            else if (((getAttachments().size() == 0) && (getLinkedResources().size() == 0)
                    && !hasMediaType(TextDecoder.decode(new byte[]{})))
                    || (this.boundaries.size() == 1)
                    && (getAlternateViews().size() == 0 || getAlternateViews().size() == 1))
            {
                multiPart = new MimeMultipart(1, true);
            }
            else
            {
                multiPart = new MimeMultipart(1);
            }

            addBoundary(multiPart, boundary);

            {
                // Each non-null view is reset and added; a view with its own resources is first
                // wrapped in a nested kind 3 multipart holding the view and then its resources.
                AlternateView view;
                Iterator<AlternateView> tempIterator2 = getAlternateViews().iterator();
                while (tempIterator2.hasNext())
                {
                    view = tempIterator2.next();
                    if (view == null)
                    {
                        continue;
                    }

                    view.resetStream();
                    if (view.getLinkedResources().size() > 0)
                    {
                        MimeMultipart multipart = new MimeMultipart(3);
                        addBoundary(multipart, boundary);
                        String tempBoundaryMulti;
                        // Swaps the boundaries of the outer and nested multiparts, so the nested
                        // one ends up with the boundary first assigned to the outer container and
                        // the outer one takes the newly assigned boundary.
                        tempBoundaryMulti = multiPart.getContentType().getBoundary();
                        multiPart.getContentType().setBoundary(multipart.getContentType().getBoundary());
                        multipart.getContentType().setBoundary(tempBoundaryMulti);
                        // The nested multipart takes the view's own part headers so the wrapper
                        // carries them.
                        multipart.setPartHeaders(view.getData2().getPartHeaders());
                        multipart.getParts().addItem(view.getData2());
                        {
                            LinkedResource linkedResource;
                            Iterator<LinkedResource> tempIterator10 = view.getLinkedResources()
                                    .iterator();
                            while (tempIterator10.hasNext())
                            {
                                linkedResource = tempIterator10.next();

                                linkedResource.resetStream();
                                multipart.getParts().addItem(linkedResource.getData2());
                            }
                        }
                        multiPart.getParts().addItem(multipart);
                    }
                    else
                    {
                        multiPart.getParts().addItem(view.getData2());
                    }
                }
            }

            // Add linked resources if any
            if (linkedResources.size() > 0)
            {
                // When the container's media type already contains a decoded value, message-level
                // resources are appended to it directly instead of being wrapped.
                if (StringHelper.indexOf(multiPart.getContentType().getMediaType(), TextDecoder.decode(new byte[]{}), (short) 5) >= 0)
                {
                    for (LinkedResource link : linkedResources)
                    {
                        link.resetStream();
                        multiPart.getParts().addItem(link.getData2());
                    }
                }
                else
                {
                    MimeMultipart related = new MimeMultipart(3);
                    addBoundary(related, boundary);

                    // A container with one child is unwrapped: for one view and two resources,
                    // related gets the view's part and the two resources rather than a one-child
                    // multipart.
                    if (multiPart.getParts().size() == 1)
                    {
                        related.getParts().addItem((MimeEntity) multiPart.getParts()
                                .get_Item(0));
                    }
                    else
                    {
                        related.getParts().addItem(multiPart);
                    }

                    for (LinkedResource link : linkedResources)
                    {
                        link.resetStream();
                        related.getParts().addItem(link.getData2());
                    }

                    multiPart = related;
                }
            }

            // Add attachments if any
            if (getAttachments().size() > 0 && (getAttachments().countReferenceAttachments() < getAttachments().size()) || hasMediaType(TextDecoder.decode(new byte[]{})))
            {
                // Holds an attachment of one of two decoded media types, kept out of the loop and
                // added after all other attachments.
                MimePart deferredPart = null;
                if (hasMediaType(TextDecoder.decode(new byte[]{})))
                {
                    mixed = new MimeMultipart(4);

                    // setContentType replaces the ContentType object, so the generated boundary is
                    // saved first and put back on the new type.
                    String tempBoundFile = mixed.getContentType().getBoundary();
                    mixed.setContentType(new ContentType(TextDecoder.decode(new byte[]{})));
                    mixed.getContentType().setBoundary(tempBoundFile);
                }
                else if (hasMediaType(TextDecoder.decode(new byte[]{})))
                {
                    mixed = new MimeMultipart(0, false);
                    mixed.setContentType(contType);
                    addBoundary(mixed, boundary);
                }
                else if ((contType == null) || (StringHelper.indexOf(contType.getMediaType(), TextDecoder.decode(new byte[]{}), (short) 5) == -1) || ((contType.getParameters().get_Item(TextDecoder.decode(new byte[]{})) != null) && (TextDecoder.decode(new byte[]{}).equals(contType.getParameters().get_Item(TextDecoder.decode(new byte[]{}))))))
                {
                    mixed = new MimeMultipart(0, false);
                    addBoundary(mixed, boundary);
                }

                // Outer wrapper that carries the declared content type; it is only made when the
                // header has a given media type.
                MimeMultipart bodyPart = null;

                if (hasMediaType(TextDecoder.decode(new byte[]{})))
                {
                    bodyPart = new MimeMultipart(0, false);
                    bodyPart.setBody(null, contType);

                    // With exactly one attachment, bodyPart gets the body (unwrapped when single)
                    // and, if that attachment has one of two decoded media types, the attachment;
                    // it is installed and the method returns without the loop below.
                    if (getAttachments().size() == 1)
                    {
                        bodyPart.getParts().addItem((multiPart.getParts().size() == 1)
                                ? (MimeEntity) multiPart.getParts()
                                .get_Item(0)
                                : multiPart);

                        if (StringHelper.areEqual(getAttachments().get_Item(0).getContentType().getMediaType(), TextDecoder.decode(new byte[]{}))
                                || StringHelper.areEqual(getAttachments().get_Item(0).getContentType().getMediaType(), TextDecoder.decode(new byte[]{})))
                        {
                            getAttachments().get_Item(0).resetStream();
                            bodyPart.getParts().addItem(getAttachments().get_Item(0).getData2());
                        }
                        composer.setBody(bodyPart);
                        return boundary;
                    }
                }

                // With a given declared type and no container picked yet, the body multipart
                // itself is used, so attachments go in as its siblings.
                if (hasMediaType(TextDecoder.decode(new byte[]{})) && (mixed == null))
                {
                    mixed = multiPart;
                }
                else if (!hasMediaType(TextDecoder.decode(new byte[]{})))
                {
                    // Otherwise the body goes into mixed as its first child, unwrapped when it has
                    // one part.
                    mixed.getParts().addItem((multiPart.getParts().size() == 1)
                            ? (MimeEntity) multiPart.getParts()
                            .get_Item(0)
                            : multiPart);
                }

                {
                    Attachment attachment;
                    Iterator<Attachment> tempIterator116 = getAttachments().iterator();
                    while (tempIterator116.hasNext())
                    {
                        attachment = tempIterator116.next();

                        // Null entries are skipped; URI attachments only add a reference header
                        // value.
                        if (attachment == null)
                        {
                            continue;
                        }

                        if (attachment.isUri())
                        {
                            // Write the reference attachment header properties
                            getHeaders().add(ReferenceAttachment.EMPTY_STRING, ObjectConverter.tryCast(attachment, ReferenceAttachment.class).getDispositionOrTypeName());
                        }
                        else
                        {
                            // Attachments of the two deferred media types skip this block and go
                            // to deferredPart instead.
                            if (!StringHelper.areEqual(attachment.getContentType().getMediaType(), TextDecoder.decode(new byte[]{}))
                                    && !StringHelper.areEqual(attachment.getContentType()
                                    .getMediaType(),
                                    TextDecoder.decode(new byte[]{})))
                            {
                                attachment
                                        .resetStream();
                                if (TextDecoder.decode(new byte[]{})
                                        .equals(attachment.getData2()
                                                .getContentType()
                                                .getMediaType()))
                                {
                                    // The data part's transfer encoding is forced to 3 only when
                                    // charset detection is off.
                                    if (!autoDetectCharset)
                                    {
                                        attachment
                                                .getData2()
                                                .setTransferEncoding(
                                                        3);
                                    }
                                }

                                // An inline attachment of one media type with a non-empty file
                                // name has its media type changed to another decoded value before
                                // it is added.
                                if (attachment.getContentType() != null
                                        && TextDecoder.decode(new byte[]{})
                                        .equals(attachment
                                                .getContentType()
                                                .getMediaType())
                                        && (attachment
                                        .getContentDisposition() != null && attachment
                                        .getContentDisposition()
                                        .getInline())
                                        && !StringHelper
                                        .isNullOrEmpty(attachment
                                                .getContentDisposition()
                                                .getFileName()))
                                {
                                    attachment
                                            .getContentType().setMediaType(TextDecoder.decode(new byte[]{}));
                                }

                                mixed.getParts().addItem(attachment.getData2());
                            }
                            else
                            {
                                deferredPart = attachment.getData2();
                            }
                        }
                    }
                }

                // With a bodyPart wrapper and a deferred attachment, the wrapper holds mixed and
                // then that attachment; if no attachment was deferred, bodyPart is not used and
                // mixed becomes the body.
                if (bodyPart != null && deferredPart != null)
                {
                    bodyPart.getParts().addItem(mixed);
                    bodyPart.getParts().addItem(deferredPart);
                    composer.setBody(bodyPart);
                }
                else
                {
                    if (deferredPart != null)
                    {
                        mixed.getParts().addItem(deferredPart);
                    }
                    composer.setBody(mixed);
                }
            }
            else if ((multiPart.getParts().size() == 1) && (StringHelper
                    .isNullOrEmpty(bodyText)))
            {
                for (Attachment attachment : getAttachments())
                {
                    if (attachment != null && attachment.isUri())
                    {
                        // Write the reference attachment header properties
                        getHeaders().add(ReferenceAttachment.EMPTY_STRING, ObjectConverter.tryCast(attachment, ReferenceAttachment.class).getDispositionOrTypeName());
                    }
                }
                // The wrapper stays when dirty is set and bodyText differs from empty, or when
                // htmlBody has text; otherwise its only child becomes the body.
                if (dirty && !StringHelper.areEqual(bodyText, StringHelper.EMPTY))
                {
                    composer.setBody(multiPart);
                }
                else if (!StringHelper.isNullOrEmpty(htmlBody))
                {
                    composer.setBody(multiPart);
                }
                else
                {
                    composer.setBody((MimeEntity) multiPart
                            .getParts().get_Item(0));
                }
            }
            else
            {
                {
                    Attachment attachment;
                    Iterator<Attachment> tempIterator148 = getAttachments().iterator();
                    while (tempIterator148.hasNext())
                    {
                        attachment = tempIterator148.next();

                        if (attachment != null && attachment.isUri())
                        {
                            // Write the reference attachment header properties
                            getHeaders().add(ReferenceAttachment.EMPTY_STRING, ObjectConverter.tryCast(attachment, ReferenceAttachment.class).getDispositionOrTypeName());
                        }
                    }
                }
                // Several parts, or a non-empty bodyText, keep the full multipart as the body.
                composer.setBody(multiPart);
            }
        }
        // A single alternate view becomes the message body itself
        else
        {
            // The new part is built over the composer's headers, and the view part's content type,
            // content, transfer encoding and charset are copied onto it; tryCast reaches the
            // MimePart setters from the body's declared type.
            composer.setBody(new MimePart(composer.getHeaders()));
            composer.getBody().setContentType(getAlternateViews().get_Item(0).getData2().getContentType());
            composer.getBody().setContent(getAlternateViews().get_Item(0).getData2().getContent());
            ObjectConverter.tryCast(composer.getBody(), MimePart.class).setTransferEncoding(getAlternateViews().get_Item(0).getData2().getTransferEncoding());
            ObjectConverter.tryCast(composer.getBody(), MimePart.class).setTextCharset(getAlternateViews().get_Item(0).getData2().getTextCharset());
        }

        // Lists only boundaries assigned during this build, so it is empty for single-part
        // layouts.
        return boundary;
    }

    /**
     * Does nothing when getBodyType() is 0; otherwise removes the first view whose media type
     * contains a decoded value, and break stops the loop before index shifting after removeAt can
     * matter.
     */
    private void removeDuplicateView()
    {
        if (getBodyType() == 0)
        {
            return;
        }
        for (int idx = 0; idx < getAlternateViews().size(); idx++)
        {
            ContentType ct = getAlternateViews().get_Item(idx).getContentType();
            if ((ct != null) && (StringHelper
                    .indexOf(ct.getMediaType(), TextDecoder.decode(new byte[]{}), (short) 5) >= 0))
            {
                getAlternateViews().removeAt(idx);
                break;
            }
        }
    }

    /**
     * blankLines is an out-parameter: element 0 receives the boundary list from buildContent, so
     * the caller must pass an array of at least one element.
     */
    final byte[] toBytes(Object[] blankLines, boolean dosCompliant)
    {
        // Clearing the cache makes buildContent rebuild the full tree rather than reuse an earlier
        // layout.
        cachedLayout = null;
        blankLines[0] = buildContent();

        MemoryStream stream = new MemoryStream();
        try
        {
            MimeWriter mW = new MimeWriter(stream);
            // When the flag is set the writer uses a single line-feed byte in place of its default
            // line break.
            if (dosCompliant)
            {
                mW.setLineBreak(new byte[]{10});
            }

            composer.getBody().convertWithProgress(mW, false, false, null, null);
            // Flushing before toArray makes the writer's buffered bytes part of the result.
            mW.flushBuffer();

            return stream.toArray();
        }
        finally
        {
            // The stream is disposed even when conversion throws; on success the bytes were
            // already copied out by toArray.
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    /**
     * Same build-then-write order as toBytes, but writes through a MimeSigningWriter whose
     * encoding comes from getState(), with both conversion flags set to true.
     */
    final byte[] toSigningBytes(Object[] blankLines)
    {
        cachedLayout = null;
        blankLines[0] = buildContent();

        MemoryStream stream = new MemoryStream();
        try
        {
            MimeSigningWriter ms = new MimeSigningWriter(stream);
            ms.setEncoding(getState());
            composer.getBody().convertWithProgress(ms, true, true, null, null);
            ms.flushBuffer();

            return stream.toArray();
        }
        finally
        {
            // Disposed in finally so a failed conversion still releases the memory stream.
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

}
