/*
 * Turns a MailMessage into a tree of PropertyBag and PropertyList nodes and returns the tree's
 * string form. serializeMessage lays out, in order, a method node carrying buildReplyTo in its
 * options, the sender, a single recipients entry with the subject, copied headers, the first
 * reply-to address, body views, priority headers and, when any exist, attachments together with
 * linked resources. serializeAddress and serializeResource build the leaf nodes for addresses and
 * embedded resources.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.helpers.ObjectConverter;
import com.aspose.email.internal.properties.PropertyBag;
import com.aspose.email.internal.properties.PropertyList;
import com.aspose.email.system.io.MemoryStream;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/// <hide/>
class MessageSerializer
{
    /**
     * Header names left out of the copied headers; keys are lowercased before lookup, so entries
     * only match when written in lower case.
     */
    private static final Set<String> excludedHeaders = new HashSet<>(Arrays.asList(new String[] {
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            "",
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            "cc",
            StringDecoder.decode(new byte[] {}),
    }));

    /**
     * Each address becomes a two-entry bag of address and display name.
     */
    static PropertyBag serializeAddress(MailAddress address)
    {
        PropertyBag addressBag = new PropertyBag();
        addressBag.add(StringDecoder.decode(new byte[] {}), (Object)address.getAddress());
        addressBag.add(StringDecoder.decode(new byte[] {}), (Object)address.getDisplayName());
        return addressBag;
    }

    static String serializeMessage(MailMessage message, boolean buildReplyTo)
    {
        PropertyBag body = new PropertyBag();
        PropertyBag method = new PropertyBag();
        PropertyBag options = new PropertyBag();
        method.add(StringDecoder.decode(new byte[] {}), options);
        options.addBoolean(StringDecoder.decode(new byte[] {}), buildReplyTo);
        body.add(StringDecoder.decode(new byte[] {}), method);

        // build from address
        body.add(StringDecoder.decode(new byte[] {}), serializeAddress(message.getFrom()));

        // build recipients
        PropertyList list = new PropertyList();
        body.add(StringDecoder.decode(new byte[] {}), list);
        // To, cc and bcc all go into one recipients bag, which is the only element of the list.
        PropertyBag recipients = new PropertyBag();
        list.add(recipients);

        PropertyList toRecipients = new PropertyList();
        for (MailAddress address : message.getTo())
        {
            toRecipients.add(serializeAddress(address));
        }

        // Empty recipient groups are omitted, so a message without cc has no cc entry.
        if (toRecipients.count() > 0)
        {
            recipients.add("", toRecipients);
        }

        PropertyList ccRecipients = new PropertyList();
        for (MailAddress address : message.getCC())
        {
            ccRecipients.add(serializeAddress(address));
        }

        if (ccRecipients.count() > 0)
        {
            recipients.add("cc", ccRecipients);
        }

        PropertyList bccRecipients = new PropertyList();
        for (MailAddress address : message.getBcc())
        {
            bccRecipients.add(serializeAddress(address));
        }

        if (bccRecipients.count() > 0)
        {
            recipients.add(StringDecoder.decode(new byte[] {}), bccRecipients);
        }

        // The subject is stored inside the recipients bag, not directly on body.
        recipients.add(StringDecoder.decode(new byte[] {}), (Object)message.getSubject());

        PropertyBag headers = new PropertyBag();
        body.add(StringDecoder.decode(new byte[] {}), headers);

        for (String key : message.getHeaders().getAllKeys())
        {
            // Header names are matched case-insensitively via toLowerCase; a header value that is
            // not a string is written as an empty string.
            if (!excludedHeaders.contains(key.toLowerCase()))
            {
                String headerValue = (String)ObjectConverter.tryCast(message.getHeaders().get(key), String.class);
                if (headerValue == null)
                    headerValue = "";

                headers.add(key, (Object)headerValue);
            }
        }

        // The break keeps only the first reply-to address; with none, no reply-to entry is added.
        for (MailAddress replyTo : message.getReplyToList())
        {
            body.add(StringDecoder.decode(new byte[] {}), serializeAddress(replyTo));
            break;
        }

        PropertyList views = new PropertyList();
        body.add(StringDecoder.decode(new byte[] {}), views);

        // The HTML view, when present, is listed before the plain-text view, which is added for
        // every message.
        if (message.isBodyHtml())
        {
            PropertyBag html = new PropertyBag();
            html.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
            html.add(StringDecoder.decode(new byte[] {}), (Object)message.getHtmlBody());
            views.add(html);
        }

        PropertyBag text = new PropertyBag();
        text.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
        text.add(StringDecoder.decode(new byte[] {}), (Object)message.getBody());
        views.add(text);

        // Only High and Low add headers, four each, including the literal 1 for High and 5 for
        // Low; any other priority adds none.
        switch (message.getPriority())
        {
            case High:
                headers.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
                headers.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
                headers.add(StringDecoder.decode(new byte[] {}), (Object)"1");
                headers.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
                break;
            case Low:
                headers.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
                headers.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
                headers.add(StringDecoder.decode(new byte[] {}), (Object)"5");
                headers.add(StringDecoder.decode(new byte[] {}), (Object)StringDecoder.decode(new byte[] {}));
                break;
        }

        PropertyList attachments = new PropertyList();

        if (message.getAttachments().size() > 0)
        {
            for (Attachment attachment : message.getAttachments())
            {
                // Each attachment's stream must be a MemoryStream or the cast throws; its whole
                // content is encoded with BinaryEncoder.
                MemoryStream stream = (MemoryStream) attachment.getStream();

                PropertyBag pb = new PropertyBag();
                attachments.add(pb);

                pb.add(StringDecoder.decode(new byte[] {}), (Object)attachment.getName());
                pb.add(StringDecoder.decode(new byte[] {}), (Object)attachment.getContentDisposition().getFileName());
                pb.add(StringDecoder.decode(new byte[] {}), (Object)BinaryEncoder.encode(stream.toArray()));
                // The inline flag of the content disposition selects one of two disposition
                // strings.
                pb.add(StringDecoder.decode(new byte[] {}), attachment.getContentDisposition().getInline() ? (Object)StringDecoder.decode(new byte[] {}) : (Object)StringDecoder.decode(new byte[] {}));
                pb.add(StringDecoder.decode(new byte[] {}), (Object)attachment.getContentId());
                pb.add(StringDecoder.decode(new byte[] {}), (Object)attachment.getContentType().toString());
            }
        }

        // Linked resources of the message and of every alternate view are appended to the same
        // list as the attachments.
        addResources(attachments, message.getLinkedResources());

        for (AlternateView view : message.getAlternateViews())
        {
            addResources(attachments, view.getLinkedResources());
        }

        // The attachments entry is added only when the list holds attachments or resources, so a
        // message with neither gets no such entry.
        if (attachments.count() > 0)
        {
            body.add(StringDecoder.decode(new byte[] {}), attachments);
        }

        return body.toString();
    }

    /**
     * Five entries per resource: a content flag, the encoded stream bytes, disposition type,
     * content id and content type; the stream must be a MemoryStream.
     */
    private static PropertyBag serializeResource(LinkedResource resource)
    {
        PropertyBag pb = new PropertyBag();
        MemoryStream stream = (MemoryStream) resource.getStream();

        pb.add(StringDecoder.decode(new byte[] {}), (Object)resource.hasContent());
        pb.add(StringDecoder.decode(new byte[] {}), (Object)BinaryEncoder.encode(stream.toArray()));
        pb.add(StringDecoder.decode(new byte[] {}), (Object)resource.getContentDisposition().getDispositionType());
        pb.add(StringDecoder.decode(new byte[] {}), (Object)resource.getContentId());
        pb.add(StringDecoder.decode(new byte[] {}), (Object)resource.getContentType().toString());

        return pb;
    }

    /**
     * Appends one serialized bag per resource in collection order; an empty collection adds
     * nothing.
     */
    private static void addResources(PropertyList pbList, LinkedResourceCollection resources)
    {
        for (LinkedResource resource : resources)
        {
            pbList.add(serializeResource(resource));
        }
    }
}
