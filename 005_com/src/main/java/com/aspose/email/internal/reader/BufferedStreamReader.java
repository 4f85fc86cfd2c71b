/*
 * Decodes characters from a byte stream into a char array, reading 1024 bytes at a time, and
 * serves peek, single reads, bulk reads, lines and the rest of the input from that array. Each
 * public reader first checks that the stream is still open. It then refills through fillBuffer
 * once charPos has reached charCount. All readers share charPos and charCount, so a line read and
 * a later bulk read continue from the same position. readLine relies on findLineBreak, which moves
 * charPos past each break and uses pendingCr to carry a '\r' across refills.
 */
package com.aspose.email.internal.reader;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.ObjectDisposedException;
import com.aspose.email.filestream.BaseStream;
import com.aspose.email.internal.encoding.Decoder;
import com.aspose.email.internal.encoding.Encoding;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.textio.TextReader;

/**
 * Buffering reader that decodes characters from a stream with the given encoding.
 */

class BufferedStreamReader extends TextReader {
    private byte[] buffer;
    /**
     * Decoded characters; only the range from charPos up to charCount is unread data.
     */
    private char[] chars;
    private int charCount;
    private int charPos;
    private int bufferSize;
    private Encoding encoding;
    private Decoder decoder;
    private BaseStream stream;
    private boolean reachedEnd;
    private TextBuilder lineBuilder;
    /**
     * Set when the last char scanned by findLineBreak was '\r', so the line is only ended once the
     * next char shows whether a '\n' follows.
     */
    private boolean pendingCr; // CR is a special case, it could be \r or \r\n.

    public BufferedStreamReader(BaseStream stream, Encoding encoding) {
        this.stream = stream;

        final int bufSize = 1024;
        buffer = new byte[bufSize];
        bufferSize = bufSize;
        this.encoding = encoding;
        decoder = encoding.getDecoder();
        // Sized from the encoding's maximum char count for bufSize bytes, because fillBuffer
        // decodes a whole byte read into this array starting at index 0.
        chars = new char[encoding.getMaxCharCount(bufSize)];
        charCount = 0;
        charPos = 0;
    }

    public Encoding getEncoding() {
    return encoding;
}

    @Override
    public void close() {
        dispose(true);
    }

    @Override
    protected void dispose(boolean disposing) {
        // Only closes the underlying stream when disposing, but the fields are cleared either way,
        // so later reads see stream == null and throw ObjectDisposedException.
        if (disposing && stream != null) {
            stream.close();
        }
        buffer = null;
        chars = null;
        encoding = null;
        decoder = null;
        stream = null;
        super.dispose(disposing);
    }

    /**
     * Discards any unread chars, then reads and decodes until at least one char is produced or the
     * stream returns 0 bytes; returns the new charCount, or 0 at end of input.
     */
    private int fillBuffer() {
        charPos = 0;
        int consumedChars = 0;
        charCount = 0;
        int bytesRead = 0;
        do {
            int bytesInBuf = stream.read(buffer, bytesRead, bufferSize);
            // A zero-byte read marks end of input and leaves the array empty with charCount 0.
            if (bytesInBuf == 0) { reachedEnd = true; return 0; }

            reachedEnd = false;

            // If this read decodes to no chars the loop reads again, so a non-zero return always
            // leaves at least one char in the array.
            consumedChars = decoder.decode(buffer, bytesRead, bytesRead + bytesInBuf, chars, 0);
            bytesRead = 0;
        } while (consumedChars == 0);

        return charCount += consumedChars;
    }

    @Override
    public int peek() {
        if (stream == null) {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        // peek leaves charPos unchanged; once reachedEnd is set it returns -1 without attempting
        // another read.
        if (charPos >= charCount) {
            if (reachedEnd) {
                return -1;
            }
            if (fillBuffer() == 0) return -1;
        }
        return chars[charPos];
    }

    @Override
    public int read() {
        if (stream == null) {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        if (charPos >= charCount) {
            if (fillBuffer() == 0) return -1;
        }
        // The char is returned widened to int so that -1 can signal end of input.
        int result = chars[charPos++];

        return result;
    }

    @Override
    public int read(char[] dest_buffer, int index, int count) {
        if (stream == null) {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        } else if (dest_buffer == null)
            throw new ArgumentNullException2("dest_buffer");
        else if (index < 0)
            throw new ArgumentOutOfRangeException2("index", "< 0");
        else if (count < 0)
            throw new ArgumentOutOfRangeException2("count", "< 0");
        // Written as a subtraction so a large index + count cannot overflow; e.g. length 10, index
        // 8, count 3 gives 8 > 7 and throws.
        if (index > dest_buffer.length - count) {
            throw new ArgumentException2("index + count > dest_buffer.Length");
        }
        int result = 0;
        if (charPos >= charCount) {
            if (fillBuffer() == 0) return result > 0 ? result : 0;
        }

        // Serves at most what is left in the current array and refills only when it is empty, so
        // fewer than count chars may come back; e.g. 100 chars left with count 300 returns 100,
        // and 0 means end of input.
        int elements_from_buffer = Math.min(charCount - charPos, count);
        ArrayBase.copyRange(ArrayBase.wrapVector(chars), charPos, ArrayBase.wrapVector(dest_buffer), index, elements_from_buffer);
        charPos += elements_from_buffer;
        index += elements_from_buffer;
        count -= elements_from_buffer;
        result += elements_from_buffer;

        return result;
    }

    /**
     * Scans from charPos and returns the index where the line content ends, excluding "\n", "\r\n"
     * or a lone '\r', with charPos left after the break; returns -1 with charPos == charCount when
     * the array holds no complete break.
     */
    private int findLineBreak() {
        int eolPos = 0;
        for (; charPos < charCount; charPos++) {
            char ch = chars[charPos];
            if (ch == '\n') {
                charPos++;
                // leave a preceding '\r' out of the line
                if (pendingCr) {
                    eolPos = charPos - 2;
                } else {
                    // Example: "ab\r\n" starting at 0 reaches '\n' at index 3, charPos becomes 4
                    // and eolPos is 2, giving the line "ab".
                    eolPos = charPos - 1;
                }
                // Needed when the '\r' was the last char of the previous fill and '\n' sits at
                // index 0: 1 - 2 = -1 becomes 0.
                if (eolPos < 0) eolPos = 0;
                pendingCr = false;
                return eolPos;
            } else if (pendingCr) {
                pendingCr = false;
                // A '\r' that ended the previous fill gives -1 here, which is clamped to an empty line.
                return Math.max(charPos - 1, 0);
            } else {
                // A '\r' is not acted on yet, because the break is only known once the next char
                // is seen.
                pendingCr = ch == '\r';
            }
        }
        // pendingCr stays set if the array ended in '\r', so the decision carries into the next
        // fill.
        return -1;
    }

    @Override
    public String readLine() {
        if (stream == null) {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        if (charPos >= charCount) {
            // null is returned only when no chars remain at all.
            if (fillBuffer() == 0) return null;
        }

        int start = charPos;
        int eolPos = findLineBreak();
        // A result of -1 fails eolPos >= start, which sends the line through the builder across
        // refills.
        if (eolPos < charCount && eolPos >= start) {
            return StringUtil.createString(chars, start, eolPos - start);
        }

        // The builder is kept between calls and cleared here instead of being reallocated.
        if (lineBuilder == null) {
            lineBuilder = new TextBuilder();
        } else {
            lineBuilder.setLength(0);
        }

        while (true) {
            // A trailing '\r' is dropped from the appended text while pendingCr stays set. For
            // example, "ab\r" followed by a fill "\ncd" appends "ab", then the break at index 0
            // appends nothing, and the line is "ab".
            if (pendingCr) {
                charCount--;
            }
            lineBuilder.append(StringUtil.createString(chars, start, charCount - start));

            // At end of input the collected text is returned as a final line without a break.
            if (fillBuffer() == 0) {
                TextBuilder tmp = lineBuilder;
                // a builder that grew large is not kept for reuse
                if (tmp.getCapacity() > 32768) {
                    lineBuilder = null;
                    return tmp.substring(0, tmp.getLength());
                } else {
                    return tmp.substring(0, tmp.getLength());
                }
            }

            // After a refill charPos is 0, so the next piece starts at the front of the array.
            start = charPos;

            eolPos = findLineBreak();
            if (eolPos < charCount && eolPos >= start) {
                break;
            }
        }

        // Appends the last piece, which runs up to the break found in the final fill.
        lineBuilder.append(StringUtil.createString(chars, start, eolPos - start));
        TextBuilder tmp = lineBuilder;
        if (tmp.getCapacity() > 32768) {
            lineBuilder = null;
            return tmp.substring(0, tmp.getLength());
        } else {
            return tmp.substring(0, tmp.getLength());
        }
    }


    @Override
    public String readToEnd() {
        if (stream == null) {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        // Reads chunks the size of the char array through read until it returns 0; each call
        // serves what is left in the array and refills it when it is empty.
        TextBuilder sb = new TextBuilder();
        int len = chars.length;
        char[] chunk = new char[len];
        int cnt;
        while ((cnt = read(chunk, 0, len)) != 0) {
            sb.appendChars(chunk, 0, cnt);
        }
        return sb.toString();

    }
}
