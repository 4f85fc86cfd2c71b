/*
 * Turns bytes into chars one to one: each byte 0–255 becomes the char with the same value, and the
 * inherited buffer is refilled when it runs dry. After markFiltered is called, bytes 127–159 are
 * checked. Byte 133 becomes a line feed. The others go to reportInvalidChar with a position
 * counted across refills, and are still stored once that call returns.
 */
package com.belvovio.signature.internal.pdf;

import java.io.IOException;
import java.io.InputStream;

public final class CharStreamReader extends BorderSource2 {
    /**
     * Set by markFiltered and never cleared here; it switches read to the checking loop.
     */
    private boolean stripC1 = false;
    /**
     * Running total of the bufferEnd values of all consumed buffers. Adding it to the in-buffer
     * index gives a position across the whole stream.
     */
    private int baseOffset = 0;

    public CharStreamReader(ReaderConfig config, InputStream stream, byte[] data, int start, int end, boolean recycle) {
        super(config, stream, data, start, end, recycle);
    }

    @Override
    public final void markFiltered(int value) {
        this.stripC1 = true;
    }

    @Override
    public final int read(char[] chars, int offset, int length) throws IOException {
        // A destination range outside chars is rejected before any state changes; a negative
        // length passes this check and then returns 0.
        if (offset < 0 || offset + length > chars.length) {
            this.throwIndexError(chars, offset, length);
        }

        // A null buffer is reported as end of input without touching the stream.
        if (this.buffer == null) {
            return -1;
        } else if (length <= 0) {
            return 0;
        } else {
            int available;
            if ((available = this.bufferEnd - this.position) <= 0) {
                // The offset advances before the refill, so positions reported from the next
                // buffer include the bytes already read.
                this.baseOffset += this.bufferEnd;
                // A fill of zero also calls handleEmptyRead; a fill of zero or less frees the
                // buffers and ends with -1.
                if ((available = this.fillBuffer()) <= 0) {
                    if (available == 0) {
                        this.handleEmptyRead();
                    }

                    this.freeBuffers();
                    return -1;
                }
            }

            // Only what is already buffered is returned, so a call can give fewer chars than
            // asked; e.g. 10 requested with 4 buffered returns 4.
            if (length > available) {
                length = available;
            }

            int pos;
            int end = (pos = this.position) + length;
            if (this.stripC1) {
                while (pos < end) {
                    char ch;
                    // Masking with 255 maps the signed byte to 0–255, so byte -123 becomes char
                    // 133.
                    if ((ch = (char) (this.buffer[pos++] & 255)) >= 127 && ch <= 159) {
                        if (ch == 133) {
                            ch = 10;
                        } else if (ch >= 127) {
                            // pos has already been incremented, so the reported offset is one past
                            // the byte's index in this buffer, plus baseOffset.
                            int charOffset = this.baseOffset + pos;
                            this.reportInvalidChar(ch, charOffset, charOffset);
                        }
                    }

                    chars[offset++] = ch;
                }
            } else {
                while (pos < end) {
                    chars[offset++] = (char) (this.buffer[pos++] & 255);
                }
            }

            // Moving position to end marks the bytes as consumed; the next call continues from
            // there.
            this.position = end;
            return length;
        }
    }
}
