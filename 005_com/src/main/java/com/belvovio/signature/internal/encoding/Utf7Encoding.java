package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.c.a.s.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.decoders.ByteDecoder;
import com.belvovio.signature.internal.c.a.s.i.decoders.DecoderWrapper;
import com.belvovio.signature.internal.chart.layout.shared.text.encoders.EncoderWrapper;
import com.belvovio.signature.internal.c.a.s.i.encoders.Utf7Encoder;

/// <summary>
/// Class Utf7Encoding
/// </summary>
public class Utf7Encoding extends Encoding {

    /// <summary>
    /// The optional direct
    /// </summary>
    private boolean optionalDirect;

    /// <summary>
    /// Initializes a new instance of the <see cref="Utf7Encoding" /> class without optional direct characters.
    /// </summary>
    public Utf7Encoding() {
        // Both constructors share one setup path; the default leaves optional direct characters
        // off.
        this(false);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="Utf7Encoding" /> class.
    /// </summary>
    /// <param name="optionalDirect">if set to <c>true</c> [optional direct].</param>
    public Utf7Encoding(boolean optionalDirect) {
        // 65000 is the UTF-7 code page identifier, handed to the base Encoding constructor.
        super(65000);
        this.optionalDirect = optionalDirect;

        webName = "utf-7";
        headerName = "Unicode (UTF-7)";
        bodyName = "utf-7";
        isBrowserDisplay = true;
        isBrowserSave = true;
        displayName = "utf-7";

        fallbackFlags = 1200;

        // The encoder fallback slot holds a DecoderFallback subclass. It is the fallback that
        // getCharCount, getChars and getEncoder pass to their byte decoders.
        setEncoderFallback(new Utf7EncoderFallback());
    }

    /// <summary>
    /// When overridden in a derived class, calculates the number of bytes produced by encoding a set of Unicode characters starting at the specified Unicode character pointer.
    /// </summary>
    /// <param name="chars">The chars.</param>
    /// <param name="index">The index.</param>
    /// <param name="count">The count.</param>
    /// <returns>The number of bytes produced by encoding the specified Unicode characters.</returns>
    @Override
    public int getByteCount(char[] chars, int index, int count) {
        // A new encoder is built on every call, so no encoder state carries over from one call to
        // the next. The count is whatever getBytes returns for the range.
        return new Utf7Encoder(optionalDirect, getDecoderFallback()).getBytes(chars, index, count);
    }

    /// <summary>
    /// When overridden in a derived class, encodes a set of characters starting at the specified character pointer into a sequence of bytes that are stored starting at the specified byte pointer.
    /// </summary>
    /// <param name="chars">The chars.</param>
    /// <param name="charIndex">Index of the char.</param>
    /// <param name="charCount">The char count.</param>
    /// <param name="bytes">The bytes.</param>
    /// <param name="byteIndex">Index of the byte.</param>
    /// <returns>The actual number of bytes written into <paramref name="bytes" />.</returns>
    @Override
    public int getBytes3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // A new encoder per call, so each call starts from a fresh encoder state.
        return new Utf7Encoder(optionalDirect, getDecoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    /// <summary>
    /// When overridden in a derived class, calculates the number of characters produced by decoding a sequence of bytes starting at the specified byte pointer.
    /// </summary>
    /// <param name="bytes">The bytes.</param>
    /// <param name="index">The index.</param>
    /// <param name="count">The count.</param>
    /// <returns>The number of characters produced by decoding the specified sequence of bytes.</returns>
    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        // Decoding goes through ByteDecoder with the encoder-slot fallback, which is
        // Utf7EncoderFallback unless it was replaced.
        return new ByteDecoder(getEncoderFallback()).getCharCount(bytes, index, count);
    }

    /// <summary>
    /// When overridden in a derived class, decodes a sequence of bytes starting at the specified byte pointer into a set of characters that are stored starting at the specified character pointer.
    /// </summary>
    /// <param name="bytes">The bytes.</param>
    /// <param name="index">The index.</param>
    /// <param name="count">The count.</param>
    /// <param name="chars">The chars.</param>
    /// <param name="charIndex">Index of the char.</param>
    /// <returns>The actual number of characters written into <paramref name="chars" />.</returns>
    @Override
    public int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex) {
        return new ByteDecoder(getEncoderFallback()).getChars(bytes, index, count, chars, charIndex);
    }

    /// <summary>
    /// Obtains an object wrapping a new UTF-7 encoder.
    /// </summary>
    /// <returns>A wrapper around a UTF-7 encoder.</returns>
    @Override
    public Decoder getDecoder() {
        // Each call returns a new wrapper, so separate callers never share encoder state.
        return new Utf7EncoderWrapper(optionalDirect, getDecoderFallback());
    }

    /// <summary>
    /// Obtains an object wrapping a new byte decoder.
    /// </summary>
    /// <returns>A wrapper around a byte decoder.</returns>
    @Override
    public DecoderBase getEncoder() {
        // Each call returns a new wrapper around a fresh ByteDecoder.
        return new Utf7Decoder(getEncoderFallback());
    }

    /// <summary>
    /// When overridden in a derived class, calculates the maximum number of bytes produced by encoding the specified number of characters.
    /// </summary>
    /// <param name="charCount">The char count.</param>
    /// <returns>The maximum number of bytes produced by encoding the specified number of characters.</returns>
    /// <exception cref="ArgumentOutOfRangeException">charCount;Non-negative number required.</exception>
    @Override
    public int getMaxByteCount2(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException2("charCount", "Non-negative number required.");
        }

        // Worst case is 3 bytes per char plus 2; for example, 10 chars give 32. Counts above
        // 715,827,881 overflow int and yield a negative value.
        return charCount * 3 + 2;
    }

    /// <summary>
    /// When overridden in a derived class, calculates the maximum number of characters produced by decoding the specified number of bytes.
    /// </summary>
    /// <param name="byteCount">The byte count.</param>
    /// <returns>The maximum number of characters produced by decoding the specified number of bytes.</returns>
    /// <exception cref="ArgumentOutOfRangeException">byteCount;Non-negative number required.</exception>
    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException2("byteCount", "Non-negative number required.");
        }

        // At most one char per byte, but zero bytes reports 1; for example, 0 gives 1 and 5 gives
        // 5.
        return byteCount == 0 ? 1 : byteCount;
    }

    /// <summary>
    /// Serves as a hash function for a particular type.
    /// </summary>
    /// <returns>
    /// A hash code for the current <see cref="T:System.Object" />.
    /// </returns>
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();

        // Negation separates the two modes while equal instances, which share optionalDirect, keep
        // equal hashes. A base hash of 0 or Integer.MIN_VALUE negates to itself.
        return this.optionalDirect
                ? -hashCode
                : hashCode;
    }

    /// <summary>
    /// Equalses the specified value.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>System.Boolean.</returns>
    @Override
    public boolean equals(Object value) {
        // Null and any other type give false. Both fallbacks must also be equal.
        Utf7Encoding that = value instanceof Utf7Encoding ? (Utf7Encoding) value : null;

        return that != null
                && optionalDirect == that.optionalDirect
                && getDecoderFallback().equals(that.getDecoderFallback())
                && getEncoderFallback().equals(that.getEncoderFallback());
    }

    /// <summary>
    /// Class Utf7EncoderFallback
    /// </summary>
    /// <seealso cref="DecoderFallback" />
    private static class Utf7EncoderFallback extends DecoderFallback {

        /// <summary>
        /// When overridden in a derived class, gets the maximum number of characters the current <see cref="DecoderFallback" /> object can return.
        /// </summary>
        /// <returns>The maximum number of characters the current <see cref="DecoderFallback" /> object can return.</returns>
        @Override
        public int getMaxCharCount() {
            // One char per invalid byte, matching Utf7DecoderFallbackBuffer, which hands back only
            // the single unknown byte.
            return 1;
        }

        /// <summary>
        /// When overridden in a derived class, initializes a new instance of the <see cref="DecoderFallbackBuffer" /> class.
        /// </summary>
        /// <returns>A new <see cref="DecoderFallbackBuffer" /> object.</returns>
        @Override
        public DecoderFallbackBuffer createFallbackBuffer() {
            // A new buffer per call, so fallback state is never shared between decoders.
            return new Utf7DecoderFallbackBuffer();
        }
    }

    /// <summary>
    /// Class UTF7DecoderFallbackBuffer
    /// </summary>
    /// <seealso cref="DecoderFallbackBuffer" />
    private static class Utf7DecoderFallbackBuffer extends DecoderFallbackBuffer {

        /// <summary>
        /// The fallback char
        /// </summary>
        private char fallbackChar = 0;

        /// <summary>
        /// The remaining
        /// </summary>
        private int remaining = -1;

        /// <summary>
        /// The position
        /// </summary>
        private int position;

        /// <summary>
        /// Resets the fallback buffer to its initial state so that the next call to the <see cref="M:System.Text.DecoderFallbackBuffer.GetNextChar" /> method returns the first character in the buffer.
        /// </summary>
        @Override
        public void reset() {
            // Back to the idle value -1, so the next fallback is not rejected as recursive.
            // fallbackChar and position keep their values.
            this.remaining = -1;
        }

        /// <summary>
        /// When overridden in a derived class, gets the number of characters in the current <see cref="DecoderFallbackBuffer" /> object.
        /// </summary>
        /// <returns>The number of characters in the current <see cref="DecoderFallbackBuffer" /> object.</returns>
        @Override
        public int getCount() {
            // Idle (-1) and drained states both report 0.
            return this.remaining > 0
                    ? this.remaining
                    : 0;
        }

        /// <summary>
        /// When overridden in a derived class, prepares a buffer to handle an invalid byte sequence.
        /// </summary>
        /// <param name="bytesUnknown">An array of bytes.</param>
        /// <param name="index">The index.</param>
        /// <returns>System.Boolean.</returns>
        /// <exception cref="ArgumentNullException">bytesUnknown</exception>
        /// <exception cref="ArgumentOutOfRangeException">index</exception>
        /// <exception cref="ArgumentException">[UTF7DecoderFallbackBuffer.Fallback] Can't have recursive fallbacks</exception>
        /// <exception cref="ArgumentException">[UTF7DecoderFallbackBuffer.Fallback] Only possible fallback case should be 1 unknown byte</exception>
        /// <remarks>It is illegal to fallback for a previous fallback, so the array contains only one byte.</remarks>
        @Override
        public boolean fallback(byte[] bytesUnknown, int index) {
            if (bytesUnknown == null) {
                throw new ArgumentNullException2("bytesUnknown");
            }
            // index is only range-checked; a value equal to the array length passes.
            if (index < 0 || bytesUnknown.length < index) {
                throw new ArgumentOutOfRangeException2("index");
            }

            // remaining stays at 0 after the one char has been read. The caller must call nextChar
            // once more, which returns '\0' and goes to -1, or call reset, before the next
            // fallback.
            if (this.remaining >= 0) {
                // We're already bad, currently remaining chars must not have been decoded.
                throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Can't have recursive fallbacks");
            }

            if (bytesUnknown.length != 1) {
                throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Only possible fallback case should be 1 unknown byte");
            }

            this.fallbackChar = (char) (bytesUnknown[0] & 0xff);
            // A zero byte yields false and leaves remaining at -1, so nothing is emitted for it.
            if (fallbackChar == '\0') {
                return false;
            }

            // Exactly one char is queued. position is set but not read in this class.
            this.remaining = 1;
            this.position = 1;

            // Return true
            return true;
        }

        /// <summary>
        /// When overridden in a derived class, gets the next character in the fallback buffer.
        /// </summary>
        /// <returns>The next character in the fallback buffer or the null character ('\0') if there are no remaining characters to return.</returns>
        @Override
        public char nextChar() {
            // The post-decrement yields the char once (1 to 0), then '\0' (0 to -1). Later calls
            // push remaining further below zero, which still counts as idle.
            if (this.remaining-- > 0) {
                return this.fallbackChar;
            }

            return '\0';
        }
    }

    /// <summary>
    /// Class Utf7EncoderWrapper
    /// </summary>
    /// <seealso cref="EncoderWrapper" />
    private static class Utf7EncoderWrapper extends EncoderWrapper {

        /// <summary>
        /// Initializes a new instance of the <see cref="Utf7EncoderWrapper" /> class.
        /// </summary>
        /// <param name="optionalDirect">if set to <c>true</c> [optional direct].</param>
        /// <param name="fallback">The fallback.</param>
        private Utf7EncoderWrapper(boolean optionalDirect, EncoderFallback fallback) {
            // Wraps a UTF-7 encoder built with the given mode and fallback.
            super(new Utf7Encoder(optionalDirect, fallback));
        }
    }

    /// <summary>
    /// Class Utf7Decoder
    /// </summary>
    /// <seealso cref="DecoderWrapper" />
    private static class Utf7Decoder extends DecoderWrapper {

        /// <summary>
        /// Initializes a new instance of the <see cref="Utf7Decoder" /> class.
        /// </summary>
        /// <param name="fallback">The fallback.</param>
        private Utf7Decoder(DecoderFallback fallback) {
            // Wraps a ByteDecoder that uses the given fallback.
            super(new ByteDecoder(fallback));
        }
    }
}
