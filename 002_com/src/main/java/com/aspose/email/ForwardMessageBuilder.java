/*
 * Creates a forward of an existing message, in both MailMessage and MapiMessage form. The new
 * message gets a subject built from the original's, the configured sender when one is set, and the
 * original content through the inherited appendOriginal helpers. When the addition mode is 2, it
 * also gets copies of the original attachments.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

/**
 * Builds a forwarded message from the original message.
 */
public class ForwardMessageBuilder extends ResponseMessageBuilder {
    /**
     * Builds a forwarded message from the specified original message.
     *
     * @param msg Original message.
     * @return Forwarded message.
     */
    @Override
    public MailMessage buildResponse(MailMessage msg) {
        // A null original is rejected before anything is built.
        ArgumentChecks.requireNonNull(msg,
                            StringDecoder
                                    .decode(new byte[]{}));

        MailMessage mailMessage = new MailMessage(false);

        mailMessage.setSubject(StringHelper.format(StringDecoder
                .decode(new byte[]{}), new Object[] { msg.getSubject()}));

        if (getSender() != null) {
            mailMessage.setFrom(getSender());
        }

        appendOriginal(msg, mailMessage);

        // Only addition mode 2 copies attachments. Each is added as its own copy, and unlike the
        // MAPI version, attachments with the same name are not filtered.
        if (getAdditionMode() == 2) {
            for (Attachment attachment : msg.getAttachments()) {
                mailMessage.getAttachments().addItem(attachment.copy());
            }
        }

        return mailMessage;
    }

    /**
     * Builds a forwarded message from the specified original MAPI message.
     *
     * @param msg Original MAPI message.
     * @return Forwarded MAPI message.
     */
    @Override
    public MapiMessage buildResponse(MapiMessage msg) {
        ArgumentChecks.requireNonNull(msg,
                            StringDecoder
                                    .decode(new byte[]{}));

        // The forward keeps the original's Unicode storage choice, passed to the constructor as 1
        // or 0.
        int unicode = msg.isStoreUnicodeOk() ? 1 : 0;
        MapiMessage mapiMessage = new MapiMessage(StringHelper.empty, StringHelper.empty,
                                                  StringHelper.empty, StringHelper.empty, unicode, false);

        mapiMessage.setSubject(StringHelper.format(StringDecoder
                .decode(new byte[]{}), new Object[] { msg.getSubject()}));
        // Also stores the original subject as a separate property, encoded with the new message's
        // string encoder. The tag is one higher when the new message stores Unicode, and a null
        // subject is stored as an empty string.
        mapiMessage.setProperty(new MapiProperty(7340062L + (mapiMessage.isStoreUnicodeOk() ? 1 : 0),
                                                 mapiMessage.getStringEncoder().encode(msg.getSubject() != null ? msg.getSubject() : "")));

        if (getSender() != null) {
            mapiMessage.setSenderEmailAddress(getSender().getAddress());
            mapiMessage.setSenderName(getSender().getDisplayName());
        }

        appendOriginalMapi(msg, mapiMessage);

        if (getAdditionMode() == 2) {
            for (MapiAttachment attachment : msg.getAttachments()) {
                // The long file name is preferred. When both names are null, a name is formatted
                // from the attachment's 1-based position in the original list, so the third
                // attachment gets number 3.
                String fileName = (attachment.getLongFileName() != null) ? attachment.getLongFileName() : attachment.getFileName();

                if (fileName == null) {
                    fileName = StringHelper.format(StringDecoder
                            .decode(new byte[]{}),
                                              new Object[] { ObjectConverter.box(msg
                            .getAttachments().indexOfItem(attachment) + 1)});
                }

                // An attachment whose name already exists in the forward is dropped, so of several
                // with the same name only the first is kept.
                if (!mapiMessage.getAttachments().containsName(fileName)) {
                    mapiMessage.getAttachments().addMapiAttachment(attachment.copy());
                }
            }
        }

        return mapiMessage;
    }
}
