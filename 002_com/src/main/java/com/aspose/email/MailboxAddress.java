/*
 * Header field that stores its value as a Uri built from part of the input text. setValue extracts
 * an address from the raw value and tries to parse it as a Uri. Text that fails to parse is
 * wrapped in RawMailboxAddress, so getValue still returns the extracted text unchanged.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.Uri;

class MailboxAddress extends HeaderField2 {
    private Uri address;

    public MailboxAddress() {
        super(HEADER_NAME);
    }

    public MailboxAddress(ContentParameters trackingId, String fieldValue) {
        super(HEADER_NAME, trackingId);
        setValue(fieldValue);
    }

    /**
     * Uri subclass that reports the given text verbatim from both getOriginalString and toString,
     * instead of anything derived from the empty string passed to the base constructor.
     */
    class RawMailboxAddress extends Uri {
        public RawMailboxAddress(String text, int trackingId) {
            super("", trackingId);
            rawText = text;
        }

        private final String rawText;

        @Override
        public String getOriginalString() {
            return rawText;
        }

        @Override
        public String toString() {
            return rawText;
        }
    }

    @Override
    protected void setValue(String value) {
        // Only the extracted part is kept; the rest of the input is discarded.
        String sAddress = extractAddress(value);
        try {
            this.address = new Uri(sAddress, 0);
        } catch (Exception ex) {
            // keep values that are not valid URIs as raw text
            this.address = new RawMailboxAddress(sAddress, 0);
        }
    }

    @Override
    protected String getValue() {
        return this.address == null ? null : this.address.toString();
    }

    /**
     * Null or empty input is returned as is. When the prefix occurs, the text after it is returned
     * directly if it equals one marker or starts with another. Otherwise the part between the
     * first '<' and first '>' is joined to the prefix: for base "Name <a@b>", '<' is at 5 and '>'
     * at 9, giving "a@b" after the prefix. Without the prefix or a bracket pair, the whole input
     * is returned.
     */
    private String extractAddress(String value) {
        if (StringHelper.isNullOrEmpty(value))
            return value;

        final String prefix = StringDecoder.decode(new byte[]{});
        int idx = StringHelper.indexOf(value, prefix,
                (short) 5);
        if (idx >= 0) {
            String base = StringHelper.substringFrom(value, idx + prefix.length());
            if (StringHelper.equals(StringDecoder.decode(new byte[]{}),
                    base))
                return base;

            if (StringHelper.startsWith(base, StringDecoder.decode(new byte[]{})))
                return base;

            int start = StringHelper.indexOf(base, "<",
                    (short) 5);
            if (start >= 0) {
                int end = StringHelper.indexOf(base, ">",
                        (short) 5);
                if (end >= 0) {
                    String subject = StringHelper.substring(base, start + 1, end - (start + 1));
                    return StringHelper.concat(new String[]{prefix, subject});
                }
            }
        }

        return value;
    }
}
