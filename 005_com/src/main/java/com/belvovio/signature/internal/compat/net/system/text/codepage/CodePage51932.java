package com.belvovio.signature.internal.compat.net.system.text.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.DecoderBase;
import com.belvovio.signature.internal.compat.net.system.text.encoding.Encoder;
import com.belvovio.signature.internal.encoding.Encoding;

/**
 * Encoding for code page 51932, built on DoubleByteEncoder and DoubleByteDecoder. Here
 * getDecoder() returns the Encoder and getEncoder() returns the DecoderBase, and every method
 * below relies on that pairing.
 */
public class CodePage51932 extends Encoding {
    public CodePage51932() {
        super(51932);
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

        // double byte (2 bytes), single byte (1 byte)
        // ending single byte
        return charCount * 2 + 2;
    }

    /// <summary>
    /// Calculates the maximum number of characters produced by decoding the specified number of bytes
    /// </summary>
    /// <param name="byteCount">The number of bytes to decode.</param>
    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }

        // since there are only single and double bytes GetMaxCharCount is bytes + 1
        // in the case there is a pending double byte
        return byteCount + 1;
    }

    /// <summary>
    /// When overridden in a derived class, calculates the number of bytes produced by encoding a set of characters from the specified character array.
    /// </summary>
    /// <param name="chars">The character array containing the set of characters to encode.</param>
    /// <param name="index">The index of the first character to encode.</param>
    /// <param name="count">The number of characters to encode.</param>
    /// <returns>The number of bytes produced by encoding the specified characters.</returns>
    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (null == chars) {
            throw new ArgumentNullException2("chars");
        }
        if (index < 0 || index > chars.length) {
            throw new ArgumentOutOfRangeException2("index");
        }
        if (count < 0 || count > chars.length - index) {
            throw new ArgumentOutOfRangeException2("count");
        }

        // A fresh encoder is made and flushed on each call, so no state carries from one call to
        // the next.
        return getDecoder().countBytes(chars, index, count, true);
    }

    /// <summary>
    /// When overridden in a derived class, encodes all the characters in the specified character array into a sequence of bytes.
    /// </summary>
    /// <param name="chars">The character array containing the characters to encode.</param>
    /// <returns>A byte array containing the results of encoding the specified set of characters.</returns>
    @Override
    public byte[] getBytes(char[] chars) {
        if (null == chars) {
            throw new ArgumentNullException2("chars");
        }

        return getBytes2(chars, 0, chars.length);
    }

    /// <summary>
    /// When overridden in a derived class, encodes a set of characters from the specified character array into a byte array.
    /// </summary>
    /// <param name="chars">The character array containing the set of characters to encode.</param>
    /// <param name="index">The index of the first character to encode.</param>
    /// <param name="count">The number of characters to encode.</param>
    /// <returns>A byte array containing the results of encoding the specified set of characters.</returns>
    @Override
    public byte[] getBytes2(char[] chars, int index, int count) {
        if (null == chars) {
            throw new ArgumentNullException2("chars");
        }
        if (index < 0 || index > chars.length) {
            throw new ArgumentOutOfRangeException2("charIndex");
        }
        if (count < 0 || count > chars.length - index) {
            throw new ArgumentOutOfRangeException2("charCount");
        }

        // The buffer is sized to the bound from getMaxByteCount2 and then trimmed to what was
        // written. For example, 5 chars give a 12-byte buffer. getBytes3 must not write past this
        // bound.
        byte[] bytes = new byte[getMaxByteCount2(count)];

        int byteCount = getBytes3(chars, index, count, bytes, 0);

        byte[] temp = new byte[byteCount];

        // just copy first [byteCount] bytes from the current array to the new resized array
        System.arraycopy(bytes, 0, temp, 0, byteCount);

        return temp;
    }

    /// <summary>
    /// When overridden in a derived class, encodes a set of characters from the specified character array into the specified byte array.
    /// </summary>
    /// <param name="chars">The character array containing the set of characters to encode.</param>
    /// <param name="charIndex">The index of the first character to encode.</param>
    /// <param name="charCount">The number of characters to encode.</param>
    /// <param name="bytes">The byte array to contain the resulting sequence of bytes.</param>
    /// <param name="byteIndex">The index at which to start writing the resulting sequence of bytes.</param>
    /// <returns>The actual number of bytes written into bytes.</returns>
    @Override
    public int getBytes3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // Each call uses a new encoder with flush set. No state crosses calls, so input split
        // across two calls is encoded as two separate runs.
        return getDecoder().encodeChars(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    /// <summary>
    /// When overridden in a derived class, calculates the number of characters produced by decoding a sequence of bytes from the specified byte array.
    /// </summary>
    /// <param name="bytes">The byte array containing the sequence of bytes to decode.</param>
    /// <param name="index">The index of the first byte to decode.</param>
    /// <param name="count">The number of bytes to decode.</param>
    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (null == bytes) {
            throw new ArgumentNullException2("bytes");
        }
        if (index < 0 || index > bytes.length) {
            throw new ArgumentOutOfRangeException2("index");
        }
        if (count < 0 || index + count > bytes.length) {
            throw new ArgumentOutOfRangeException2("count");
        }

        // A new flushed decoder is used on each call, so held state from earlier calls never
        // affects the count.
        return getEncoder().getCharCountFlush(bytes, index, count, true);
    }

    /// <summary>
    /// When overridden in a derived class, decodes all the bytes in the specified byte array into a set of characters.
    /// </summary>
    /// <param name="bytes">The byte array containing the sequence of bytes to decode.</param>
    /// <returns>A character array containing the results of decoding the specified sequence of bytes.</returns>
    @Override
    public char[] getChars(byte[] bytes) {
        if (null == bytes) {
            throw new ArgumentNullException2("bytes");
        }

        return getChars2(bytes, 0, bytes.length);
    }

    /// <summary>
    /// When overridden in a derived class, decodes a sequence of bytes from the specified byte array into a set of characters.
    /// </summary>
    /// <param name="bytes">The byte array containing the sequence of bytes to decode.</param>
    /// <param name="index">The index of the first byte to decode.</param>
    /// <param name="count">The number of bytes to decode.</param>
    /// <returns>A character array containing the results of decoding the specified sequence of bytes.</returns>
    @Override
    public char[] getChars2(byte[] bytes, int index, int count) {
        if (null == bytes) {
            throw new ArgumentNullException2("bytes");
        }
        if (index < 0 || bytes.length < index) {
            throw new ArgumentOutOfRangeException2("byteIndex");
        }
        if (count < 0 || bytes.length < index + count) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }

        // The buffer is sized by getMaxCharCount and then trimmed to the count actually written.
        // For example, 4 bytes give a 5-char buffer.
        char[] chars = new char[getMaxCharCount(count)];

        int charCount = getChars3(bytes, index, count, chars, 0);

        char[] temp = new char[charCount];

        // just copy first [charCount] characters from the current array to the new resized array
        System.arraycopy(chars, 0, temp, 0, charCount);

        return temp;
    }

    /// <summary>
    /// When overridden in a derived class, decodes a sequence of bytes from the specified byte array into the specified character array.
    /// </summary>
    /// <param name="bytes">The byte array containing the sequence of bytes to decode.</param>
    /// <param name="index">The index of the first byte to decode.</param>
    /// <param name="count">The number of bytes to decode.</param>
    /// <param name="chars">The character array to contain the resulting set of characters.</param>
    /// <param name="charIndex">The index at which to start writing the resulting set of characters.</param>
    /// <returns>The actual number of characters written into chars.</returns>
    @Override
    public int getChars3(byte[] bytes, int index, int count, char[] chars, int charIndex) {
        // Each call uses a new decoder with flush set, so bytes split across two calls are decoded
        // separately.
        return getEncoder().decode(bytes, index, count, chars, charIndex, true);
    }

    /// <summary>
    /// Obtains an encoder that converts a sequence of characters into a sequence of encoded bytes.
    /// </summary>
    /// <returns>An encoder that converts a sequence of characters into a sequence of encoded bytes.</returns>
    @Override
    public Encoder getDecoder() {
        return new DoubleByteEncoder();
    }

    /// <summary>
    /// Obtains a decoder that converts an encoded sequence of bytes into a sequence of characters.
    /// </summary>
    /// <returns>A decoder that converts an encoded sequence of bytes into a sequence of characters.</returns>
    @Override
    public DecoderBase getEncoder() {
        return new DoubleByteDecoder();
    }
}
