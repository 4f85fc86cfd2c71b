/*
 * Encodes each char into one or two bytes by reading that char's two-byte entry in the shared
 * gb2312 encode table. No state survives between calls, so flush only triggers the base-class
 * reset.
 */
package com.aspose.tasks.private_.codepage;

class Gb2312Encoder extends com.aspose.tasks.private_.encoding.Encoder {

    private Iso2022Tables _tables = Iso2022Tables.gb2312;

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        // Each char writes at most two bytes, so count * 2 + 2 always fits. The scratch bytes are
        // thrown away and only the count is returned.
        byte[] buf = new byte[count * 2 + 2];
        return encode(chars, index, count, buf, 0, flush);
    }

    @Override
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        if (chars == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("chars");
        }
        if (bytes == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        }

        if (charIndex < 0 || charIndex > chars.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charIndex");
        }

        if (charCount < 0 || charCount > chars.length - charIndex) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charCount");
        }

        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteIndex");
        }

        // Start position is kept so that the result is the number of bytes written.
        int ndx = byteIndex;

        for (int i = charIndex, len = i + charCount; i < len; i++, charCount--) {
            for (byte b : encodeChar(chars[i])) {
                bytes[byteIndex++] = b;
            }
        }

        if (flush) {
            reset();
        }

        return byteIndex - ndx;
    }

    // a zero high byte in the table means the char encodes to a single byte
    private byte[] encodeChar(char chr) {
        // The entry for char c sits at offsets c*2 and c*2+1; e.g. char 0x4E2D reads offsets
        // 0x9C5A and 0x9C5B.
        byte b1 = _tables.encodeTable[chr * 2];
        byte b2 = _tables.encodeTable[(chr * 2) + 1];

        return b1 != 0 ? (new byte[]{b1, b2}) : (new byte[]{b2});
    }
}
