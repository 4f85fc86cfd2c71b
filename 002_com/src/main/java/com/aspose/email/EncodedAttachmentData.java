/*
 * Header field that carries an attachment either as a reference value parsed into a
 * ContentDisposition or as raw bytes. setValue picks the form by whether an encoding attribute is
 * present, and getValue serializes whichever form is set, preferring the reference one.
 * toAttachment reads name and content-type attributes to build a ReferenceAttachment or a
 * stream-backed Attachment. toString writes the name, attributes, a colon and the value through
 * LineFoldingWriter, which keeps one line-length count across all four parts.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.io.MemoryStream;

class EncodedAttachmentData extends HeaderField2 {
    /**
     * Set only for the reference form; when it is non-null it takes precedence over binaryValue in
     * getValue and toAttachment.
     */
    private ContentDisposition stringValue;
    private byte[] binaryValue;

    public byte[] getBinaryValue() {
        return binaryValue;
    }

    public ContentDisposition getRawValue() {
        return stringValue;
    }

    public EncodedAttachmentData() {
        super(ATTACHMENT_FIELD);
    }

    public EncodedAttachmentData(ContentParameters group, String value) {
        super(ATTACHMENT_FIELD, group);
        setValue(value);
    }

    /**
     * Adds binary encoding and value-type attributes, which the group overload below does not add.
     */
    public EncodedAttachmentData(byte[] value) {
        super(ATTACHMENT_FIELD);

        getAttributes().addEncoding(EncodingKind2.BINARY);
        getAttributes().addValueType(VCardPropertyType.BINARY);

        binaryValue = value;
    }

    public EncodedAttachmentData(ContentParameters group, byte[] value) {
        super(ATTACHMENT_FIELD, group);

        binaryValue = value;
    }

    public EncodedAttachmentData(ContentDisposition value) {
        super(ATTACHMENT_FIELD);

        stringValue = value;
    }

    @Override
    protected void setValue(String value) {
        // An encoding attribute means the text holds encoded bytes. A decode or parse failure is
        // swallowed and leaves the previous field value in place.
        if (getAttribute(HeaderField.ENCODING) != null) {
            try {
                binaryValue = BinaryEncoder.decode(value);
            } catch (IOException ignored) {
            }
        } else {
            try {
                stringValue = new ContentDisposition(value, 0);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected String getValue() {
        // Returns the reference text first, then the encoded bytes. It returns null when neither
        // is set or when encoding throws.
        if (getRawValue() != null)
            return stringValue.toString();

        if (getBinaryValue() != null) {
            try {
                return BinaryEncoder.encode(binaryValue);
            } catch (IOException ignored) {
            }
        }

        return null;
    }

    /**
     * Returns the value of this field as attachment
     */
    final Attachment toAttachment() {
        HeaderField nameProp = getAttribute(StringDecoder.decode(new byte[]{}));
        String fileName;

        // The second name lookup runs only for the binary form and only when the first lookup
        // found nothing.
        if (nameProp == null && getRawValue() == null)
            nameProp = getAttribute(StringDecoder.decode(new byte[]{}));

        if (nameProp != null)
            fileName = nameProp.getValue();
        else
            fileName = StringDecoder.decode(new byte[]{});

        HeaderField contentTypeProp = getAttribute(StringDecoder.decode(new byte[]{}));
        String contentType = contentTypeProp == null ? null : contentTypeProp.getValue();

        Attachment att;

        // A reference value yields a ReferenceAttachment; the content type is applied only when it
        // is non-empty.
        if (this.getRawValue() != null) {
            att = new ReferenceAttachment(this.getRawValue());
            att.setName(fileName);
            if (!StringHelper.isNullOrEmpty(contentType))
                att.setContentType(new ContentType(contentType));
        } else {
            byte[] tmpData;

            // The bytes go into a newly allocated array of the same length. With no binary value,
            // the attachment gets an empty stream.
            if (this.getBinaryValue() != null) {
                tmpData = new byte[this.getBinaryValue().length];
                ArrayCopy.copy(Array.boxing(this.getBinaryValue()), 0, Array.boxing(tmpData), 0, tmpData.length);
            } else {
                tmpData = new byte[0];
            }

            att = new Attachment(new MemoryStream(tmpData), fileName, contentType);
        }

        return att;
    }

    @Override
    public String toString() {
        LineFoldingWriter writer = new LineFoldingWriter();

        writer.appendFolded(this.getName());

        if (this.getAttributes() != null) {
            writer.appendFolded(this.getAttributes().toString());
        }

        writer.appendFolded(":");
        writer.appendFolded(CsvUtils.toStringOrEmpty((Object) this.getValue()));

        writer.appendRaw(CsvUtils.NEW_LINE);

        return writer.getOutput().toString();
    }

    /**
     * Provides line folding logic for header field building
     */
    private static class LineFoldingWriter {
        private final TextBuilder output;
        /**
         * lineLength starts at 1 and is reset to 1 after each break, so every line holds at most
         * 75 chars of content.
         */
        private int lineLength;

        public LineFoldingWriter() {
            output = new TextBuilder();
            lineLength = 1;
        }

        public final TextBuilder getOutput() {
            return output;
        }

        /**
         * Writes value in chunks that fill the current line up to 76, appending the break string
         * and resetting the count when the limit is reached. Example: at lineLength 1, a 100-char
         * value goes out as 75 chars, a break, then 25 chars, which leaves lineLength at 26. An
         * empty value writes nothing.
         */
        public final void appendFolded(String value) {
            int written = 0;

            while (written < value.length()) {
                int chunkLength = 76 - this.lineLength;

                if (written + chunkLength > value.length())
                    chunkLength = value.length() - written;

                output.append(StringHelper.substring(value, written, chunkLength));

                written += chunkLength;
                lineLength += chunkLength;

                if (lineLength >= 76) {
                    output.append(StringDecoder.decode(new byte[]{}));
                    lineLength = 1;
                }
            }
        }

        /**
         * Writes the text without folding and does not update lineLength.
         */
        public final void appendRaw(String value) {
            output.append(value);
        }
    }
}
