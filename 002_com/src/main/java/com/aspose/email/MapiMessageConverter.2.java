/*
 * Converts a MapiMessage to a MailMessage. Image-only and single-image messages take a path that
 * makes the first attachment the MIME root; all others go to the base converter.
 * buildAttachmentMessage copies properties and attachments. It takes the content type from a
 * matching named property, or else from the first attachment's MIME tag and long file name. It
 * then sets that type on the root entity and in the headers, along with a content disposition.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;

class MapiMessageConverter extends MapiMessageConverterBase {
    @Override
    MailMessage toMailMessage(MapiMessage message) {
        if (message == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (MessageKindDetector.isImageOnlyMessage(message) || MessageKindDetector.isSingleImageMessage(message))
            return buildAttachmentMessage(message);

        return super.toMailMessage(message);
    }

    final MailMessage buildAttachmentMessage(MapiMessage message) {
        MailMessage mailMessage = new MailMessage(false);
        copyMessageProperties(mailMessage, message);
        addAttachments(mailMessage, message);

        String mediaType = null;
        // Every named property is scanned; if several match, the last one's string value wins.
        for (MapiNamedProperty entry : (IGenericCollection<MapiNamedProperty>) message.getNamedProperties()
                .getValues()) {
            if (StringHelper.equals(entry.getNameId(), StringDecoder.decode(new byte[]{}),
                    (short)5)) {
                mediaType = entry.getString(message.getCodePage());
            }
        }
        // without a named property, the content type is built from the first attachment
        if (mediaType == null)
            mediaType = StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{message.getAttachments().get_Item(0).getMimeTag(), StringDecoder.decode(new byte[]{}),
                    message.getAttachments().get_Item(0).getLongFileName()});

        // The first attachment's MIME entity becomes the root, so the message body is that
        // attachment; the same ContentType object is then set on the root and as a header.
        mailMessage.composer.setRootEntity(mailMessage.getAttachments().get_Item(0).getMimeEntity());
        ContentType ct = new ContentType(mediaType);

        mailMessage.composer.getRootEntity().setContentType(ct);
        mailMessage.getHeaders().set(StringIndexTable.getName(8), ct);
        mailMessage.getHeaders().set(StringIndexTable.getName(4),
                new ContentDisposition(StringDecoder.decode(new byte[]{})));
        return mailMessage;
    }

    @Override
    MapiMessageConverterBase newInstance() {
        return new MapiMessageConverter();
    }
}
