/*
 * Keeps header text together with its byte form and an optional Encoding. Setting bytes decodes
 * them to text only when an encoding is known; otherwise getText decodes lazily with
 * MimeParser.encoding. Setting text re-encodes it as encoded words where needed and stores the
 * result as bytes in MimeParser.encoding. toString chooses between the raw bytes and the
 * re-encoded text.
 */
package com.aspose.email;

import com.aspose.email.internal.encoding.Encoding;
import com.aspose.email.internal.text2.StringUtil;

class EncodedString {
    private byte[] bytes;
    private String text;
    private Encoding encoding;

    public EncodedString() {
    }

    EncodedString(String text) {
        // The encoding field stays null here, so setBytes leaves text empty and getText decodes
        // these bytes on demand.
        setBytes(MimeParser.encoding.getBytes(text));
    }

    EncodedString(byte[] bytes, Encoding encoding) {
        // Must be assigned before setBytes, which reads it to decide whether to decode.
        this.encoding = encoding;
        setBytes(bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] value) {
        this.bytes = value;
        // Null or empty bytes, or no encoding, give empty text.
        if (value == null || value.length == 0 || encoding == null) {
            text = StringUtil.Empty;
        } else if (encoding == null) {
            text = MimeWordCodec.decodeBytes(value, MimeParser.encoding);
        } else {
            text = MimeWordCodec.decodeBytes(value, encoding);
        }
    }

    public String getText() {
        // When the cached text is empty, the bytes are decoded on each call rather than stored.
        if (StringUtil.isNullOrEmpty(this.text)) {
            String result;
            if (this.bytes != null && this.bytes.length > 0) {
                if (encoding == null) {
                    result = MimeWordCodec.decodeBytes(this.bytes, MimeParser.encoding);
                } else {
                    result = MimeWordCodec.decodeBytes(this.bytes, encoding);
                }
            } else {
                result = this.text;
            }
            return result;
        } else {
            return this.text;
        }
    }

    public void setText(String text) {
        this.text = text;
        // Null or empty text clears the bytes, so getBytes then returns null.
        if (StringUtil.isNullOrEmpty(text)) {
            this.bytes = null;
        } else {
            // Words are encoded with this object's encoding, but the encoded string is turned into
            // bytes with MimeParser.encoding.
            String encodedText = MimeWordCodec.encodeWordsIfNeeded(text, getEncoding(), MimeWordCodec.isSpecialEncoding(getEncoding()));
            this.bytes = MimeParser.encoding.getBytes(encodedText);
        }
    }

    public Encoding getEncoding() {
        return encoding;
    }

    @Override
    public String toString() {
        // If either part is missing the result is an empty string; for example, after setText with
        // empty text the bytes are null.
        if (bytes == null || text == null) {
            return StringUtil.Empty;
        } else if (encoding == null || (!StringUtil.equals(encoding.getString(bytes), text))) {
            // the text does not match the bytes in this encoding, so decode them with the default encoding
            return MimeParser.encoding.getString(bytes);
        } else {
            return MimeWordCodec.encodeWordsIfNeeded(text, getEncoding(), MimeWordCodec.isSpecialEncoding(getEncoding()));
        }
    }
}
