/*
 * Encodes chars written through the OutputTarget API with a chosen TextEncoding and hands the
 * bytes to a ReaderOptions, or to an output stream when there is no reader. Chars collect in a
 * 65536-char buffer that keeps 256 chars of reserve. encodeChars writes into the reader's read
 * window when that window is big enough, and otherwise into a ByteQueue that is drained later.
 * ReaderOptions.read pulls queued bytes through readChunk and skip. Suspension is reported by
 * checkCondition and lifted by dispatchAction.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

class PartDecoder extends OutputTarget implements ChunkSource, PumpControl {
    /**
     * Encoded bytes not yet taken by the reader or written to the stream; while it is non-empty,
     * new output is appended after it so byte order is kept.
     */
    private final ByteQueue byteBuffer = new ByteQueue();
    private final CharsetMapper charsetMapper = new CharsetMapper();
    private TextEncoder encoder;
    private TextEncoding encoding;
    private boolean unicodeEncoding;
    private final boolean autoFlush;
    private boolean closed;
    private final char[] charBuffer;
    private int charCount;
    /**
     * Index just past the last CR or LF buffered under a stateful encoding; flushPartial may
     * encode only up to it.
     */
    private int lineBreakIndex;
    private boolean stateful;
    private final int reserve;
    private final ProgressListener listener;
    private ReaderOptions outputPump;
    private Stream outputStream;
    /**
     * While true, encoded bytes stay queued and readChunk offers nothing.
     */
    private boolean suspended;
    private boolean seekable;
    private long startPosition;
    EncodingObserver observer;

    PartDecoder(ReaderOptions pump, boolean suspended, TextEncoding encoding, boolean autoFlush,
            EncodingObserver observer) {

        this.observer = observer;
        listener = null;

        outputPump = pump;
        // Registers as the reader's chunk source so read can pull queued bytes; encoding is still
        // null here, so setEncoding flushes nothing.
        outputPump.setSource(this);
        this.suspended = suspended;
        charBuffer = new char[65536];
        reserve = 256;
        this.autoFlush = autoFlush;
        setEncoding(encoding);

        if (this.observer != null) {
            this.observer.propertyChanged(1, this.encoding);
        }
    }

    final void setEncoding(TextEncoding encoding) {
        // Pending chars are encoded with the outgoing encoding, terminated, before the switch.
        if (this.encoding != null) {
            encodeChars(charBuffer, 0, charCount, true);
            charCount = 0;
            lineBreakIndex = 0;
        }

        this.encoding = encoding;
        encoder = encoding.getEncoder();
        int codePage = encoding.getCodePage();
        switch (codePage) {
            case 1200:
            case 12001:
            case 65001:
            case 65006:
            case 65005:
            case 65000:
            case 12000:
            case 1201:
            case 54936:
                // These code pages count as Unicode: writeFiltered skips its unmappable-char test,
                // and the mapper uses code page 1200.
                stateful = false;
                unicodeEncoding = true;
                charsetMapper.setCodePage(1200);
                break;

            default:
                unicodeEncoding = false;
                charsetMapper.setCodePage(codePage);
                switch (codePage) {
                    case 50220:
                    case 50221:
                    case 50222:
                    case 50225:
                    case 50227:
                    case 50229:
                    case 52936:
                        // These code pages set stateful, which disables the fast write paths and
                        // makes flushes stop at line breaks.
                        stateful = true;
                        break;
                }
                break;
        }
    }

    private void encodeChars(char[] buffer, int index, int count, boolean terminate) {
        byte[] dest = null;
        int offset = 0;
        // Destination room is sized by the encoding's worst case for count chars.
        int bufferNeed = getMaxByteCount(count);
        byte[] source = null;
        int available = 0;
        int sourceLength = 0;
        int destSource = 1;
        // Bytes are queued when suspended, when there is no reader, or when older bytes are still
        // queued. Otherwise they go straight into the reader's window if it can hold the worst
        // case; 100 chars needing at most 300 bytes fit a 512-byte window but not a 200-byte one.
        if (suspended || outputPump == null || byteBuffer.getCount() != 0) {
            byte[][] buffers = new byte[][] { dest };
            int[] indices = new int[] { offset };
            byteBuffer.allocate(bufferNeed, buffers, indices);
            dest = buffers[0];
            offset = indices[0];
        } else {
            byte[][] buffers = new byte[][] { source };
            int[] offsets = new int[] { available };
            int[] counts = new int[] { sourceLength };
            outputPump.getReadBuffer(buffers, offsets, counts);
            source = buffers[0];
            available = offsets[0];
            sourceLength = counts[0];
            if (sourceLength >= bufferNeed) {
                // encode straight into the reader's buffer
                dest = source;
                offset = available;
                destSource = 0;
            } else {
                byte[][] bufs = new byte[][] { dest };
                int[] idx = new int[] { offset };
                byteBuffer.allocate(bufferNeed, bufs, idx);
                dest = bufs[0];
                offset = idx[0];
            }
        }

        int i = encoder.encode(buffer, index, count, dest, offset, terminate);
        if (destSource == 1) {
            // Commits the i encoded bytes. Unless suspended, it then moves as many as fit into the
            // reader's window and reports them, and any excess stays for readChunk.
            byteBuffer.commit(i);
            if (outputPump != null) {
                if (suspended) {
                    return;
                }

                int n = byteBuffer.drainTo(source, available, sourceLength);
                outputPump.consumeRead(n);
                return;
            }

            // Without a reader, the queue is written to outputStream segment by segment, notifying
            // the listener after each, unless suspended on a non-seekable stream.
            if (suspended && !seekable) {
                return;
            }

            while (byteBuffer.getCount() != 0) {
                int j = 0;
                byte[][] segments = new byte[][] { dest };
                int[] off = new int[] { offset };
                int[] length = new int[] { j };
                byteBuffer.peek(segments, off, length);
                dest = segments[0];
                offset = off[0];
                j = length[0];
                outputStream.write(dest, offset, j);
                byteBuffer.consume(j);
                listener.run();
            }

            return;
        }

        // Direct path: tells the reader its window now holds i more bytes.
        outputPump.consumeRead(i);
    }

    @Override
    void finish() {
        if (closed) {
            return;
        }

        // Lifts suspension so queued bytes go out before the last chars are encoded with terminate
        // set.
        suspended = false;
        writePending();
        encodeChars(charBuffer, 0, charCount, true);
        charCount = 0;
        lineBreakIndex = 0;
        if (outputPump == null) {
            outputStream.flush();
        } else if (byteBuffer.getCount() == 0) {
            outputPump.markEndOfInput();
        }

        closed = true;
    }

    private boolean writePending() {
        byte[] buffer = null;
        int offset = 0;
        int length = 0;
        // Returns false when suspended or when nothing is queued. With a reader it drains only
        // what fits the current window and leaves the rest queued.
        if (suspended || byteBuffer.getCount() == 0) {
            return false;
        }

        if (outputPump == null) {
            while (byteBuffer.getCount() != 0) {
                byte[][] buffers = new byte[][] { buffer };
                int[] off = new int[] { offset };
                int[] len = new int[] { length };
                byteBuffer.peek(buffers, off, len);
                buffer = buffers[0];
                offset = off[0];
                length = len[0];
                outputStream.write(buffer, offset, length);
                byteBuffer.consume(length);
                listener.run();
            }
        } else {
            int i = 0;
            byte[][] bufs = new byte[][] { buffer };
            int[] pos = new int[] { offset };
            int[] len = new int[] { i };
            outputPump.getReadBuffer(bufs, pos, len);
            buffer = bufs[0];
            offset = pos[0];
            length = len[0];
            int n = byteBuffer.drainTo(buffer, offset, length);
            outputPump.consumeRead(n);
        }

        return true;
    }

    private int getMaxByteCount(int charCount) {
        return encoding.getMaxByteCount(charCount);
    }

    @Override
    public final boolean readChunk(byte[][] bufChunk, int[] index, int[] lengthChunk) {
        if (byteBuffer.getCount() == 0 || suspended) {
            bufChunk[0] = null;
            index[0] = 0;
            lengthChunk[0] = 0;
            return false;
        }

        byteBuffer.peek(bufChunk, index, lengthChunk);
        return true;
    }

    @Override
    public final void skip(int len) {
        byteBuffer.consume(len);
        if (byteBuffer.getCount() == 0) {
            if (closed) {
                outputPump.markEndOfInput();
            }
        }
    }

    @Override
    public final boolean checkCondition() {
        return suspended;
    }

    @Override
    public final void dispatchAction() {
        suspended = false;
        writePending();
    }

    @Override
    public final void restart() {
        closed = false;
        charCount = 0;
        lineBreakIndex = 0;
        byteBuffer.clear();
        if (outputPump == null) {
            if (seekable) {
                outputStream.setPosition(startPosition);
                outputStream.setLength(startPosition);
            }
        }

        suspended = false;
    }

    @Override
    void writeString(String value) {
        if (value.length() == 0) {
            return;
        }

        if (stateful || charCount + value.length() > charBuffer.length - reserve) {
            super.writeSubstring(value, 0, value.length());
            return;
        }

        if (value.length() <= 4) {
            for (int i = 0; i < value.length(); i++) {
                charBuffer[charCount++] = value.charAt(i);
            }
        } else {
            StringHelper.copyTo(value, 0, charBuffer, charCount, value.length());
            charCount += value.length();
        }
    }

    @Override
    void writeFilteredChars(char[] buffer, int index, int length, CharDecoder observer) {
        if (observer != null || stateful || charCount + length > charBuffer.length - reserve) {
            writeFiltered(buffer, index, length, observer);
            return;
        }

        if (length == 1) {
            charBuffer[charCount++] = buffer[index];
            return;
        }

        // Lengths under 16 are copied in blocks of 8, 4, 2 and 1 picked by their bits, so 13
        // copies 8, then 4, then 1 chars.
        if (length < 16) {
            for (int k = 8; k > 0; k /= 2) {
                if ((length & k) != 0) {
                    for (int i = 0; i < k; i++) {
                        charBuffer[charCount + i] = buffer[index + i];
                    }

                    charCount += k;
                    index += k;
                }
            }

            return;
        }

        writeFiltered(buffer, index, length, null);
    }

    final void writeFiltered(char[] buffer, int index, int length, CharDecoder observer) {
        if (observer == null && !stateful) {
            writeRaw(buffer, index, length);
            return;
        }

        byte value = 0;
        byte[] bytes = null;
        long longLength = 0;
        boolean complete = false;
        // decodeBytes returns a table indexed by char code and sets value, the mask tested against
        // its entries.
        if (observer != null) {
            byte[] values = new byte[] { value };
            bytes = observer.decodeBytes(values);
            value = values[0];
            if (bytes != null) {
                longLength = bytes.length & 0xFFFFFFFFL;
            }

            complete = observer.isComplete();
        }

        int i = bytes != null ? 1 : 0;
        // Each pass either buffers one char or, when charBuffer is full or the decoder ran out of
        // room, flushes and retries the same char.
        while (length != 0) {
            if (charCount != charBuffer.length) {
                char ch = buffer[index];
                // A char goes to the decoder when its table entry matches the mask, or when a
                // non-Unicode encoding cannot map a char below space or at 127 and above. It also
                // goes there when a completed decoder accepts a char at 127 or above, or when the
                // char is the section sign or middle dot.
                if (observer != null && ((ch < longLength && i == 1 && (bytes[ch] & value) != 0) || !unicodeEncoding
                        && (ch >= 127 || ch < ' ') && charsetMapper.isUnmappable(ch) || complete && ch >= 127
                                && observer.accepts(ch) || ch == '§' || ch == '·')) {
                    // An ampersand directly followed by '#' in the source array is copied as is
                    // instead of being decoded.
                    if (buffer[index] == '&' && buffer.length > index + 1) {
                        if (buffer[index + 1] == '#') {
                            charBuffer[charCount++] = ch;
                            length--;
                            index++;
                            continue;
                        }
                    }

                    int m = charCount;
                    int[] indices = new int[] { m };
                    // decodeChar writes into charBuffer up to its end and reports through indices
                    // where it stopped. False leaves the char unconsumed, so the loop flushes and
                    // tries it again.
                    if (observer.decodeChar(ch, charBuffer, indices, charBuffer.length)) {
                        charCount = indices[0];
                        length--;
                        index++;
                        continue;
                    }

                    charCount = indices[0];
                } else {
                    charBuffer[charCount++] = ch;
                    // stateful encodings are flushed only up to the last line break
                    if (stateful) {
                        // Line breaks record lineBreakIndex; other chars trigger a flush only once
                        // that index lies inside the trailing reserve.
                        switch (ch) {
                            case '\n':
                            case '\r':
                                lineBreakIndex = charCount;
                                break;

                            default:
                                if (lineBreakIndex + reserve <= charBuffer.length) {
                                    length--;
                                    index++;
                                    continue;
                                }

                                length--;
                                index++;
                                // Encodes up to the last line break once fewer than 32 chars
                                // remain free and a break exists.
                                flushPartial(charCount + 32 > charBuffer.length && lineBreakIndex != 0);
                                continue;
                        }
                    }

                    length--;
                    index++;
                    continue;
                }
            }

            // Non-stateful encodings flush the whole buffer once it is within 256 chars of full.
            // Stateful ones encode only up to the last line break when the buffer is nearly full
            // or the break lies in the reserve, and otherwise flush the whole buffer.
            flushPartial(
                    stateful && (charCount + 32 > charBuffer.length && lineBreakIndex != 0 || lineBreakIndex + reserve > charBuffer.length));
        }
    }

    private void writeRaw(char[] buffer, int index, int length) {
        // Runs longer than 256 chars skip the buffer: pending chars are encoded first to keep
        // order, then the caller's array is encoded directly.
        if (length > reserve) {
            if (charCount != 0) {
                encodeChars(charBuffer, 0, charCount, false);
                charCount = 0;
                lineBreakIndex = 0;
            }

            encodeChars(buffer, index, length, false);
            return;
        }

        if (charCount + length >= charBuffer.length) {
            return;
        }

        ArrayCopy.copy(Array.boxing(buffer), index * 2, Array.boxing(charBuffer), charCount * 2, length * 2);

        charCount += length;
        // Once the buffer reaches the reserve, everything is encoded; for example, charCount 65300
        // plus 256 exceeds 65536.
        if (charCount + reserve <= charBuffer.length) {
            return;
        }

        encodeChars(charBuffer, 0, charCount, false);
        charCount = 0;
        lineBreakIndex = 0;
    }

    private void flushPartial(boolean linesOnly) {
        // Encodes through the last line break and moves the rest to the front: charCount 65500
        // with a break at 65000 encodes 65000 chars and leaves 500.
        if (linesOnly) {
            encodeChars(charBuffer, 0, lineBreakIndex, false);
            charCount -= lineBreakIndex;
            if (charCount != 0) {
                ArrayCopy.copy(Array.boxing(charBuffer), lineBreakIndex * 2, Array.boxing(charBuffer), 0, charCount * 2);
            }
        } else if (charCount + MathUtil.max(reserve, 32) > charBuffer.length) {
            encodeChars(charBuffer, 0, charCount, false);
            charCount = 0;
        }

        lineBreakIndex = 0;
    }

    @Override
    boolean canWriteChars() {
        return suspended || outputPump == null || byteBuffer.getCount() == 0;
    }

    final boolean isAutoFlush() {
        return autoFlush;
    }

    final TextEncoding getEncoding() {
        return encoding;
    }

    final void changeEncoding(TextEncoding value) {
        // Switches only for a different encoding instance, and reports the change to the observer
        // with the same property id 1 the constructor uses.
        if (encoding != value) {
            setEncoding(value);
            if (observer != null) {
                observer.propertyChanged(1, encoding);
            }
        }

        this.encoding = value;
    }
}
