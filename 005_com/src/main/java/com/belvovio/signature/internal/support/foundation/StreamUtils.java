/*
 * Static helpers for byte streams, strings and bytes. The stream helpers read whole streams into
 * arrays, copy in chunks, peek without moving the position and align positions. readAllBytes
 * builds on copyStream, while readFileBytes and readNoImageBytes open a stream, read it through
 * readAllBytes and dispose it in finally blocks. The other helpers do little-endian writes,
 * rounding division, hex formatting and bit splitting.
 */
package com.belvovio.signature.internal.support.foundation;

import com.belvovio.signature.internal.core.common.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.common.drawing.internal.files.FileUtil;
import com.belvovio.signature.internal.core.common.drawing.internal.text.CharBuffer2;
import com.belvovio.signature.internal.drawing.support.FontResources;
import com.belvovio.signature.internal.drawing.support.StringEquality;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.FileStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class StreamUtils
{
    private static final char[] semicolon;
    private static final char[] comma;
    private static final char[] hexDigits;
    public static void writeInt32LE(int value, byte[] buf, final int pos) {
        // Writes the low byte first, so 0x12345678 is stored as 78 56 34 12. The slots from pos to
        // pos+3 must exist in buf.
        for (int i = 0; i < 4; ++i) {
            buf[pos + i] = (byte)value;
            value >>= 8;
        }
    }
    
    public static boolean isOdd(final long value) {
        // Testing the low bit also works for negative values: -3 is odd.
        return (value & 0x1L) != 0x0L;
    }
    
    public static int divideRoundUp(final long value, final int multiple) {
        long quotient = value / multiple;
        // Rounds a non-zero remainder up: 10 / 4 gives 2 with remainder 2, so the result is 3. A
        // zero multiple throws ArithmeticException, and the int cast truncates very large
        // quotients.
        if (value % multiple != 0L) {
            ++quotient;
        }
        return (int)quotient;
    }
    
    public static int roundUpToMultiple(final long value, final int multiple) {
        // For example, 10 rounded to a multiple of 4 is 12, and an exact multiple such as 8 stays
        // 8.
        return divideRoundUp(value, multiple) * multiple;
    }
    
    // Moves the position to the next multiple of alignment, growing the stream if needed
    public static void alignStreamPosition(final ByteStream stream, final int alignment) {
        // Position 13 with alignment 8 moves to 16. The stream is lengthened first so the position
        // never points past its end. An already aligned position is left where it is.
        final int value = roundUpToMultiple(stream.getPosition(), alignment);
        if (stream.getLength() < value) {
            stream.setLength(value);
        }
        stream.setPosition(value);
    }
    
    public static byte[] peekBytes(final ByteStream stream, final int count) {
        final long startPosition = stream.getPosition();
        final byte[] data = new byte[count];
        // The byte count that read returns is ignored, so if fewer bytes remain, the unfilled
        // trailing entries stay zero. Restoring the position afterwards leaves the stream as it
        // was.
        stream.read(data, 0, data.length);
        stream.setPosition(startPosition);
        return data;
    }
    
    public static void copyStream(final ByteStream srcStream, final ByteStream dstStream) {
        if (srcStream == null) {
            throw new ArgumentNullException2("srcStream");
        }
        if (dstStream == null) {
            throw new ArgumentNullException2("dstStream");
        }
        int bytesRead = 0;
        // Copies in 4096-byte chunks from each stream's current position until read returns zero
        // or less. Neither position is rewound afterwards.
        for (byte[] buffer = new byte[4096]; (bytesRead = srcStream.read(buffer, 0, buffer.length)) > 0; bytesRead = 0) {
            dstStream.write(buffer, 0, bytesRead);
        }
    }
    
    public static byte[] readAllBytes(final ByteStream srcStream) {
        if (srcStream == null) {
            throw new ArgumentNullException2("srcStream");
        }
        // The array is sized to the stream's reported length and wrapped by a MemoryStream, so the
        // copy fills it in place.
        final byte[] target = new byte[(int)srcStream.getLength()];
        final MemoryStream memoryStream = new MemoryStream(target);
        try {
            // Rewinding means the whole stream is read even if the caller had moved its position.
            // The source is left at its end and is not disposed, so the caller still owns it.
            srcStream.setPosition(0L);
            copyStream(srcStream, memoryStream);
        }
        finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
        return target;
    }
    
    public static byte[] readFileBytes(final String path) {
        final FileStream stream = FileUtil.openFile(path);
        try {
            return readAllBytes(stream);
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
    
    public static ByteStream getNoImageStream() {
        // Opens the image by its embedded resource name. The caller must dispose the returned
        // stream, as readNoImageBytes does.
        return FontResources.openResource("Aspose.Resources.NoImage.png");
    }
    
    public static byte[] readNoImageBytes() {
        final ByteStream noImageStream = getNoImageStream();
        try {
            return readAllBytes(noImageStream);
        }
        finally {
            if (noImageStream != null) {
                noImageStream.dispose();
            }
        }
    }
    
    public static boolean isNonEmpty(final String str) {
        // Null and "" both give false.
        return str != null && str.length() > 0;
    }
    
    public static boolean isAscii(final String str) {
        for (int i = 0; i < str.length(); ++i) {
            // An empty string counts as ASCII, and null throws NullPointerException.
            if (str.charAt(i) > '\u007f') {
                return false;
            }
        }
        return true;
    }
    public static int toInt(final double value) {
        // Rounds with MathUtils.round, then narrows the result to int.
        return (int)MathUtils.round(value);
    }
    
    public static boolean contains(String str, String value, final boolean ignoreCase) {
        if (ignoreCase) {
            // Lower-cases both sides only when asked, so the plain case is an exact substring
            // search.
            str = StringHelper.toLower(str);
            value = StringHelper.toLower(value);
        }
        return StringHelper.indexOf(str, value) >= 0;
    }
    
    public static String toHexString(final byte[] data, int offset, final int count, final boolean reversed) {
        final CharBuffer2 builder = new CharBuffer2(count * 2);
        final int increment = reversed ? -1 : 1;
        if (reversed) {
            // In reverse mode, starts at the last byte and walks backwards. {0x12, 0x34} gives
            // "1234" normally and "3412" reversed.
            offset += count - 1;
        }
        for (int i = 0; i < count; ++i) {
            builder.appendChars(byteToHexChars(data[offset]));
            offset += increment;
        }
        return builder.toString();
    }
    
    public static char[] byteToHexChars(final byte value) {
        final char[] result = new char[2];
        // Masking to 0..255 first keeps negative bytes correct: -1 gives "FF". Digits are upper
        // case.
        result[0] = StreamUtils.hexDigits[(value & 0xFF) >> 4 & 0xF];
        result[1] = StreamUtils.hexDigits[value & 0xFF & 0xF];
        return result;
    }
    
    public static String toHexString(final byte[] data) {
        return toHexString(data, 0, data.length, false);
    }
    
    public static boolean stringEquals(final String s1, final String s2) {
        return StringEquality.equalsIgnoreCase(s1, s2);
    }
    
    public static boolean[] byteToBits(final byte value) {
        final boolean[] result = new boolean[8];
        for (int i = 0; i < result.length; ++i) {
            // Index 0 is the least significant bit, so 5 gives true, false, true, followed by five
            // false entries.
            result[i] = ((value & 0xFF & 1 << i) != 0x0);
        }
        return result;
    }
    
    static {
        semicolon = new char[] { ';' };
        comma = new char[] { ',' };
        hexDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    }
    
    /**
     * A shared zero-length array that callers can return instead of allocating an empty one.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
}
