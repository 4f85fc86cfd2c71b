/*
 * Fills a MailMessage from a MapiMessage. copyMessageProperties first parses any raw message bytes
 * that getBodyBytes finds. It then overwrites the subject, message ID and date with values from
 * MAPI properties. Last, it applies the sender and may rebuild the To list from two string
 * properties.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

class MapiMessageConverter2 extends MapiMessageConverterBase {
    /**
     * Creates a new instance of the converter.
     */
    @Override
    MapiMessageConverterBase newInstance() {
        return new MapiMessageConverter2();
    }

    /**
     * Copies message properties from MapiMessage to MailMessage.
     */
    @Override
    protected void copyMessageProperties(MailMessage mailMessage, MapiMessage mapiMessage) {
        // Parse the stored message data, if any
        byte[] bodyBytes = getBodyBytes(mapiMessage);
        // A null result means neither body property was usable, so the headers come only from the
        // MAPI properties set below.
        if (bodyBytes != null) {
            MemoryStream bodyStream = new MemoryStream(bodyBytes);
            try {
                mailMessage.parseStream(bodyStream);
            } finally {
                // Disposing in finally frees the stream even when parsing throws.
                if (bodyStream != null) bodyStream.dispose();
            }
        }

        // Set and override all the message headers
        if (mapiMessage.getSubject() != null) {
            mailMessage.setSubject(mapiMessage.getSubject());
        }

        if (mapiMessage.getInternetMessageId() != null) {
            mailMessage.setMessageId(mapiMessage.getInternetMessageId());
        }

        // fillDateTime writes into a one-element array that acts as an out parameter. The value is
        // copied back and used only when the call reports success, so a missing property leaves
        // the parsed date in place.
        DateTime utcdt = DateTime.MinValue.Clone();
        DateTime[] tmpUtcDt = {utcdt};
        boolean result = mapiMessage.fillDateTime(3735616L, tmpUtcDt);
        tmpUtcDt[0].CloneTo(utcdt);
        if (result) {
            mailMessage.setDateTime(utcdt.Clone());
        }

        // The sender is applied unless RTF rendering is on and the parsed body already supplied a
        // From address.
        if (!isRenderRtf() || mailMessage.getFrom() == null) {
            applyFromAndSender(
                    mailMessage, mapiMessage, getCodePageEncoding(mapiMessage), true);

            String sendrSMTPType = mapiMessage.tryGetPropertyString(4456478L);
            String recipientDisplayName = mapiMessage.tryGetPropertyString(7864350L);

            if (sendrSMTPType != null) {
                mailMessage.getTo().clear();
                if (recipientDisplayName == null) {
                    recipientDisplayName = sendrSMTPType;
                }

                mailMessage.getTo().addMailAddress(
                        MailAddress.createWithoutEncoding(recipientDisplayName, sendrSMTPType, true));
            }
        }
    }

    private byte[] getBodyBytes(MapiMessage msg) {
        // The binary property takes priority. The string property is used only when the binary one
        // is absent.
        if (msg.getProperties() != null && msg.getProperties().containsKey(8192030L)) {
            return msg.tryGetPropertyData(8192030L);
        }

        if (msg.getProperties() != null && msg.getProperties().containsKey(8192031L)) {
            byte[] stringBytes = msg.tryGetPropertyData(8192031L);
            if (stringBytes != null) {
                // The string property's Unicode bytes are re-encoded as UTF-8 before they are
                // parsed.
                return TextEncoding.convert(TextEncoding.getUnicode(),
                        TextEncoding.getUTF8(), stringBytes);
            }
        }

        return null;
    }
}
