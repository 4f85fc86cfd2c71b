/*
 * Contract for a stateful byte-to-char decoder: counting, decoding with optional flush of
 * held-back bytes, a worst-case output bound, and reset.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

public interface Decoder {
    int getCharCount(byte[] bytes, int index, int count);

    int getCharCountFlush(byte[] bytes, int index, int count, boolean flush);

    int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush);

    int getMaxCharCount(int byteCount);

    void reset();
}
