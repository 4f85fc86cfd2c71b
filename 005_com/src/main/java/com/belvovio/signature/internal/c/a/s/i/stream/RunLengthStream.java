/*
 * Encodes each written block in the PDF run-length format. A length byte from 0 to 127 is followed
 * by that many plus one literal bytes, and a byte from 129 to 255 by one byte repeated 257 minus
 * it times. write runs a state machine over the bytes and appends the end marker 128, so each call
 * produces a complete encoded block.
 */
package com.belvovio.signature.internal.c.a.s.i.stream;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Run length stream.
 *
 */
public class RunLengthStream extends DelegatingStream {

    public RunLengthStream(RandomAccessStream target) {
        super(target);
    }

    @Override
    public void write(byte[] buffer,
                      int offset,
                      int count) {
        byte[] literal = new byte[128];
        int savedCount = 0;
        int savedValue = 0;

        // Current value and previous value to compare.
        int savedCurrent = 0;

        // States: 0 means no byte pending, 1 one byte pending, 2 collecting a literal, and 3
        // collecting a run whose length is savedCount.
        int state = 0;

        for (int i = 0; i < count; i++) {
            int index = offset + i;

            // State 0 never reaches this branch, so index - 1 is never read for the first byte of
            // the range.
            if (state != 0) {
                // Save current values.
                savedCurrent = buffer[index] & 0xff;
                savedValue = buffer[index - 1] & 0xff;
            }

            switch (state) {
                case 0:
                    // First byte of a sequence; nothing to compare with yet.
                    savedCurrent = buffer[index] & 0xff;
                    state = 1;
                    savedCount = 0;
                    break;
                case 1:
                    // Check if identical characters follow.
                    if (savedCurrent == savedValue) {
                        state = 3;
                        savedCount = 2;
                    } else {
                        state = 2;
                        // The literal takes only the previous byte; the current byte stays pending
                        // until the next comparison or the final flush.
                        literal[0] = (byte) savedValue;
                        savedCount = 1;
                    }
                    break;
                case 2:
                    if (savedCurrent == savedValue) {
                        // We have a run of characters. Write out any
                        // saved literals.

                        writeLiteral(literal, savedCount);

                        // Enter repeat state.
                        state = 3;
                        // The previous byte, kept out of the literal just written, joins the
                        // current one to start a run of 2. For A B C C this writes 1 A B now and
                        // 255 C at the end.
                        savedCount = 2;
                    } else {
                        literal[savedCount] = (byte) savedValue;
                        savedCount++;

                        // Literal run ends.
                        if (savedCount == 128) {
                            writeLiteral(literal, savedCount);

                            // Start again!
                            state = 1;
                            savedCount = 0;
                        }
                    }
                    break;
                case 3:
                    if (savedCurrent != savedValue) {
                        // Write repetition.
                        writeRepeat(savedValue, savedCount);
                        state = 1;
                        savedCount = 0;
                    } else {
                        savedCount++;

                        // Runs are limited to 128 bytes.
                        if (savedCount == 128) {
                            writeRepeat(savedCurrent, savedCount);
                            // A run of 128 is written as 129 followed by the value. State 0 makes
                            // the next byte start a new sequence instead of being compared with
                            // this run.
                            state = 0;
                        }
                    }
                    break;
                default:
                    throw new InvalidOperationException2("Unknown RLE state.");
            }
        }

        // Write out the pending literal or repetition.
        switch (state) {
            case 0:
                // Nothing pending: empty input or a full run just written.
                break;
            case 1:
            case 2:
                // The last byte is still pending, so it closes the literal; a one-byte input
                // becomes 0, the byte, then the 128 end marker.
                literal[savedCount] = (byte) savedCurrent;
                savedCount++;
                writeLiteral(literal, savedCount);
                break;
            case 3:
                writeRepeat(savedCurrent, savedCount);
                break;
            default:
                throw new InvalidOperationException2("Unknown RLE state.");
        }

        // End-of-data marker.
        target.writeByte((byte) 0x80);
    }

    private void writeLiteral(
            byte[] literal,
            int count) {
        target.writeByte((byte) (count - 1));
        target.write(literal, 0, count);
    }

    private void writeRepeat(int value, int count) {
        // A count of 2 gives 255 and a count of 128 gives 129, which spans the range a decoder
        // reads as repeats.
        target.writeByte((byte) (257 - count));
        target.writeByte((byte) value);
    }
}
