/*
 * Public encoding that checks arguments, then hands each call to a new EucJpEncoder or
 * EucJpDecoder with flush set to true, so every call stands alone and no lead byte carries over.
 * The array-returning getBytes and getChars size a buffer from getMaxByteCount or getMaxCharCount,
 * fill it through the five-argument overload, and copy out only the used length. The counting
 * methods run the same encode or decode path and discard the output.
 */
package com.aspose.tasks.private_.codepage;

public class EucJpEncoding extends com.aspose.tasks.private_.encoding.EncodingProvider {

    public EucJpEncoding() {
        super(51932);
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charCount");
        }
        // Worst case is two bytes per char plus two spare; e.g. 3 chars give 8.
        return charCount * 2 + 2;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteCount");
        }
        // At most one char per byte plus one spare slot; e.g. 5 bytes give 6.
        return byteCount + 1;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (chars == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("chars");
        }

        if (index < 0 || index > chars.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("index");
        }

        if (count < 0 || count > chars.length - index) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("count");
        }

        // A new encoder runs the full encode into its own scratch buffer, giving the exact count
        // rather than the worst case.
        return getEncoder().getByteCount(chars, index, count, true);
    }

    @Override
    public byte[] getBytes(char[] chars) {
        if (chars == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("chars");
        }

        // The null check above must run before chars.length is read for the full-range call.
        return getBytes(chars, 0, chars.length);
    }

    @Override
    public byte[] getBytes(char[] chars, int index, int count) {
        if (chars == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("chars");
        }
        if (index < 0 || index > chars.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charIndex");
        }
        if (count < 0 || count > chars.length - index) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("charCount");
        }

        // The buffer is sized for the worst case and trimmed below, so the returned array's length
        // equals the bytes actually written.
        final byte[] bytes = new byte[getMaxByteCount(count)];
        final int size = getBytes(chars, index, count, bytes, 0);

        final byte[] result = new byte[size];
        System.arraycopy(bytes, 0, result, 0, size);
        return result;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // The caller's array needs room for up to two bytes per char from byteIndex onward.
        return getEncoder().encode(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        }

        if (index < 0 || index > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("index");
        }

        if (count < 0 || index + count > bytes.length) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("count");
        }

        // Flushing makes a trailing lone lead byte count as one char, which matches what getChars
        // produces for the same bytes.
        return getDecoder().getCharCountFlush(bytes, index, count, true);
    }

    @Override
    public char[] getChars(byte[] bytes) {
        if (bytes == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        }

        return getChars(bytes, 0, bytes.length);
    }

    @Override
    public char[] getChars(byte[] bytes, int byteIndex, int byteCount) {
        if (bytes == null)
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bytes");
        if (byteIndex < 0 || bytes.length < byteIndex)
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteIndex");
        if (byteCount < 0 || bytes.length < byteIndex + byteCount)
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("byteCount");

        // The spare slot from getMaxCharCount holds the fallback char when the input ends with a
        // lead byte.
        final char[] chars = new char[getMaxCharCount(byteCount)];
        final int size = getChars(bytes, byteIndex, byteCount, chars, 0);

        final char[] result = new char[size];
        System.arraycopy(chars, 0, result, 0, size);
        return result;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // A new decoder starts with no pending lead byte, and flush true turns any dangling one
        // into the fallback char.
        return getDecoder().decode(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public com.aspose.tasks.private_.encoding.Encoder getEncoder() {
        return new EucJpEncoder();
    }

    @Override
    public com.aspose.tasks.private_.encoding.Decoder getDecoder() {
        // A new instance on each call means no decoder state is shared between callers.
        return new EucJpDecoder();
    }
}
