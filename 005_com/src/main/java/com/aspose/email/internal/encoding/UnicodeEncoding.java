/*
 * Encodes and decodes UTF-16 in little-endian or big-endian byte order, identified by code page
 * 1200 or 1201. Each counting and conversion call builds a fresh Utf16CharEncoder or
 * Utf16ByteDecoder with the current byte order and fallbacks, so no state carries over between
 * calls. getEncoder and getDecoder wrap those same classes in adapters for callers that need
 * streaming objects. The constructor chooses how invalid bytes are handled, either by throwing or
 * by substituting U+FFFD, and whether getPreamble returns a byte order mark.
 */
package com.aspose.email.internal.encoding;

import com.aspose.email.internal.charsets.EncodingBase;
import com.aspose.email.internal.decoders.DecoderAdapter;
import com.aspose.email.internal.decoders.Utf16ByteDecoder;
import com.aspose.email.internal.encoders.EncoderAdapter;
import com.aspose.email.internal.encoders.Utf16CharEncoder;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.exceptions.ThrowingDecoderFallback;

public class UnicodeEncoding extends EncodingBase {
    private boolean bigEndian;
    private boolean writePreamble;

    private static final class UnicodeDecoder extends DecoderAdapter {

        public UnicodeDecoder(boolean bigEndian, DecoderFallback fallback) {
            super(new Utf16ByteDecoder(bigEndian, fallback));
        }

    }

    private static class UnicodeEncoder extends EncoderAdapter {
        private UnicodeEncoder(boolean bigEndian, EncoderFallback fallback) {
            super(new Utf16CharEncoder(bigEndian, fallback));
        }
    }

    public UnicodeEncoding() {
        this(false, true);
        bigEndian = false;
        writePreamble = true;
    }

    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark) {
        this(bigEndian, byteOrderMark, false);
    }

    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalidBytes) {
        // The code page depends on byte order: 1201 for big-endian, 1200 for little-endian.
        super(bigEndian ? 1201 : 1200);
        // Invalid input bytes either raise an exception or decode as U+FFFD, depending on this
        // flag.
        if (throwOnInvalidBytes) {
            setFallbacks(null, new ThrowingDecoderFallback());
        } else {
            setFallbacks(null, new ReplacementDecoderFallback("\uFFFD"));
        }
        this.bigEndian = bigEndian;
        this.writePreamble = byteOrderMark;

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
        windowsCodePage = 1200;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        if (index < 0 || index > chars.length) {
            throw new ArgumentOutOfRangeException("index", getResourceString("ArgRange_Array"));
        }
        if (count < 0 || count > (chars.length - index)) {
            throw new ArgumentOutOfRangeException("count", getResourceString("ArgRange_Array"));
        }
        // Each char is one UTF-16 code unit of two bytes, so the count only depends on how many
        // chars there are; e.g. 5 chars take 10 bytes.
        return charCountToBytes(count);
    }

    private int charCountToBytes(int count) {
        return (count * 2);
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }
        // Adds one char of headroom and doubles it, doing the addition in long; e.g. 5 chars give
        // (5 + 1) * 2 = 12.
        return (int) ((charCount + 1L) << 1);
    }

    @Override
    public int getBytes(char[] chars, int index, int count, byte[] bytes, int byteIndex) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        if (index < 0 || index > chars.length) {
            throw new ArgumentOutOfRangeException("charIndex", "ArgRange_Array");
        }
        if (count < 0 || count > (chars.length - index)) {
            throw new ArgumentOutOfRangeException("charCount", "ArgRange_Array");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException("byteIndex", "ArgRange_Array");
        }
        // Space available from byteIndex to the end of the array. encodeWithinBuffer checks it
        // against the required size.
        int byteCount = (bytes.length - byteIndex);
        if (bytes.length == 0) {
            bytes = new byte[1];
        }

        return encodeWithinBuffer(chars, index, count, bytes, byteIndex, byteCount);
    }

    private int encodeWithinBuffer(char[] chars, int index, int count, byte[] bytes, int byteIndex, int byteCount) {
        int byteCount2 = charCountToBytes(count);
        // Fails before writing anything when the remaining space is smaller than 2 * count bytes.
        if (byteCount < byteCount2) {
            throw new ArgumentException(getResourceString("Arg_InsufficientSpace"));
        }
        new Utf16CharEncoder(bigEndian, getEncoderFallback())
                .getBytes(chars, index, count, bytes, byteIndex);

        // Reports the computed size, 2 * count, as the number of bytes written.
        return byteCount2;
    }

    @Override
    public Encoder getEncoder() {
        return new UnicodeEncoder(bigEndian, getEncoderFallback());
    }

    @Override
    public Decoder getDecoder() {
        return new UnicodeDecoder(bigEndian, getDecoderFallback());
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        if (index < 0 || index > bytes.length) {
            throw new ArgumentOutOfRangeException("index", getResourceString("ArgRange_Array"));
        }
        if (count < 0 || count > (bytes.length - index)) {
            throw new ArgumentOutOfRangeException("count", getResourceString("ArgRange_Array"));
        }

        return new Utf16ByteDecoder(bigEndian, getDecoderFallback())
                .getCharCount(bytes, index, count);
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }
        // Half the bytes rounded up, plus one; e.g. 5 bytes give 2 + 1 + 1 = 4 chars.
        return (int) ((byteCount >> 1) + (byteCount & 1) + 1L);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return decodeBytes(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public String getString(byte[] bytes, int index, int count) {
        // A zero count returns the empty string before the arguments are checked.
        if (count == 0) {
            return StringUtil.Empty;
        }
        // Sizes the output with getCharCount first, so the decode fills the array exactly.
        char[] chars = new char[getCharCount(bytes, index, count)];
        decodeBytes(bytes, index, count, chars, 0);
        return StringUtil.charsToString(chars);
    }

    private int decodeBytes(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return new Utf16ByteDecoder(bigEndian, getDecoderFallback())
                .getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public byte[] getPreamble() {
        // The UTF-16 byte order mark, written in the configured byte order, or no bytes when the
        // mark is turned off.
        if (writePreamble) {
            if (bigEndian) {
                return new byte[]{(byte) 0xFE, (byte) 0xFF};
            }
            return new byte[]{(byte) 0xFF, (byte) 0xFE};
        }
        return new byte[0];
    }
}
