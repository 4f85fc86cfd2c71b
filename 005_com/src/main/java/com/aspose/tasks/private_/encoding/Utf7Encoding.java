/*
 * Encodes and decodes UTF-7, code page 65000, by passing each call to a new Utf7CharEncoder or
 * Utf7ByteDecoder. The allowOptionals flag is the only state of its own, and it goes to the
 * encoder alongside the encoder fallback. Decoding uses a private fallback that turns a single
 * unrecognised byte into the char with the same value, 0 to 255. Equality depends on the flag and
 * on both fallbacks.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.decoders.DecoderWrapper;
import com.aspose.tasks.private_.encoders.Utf7CharEncoder;
import com.aspose.tasks.private_.exceptions.ArgumentException;
import com.aspose.tasks.private_.exceptions.ArgumentNullException;
import com.aspose.tasks.private_.exceptions.ArgumentOutOfRangeException;

public class Utf7Encoding extends Encoding {
    /**
     * Passed to every Utf7CharEncoder this instance builds; it also flips the sign of hashCode.
     */
    private boolean allowOptionals;

    public Utf7Encoding() {
        this(false);
    }

    public Utf7Encoding(boolean allowOptionals) {
        super(65000);

        this.allowOptionals = allowOptionals;
        bodyName = "utf-7";
        encodingName = "Unicode (UTF-7)";
        headerName = "utf-7";
        isMailNewsDisplay = true;
        isMailNewsSave = true;
        webName = "utf-7";
        windowsCodePage = 1200;

        // Replaces the inherited decoder fallback, so undecodable bytes come out as their own
        // values instead of being reported.
        setDecoderFallback(new Utf7DecoderFallback());
    }

    @Override
    public int getByteCount(char[] chars, int charIndex, int charCount) {
        // A new encoder is built for each call and dropped afterwards, so nothing carries between
        // calls.
        return new Utf7CharEncoder(allowOptionals, getEncoderFallback()).getByteCount(chars, charIndex, charCount);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return new Utf7CharEncoder(allowOptionals, getEncoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int byteIndex, int byteCount) {
        return new com.aspose.tasks.private_.decoders.Utf7ByteDecoder(getDecoderFallback()).getCharCount(bytes, byteIndex, byteCount);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new com.aspose.tasks.private_.decoders.Utf7ByteDecoder(getDecoderFallback()).getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Encoder getEncoder() {
        return new Utf7Encoder(allowOptionals, getEncoderFallback());
    }

    @Override
    public Decoder getDecoder() {
        return new Utf7Decoder(getDecoderFallback());
    }

    @Override
    public int getMaxByteCount(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }

        // Worst case is three bytes per char plus two more: 4 chars give 14.
        return count * 3 + 2;
    }

    @Override
    public int getMaxCharCount(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }

        // At most one char per byte, but an empty input still reports 1.
        return count == 0 ? 1 : count;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Negating the hash keeps instances that differ only in allowOptionals apart while staying
        // consistent with equals.
        return allowOptionals ? -hash : hash;
    }

    @Override
    public boolean equals(Object obj) {
        Utf7Encoding uEnc = obj instanceof Utf7Encoding ? (Utf7Encoding) obj : null;
        // Code page and names are not compared; the flag and both fallbacks decide equality.
        return uEnc != null
                && allowOptionals == uEnc.allowOptionals
                && getEncoderFallback().equals(uEnc.getEncoderFallback())
                && getDecoderFallback().equals(uEnc.getDecoderFallback());
    }

    private static class Utf7Encoder
            extends com.aspose.tasks.private_.encoders.EncoderWrapper {
        private Utf7Encoder(boolean allowOptionals, IFormattable encoderFallback) {
            super(new Utf7CharEncoder(allowOptionals, encoderFallback));
        }
    }

    private static class Utf7Decoder
            extends DecoderWrapper {
        private Utf7Decoder(DecoderFallback decoderFallback) {
            super(new com.aspose.tasks.private_.decoders.Utf7ByteDecoder(decoderFallback));
        }
    }

    /**
     * Each buffer it creates returns at most one char per fallback.
     */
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

    private static class Utf7DecoderFallbackBuffer extends DecoderFallbackBuffer {
        private char fallbackChar = (char) 0;
        /**
         * -1 means idle, 1 means one char is waiting, and 0 means the char was read without a
         * reset.
         */
        private int remaining = -1;
        private int length;

        @Override
        public void reset() {

            remaining = -1;
        }

        @Override
        public int getRemaining() {

            // Clamps the idle value -1 to 0.
            return remaining > 0 ? remaining : 0;
        }

        @Override
        public boolean fallback(byte[] bytesUnknown, int index) {

            if (bytesUnknown == null) {
                throw new ArgumentNullException("bytesUnknown");
            }

            if (index < 0 || bytesUnknown.length < index) {
                throw new ArgumentOutOfRangeException("index");
            }

            // A new fallback is refused until remaining drops below 0. That takes a reset, or two
            // getNextChar calls after one fallback.
            if (remaining >= 0) {
                throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Can't have recursive fallbacks");
            }

            if (bytesUnknown.length != 1) {
                throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Only possible fallback case should be 1 unknown byte");
            }

            // The unsigned byte value becomes the char, so byte 0xE9 becomes U+00E9.
            fallbackChar = (char) (bytesUnknown[0] & 0xFF);

            // A zero byte produces no char and leaves the buffer idle.
            if (fallbackChar == 0) {

                return false;
            }

            remaining = 1;
            length = 1;
            return true;
        }

        @Override
        public char getNextChar() {
            // Post-decrement returns fallbackChar once, taking remaining from 1 to 0; the next
            // call returns char 0 and leaves remaining at -1.
            if (remaining-- > 0)
                return fallbackChar;

            return (char) 0;
        }
    }
}
