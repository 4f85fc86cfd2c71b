/*
 * Encodes chars 0 to 0x7F as single bytes and decodes them back, substituting 63 ('?') for
 * anything outside that range in either direction.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.codepage.SingleByteEncoding;

public class AsciiEncoding extends SingleByteEncoding {

    public AsciiEncoding() {
        super(20127);
    }

    @Override
    protected byte encodeChar(char ch) {
        if ((ch <= 0x007F)) {
            return ((byte) ch);
        }
        return 63;
    }

    @Override
    protected char decodeByte(byte ch) {
        // Masking with 255 reads the signed byte as 0..255, so byte -128 is seen as 128 and
        // replaced.
        if (((ch & 255) <= 0x007F)) {
            return ((char) (ch & 255));
        }
        return 63;
    }
}
