/*
 * UTF-16 encoding over CodePageEncoding, using code page 1201 for big-endian and 1200 for
 * little-endian, with matching names set in the constructor. Byte counts are computed
 * arithmetically at two bytes per char, while actual conversion and char counting create a fresh
 * Utf16Encoder or Utf16Decoder on each call, built from the byte order and the configured
 * fallbacks. getEncoder and getDecoder wrap the same classes in the nested types, and getPreamble
 * supplies the byte order mark when enabled.
 */
package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.chart.layout.shared.text.encoders.EncoderWrapper;
import com.belvovio.signature.internal.chart.layout.shared.text.encoders.Utf16Encoder;
import com.belvovio.signature.internal.codec.DecoderWrapper;
import com.belvovio.signature.internal.codec.Utf16Decoder;
import com.belvovio.signature.internal.codepage.CodePageEncoding;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

public class UnicodeEncoding extends CodePageEncoding
{
    /**
     * Byte order passed to every encoder and decoder this class creates.
     */
    private boolean __bigEndian;
    /**
     * Whether getPreamble returns the byte order mark or an empty array.
     */
    private boolean __emitPreamble;

    /**
     * Little-endian with a byte order mark; the trailing assignments store the same values the
     * chained constructor already set.
     */
    public UnicodeEncoding() {this(false, true); __bigEndian = false; __emitPreamble = true;}

    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark)
    {
        this(bigEndian, byteOrderMark, false);
    }

    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalidCharacters)
    {
        super(bigEndian ? 1201 : 1200);
        // With throwOnInvalidCharacters the decoder fallback is an EmptyDecoderFallback, the type
        // DecoderFallback also uses as its default; otherwise invalid bytes fall back to an
        // InternalDecoderFallback with U+FFFD. The encoder fallback is passed as null.
        if (throwOnInvalidCharacters)
        {
            setFallbacks(null, new EmptyDecoderFallback());
        }
        else
        {
            setFallbacks(null, new InternalDecoderFallback("\ufffd"));
        }

        __bigEndian = bigEndian;
        __emitPreamble = byteOrderMark;
        if (__bigEndian)
        {
            webName = "unicodeFFFE";
            headerName = "Unicode (Big-Endian)";
            bodyName = "unicodeFFFE";
            isMailNewsDisplay = false;
            displayName = "unicodeFFFE";
        }
        else
        {
            webName = "utf-16";
            headerName = "Unicode";
            bodyName = "utf-16";
            isMailNewsDisplay = true;
            displayName = "utf-16";
        }
        codePage = bigEndian ? 1201 : 1200;
    }

    /**
     * Two bytes per char, e.g. 5 chars give 10 bytes; a surrogate pair is two chars and so four
     * bytes.
     */
    private int getByteCountForChars(int charCount) { return (charCount << 1); }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        if (chars == null)
            throw new ArgumentNullException2("chars");
        if (index < 0 || index > chars.length)
            throw new ArgumentOutOfRangeException2("index", identity("ArgRange_Array"));
        if (count < 0 || count > (chars.length - index))
            throw new ArgumentOutOfRangeException2("count", identity("ArgRange_Array"));
        // The result depends only on how many chars are in range, not on their values.
        return getByteCountForChars(count);
    }

    @Override
    public int getByteCount(String s)
    {
        if (s == null)
            throw new ArgumentNullException2("s");

        return getByteCountForChars(s.length());
    }

    @Override
    public int getMaxByteCount2(int charCount)
    {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException2("charCount", "Non-negative number required.");

        // Reserves room for one char more than charCount, e.g. 3 chars give (3 + 1) * 2 = 8 bytes.
        long byteCount = (long)charCount + 1;
        return (int)byteCount << 1;
    }

    @Override
    public int getBytes3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        if (chars == null)
            throw new ArgumentNullException2("chars");
        if (bytes == null)
            throw new ArgumentNullException2("bytes");

        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException2("charIndex", "ArgRange_Array");
        if (charCount < 0 || charCount > (chars.length - charIndex))
            throw new ArgumentOutOfRangeException2("charCount", "ArgRange_Array");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException2("byteIndex", "ArgRange_Array");
        // Space from byteIndex to the end, taken before the empty-array swap below, so an empty
        // array gets past encodeChars only when charCount is 0.
        int byteCount = bytes.length - byteIndex;

        if (bytes.length == 0)
            bytes = new byte[1];

        int bytesWritten = encodeChars(chars, charIndex, charCount, bytes, byteIndex, byteCount);
        return bytesWritten;
    }

    @Override
    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        if (s == null)
            throw new ArgumentNullException2("s");

        return getBytes3(StringUtils.toCharArray(s), charIndex, charCount, bytes, byteIndex);
    }

    private int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount)
    {
        // Rejects too little space before any byte is written; the returned count is the computed
        // size, not a figure from the encoder.
        final int requiredBytes = this.getByteCountForChars(charCount);
        if (byteCount < requiredBytes)
            throw new ArgumentException2(identity("Arg_InsufficientSpace"));

        final Utf16Encoder encoder = new Utf16Encoder(__bigEndian, getEncoderFallback());
        encoder.getBytes(chars, charIndex, charCount, bytes, byteIndex);
        return requiredBytes;
    }

    @Override
    public EncoderBase getEncoder()
    {
        return new UnicodeEncoder(__bigEndian, getEncoderFallback());
    }

    @Override
    public DecoderBase getDecoder()
    {
        return new UnicodeDecoder(__bigEndian, getDecoderFallback());
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        if (index < 0 || index > bytes.length)
            throw new ArgumentOutOfRangeException2("index", identity("ArgRange_Array"));
        if (count < 0 || count > (bytes.length - index))
            throw new ArgumentOutOfRangeException2("count", identity("ArgRange_Array"));

        // Unlike getByteCount, the count here comes from a decoder run over the bytes with the
        // current fallback.
        final Utf16Decoder decoder = new Utf16Decoder(__bigEndian, getDecoderFallback());
        return decoder.getCharCount(bytes, index, count);
    }

    @Override
    public int getMaxCharCount(int count)
    {
        if (count < 0)
            throw new ArgumentOutOfRangeException2("byteCount", "Non-negative number required.");

        // Half the bytes, plus one for an odd leftover byte, plus one more, e.g. 5 bytes give 2 +
        // 1 + 1 = 4.
        int charCount = (int)((count >> 1) + (count & 1) + 1);
        return charCount;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return decodeBytes(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public String getString(byte[] bytes, int index, int count)
    {
        // An empty range returns before any argument check, so even a null array yields the empty
        // string.
        if (count == 0)
            return StringUtils.Empty;

        // getCharCount validates the range and sizes the array, so the decoded chars are written
        // from index 0.
        char[] chars = new char[getCharCount(bytes, index, count)];
        decodeBytes(bytes, index, count, chars, 0);
        return StringUtils.fromCharArray(chars);
    }

    private int decodeBytes(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        final Utf16Decoder decoder = new Utf16Decoder(__bigEndian, getDecoderFallback());
        return decoder.getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public byte[] getPreamble()
    {
        // Big-endian puts 0xFE before 0xFF, little-endian the reverse; a new array is built on
        // every call, and an empty one when the mark is off.
        if (__emitPreamble)
        {
            if (__bigEndian)
            {
                byte[] bigEndianArray =
                        {
                                (byte)0xFE,
                                (byte)0xFF
                        };
                return bigEndianArray;
            }
            else
            {
                byte[] littleEndianArray =
                        {
                                (byte)0xFF,
                                (byte)0xFE
                        };
                return littleEndianArray;
            }
        }
        return new byte[0];
    }

    /**
     * Encoder returned by getEncoder: an EncoderWrapper around a Utf16Encoder with this instance's
     * byte order and encoder fallback.
     */
    private static class UnicodeEncoder extends EncoderWrapper
    {
        private UnicodeEncoder(boolean bigEndian, EncoderFallback encoderFallback)
        {
            super(new Utf16Encoder(bigEndian, encoderFallback));
        }
    }

    /**
     * Decoder returned by getDecoder: a DecoderWrapper around a Utf16Decoder with this instance's
     * byte order and decoder fallback.
     */
    private static final class UnicodeDecoder extends DecoderWrapper
    {
        public UnicodeDecoder(boolean bigEndian, DecoderFallback decoderFallback)
        {
            super(new Utf16Decoder(bigEndian, decoderFallback));
        }
    }
}
