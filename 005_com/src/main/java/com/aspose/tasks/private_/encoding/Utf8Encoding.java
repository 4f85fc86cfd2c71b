/*
 * Encodes and decodes UTF-8, code page 65001, by building a new Utf8CharEncoder or Utf8ByteDecoder
 * on every call. The constructor flags choose two things: whether getPreamble returns the
 * three-byte mark, and whether both fallbacks throw or substitute. getEncoder and getDecoder
 * return wrapped converters built with the same fallbacks, for input that arrives in pieces.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.decoders.DecoderWrapper;
import com.aspose.tasks.private_.encoders.Utf8CharEncoder;
import com.aspose.tasks.private_.exceptions.ArgumentOutOfRangeException;

public class Utf8Encoding extends Encoding {
    private boolean emitBom;

    public Utf8Encoding() {
        // Defaults to no byte-order mark and replacement fallbacks.
        this(false, false);
    }

    public Utf8Encoding(boolean emitBom) {
        this(emitBom, false);
    }

    public Utf8Encoding(boolean emitBom, boolean throwOnInvalidBytes) {
        super(65001);

        this.emitBom = emitBom;

        // Unlike the UTF-16 class, the flag here sets both the encoder and decoder fallbacks.
        if (throwOnInvalidBytes) {
            setFallbacks(IFormattable.getExceptionFallback(), DecoderFallback.getExceptionFallback());
        } else {
            setFallbacks(IFormattable.getReplacementFallback(), DecoderFallback.getReplacementFallback());
        }

        headerName = "utf-8";
        bodyName = "utf-8";
        webName = "utf-8";
        encodingName = "Unicode (UTF-8)";
        isBrowserSave = true;
        isBrowserDisplay = true;
        isMailNewsDisplay = true;
        isMailNewsSave = true;
        // Set to 1200 even though the code page is 65001.
        windowsCodePage = 1200;
    }

    @Override
    public int getByteCount(char[] chars, int charIndex, int charCount) {
        return new Utf8CharEncoder(getEncoderFallback()).getByteCount(chars, charIndex, charCount);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return new Utf8CharEncoder(getEncoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int byteIndex, int byteCount) {
        return new com.aspose.tasks.private_.decoders.Utf8ByteDecoder(getDecoderFallback()).getCharCount(bytes, byteIndex, byteCount);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new com.aspose.tasks.private_.decoders.Utf8ByteDecoder(getDecoderFallback()).getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Encoder getEncoder() {
        return new Utf8Encoder(getEncoderFallback());
    }

    @Override
    public Decoder getDecoder() {
        return new Utf8Decoder(getDecoderFallback());
    }

    @Override
    public int getMaxByteCount(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }

        // Allows three bytes per char plus one spare char: 2 chars give 9.
        return (count + 1) * 3;
    }

    @Override
    public int getMaxCharCount(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }

        // At most one char per byte plus one spare: 4 bytes give 5.
        return count + 1;
    }

    @Override
    public byte[] getPreamble() {
        // Returns a fresh array on each call, and the empty array when no mark is requested.
        if (emitBom) {
            return new byte[]{(byte) 0XEF, (byte) 0XBB, (byte) 0XBF}; // = {239,187,191}
        }

        return new byte[]{};
    }

    @Override
    public boolean equals(Object obj) {
        Utf8Encoding uEnc = obj instanceof Utf8Encoding ? (Utf8Encoding) obj : null;

        // emitBom takes part in equality, so instances that differ only in the mark are not equal.
        return uEnc != null
                && codePage == uEnc.codePage
                && emitBom == uEnc.emitBom
                && getDecoderFallback().equals(uEnc.getDecoderFallback())
                && getEncoderFallback().equals(uEnc.getEncoderFallback());
    }

    @Override
    public int hashCode() {
        // The inherited hash ignores emitBom, which stays consistent with equals because equal
        // instances still hash alike.
        return super.hashCode();
    }

    private static class Utf8Encoder
            extends com.aspose.tasks.private_.encoders.EncoderWrapper {
        private Utf8Encoder(IFormattable encoderFallback) {
            super(new Utf8CharEncoder(encoderFallback));
        }
    }

    private static class Utf8Decoder
            extends DecoderWrapper {
        protected Utf8Decoder(DecoderFallback decoderFallback) {
            super(new com.aspose.tasks.private_.decoders.Utf8ByteDecoder(decoderFallback));
        }
    }
}
