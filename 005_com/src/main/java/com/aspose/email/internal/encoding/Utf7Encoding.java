/*
 * Implements UTF-7 (code page 65000) by handing every count and conversion to Utf7CharEncoder and
 * Utf7ByteDecoder. A new instance is built on each call from the optionalChars flag and the
 * current fallbacks. The constructor installs a decoder fallback that turns an undecodable byte
 * into the char with the same value. getEncoder and getDecoder wrap the same classes in adapters.
 * equals and hashCode depend on the optionalChars flag and the two fallbacks.
 */
package com.aspose.email.internal.encoding;

import com.aspose.email.internal.decoders.DecoderAdapter;
import com.aspose.email.internal.decoders.Utf7ByteDecoder;
import com.aspose.email.internal.encoders.EncoderAdapter;
import com.aspose.email.internal.encoders.Utf7CharEncoder;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public class Utf7Encoding extends BorderSource2 {
    private boolean optionalChars;

    private static class Utf7DecoderFallback extends DecoderFallback {
        @Override
        public int getMaxCharCount() {
            return 1;
        }

        @Override
        public DecoderFallbackBuffer createFallbackBuffer() {
            return new Utf7DecoderFallbackBuffer();
        }
    }

    /**
     * Holds at most one pending char. remaining is -1 when idle, 1 after a fallback, and counts
     * down as getNextChar is called.
     */
    private static class Utf7DecoderFallbackBuffer extends DecoderFallbackBuffer {
        @Override
        public int getRemaining() {
            return this.remaining > 0 ? this.remaining : 0;
        }

        private char fallbackChar = 0;
        private int remaining = -1;
        private int fallbackLength;

        @Override
        public boolean fallback(byte[] bytesUnknown, int index) {
            if (bytesUnknown == null) {
                throw new ArgumentNullException("bytesUnknown");
            }
            if (index < 0 || bytesUnknown.length < index) {
                throw new ArgumentOutOfRangeException("index");
            }
            // A non-negative remaining means the previous fallback has not been fully drained, so
            // another one is rejected.
            if (this.remaining >= 0) {
                throw new ArgumentException(
                        "[UTF7DecoderFallbackBuffer.Fallback] Can't have recursive fallbacks");
            }
            if (bytesUnknown.length != 1) {
                throw new ArgumentException(
                        "[UTF7DecoderFallbackBuffer.Fallback] Only possible fallback case should be 1 unknown byte");
            }

            this.fallbackChar = (char) (bytesUnknown[0] & 0xFF);

            if (fallbackChar == 0) {
                return false;
            }

            remaining = 1;
            fallbackLength = 1;
            return true;
        }

        @Override
        public char getNextChar() {
            // The first call returns the queued char. The next returns 0 and drops remaining back
            // to -1, which lets a new fallback start.
            if (this.remaining-- > 0) {
                return this.fallbackChar;
            }

            return 0;
        }

        @Override
        public void reset() {
            // Returns to the idle state so that fallback can be called again.
            this.remaining = -1;
        }
    }

    private static class Utf7Encoder extends EncoderAdapter {
        private Utf7Encoder(boolean optionalChars, EncoderFallback fallback) {
            super(new Utf7CharEncoder(optionalChars, fallback));
        }
    }

    private static class Utf7Decoder extends DecoderAdapter {
        private Utf7Decoder(DecoderFallback fallback) {
            super(new Utf7ByteDecoder(fallback));
        }
    }

    public Utf7Encoding() {
        this(false);
    }

    public Utf7Encoding(boolean optionalChars) {
        super(65000);
        this.optionalChars = optionalChars;
        headerName = "utf-7";
        encodingName = "Unicode (UTF-7)";
        webName = "utf-7";
        isMailNewsDisplay = true;
        isMailNewsSave = true;
        bodyName = "utf-7";
        windowsCodePage = 1200;
        // Replaces the inherited decoder fallback with the byte-to-char one defined above.
        setDecoderFallback(new Utf7DecoderFallback());
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        return new Utf7CharEncoder(this.optionalChars, getEncoderFallback())
                .getByteCount(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return new Utf7CharEncoder(this.optionalChars, getEncoderFallback())
                .getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return new Utf7ByteDecoder(getDecoderFallback())
                .getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new Utf7ByteDecoder(getDecoderFallback())
                .getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Encoder getEncoder() {
        return new Utf7Encoder(optionalChars, getEncoderFallback());
    }

    @Override
    public Decoder getDecoder() {
        return new Utf7Decoder(getDecoderFallback());
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }
        // Three bytes per char plus two; e.g. 4 chars give 14.
        return (charCount * 3) + 2;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }
        // An empty input still reports room for one char. Otherwise each byte is counted as at
        // most one char.
        return byteCount == 0 ? 1 : byteCount;
    }

    @Override
    public int hashCode() {
        // Negated when optionalChars is set, so the two settings hash differently unless the base
        // hash is 0.
        int hashCode = super.hashCode();
        if (this.optionalChars) {
            hashCode = -hashCode;
        }
        return hashCode;
    }

    @Override
    public boolean equals(Object value) {
        // Compares the flag and both fallbacks, but no base-class fields.
        Utf7Encoding that = (value instanceof Utf7Encoding) ? (Utf7Encoding) value : null;
        return (that != null) &&
                (this.optionalChars == that.optionalChars) &&
                (this.getEncoderFallback().equals(that.getEncoderFallback())) &&
                (this.getDecoderFallback().equals(that.getDecoderFallback()));
    }
}
