/*
 * Configures a UTF-32 text encoding by byte order, byte-order-mark output and error handling, and
 * leaves the actual conversion to separate UTF-32 encoder and decoder classes. All three
 * constructors end in the full one, which sets the code-page number, the fallbacks and the names
 * from bigEndian. The counting and converting methods build a new encoder or decoder on every call
 * with the stored byte order and the current fallback, so no state carries over between calls.
 * getEncoder and getDecoder return such an object inside a nested adapter, for a caller that wants
 * to keep one.
 */
package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.chart.layout.shared.text.encoders.EncoderWrapper;

public class Utf32Encoding extends Encoding
{
    /**
     * Set once in the constructor; picks the byte order of every encoder and decoder built here
     * and the layout of the preamble.
     */
    private boolean bigEndian2;
    /**
     * Affects only whether getPreamble returns the four-byte mark.
     */
    private boolean emitBom;

    public Utf32Encoding()
    {
        // Defaults to little-endian output with a byte-order mark and non-throwing fallbacks.
        this(false, true, false);
    }

    public Utf32Encoding(boolean bigEndian, boolean byteOrderMark)
    {
        this(bigEndian, byteOrderMark, false);
    }

    public Utf32Encoding(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalidCharacters)
    {
        super(bigEndian ? 12001 : 12000);
        this.bigEndian2 = bigEndian;
        this.emitBom = byteOrderMark;
        if (throwOnInvalidCharacters)
            setFallbacks(EncoderFallback.getDefaultFallback(), DecoderFallback.getDefaultFallback());
        else
            setFallbacks(new ReplacementEncoderFallback("\uFFFD"), new DefaultDecoderFallback("\uFFFD"));
        if (bigEndian)
        {
            this.webName = "utf-32BE";
            this.headerName = "UTF-32 (Big-Endian)";
            this.bodyName = "utf-32BE";
            this.displayName = "utf-32BE";
        }
        else
        {
            this.webName = "utf-32";
            this.headerName = "Unicode (UTF-32)";
            this.bodyName = "utf-32";
            this.displayName = "utf-32";
        }

        fallbackFlags = 12000;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        if (chars == null)
            throw new ArgumentNullException2("chars");

        // index may equal chars.length, which with count 0 describes an empty range at the end;
        // checking count against chars.length - index avoids the int overflow that index + count
        // could hit.
        if (index < 0 || index > chars.length)
            throw new ArgumentOutOfRangeException2("index", identity("ArgRange_Array"));

        if (count < 0 || count > chars.length - index)
            throw new ArgumentOutOfRangeException2("count", identity("ArgRange_Array"));

        return new com.belvovio.signature.internal.encoder.Utf32Encoder(bigEndian2, getEncoderFallback()).getByteCount(chars, index, count);
    }

    @Override
    public int getBytes3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        // The full byte count is computed first, which also validates the char arguments, and
        // nothing is written unless the space after byteIndex can hold it, e.g. 10 bytes from
        // index 4 leave room for 6.
        int leftLength = bytes.length - byteIndex;
        int canGet = getByteCount(chars, charIndex, charCount);
        if (leftLength < canGet)
            throw new ArgumentException2(identity("Arg_InsufficientSpace"));

        new com.belvovio.signature.internal.encoder.Utf32Encoder(bigEndian2, getEncoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);
        // Returns the count computed beforehand, not the encoder's own return value.
        return canGet;
    }

    @Override
    public EncoderBase getEncoder()
    {
        // The simple name resolves to the private nested Utf32Encoder below, which wraps the
        // encoder-package class that getByteCount and getBytes3 name in full.
        return new Utf32Encoder(bigEndian2, getEncoderFallback());
    }

    @Override
    public int getMaxByteCount2(int charCount)
    {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException2("charCount", "Non-negative number required.");

        // Four bytes per char plus four more, e.g. 3 chars give 16.
        return (charCount + 1) * 4;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException2("byteCount", "Non-negative number required.");

        // E.g. 8 bytes give 6 chars, and 0 bytes give 2.
        return (byteCount / 2) + 2;
    }

    @Override
    public byte[] getPreamble()
    {
        if (emitBom)
        {
            // Bytes left unset stay 0, so big-endian yields 00 00 FE FF and little-endian yields
            // FF FE 00 00.
            byte[] bytes = new byte[4];
            if (bigEndian2)
            {
                bytes[2] = (byte)0xfe;
                bytes[3] = (byte)0xff;
            }
            else
            {
                bytes[0] = (byte)0xff;
                bytes[1] = (byte)0xfe;
            }
            return bytes;
        }

        return new byte[0];
    }

    @Override
    public boolean equals(Object value)
    {
        Utf32Encoding that = (value instanceof Utf32Encoding) ? (Utf32Encoding)value : null;
        // Matches only another Utf32Encoding with the same code page, byte order and mark setting,
        // and base equality must also hold; null or any other type gives false.
        return (that != null &&
                        this.codePage == that.codePage &&
                        this.bigEndian2 == that.bigEndian2 &&
                        this.emitBom == that.emitBom &&
                        super.equals(value));
    }

    @Override
    public int hashCode()
    {
        // XORing in 0x1f and 0x3f separates the four flag combinations; with both flags set the
        // net change is 0x20, since 0x1f ^ 0x3f = 0x20.
        int hashCode = super.hashCode();
        if (bigEndian2)
            hashCode ^= 0x1f;
        if (emitBom)
            hashCode ^= 0x3f;
        return hashCode;
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        // Builds a package-level Utf32Decoder on every call with the current decoder fallback, as
        // getChars does below.
        return
                        new com.belvovio.signature.internal.encoding.Utf32Decoder(bigEndian2, this.getDecoderFallback())
                                        .getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return
                        new com.belvovio.signature.internal.encoding.Utf32Decoder(bigEndian2, this.getDecoderFallback())
                                        .getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public DecoderBase getDecoder()
    {
        // The simple name resolves to the nested Utf32Decoder, which wraps the package-level
        // decoder of the same name that getCharCount names in full.
        return new Utf32Decoder(bigEndian2, this.getDecoderFallback());
    }

    /**
     * Adapts the package-level decoder to DecoderWrapper so that getDecoder can return it as a
     * DecoderBase.
     */
    private static final class Utf32Decoder extends com.belvovio.signature.internal.codec.DecoderWrapper
    {
        public Utf32Decoder(boolean bigEndian, DecoderFallback decoderFallback)
        {
            super(new com.belvovio.signature.internal.encoding.Utf32Decoder(bigEndian, decoderFallback));
        }
    }

    /**
     * Gives the encoder-package Utf32Encoder the same kind of adapter; its private constructor is
     * called only from getEncoder in the enclosing class.
     */
    private static class Utf32Encoder extends EncoderWrapper
    {
        private Utf32Encoder(boolean bigEndian, EncoderFallback encoderFallback)
        {
            super(new com.belvovio.signature.internal.encoder.Utf32Encoder(bigEndian, encoderFallback));
        }
    }
}
