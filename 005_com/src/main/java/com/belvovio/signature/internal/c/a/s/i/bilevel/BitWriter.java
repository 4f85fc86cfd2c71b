package com.belvovio.signature.internal.c.a.s.i.bilevel;

import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BitMasks;
import com.belvovio.signature.internal.palette.ArrayOps;

/**
 * Writes bits to a byte stream with bit-level precision.
 *
 * Maintains a bit position within partially-filled bytes
 * and handles buffer overflows by flushing to the sink.
 */
public class BitWriter extends BitBuffer {
    /** Destination stream controller */
    private final StreamController sink;

    /** Pending output bytes */
    private final byte[] buffer;

    /** Buffer size that triggers a flush */
    private final int bufferLength;

    /** Remaining bits in current byte (0-8) */
    private int bitsLeft;

    public BitWriter(StreamController sink, int bufferSize) {
        // 8 means the current byte is empty; bits fill each byte from its most significant end.
        this.bitsLeft = 8;
        this.sink = sink;
        this.buffer = ArrayUtils.allocateBytes(bufferSize);
        this.bufferLength = this.buffer.length;
    }

    /**
     * Advances to the next byte boundary.
     */
    public void nextByte() {
        // Moves on only when at least one bit was written, so repeated calls never add an empty
        // byte.
        if (bitsLeft != 8) // Byte is not empty
        {
            bytePos++;
            bitsLeft = 8;
        }
    }

    /**
     * Only complete bytes are written; call nextByte() first to include a partly filled byte.
     */
    public void finish() {
        flushBuffer();
        sink.reset();
    }

    /**
     * Writes variable-width bits from a code entry.
     * Accumulates bits across byte boundaries.
     *
     * @param bits the code entry containing length (kind) and value (param)
     */
    public void writeBits(TransitionRule bits) {
        // kind is the bit length and param the code. param must fit in kind bits, since the shift
        // below does not mask higher bits.
        int remaining = bits.getKind();
        int code = bits.getParam();

        // Loop: fill buffer by bytes if code is wider than remaining space
        while (remaining > bitsLeft) {
            // ORs the top bitsLeft bits into the byte. The byte's unwritten bits must be zero.
            // With bitsLeft 3 and a 7-bit code 1011001, 101 goes here and 1001 lands in the top of
            // the next byte.
            buffer[bytePos] = (byte) (buffer[bytePos] & 0xFF | (code >> (remaining - bitsLeft)));
            remaining -= bitsLeft;
            bytePos++;
            bitsLeft = 8;
        }

        // Write remaining bits to current byte
        buffer[bytePos] = (byte) (buffer[bytePos] & 0xFF
                | ((byte) ((code & BitMasks.lowBits[remaining]) << (bitsLeft - remaining)) & 0xFF));
        bitsLeft -= remaining;

        // Move to next byte if current is full
        if (bitsLeft == 0) {
            bytePos++;
            bitsLeft = 8;
        }

        // Flush if buffer is running out of space
        if (bytePos + 3 > bufferLength) {
            // Flushes once fewer than three bytes remain from bytePos.
            flushBuffer();
        }
    }

    /**
     * Writes buffered bytes to sink and compacts the buffer.
     */
    private void flushBuffer() {
        if (bytePos > 0) {
            // Writes bytes [0, bytePos); a partial byte at bytePos is carried over.
            sink.performWrite(buffer, bytePos);
            // Move partial byte (if any) to start of buffer
            if (bitsLeft == 8)
                ArrayOps.clearBytes(buffer, 0, buffer.length);
            else {
                // The partial byte moves to index 0 and the rest is zeroed, so later ORs start
                // from clear bits.
                buffer[0] = buffer[bytePos];
                ArrayOps.clearBytes(buffer, 1, buffer.length - 1);
            }
            bytePos = 0;
        }
    }
}
