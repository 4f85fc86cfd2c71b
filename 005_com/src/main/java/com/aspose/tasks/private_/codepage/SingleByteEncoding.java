/*
 * Base for encodings where every char maps to exactly one byte and back; subclasses supply the
 * per-value mapping through encodeChar and decodeByte. Because of this one-to-one mapping,
 * counting needs no conversion: the byte count equals the char count and the reverse. The bulk
 * getBytes and getChars validate the ranges, check that the output has room, then convert one
 * element at a time through the abstract mapper.
 */
package com.aspose.tasks.private_.codepage;

public abstract class SingleByteEncoding extends com.aspose.tasks.private_.encoding.EncodingProvider {

    public SingleByteEncoding(int codepage) {
        super(codepage);
    }

    @Override
    public boolean isSingleByte() {
        // The one-byte-per-char layout reported here is what the counting and conversion methods
        // below rely on.
        return true;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (chars == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("chars");
        }

        if (index < 0 || index > chars.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charIndex");
        }

        if (count < 0 || count > chars.length - index) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charCount");
        }

        // After the checks above, count never exceeds chars.length - index, so this is count; e.g.
        // index 2 and count 3 on a 10-char array give 3.
        return Math.min(chars.length - index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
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

        // Each char writes exactly one byte, so at least charCount bytes must be free from
        // byteIndex; e.g. 4 chars with byteIndex 6 need a length of 10 or more.
        if (bytes.length - byteIndex < charCount) {
            throw new com.aspose.tasks.private_.errors2.ArgumentException2("byteIndex");
        }

        // The loop counts a copy of charCount down while both indices advance, so the charCount
        // returned below still equals the input count.
        for (int i = charCount; i-- > 0; ) {
            bytes[byteIndex++] = encodeChar(chars[charIndex++]);
        }

        return charCount;
    }

    /**
     * Maps one char to its byte; it is called once per char, in order.
     */
    protected abstract byte encodeChar(char c);

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        }

        if (index < 0 || index > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("index");
        }

        if (count < 0 || count > bytes.length - index) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("count");
        }

        // One char per byte, so the validated byte count is the char count.
        return count;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (bytes == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        }
        if (chars == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("chars");
        }

        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteIndex");
        }

        if (byteCount < 0 || byteCount > bytes.length - byteIndex) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteCount");
        }

        if (charIndex < 0 || charIndex > chars.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charIndex");
        }

        // Each byte writes exactly one char, so at least byteCount slots must be free from
        // charIndex.
        if (chars.length - charIndex < byteCount) {
            throw new com.aspose.tasks.private_.errors2.ArgumentException2("charIndex");
        }

        // The loop counts a copy of byteCount down while both indices advance, so the returned
        // byteCount is the number of chars written.
        for (int i = byteCount; i-- > 0; ) {
            chars[charIndex++] = decodeByte(bytes[byteIndex++]);
        }

        return byteCount;
    }

    /**
     * Maps one byte back to its char; it is called once per byte, in order.
     */
    protected abstract char decodeByte(byte b);

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charCount");
        }
        // One byte per char plus one spare; e.g. 5 chars give 6.
        return charCount + 1;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteCount");
        }
        // Exactly one char per byte, with no spare slot.
        return byteCount;
    }
}
