/*
 * Encodes bytes as uuencoded lines incrementally. Input is gathered three bytes at a time in
 * inBuffer and turned into four characters in outBuffer. outBuffer holds one line: a length
 * character, up to 60 characters for 45 bytes, and CR LF. Each finished line is copied to the
 * caller's output, possibly over several calls via outPos and outLen, before the next line starts.
 * A zero-count line ends the data; when fileName is set, a beginMarker line comes first and an
 * endMarker line follows.
 */
package com.aspose.email;

import com.aspose.email.internal.common.MathUtil;
import com.aspose.email.system.Array;

class UuEncoder extends ContentDecoder implements Cloneable {
    private byte[] outBuffer;
    private int outPos;
    private int outLen;
    private byte[] inBuffer;
    private int inLen;
    private static final byte[] endMarker = com.aspose.email.internal.text.TextEncoding.getInstance().getBytes(TextDecoder.decode(new byte[]{}));
    private byte[] fileName;
    private int state;
    private boolean lineDone;
    private static final byte[] beginMarker = com.aspose.email.internal.text.TextEncoding.getInstance().getBytes(TextDecoder.decode(new byte[]{}));
    private int encodedCount;

    public UuEncoder() {
        // 63 bytes fit the length character, 60 data characters and CR LF.
        this.outBuffer = new byte[63];
        this.inBuffer = new byte[3];
    }

    /**
     * Deep-copies the buffers and fileName so that the clone encodes independently.
     */
    @Override
    final ContentDecoder copy() {
        Object o = this.cloneObject();
        ((UuEncoder) o).outBuffer = com.aspose.email.internal.conversion.TypeCast.cast(Array.boxing(this.outBuffer).deepClone(), byte[].class);
        ((UuEncoder) o).inBuffer = com.aspose.email.internal.conversion.TypeCast.cast(Array.boxing(this.inBuffer).deepClone(), byte[].class);
        if (this.fileName != null) {
            ((UuEncoder) o).fileName = com.aspose.email.internal.conversion.TypeCast.cast(Array.boxing(this.fileName).deepClone(), byte[].class);
        }

        return (ContentDecoder) o;
    }

    @Override
    final void convert(byte[] inputBuffer, int inputOffset, int inputLength, byte[] outputBuffer, int outputOffset, int outputLength, boolean completed, DecodeResult decodeResult) {
        checkRange(inputBuffer, inputOffset, inputLength, outputBuffer, outputOffset, outputLength);
        // Only the zero state triggers this setup; beyond that, state is just incremented as lines
        // begin.
        if (this.state == 0) {
            this.lineDone = false;
            this.outLen = 0;
            Array.clear(Array.boxing(this.inBuffer), 0, this.inBuffer.length);
            this.inLen = 0;
            // With a fileName set, the first output is beginMarker, the name and lineEnd, flushed
            // before any data.
            if (this.fileName != null) {
                copyBytes(beginMarker, 0, this.outBuffer, 0, beginMarker.length);
                this.outLen = beginMarker.length;
                copyBytes(this.fileName, 0, this.outBuffer, this.outLen, this.fileName.length);
                this.outLen += this.fileName.length;
                copyBytes(lineEnd, 0, this.outBuffer, this.outLen, lineEnd.length);
                this.outLen += lineEnd.length;
                this.outPos = 0;
                this.lineDone = true;
                ++this.state;
            }
        }

        decodeResult.setInputPos(inputOffset);
        decodeResult.setOutputPos(outputOffset);

        while (true) {
            int count;
            if (this.lineDone) {
                // Copies as much of the finished line as fits; outPos lets a later call resume
                // mid-line.
                count = MathUtil.min(this.outLen, outputLength);
                copyBytes(this.outBuffer, this.outPos, outputBuffer, outputOffset, count);
                outputLength -= count;
                outputOffset += count;
                this.outLen -= count;
                this.outPos += count;
                // The output filled up mid-line, so the call can be finished only if no input is
                // left and completed is false.
                if (this.outLen != 0) {
                    decodeResult.setInputPos(inputOffset - decodeResult.getInputPos());
                    decodeResult.setOutputPos(outputOffset - decodeResult.getOutputPos());
                    decodeResult.setFinished(inputLength == 0 && (!completed || 0 == this.outLen));
                    if (completed && decodeResult.isFinished()) {
                        this.state = 0;
                    }

                    return;
                }

                this.lineDone = false;
                // A data line of 3 bytes is just the length character plus CR LF, which is the
                // zero-count line made at the end. Without fileName it ends the stream; otherwise
                // the endMarker line follows.
                if (3 == this.outPos) {
                    if (this.fileName == null) {
                        decodeResult.setInputPos(inputOffset - decodeResult.getInputPos());
                        decodeResult.setOutputPos(outputOffset - decodeResult.getOutputPos());
                        decodeResult.setFinished(inputLength == 0 && (!completed || 0 == this.outLen));
                        if (completed && decodeResult.isFinished()) {
                            this.state = 0;
                        }

                        return;
                    }

                    copyBytes(endMarker, 0, this.outBuffer, 0, endMarker.length);
                    this.outLen = endMarker.length;
                    this.outPos = 0;
                    this.lineDone = true;
                    continue;
                }

                // With fileName set, a flushed 5-byte line whose first byte is 101 ends the call
                // here.
                if (5 == this.outPos && this.fileName != null && this.outBuffer[0] == 101) {
                    decodeResult.setInputPos(inputOffset - decodeResult.getInputPos());
                    decodeResult.setOutputPos(outputOffset - decodeResult.getOutputPos());
                    decodeResult.setFinished(inputLength == 0 && (!completed || 0 == this.outLen));
                    if (completed && decodeResult.isFinished()) {
                        this.state = 0;
                    }

                    return;
                }

                this.outPos = 0;
            }

            // A fresh line gets a placeholder length byte at index 0, which is filled in once the
            // line is complete.
            if (this.outLen == 0) {
                this.outBuffer[this.outLen++] = 0;
                this.outPos = 0;
                this.encodedCount = 0;
                ++this.state;
            }

            // When completed is set, the loop keeps running after the input ends, so a short final
            // group is padded and the line is closed.
            while (inputLength != 0 || completed) {
                if (inputLength != 0) {
                    count = MathUtil.min(3 - this.inLen, inputLength);
                    if ((count & 2) != 0) {
                        this.inBuffer[this.inLen++] = inputBuffer[inputOffset++];
                        this.inBuffer[this.inLen++] = inputBuffer[inputOffset++];
                    }

                    if ((count & 1) != 0) {
                        this.inBuffer[this.inLen++] = inputBuffer[inputOffset++];
                    }

                    inputLength -= count;
                    // With fewer than three bytes so far, the code waits for more input, or for
                    // completed to force the group out.
                    if (this.inLen != 3) {
                        continue;
                    }
                }

                if (this.inLen != 0) {
                    if (3 != this.inLen) {
                        // Missing bytes are zeroed, but encodedCount adds only the real ones, so 1
                        // byte still yields 4 characters with a count of 1.
                        Array.clear(Array.boxing(this.inBuffer), this.inLen, 3 - this.inLen);
                    }

                    // For example, bytes 65, 66, 67 give the 6-bit values 16, 20, 9, 3, which
                    // become the characters 48, 52, 41, 35.
                    this.outBuffer[this.outLen++] = encodeChar((this.inBuffer[0] & 255) >> 2);
                    this.outBuffer[this.outLen++] = encodeChar((this.inBuffer[0] & 255) << 4 | (this.inBuffer[1] & 255) >> 4);
                    this.outBuffer[this.outLen++] = encodeChar((this.inBuffer[1] & 255) << 2 | (this.inBuffer[2] & 255) >> 6);
                    this.outBuffer[this.outLen++] = encodeChar(this.inBuffer[2] & 255);
                    this.encodedCount += this.inLen;
                    this.inLen = 0;
                }

                // a line is complete when it is full or when the input is exhausted at the end
                if (this.outLen == 61 || completed && inputLength == 0) {
                    // The length character holds the real byte count, which is 45 for a full line
                    // of 61 bytes before CR LF.
                    this.outBuffer[0] = encodeChar(this.encodedCount);
                    this.outBuffer[this.outLen++] = 13;
                    this.outBuffer[this.outLen++] = 10;
                    this.lineDone = true;
                    break;
                }
            }

            // The input ran out before a line was complete, so the partial line stays in outBuffer
            // with outLen kept for the next call.
            if (!this.lineDone) {
                decodeResult.setInputPos(inputOffset - decodeResult.getInputPos());
                decodeResult.setOutputPos(outputOffset - decodeResult.getOutputPos());
                decodeResult.setFinished(inputLength == 0 && (!completed || 0 == this.outLen));
                if (completed && decodeResult.isFinished()) {
                    this.state = 0;
                }

                return;
            }
        }
    }

    @Override
    final void reset() {
        this.state = 0;
        this.outPos = 0;
        this.inLen = this.outPos = this.outLen = 0;
        this.encodedCount = 0;
    }

    private static byte encodeChar(int value) {
        // Zero becomes 96 rather than 32, and other values get 32 added, so 45 gives 77.
        return (value & 63) != 0 ? (byte) ((value & 63) + 32) : 96;
    }

    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
