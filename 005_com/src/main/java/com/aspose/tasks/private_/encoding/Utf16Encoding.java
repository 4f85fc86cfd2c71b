/*
 * Encodes and decodes text as UTF-16 in either byte order, using code page 1201 for big-endian and
 * 1200 for little-endian. The constructor fixes three settings: the byte order, whether
 * getPreamble returns a byte-order mark, and which decoder fallback to use. Each conversion then
 * builds a new Utf16CharEncoder or Utf16ByteDecoder from those settings, so no converter state
 * carries over between calls. Byte counts are plain arithmetic at two bytes per char, while char
 * counting and decoding are left to the byte decoder. getEncoder and getDecoder return wrapped
 * converters with the same settings, for callers that feed data in pieces.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.codepage.CodePageEncoding;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decoders.DecoderWrapper;
import com.aspose.tasks.private_.decoders.Utf16ByteDecoder;
import com.aspose.tasks.private_.encoders.Utf16CharEncoder;
import com.aspose.tasks.private_.exceptions.ArgumentException;
import com.aspose.tasks.private_.exceptions.ArgumentNullException;
import com.aspose.tasks.private_.exceptions.ArgumentOutOfRangeException;

public class Utf16Encoding extends CodePageEncoding {
    private boolean bigEndian;
    private boolean emitBom;

    public Utf16Encoding() {
        this(false, true);
        this.bigEndian = false;
        this.emitBom = true;
    }

    public Utf16Encoding(boolean bigEndian, boolean byteOrderMark) {
        this(bigEndian, byteOrderMark, false);
    }

    public Utf16Encoding(boolean bigEndian, boolean byteOrderMark,
                         boolean throwOnInvalidBytes) {
        // Byte order picks the code page: true gives 1201 and false gives 1200.
        super(bigEndian ? 1201 : 1200);

        // The flag only chooses the decoder fallback, either throwing or substituting U+FFFD for
        // bad bytes; the encoder fallback slot is passed null here.
        if (throwOnInvalidBytes) {
            setFallbacks(null, new DecoderExceptionFallback());
        } else {
            setFallbacks(null, new DecoderReplacementFallback("\uFFFD"));
        }

        this.bigEndian = bigEndian;
        this.emitBom = byteOrderMark;

        // The big-endian variant reports the "unicodeFFFE" names and is not marked browser-save;
        // the little-endian variant uses "utf-16".
        if (bigEndian) {
            bodyName = "unicodeFFFE";
            encodingName = "Unicode (Big-Endian)";
            headerName = "unicodeFFFE";
            isBrowserSave = false;
            webName = "unicodeFFFE";
        } else {
            bodyName = "utf-16";
            encodingName = "Unicode";
            headerName = "utf-16";
            isBrowserSave = true;
            webName = "utf-16";
        }

        // Set to 1200 for both byte orders, unlike the code page passed to the superclass.
        windowsCodePage = 1200;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }

        // index may equal chars.length, which is valid only together with a count of 0.
        if ((index < 0) || (index > chars.length)) {
            throw new ArgumentOutOfRangeException("index", getResourceString("ArgRange_Array"));
        }

        // Written as a subtraction so that index plus count cannot overflow int.
        if ((count < 0) || (count > chars.length - index)) {
            throw new ArgumentOutOfRangeException("count", getResourceString("ArgRange_Array"));
        }

        // Every char, including each half of a surrogate pair, costs two bytes, so 5 chars give
        // 10.
        return bytesForChars(count);
    }

    @Override
    public int getByteCount(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }

        return bytesForChars(s.length());
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }

        // One spare char is allowed for, in long arithmetic before the cast: charCount 3 gives (3
        // + 1) * 2 = 8.
        return (int) ((charCount + 1L) << 1);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }

        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((charIndex < 0) || (charIndex > chars.length)) {
            throw new ArgumentOutOfRangeException("charIndex", "ArgRange_Array");
        }

        if ((charCount < 0) || (charCount > chars.length - charIndex)) {
            throw new ArgumentOutOfRangeException("charCount", "ArgRange_Array");
        }

        if ((byteIndex < 0) || (byteIndex > bytes.length)) {
            throw new ArgumentOutOfRangeException("byteIndex", "ArgRange_Array");
        }

        // The room available is taken from the caller's array before any substitution below, so an
        // empty array gives 0.
        int byteCount = bytes.length - byteIndex;
        if (bytes.length == 0) {
            bytes = new byte[1];
        }

        int result = encodeChars(chars, charIndex, charCount, bytes, byteIndex, byteCount);

        return result;
    }

    private int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount) {
        // get the # of bytes these chars will use
        int bytesNeeded = bytesForChars(charCount);

        // they will all fit into byte count?
        if (byteCount < bytesNeeded) {
            // The check runs before anything is written, so a too-small buffer leaves the
            // destination untouched.
            throw new ArgumentException(getResourceString("Arg_InsufficientSpace"));
        }

        // A new encoder is built for each call, so a lone surrogate at the end of the input cannot
        // wait for its partner from a later call.
        new Utf16CharEncoder(bigEndian, getEncoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);

        return bytesNeeded;
    }

    private int bytesForChars(int charCount) {
        return charCount * 2;
    }

    @Override
    public Encoder getEncoder() {
        return new Utf16Encoder(bigEndian, getEncoderFallback());
    }

    @Override
    public Decoder getDecoder() {
        return new Utf16Decoder(bigEndian, getDecoderFallback());
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", getResourceString("ArgRange_Array"));
        }

        if ((count < 0) || (count > bytes.length - index)) {
            throw new ArgumentOutOfRangeException("count", getResourceString("ArgRange_Array"));
        }

        // Counting goes through the decoder, because an odd trailing byte and the fallback can
        // change the result.
        return new Utf16ByteDecoder(bigEndian, getDecoderFallback()).getCharCount(bytes, index, count);
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }

        // Each byte pair gives one char, an odd leftover byte gives one more, and one extra is
        // added on top: 5 bytes give 1 + 2 + 1 = 4.
        return (int) (1L + (byteCount >> 1) + (byteCount & 1));
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // No argument checks are done here before handing off to the decoder.
        return decodeBytes(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public String getString(byte[] bytes, int index, int count) {
        // A zero count returns the empty string before any validation, so even a null array with
        // count 0 gives "".
        if (count == 0) {
            return StringHelper.empty;
        }

        // Decoding takes two passes: the first counts the chars so the array is exactly sized, and
        // the second fills it from index 0.
        char[] chars = new char[getCharCount(bytes, index, count)];

        decodeBytes(bytes, index, count, chars, 0);

        return StringHelper.fromCharArray(chars);
    }

    private int decodeBytes(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new Utf16ByteDecoder(bigEndian, getDecoderFallback()).getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public byte[] getPreamble() {
        // The mark is returned only when requested; otherwise the result is an empty array, never
        // null.
        if (emitBom) {
            if (bigEndian) {
                return new byte[]{(byte) 254, (byte) 255}; // FE FF
            }

            return new byte[]{(byte) 255, (byte) 254}; // FF FE
        }

        return new byte[]{};
    }

    /**
     * Gives callers a streaming encoder backed by a fresh Utf16CharEncoder with this encoding's
     * byte order and fallback.
     */
    private static class Utf16Encoder
            extends com.aspose.tasks.private_.encoders.EncoderWrapper {
        private Utf16Encoder(boolean bigEndian, IFormattable encoderFallback) {
            super(new Utf16CharEncoder(bigEndian, encoderFallback));
        }
    }

    /**
     * Gives callers a streaming decoder backed by a fresh Utf16ByteDecoder, built the same way as
     * the encoder.
     */
    private static final class Utf16Decoder
            extends DecoderWrapper {
        public Utf16Decoder(boolean bigEndian, DecoderFallback decoderFallback) {
            super(new Utf16ByteDecoder(bigEndian, decoderFallback));
        }
    }
}
