package com.belvovio.signature.internal.c.a.s.i.bilevel;

/**
 * Base class for bit buffering operations.
 *
 * Manages a pending bit queue used during bit-level packing and unpacking.
 * Tracks remaining bits and provides utility methods for bit manipulation.
 */
abstract class BitBuffer {
    /** Remaining bits in the bit queue */
    protected int bitCount;

    /** Current byte position in the byte buffer */
    protected int bytePos;

    /** Bit queue */
    protected long bitBuffer;

    /**
     * Gets the number of bits currently in the bit queue.
     *
     * @return bit count
     */
    public int getBitCount() {
        return bitCount;
    }

    /**
     * Discards the specified number of bits from the bit queue.
     * Shifts the queue and reduces the bit count.
     *
     * @param length number of bits to discard
     */
    public void discardBits(int length) {
        // length should not exceed bitCount; otherwise bitCount goes negative.
        bitBuffer >>= length;
        bitCount -= length;
    }

    /**
     * Aligns the bit queue to a byte boundary by discarding partial bits.
     */
    public void alignToByte() {
        // Discard the bits beyond the last whole byte
        discardBits(bitCount - (bitCount & (~7)));
    }

    /**
     * Reads bits from the queue without removing them.
     *
     * @param peekLength number of bits to read
     * @return the bits read
     */
    public int peekBits(int peekLength) {
        // peekLength must be below 32: 1 << 32 is 1 in Java, so the mask would be 0. Peeking 5
        // bits of 1101101 gives 01101, which is 13.
        return (int) (bitBuffer & ((1 << peekLength) - 1));
    }

    /**
     * Resets the state of the bit queue to initial values.
     */
    protected void reset() {
        // Clears only the queue and position; subclasses clear their own buffers.
        bitCount = 0;
        bytePos = 0;
        bitBuffer = 0;
    }
}
