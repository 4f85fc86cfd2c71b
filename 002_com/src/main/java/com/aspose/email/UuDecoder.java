/*
 * Decodes uuencoded text incrementally. convert gathers input into lineData up to each line feed,
 * and processLine classifies the line and checks its length. Data lines are decoded four
 * characters to three bytes into the caller's output, and bytes that do not fit are held in
 * lineBuffer for the next call. state carries across calls: 0 fresh, 1 before any data line, 2 in
 * data, 3 after an end line. A completed, finished call sets it back to 0.
 */
package com.aspose.email;

import com.aspose.email.internal.common.MathUtil;
import com.aspose.email.system.Array;

class UuDecoder extends ContentDecoder implements Cloneable {
    /**
     * Decoded bytes of a group that did not fit the output; bufferPos is the next one to emit and
     * pendingCount is how many remain.
     */
    private byte[] lineBuffer = new byte[3];
    private int bufferPos;
    private int pendingCount;
    private byte[] lineData = new byte[130];
    /**
     * Decoded bytes still owed from the current data line, set from its length character.
     */
    private int lineLength;
    private int dataPos;
    private int lineFill;
    private static final byte[] trailerBytes = com.aspose.email.internal.text.TextEncoding.getInstance().getBytes(TextDecoder.decode(new byte[]{}));
    private byte[] decodedName;
    private boolean awaitingLine;
    private static final byte[] headerBytes = com.aspose.email.internal.text.TextEncoding.getInstance().getBytes(TextDecoder.decode(new byte[]{}));
    private int state;

    /**
     * Gives the clone its own buffers and name, so the two decoders do not share line state.
     */
    @Override
    final ContentDecoder copy() {
        Object o = this.cloneObject();
        ((UuDecoder) o).lineBuffer = com.aspose.email.internal.conversion.TypeCast.cast(Array.boxing(this.lineBuffer).deepClone(), byte[].class);
        ((UuDecoder) o).lineData = com.aspose.email.internal.conversion.TypeCast.cast(Array.boxing(this.lineData).deepClone(), byte[].class);
        if (this.decodedName != null) {
            ((UuDecoder) o).decodedName = com.aspose.email.internal.conversion.TypeCast.cast(Array.boxing(this.decodedName).deepClone(), byte[].class);
        }

        return (ContentDecoder) o;
    }

    /**
     * decodeResult ends with counts of input consumed and output produced, not positions; the
     * start offsets stored first are subtracted at the end.
     */
    @Override
    final void convert(byte[] inputBuffer, int inputOffset, int inputLength, byte[] outputBuffer, int outputOffset, int outputLength, boolean completed, DecodeResult decodeResult) {
        checkRange(inputBuffer, inputOffset, inputLength, outputBuffer, outputOffset, outputLength);
        if (this.state == 0) {
            this.awaitingLine = false;
            this.lineFill = 0;
            this.lineLength = 0;
            this.pendingCount = 0;
            this.state = 1;
        }

        int inputEnd = inputOffset + inputLength;
        decodeResult.setInputPos(inputOffset);
        decodeResult.setOutputPos(outputOffset);
        int count;
        // Bytes held back in the last call go out first, and the two bit tests copy any count from
        // 0 to 3.
        if (this.pendingCount != 0) {
            count = MathUtil.min(outputLength, this.pendingCount);
            if ((count & 2) != 0) {
                outputBuffer[outputOffset++] = this.lineBuffer[this.bufferPos++];
                outputBuffer[outputOffset++] = this.lineBuffer[this.bufferPos++];
            }

            if ((count & 1) != 0) {
                outputBuffer[outputOffset++] = this.lineBuffer[this.bufferPos++];
            }

            outputLength -= count;
            this.pendingCount -= count;
            // The output filled up again, so no input is read: 0 bytes are reported consumed and
            // count bytes produced.
            if (this.pendingCount != 0) {
                decodeResult.setInputPos(0);
                decodeResult.setOutputPos(count);
                decodeResult.setFinished(false);
                return;
            }

            this.bufferPos = 0;
        }

        byte[] quad = new byte[4];

        do {
            if (this.awaitingLine) {
                int capacity = MathUtil.min(outputLength / 3, this.lineLength / 3);

                for (count = 0; count < capacity; ++count) {
                    quad[0] = decodeChar(this.lineData[this.dataPos]);
                    quad[1] = decodeChar(this.lineData[this.dataPos + 1]);
                    quad[2] = decodeChar(this.lineData[this.dataPos + 2]);
                    quad[3] = decodeChar(this.lineData[this.dataPos + 3]);
                    // With 6-bit values a, b, c, d the bytes are a<<2|b>>4, b<<4|c>>2 and c<<6|d,
                    // each cut to 8 bits. For example, characters 48, 52, 41, 35 give 16, 20, 9, 3
                    // and then the bytes 65, 66, 67.
                    outputBuffer[outputOffset + 0] = (byte) ((quad[0] & 255) << 2 | (quad[1] & 255) >> 4);
                    outputBuffer[outputOffset + 1] = (byte) ((quad[1] & 255) << 4 | (quad[2] & 255) >> 2);
                    outputBuffer[outputOffset + 2] = (byte) ((quad[2] & 255) << 6 | quad[3] & 255);
                    this.dataPos += 4;
                    outputOffset += 3;
                }

                this.lineLength -= 3 * capacity;
                outputLength -= 3 * capacity;
                this.pendingCount = 0;
                // Reached when fewer than three output bytes are free or fewer than three line
                // bytes are left. With 2 output bytes and 45 line bytes, the group is decoded, 2
                // bytes are written and 1 stays pending. With 10 output bytes and a last group of
                // 2 line bytes, both bytes are written at once.
                if (0 < outputLength && 0 < this.lineLength) {
                    // the last group does not fit completely; keep its bytes for the next call
                    quad[0] = decodeChar(this.lineData[this.dataPos]);
                    quad[1] = decodeChar(this.lineData[this.dataPos + 1]);
                    quad[2] = decodeChar(this.lineData[this.dataPos + 2]);
                    quad[3] = decodeChar(this.lineData[this.dataPos + 3]);
                    this.pendingCount = MathUtil.min(this.lineLength, 3);
                    this.bufferPos = 0;
                    this.lineBuffer[0] = (byte) ((quad[0] & 255) << 2 | (quad[1] & 255) >> 4);
                    this.lineBuffer[1] = (byte) ((quad[1] & 255) << 4 | (quad[2] & 255) >> 2);
                    this.lineBuffer[2] = (byte) ((quad[2] & 255) << 6 | quad[3] & 255);
                    this.lineLength -= this.pendingCount;
                    this.dataPos += 4;
                    count = MathUtil.min(outputLength, this.pendingCount);
                    if ((count & 2) != 0) {
                        outputBuffer[outputOffset++] = this.lineBuffer[this.bufferPos++];
                        outputBuffer[outputOffset++] = this.lineBuffer[this.bufferPos++];
                    }

                    if ((count & 1) != 0) {
                        outputBuffer[outputOffset++] = this.lineBuffer[this.bufferPos++];
                    }

                    outputLength -= count;
                    this.pendingCount -= count;
                }

                if (this.lineLength == 0) {
                    this.dataPos = 0;
                    this.lineFill = 0;
                    this.awaitingLine = false;
                }

                if (outputLength == 0) {
                    break;
                }
            }

            // When completed is set, a last line without a line feed is flushed by feeding a
            // synthetic 10 once the input runs out.
            while (inputEnd != inputOffset || completed && this.lineFill != 0) {
                byte b = inputEnd != inputOffset ? inputBuffer[inputOffset++] : 10;
                if (10 != b) {
                    if (this.lineFill == this.lineData.length) {
                        throw new DecodeException(TextDecoder.decode(new byte[]{}));
                    }

                    this.lineData[this.lineFill++] = b;
                } else {
                    // processLine leaves lineLength 0 for blank, header, trailer, end and
                    // unrecognized lines, so those lines are dropped below without producing
                    // output.
                    if (!this.processLine() && this.lineLength != 0) {
                        throw new DecodeException(TextDecoder.decode(new byte[]{}));
                    }

                    if (this.lineLength != 0) {
                        this.awaitingLine = true;
                        break;
                    }

                    this.lineFill = 0;
                }
            }
        } while (this.awaitingLine);

        decodeResult.setInputPos(inputOffset - decodeResult.getInputPos());
        decodeResult.setOutputPos(outputOffset - decodeResult.getOutputPos());
        // When completed is set, finishing also needs no pending bytes and no undecoded line; only
        // then does state return to 0 for a new stream.
        decodeResult.setFinished(inputEnd == inputOffset && (!completed || this.pendingCount == 0 && !this.awaitingLine));
        if (completed && decodeResult.isFinished()) {
            this.state = 0;
        }

    }

    @Override
    final void reset() {
        // decodedName is cleared only here, so getDecoded still works after a stream finishes.
        this.state = 0;
        this.decodedName = null;
    }

    private static byte decodeChar(byte value) {
        // Bytes 96 and 32 both map to 0; otherwise the value minus 32 is kept to 6 bits, so 77
        // gives 45.
        return value == 96 ? 0 : (byte) ((value & 255) - 32 & 63);
    }

    // Examines the buffered line: handles the header and trailer lines and prepares a data line for decoding.
    private boolean processLine() {
        this.lineLength = 0;
        // Kept so that trailing bytes trimmed as whitespace can be restored when they belong to
        // the data.
        int originalLineFill = this.lineFill;

        while (this.lineFill > 0 && isWhitespace(this.lineData[this.lineFill - 1])) {
            --this.lineFill;
        }

        if (this.lineFill == 0) {
            return true;
        }

        // Header lines are parsed only in state 1 and skipped in state 2; in state 3 every line is
        // ignored.
        if (this.state == 1) {
            if (regionMatches(this.lineData, 0, headerBytes, this.lineFill)) {
                int remaining = this.lineFill - 6;
                int pos;
                for (pos = 6; remaining != 0 && isWhitespace(this.lineData[pos]); pos++, remaining--) {
                }

                // skips the digits 0-7 and the whitespace after them; the rest of the line is kept as the name
                if (remaining != 0 && (this.lineData[pos] & 255) >= 48 && (this.lineData[pos] & 255) <= 55) {
                    do {
                        ++pos;
                    } while (--remaining != 0 && (this.lineData[pos] & 255) >= 48 && (this.lineData[pos] & 255) <= 55);

                    if (remaining != 0 && isWhitespace(this.lineData[pos])) {
                        do {
                            ++pos;
                        } while (--remaining != 0 && isWhitespace(this.lineData[pos]));

                        if (remaining <= 128) {
                            this.decodedName = new byte[remaining];
                            copyBytes(this.lineData, pos, this.decodedName, 0, remaining);
                        }
                    }
                }

                return true;
            }
        } else {
            if (this.state == 3) {
                return true;
            }

            if (regionMatches(this.lineData, 0, headerBytes, this.lineFill)) {
                return true;
            }
        }

        // The first character gives the byte count. For count 4, remainder 1 becomes 2 characters
        // for the partial group, padding is 2, and expectedLength is 4*1+2+1 = 7; count 45 gives
        // 61 with no padding.
        int lineCount = decodeChar(this.lineData[0]) & 255;
        int padding = 0;
        int remainder = lineCount % 3;
        if (remainder != 0) {
            remainder++;
            padding = 4 - remainder;
        }

        int expectedLength = 4 * (lineCount / 3) + remainder + 1;
        check: {
            // A trimmed line that is too short is restored to expectedLength if the untrimmed line
            // was long enough, because trailing spaces encode zero.
            if (this.lineFill < expectedLength) {
                if (originalLineFill < expectedLength) {
                    break check;
                }

                this.lineFill = expectedLength;
            }

            // Accepted lengths are expectedLength or expectedLength plus padding, each optionally
            // followed by one extra character, which is dropped.
            if (expectedLength != this.lineFill && expectedLength + padding != this.lineFill) {
                if (expectedLength + 1 != this.lineFill && expectedLength + padding + 1 != this.lineFill) {
                    break check;
                }

                --this.lineFill;
            }

            this.lineLength = lineCount;
            // An unpadded short group is filled with spaces, which decode to 0, so the last group
            // still has four characters; for count 4 the line grows from 7 to 9 characters.
            if (padding != 0 && expectedLength == this.lineFill) {
                this.lineData[expectedLength] = 32;
                if (padding > 1) {
                    this.lineData[expectedLength + 1] = 32;
                }

                this.lineFill += padding;
            }

            --this.lineFill;
            this.dataPos = 1;
            // A line with a count of zero marks the end of the data.
            this.state = this.lineLength == 0 ? 3 : 2;
            return true;
        }

        // Lines that fail the length checks are tested against the trailer; anything else returns
        // false and is discarded.
        if (regionMatches(this.lineData, 0, trailerBytes, this.lineFill)) {
            this.state = 3;
            return true;
        }

        return false;
    }

    public final String getDecoded() {
        // Returns an empty string when no header name was kept.
        return this.decodedName != null ? com.aspose.email.internal.text.TextEncoding.getInstance().decode(this.decodedName) : "";
    }

    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
