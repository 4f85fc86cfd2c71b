/*
 * Decodes a double-byte byte stream into chars. Bytes whose unsigned value is 0xA1–0xFE, or
 * exactly 0x8E, start a two-byte pair that is looked up in the shared eucJp decode table; other
 * bytes are mapped one to one by decodeSingle. A lead byte that ends one decode call stays in the
 * fields and pairs with the first byte of the next call, so input can be split between any two
 * bytes. Both getCharCountFlush and getChars run through decode, and only a flush or reset drops a
 * pending lead byte.
 */
package com.aspose.tasks.private_.codepage;

class EucJpDecoder extends com.aspose.tasks.private_.encoding.Decoder {

    private Iso2022Tables _tables = Iso2022Tables.eucJp;
    /**
     * Lead byte waiting for its trail byte; it is read only while _hasLeadByte is true.
     */
    byte _leadByte;
    /**
     * True from a lead byte until its trail byte arrives, which may be in a later call; decoding
     * the pair or calling reset clears it.
     */
    boolean _hasLeadByte = false;

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return getCharCountFlush(bytes, index, count, false);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush) {
        if (bytes == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        }

        if (index < 0 || index > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("index");
        }

        if (count < 0 || count > bytes.length - index) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("count");
        }

        // Counting runs the real decode into a scratch array, and the pending lead byte is put
        // back afterwards.
        boolean savedHasLeadByte = _hasLeadByte;
        byte savedLeadByte = _leadByte;
        try {
            // Each byte yields at most one char and a flush adds at most one, so count + 1 slots
            // are enough. For example, bytes 41 B0 A1 give 2 chars: one single and one pair.
            return decode(bytes, index, count, new char[count + 1], 0, flush);
        } finally {
            _hasLeadByte = savedHasLeadByte;
            _leadByte = savedLeadByte;
        }
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return decode(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        if (bytes == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        }
        if (chars == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("chars");
        }

        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteIndex");
        }

        if (byteCount < 0 || byteIndex + byteCount > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteCount");
        }

        if (charIndex < 0 || charIndex > chars.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charIndex");
        }

        // Start position is kept so that the return value is the number of chars written by this
        // call.
        int ndx = charIndex;

        while (byteCount-- > 0) {
            byte b = bytes[byteIndex++];
            if (_hasLeadByte) {
                // The table index is lead * 256 + trail; lead 0xB0 with trail 0xA1 reads entry
                // 0xB0A1.
                chars[charIndex++] = decodeDouble(_leadByte, b);
                _hasLeadByte = false;
            } else if (((b & 0xFF) > 0xA0 && (b & 0xFF) < 0xFF) || (b & 0xFF) == 0x8E) {
                // lead byte of a double-byte sequence; kept until the trail byte arrives
                _hasLeadByte = true;
                _leadByte = b;
            } else {
                // Only bytes up to 0x80, 0x81–0x9F other than 0x8E, 0xA0 and 0xFF reach this
                // branch.
                chars[charIndex++] = decodeSingle(b);
            }
        }

        if (flush) {
            // On a flush, a lead byte with no trail becomes the fixed char 0x30FB instead of being
            // lost.
            if (_hasLeadByte)
                chars[charIndex++] = (char) 0x30FB;
            // Clearing the pending flag means the next call starts a new sequence.
            reset();
        }

        return charIndex - ndx;
    }

    @Override
    public void reset() {
        super.reset();
        // _leadByte is left unchanged, which is harmless because it is read only while this flag
        // is set.
        _hasLeadByte = false;
    }

    private char decodeSingle(byte b) {
        // Values up to 0x80 keep the same code point. 0xA0 and 0xFF get fixed chars, and every
        // other byte that arrives here gets 0x30FB.
        if ((b & 0xFF) <= 0x80)
            return (char) (b & 0xFF);
        else if ((b & 0xFF) == 0xA0)
            return (char) 0xF8F0;
        else if ((b & 0xFF) == 0xFF)
            return (char) 0xF8F3;
        else
            return (char) 0x30FB;
    }

    private char decodeDouble(byte b1, byte b2) {
        // Masking with 0xFF stops negative Java bytes from making a negative index; e.g. byte -80
        // becomes 0xB0.
        return (char) _tables.decodeTable[((b1 & 0xFF) << 8) | (b2 & 0xFF)];
    }
}
