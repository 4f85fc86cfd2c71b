/*
 * Holds raw bytes with the encoding kept by BufferHolder; toString decodes them with that
 * encoding, or the default one when none is set, and treats null bytes as empty.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;

class EncodedBytes extends BufferHolder {
    private final byte[] bytes;

    public EncodedBytes(byte[] bytes, TextEncoding encoding) {
        super(encoding);
        this.bytes = bytes;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    @Override
    public String toString() {
        TextEncoding encoding = getEncoding();
        if (encoding == null) {
            encoding = TextEncoding.defaultEncoding();
        }

        byte[] tempBytes = this.bytes != null ? this.bytes : new byte[0];
        return encoding.decode(tempBytes);
    }
}
