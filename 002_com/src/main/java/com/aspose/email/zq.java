/*
 * Converts a MapiMessage into a MailMessage and adds some of its MAPI properties as extra output.
 * Method a(MailMessage, MapiMessage) writes them as headers: two date properties, a size, two
 * string properties, and the type-1 recipients joined into one value. Method b(MailMessage,
 * MapiMessage) renders the same values, plus the subject, through format strings and inserts the
 * text into the HTML body. Both methods read the same property ids in the same order. The
 * dictionary field holds the format strings, and b also uses it for the date patterns.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.zao;
import com.aspose.email.internal.b.zae;
import com.aspose.email.internal.b.zax;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

class zq extends zale {
    /**
     * Maps keys to format strings; when a key is present, b(...) also passes its value as the
     * DateTime pattern.
     */
    private final Dictionary<String, String> b = new Dictionary<String, String>();

    public zq() {
        super();
    }

    @Override
    zale a() {
        // Returns a new instance with its own empty dictionary, so copies never share formats.
        return new zq();
    }

    @Override
    protected void a(MailMessage message, MapiMessage mapiMessage) {
        // The base conversion runs first; the steps below then overwrite the subject and add
        // headers on top of its result.
        super.e(message, mapiMessage);

        if (mapiMessage.getSubject() != null) {
            // The subject is replaced only when the MAPI message defines one, so a null subject
            // keeps what the base step set.
            message.setSubject(mapiMessage.getSubject());
        }

        DateTime dt = new DateTime();
        // The one-element array is an out parameter: mapiMessage.a fills dtRef[0] and returns
        // whether the property is defined, and CloneTo copies the result back into dt.
        DateTime[] dtRef = new DateTime[]{dt};
        boolean isDefined = mapiMessage.a(2148794432L, dtRef);
        dtRef[0].CloneTo(dt);

        if (isDefined) {
            message.getHeaders().add_(zbnx.a(new byte[]{}), dt.toString());
        }

        DateTime dt1 = new DateTime();
        DateTime[] dtRef1 = new DateTime[]{dt1};
        isDefined = mapiMessage.a(2148728896L, dtRef1);
        dtRef1[0].CloneTo(dt1);

        if (isDefined) {
            message.getHeaders().add_(zbnx.a(new byte[]{}), dt1.toString());
        }

        long[] size = new long[]{0};
        // tryGetPropertyLong writes into size[0]; when the property is absent the header value is
        // the literal "0".
        message.getHeaders().add_(zbnx.a(new byte[]{}), mapiMessage.tryGetPropertyLong(2149056515L, size) ? zae.b(size[0]) : "0");
        long discardedSize = size[0];

        String messageClass = mapiMessage.getPropertyString(2148859935L);
        // Null becomes "" so the header value is never null.
        messageClass = messageClass == null ? "" : messageClass;

        message.getHeaders().add_(zbnx.a(new byte[]{}), messageClass);

        String messageStore = mapiMessage.getPropertyString(2148339743L);
        messageStore = messageStore == null ? "" : messageStore;

        message.getHeaders().add_(zbnx.a(new byte[]{}), messageStore);

        // copy recipients
        if (mapiMessage.getRecipients() != null && mapiMessage.getRecipients().size() > 0) {
            // These lists are cleared only when the MAPI message has at least one recipient;
            // otherwise they stay as the base step left them.
            message.getTo().clear();
            message.getCC().clear();
            message.getBcc().clear();

            for (MapiRecipient recipient : mapiMessage.getRecipients()) {
                // Only type 1 is handled; other types are skipped, so CC and BCC stay empty after
                // the clearing above.
                switch (recipient.getRecipientType()) {
                    case 1: {
                        MailAddress address = MailAddress.a(recipient.getEmailAddress(), recipient.getDisplayName(), true);
                        message.getTo().addMailAddress(address);
                        break;
                    }
                }
            }

            // The To list is rendered into one header value and then cleared, so these recipients
            // end up in the header and not in the To collection.
            message.getHeaders().add_(zbnx.a(new byte[]{}), message.getTo().toString());
            message.getTo().clear();
        }
    }

    // returns the format registered for the key, or a fallback when none is set
    private String a(String format) {
        String result;
        String[] arr = new String[]{null};
        // tryGetValue stores the found value in arr[0] and leaves null when the key is missing.
        this.b.tryGetValue(format, arr);
        result = arr[0];

        if (!zax.a(result))
            return result;

        return zax.a(new String[]{});
    }

    @Override
    protected void b(MailMessage message, MapiMessage mapiMessage) {
        // Fragments are appended in a fixed order: two dates, size, message class, store,
        // recipients, subject.
        zao sb = new zao(200);

        DateTime dt = new DateTime();
        DateTime[] dtRef = new DateTime[]{dt};
        boolean isDefined = mapiMessage.a(2148794432L, dtRef);
        dtRef[0].CloneTo(dt);

        if (isDefined) {
            // With a dictionary entry for the key, the date is first rendered with that entry as
            // its pattern and then substituted; without one, the DateTime object itself is passed.
            sb.a(this.b.containsKey(zbnx.a(new byte[]{}))
                    ? zax.a(this.a(zbnx.a(new byte[]{})),
                    new Object[]{dt.toString(this.b.get_Item(zbnx.a(new byte[]{})))})
                    : zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{dt}));
        }

        // Reuses the same out array for the second date property.
        dtRef[0] = dt;
        isDefined = mapiMessage.a(2148728896L, dtRef);
        dtRef[0].CloneTo(dt);

        if (isDefined) {
            sb.a(this.b.containsKey(zbnx.a(new byte[]{}))
                    ? zax.a(this.a(zbnx.a(new byte[]{})),
                    new Object[]{dt.toString(this.b.get_Item(zbnx.a(new byte[]{})))})
                    : zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{dt}));
        }

        long[] size = new long[]{0};
        // The size is passed boxed as a Long when it is defined, and as the string "0" otherwise.
        sb.a(mapiMessage.tryGetPropertyLong(2149056515L, size)
                ? zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{Long.valueOf(size[0])})
                : zax.a(this.a(zbnx.a(new byte[]{})),
                        new Object[]{"0"}));

        long discardedSize = size[0];
        String messageClass = mapiMessage.getPropertyString(2148859935L);
        messageClass = messageClass == null ? "" : messageClass;
        sb.a(zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{messageClass}));

        String messageStore = mapiMessage.getPropertyString(2148339743L);
        messageStore = messageStore == null ? "" : messageStore;
        sb.a(zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{messageStore}));

        // A separate collection, so unlike in a(...) the message's own recipient lists are left
        // untouched.
        MailAddressCollection recipients = new MailAddressCollection();

        if (mapiMessage.getRecipients() != null && mapiMessage.getRecipients().size() > 0) {
            for (MapiRecipient recipient : mapiMessage.getRecipients()) {
                switch (recipient.getRecipientType()) {
                    case 1: {
                        MailAddress address = MailAddress.a(recipient.getEmailAddress(), recipient.getDisplayName(), true);
                        recipients.addMailAddress(address);
                        break;
                    }
                }
            }
        }

        sb.a(zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{zale.a(recipients)}));
        sb.a(mapiMessage.getSubject() != null
                ? zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{HttpUtility.b(mapiMessage.getSubject())})
                : zax.a(this.a(zbnx.a(new byte[]{})), new Object[]{zax.a}));

        // Runs after the fragments are built but before the body is read, so the fragments go into
        // the body this call produces.
        super.b(message, mapiMessage);

        // place the rendered fields right after the located tag, or in front of the whole body
        String htmlBody = message.getHtmlBody();
        // Only an index above 0 counts as found; 0 or a negative result falls through to
        // prepending.
        int tagIndex = zax.g(htmlBody, zbnx.a(new byte[]{}), (short) 5);

        if (tagIndex > 0) {
            zao sb1 = new zao(1024);
            // Moves the index to the next ">" so that the insertion point follows the tag's
            // closing bracket.
            tagIndex = zax.a(htmlBody, ">", tagIndex, (short) 4);
            sb1.a(zax.b(htmlBody, 0, tagIndex + 1));
            // Example: a tag at 6 whose ">" is at 11 yields chars 0–11, then the wrapped
            // fragments, then the body from 12 on.
            sb1.a(zbnx.a(new byte[]{})).a((Object) sb).a(zbnx.a(new byte[]{}));
            sb1.a(zax.c(htmlBody, tagIndex + 1));
            message.setHtmlBody(sb1.toString());
        } else {
            // Appends the body after the fragments, so the fragments end up at its front.
            message.setHtmlBody(sb.a(message.getHtmlBody()).toString());
        }
    }
}
