/*
 * Implements UTF-8 (code page 65001) by creating a Utf8CharEncoder or Utf8ByteDecoder for each
 * call, using the current fallbacks. getEncoder and getDecoder return adapters around the same
 * classes. One constructor flag picks exception fallbacks or replacement fallbacks for both
 * directions. The other decides whether getPreamble returns the UTF-8 byte order mark.
 */
package com.aspose.email.internal.encoding;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public class Utf8Encoding extends BorderSource2 {
    private boolean emitBom;

    private static class Utf8Encoder extends com.aspose.email.internal.encoders.EncoderAdapter {
        private Utf8Encoder(EncoderFallback fallback) {
            super(new com.aspose.email.internal.encoders.Utf8CharEncoder(fallback));
        }
    }

    private static class Utf8Decoder extends com.aspose.email.internal.decoders.DecoderAdapter {
        protected Utf8Decoder(DecoderFallback fallback) {
            super(new com.aspose.email.internal.decoders.Utf8ByteDecoder(fallback));
        }
    }

    public Utf8Encoding() {
        this(false, false);
    }

    public Utf8Encoding(boolean emitBOM) {
        this(emitBOM, false);
    }

    public Utf8Encoding(boolean emitBOM, boolean throwOnInvalidBytes) {
        super(65001);
        this.emitBom = emitBOM;
        if (throwOnInvalidBytes) {
            // The same policy applies to encoding and decoding: either both throw on bad input or
            // both substitute replacements.
            setFallbacks(EncoderFallback.getExceptionFallback(), DecoderFallback.getExceptionFallback());
        } else {
            setFallbacks(EncoderFallback.getReplacementFallback(), DecoderFallback.getReplacementFallback());
        }
        headerName = "utf-8";
        bodyName = "utf-8";
        webName = "utf-8";
        encodingName = "Unicode (UTF-8)";
        isBrowserSave = true;
        isBrowserDisplay = true;
        isMailNewsDisplay = true;
        isMailNewsSave = true;
        windowsCodePage = 1200;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        return new com.aspose.email.internal.encoders.Utf8CharEncoder(getEncoderFallback())
                .getByteCount(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return new com.aspose.email.internal.encoders.Utf8CharEncoder(getEncoderFallback())
                .getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return new com.aspose.email.internal.decoders.Utf8ByteDecoder(getDecoderFallback())
                .getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new com.aspose.email.internal.decoders.Utf8ByteDecoder(getDecoderFallback())
                .getChars(bytes, byteIndex, byteCount, chars, charIndex);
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
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }
        // Allows three bytes per char plus one extra char; e.g. 10 chars give 33 bytes. The
        // product is computed in int.
        return (charCount + 1) * 3;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }
        // Allows one char per byte plus one.
        return byteCount + 1;
    }

    @Override
    public byte[] getPreamble() {
        if (this.emitBom) {
            // The three-byte UTF-8 byte order mark, returned only when emitBom was requested.
            return new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
        } else {
            return new byte[0];
        }
    }

    @Override
    public boolean equals(Object value) {
        // Compares the code page, the mark flag and both fallbacks.
        Utf8Encoding that = (value instanceof Utf8Encoding) ? (Utf8Encoding) value : null;
        return (that != null) &&
                (this.codePage == that.codePage) &&
                (this.emitBom == that.emitBom) &&
                (this.getDecoderFallback().equals(that.getDecoderFallback())) &&
                (this.getEncoderFallback().equals(that.getEncoderFallback()));
    }

    @Override
    public int hashCode() {
        // Uses only the base hash, so instances that differ only in the mark flag hash alike. That
        // stays consistent with equals.
        return super.hashCode();
    }
}
