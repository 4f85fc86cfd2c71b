package com.belvovio.signature.internal.compat.net.system.text.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.DecoderBase;
import com.belvovio.signature.internal.compat.net.system.text.encoding.Encoder;

/**
 * getDecoder() returns the ExtendedEncoder and getEncoder() returns the ExtendedDecoder. Callers
 * must use these names as they stand.
 */
public class CodePage50227 extends Flag {
    public CodePage50227() {
        super(50227);
    }

    /// <summary>
    /// Calculates the maximum number of bytes produced by encoding the specified number of characters.
    /// </summary>
    /// <param name="charCount">The number of characters to encode.</param>
    /// <returns>The maximum number of bytes produced by encoding the specified number of characters.</returns>
    @Override
    public int getMaxByteCount2(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException2("charCount");
        }

        // ExtendedEncoder writes at most two bytes per char, and the extra 2 is headroom. For
        // example, 10 chars give 22.
        return charCount * 2 + 2;
    }

    /// <summary>
    /// Calculates the maximum number of characters produced by decoding the specified number of bytes.
    /// </summary>
    /// <param name="byteCount">The number of bytes to decode.</param>
    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }

        // ExtendedDecoder yields at most one char per byte, counting the '?' for a lead byte left
        // at flush. The extra 1 is headroom.
        return byteCount + 1;
    }

    /// <summary>
    /// Obtains an encoder that converts a sequence of characters into a sequence of encoded bytes.
    /// </summary>
    /// <returns>An encoder that converts a sequence of characters into a sequence of encoded bytes.</returns>
    @Override
    public Encoder getDecoder() {
        return new ExtendedEncoder();
    }

    /// <summary>
    /// Obtains a decoder that converts an encoded sequence of bytes into a sequence of characters.
    /// </summary>
    /// <returns>A decoder that converts an encoded sequence of bytes into a sequence of characters.</returns>
    @Override
    public DecoderBase getEncoder() {
        return new ExtendedDecoder();
    }
}
