/*
 * Keeps a byte array and its decoded text side by side, along with an optional encoding. Setting
 * data decodes it into text only when an encoding is known. Setting text, or changing the
 * encoding, rebuilds the data from the text through EncodingHelper.encodeIfNonAscii and the
 * default encoding. getText and toString fall back to the default encoding when no encoding is set
 * or the two views disagree.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;

class EncodedString

{

    private byte[] data;

    private String text;

    private TextEncoding encoding;

    public EncodedString() {

    }

    EncodedString(String text)

    {  
        // No encoding is set yet, so setData leaves text empty and getText decodes on demand with
        // the default encoding.
        this.setData(Encodings.defaultEncoding.getBytes(text));  
    }

    EncodedString(byte[] data, TextEncoding encoding)

    {

        // The encoding must be assigned before setData so that the data is decoded into text
        // straight away.
        this.encoding = encoding;  
        this.setData(data);  
    }

    public final byte[] getData() {  
        return data;  
    }

    public final void setData(byte[] value) {
        data = value;

        // Without an encoding, text stays empty even when data is present; getText then decodes it
        // lazily.
        if (value == null || value.length == 0 || encoding == null) {
            text = StringHelper.EMPTY;
        } else {
            text = EncodingHelper.decodeBytes(value, encoding);
        }

    }

    /// Returns the text, decoding the data (with the default encoding if none is set) when the text is empty.
    public final String getText() {
        // The decoded result is not stored, so decoding repeats on every call while text stays
        // empty.
        if (StringHelper.isNullOrEmpty(text) && data != null && data.length > 0) {
            TextEncoding enc = encoding;
            if (enc == null)
                enc = Encodings.defaultEncoding;
            return EncodingHelper.decodeBytes(data, enc);
        }

        return text;
    }

    public final void setText(String value) {  
  
        this.text = value;  
  
        // Null or empty text clears the data, so getData then returns null.
        if (StringHelper.isNullOrEmpty(value)) {
            this.data = null;
        } else {
            this.data = Encodings.defaultEncoding.getBytes(EncodingHelper.encodeIfNonAscii(value, getEncoding(), EncodingHelper.isUnicodeEncoding(getEncoding())));
        }  
    }

    public final TextEncoding getEncoding() {
        return encoding;
    }

    public final void setEncoding(TextEncoding value) {

        // Compared by reference, so setting the same encoding object leaves both text and data
        // untouched.
        if (this.encoding == value) {
            return;
        }

        this.encoding = value;  
  
        // Only the text is re-encoded; when text is empty, the existing bytes are kept as they
        // are.
        if (!StringHelper.isNullOrEmpty(this.text)) {
            this.data = Encodings.defaultEncoding.getBytes(EncodingHelper.encodeIfNonAscii(this.text, getEncoding(), EncodingHelper.isUnicodeEncoding(getEncoding())));
        }  
    }

    /// Sets a new encoding and decodes the text again from the data.
    final void changeEncoding(TextEncoding newEncoding) {  
  
        // Unlike setEncoding, this keeps the bytes and rebuilds text from them; with a null
        // encoding or empty data, setData makes text empty.
        this.text = null;  
        this.encoding = newEncoding;  

        setData(this.data);
    }

    @Override
    public String toString() {

        if (this.data == null || this.text == null) {
            return StringHelper.EMPTY;
        }

        // If the bytes decode under the encoding to exactly the stored text, the text is returned
        // through encodeIfNonAscii; otherwise the raw bytes are read with the default encoding.
        if (this.encoding != null && StringHelper.areEqual(this.encoding.getString(this.data), this.text)) {
            return EncodingHelper.encodeIfNonAscii(this.text, getEncoding(), EncodingHelper.isUnicodeEncoding(getEncoding()));
        } else {
            return Encodings.defaultEncoding.getString(this.data);
        }
    }

    final EncodedString copy() {  
  
        final EncodedString encodedString = new EncodedString();  
  
        encodedString.text = this.text;  
        encodedString.encoding = this.encoding;  
  
        if (this.data == null) {  
            return encodedString;  
        }  
  
        // The byte array is duplicated so the copy and the original can change their data
        // independently, while text and encoding are shared.
        encodedString.data = new byte[this.data.length];  
  
        ArrayCopy.copy(Array.boxing(this.data), 0, Array.boxing(encodedString.data), 0, encodedString.data.length);  
  
        return encodedString;  
    }


}
