/*
 * Holds the buffers, positions and counters of a deflate stream and leaves the compression to a
 * DeflateState, which receives this object in init. read and flushPending move bytes between these
 * buffers and the state, and read also updates the Adler-32 checksum when the state asks for it.
 * end discards the state, after which deflate and end throw until deflateInit creates another.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.common.lib.runtime.io.util.TypeHelper;
import com.belvovio.signature.internal.common.lib.runtime.ms.System.Flag;

final class ZlibDeflater {
    /**
     * Unread input runs from inputPos for availableIn bytes; totalIn counts the bytes consumed.
     */
    public byte[] input;
    public int inputPos;
    public int availableIn;
    public long totalIn;
    public byte[] output;
    public int outputPos;
    public int availableOut;
    public long totalOut;
    DeflateState state;
    private long checksum;
    private int level = 6;
    public int windowBits = 15;
    public int strategy = 0;

    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long value) {
        checksum = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }

    /**
     * Starts at level 6 with noWrap true and throws if the state rejects it.
     */
    public ZlibDeflater() {
        if (initDeflate() != 0) throw new InvalidOperationException2("CompressorException: Cannot initialize for deflate.");
    }

    private int initDeflate() {
        return initState(true);
    }

    /**
     * Replaces any state with a fresh one at this level and returns init's code.
     */
    public int deflateInit(int level, boolean noWrap) {
        setLevel(level);
        return initState(noWrap);
    }

    private int initState(boolean noWrap) {
        state = new DeflateState();
        state.setNoWrap(noWrap);
        return (state.init(this, getLevel()));
    }

    public int deflate(boolean flush) {
        if (state == null) {
            throw new InvalidOperationException2("CompressorException: No Deflate State!");
        }
        return state.deflate(flush);
    }

    public int end() {
        if (state == null) {
            throw new InvalidOperationException2("CompressorException: No Deflate State!");
        }
        int ret = state.end();
        state = null;
        return ret;
    }

    /**
     * Copies what fits: with 10 bytes pending and 4 available, 4 are copied, leaving 6 from
     * pendingStart + 4. An emptied pending buffer restarts at index 0.
     */
    void flushPending() {
        int len = state.pendingCount;

        if (len > availableOut) len = availableOut;
        if (len == 0) return;

        // Out-of-range positions throw before anything is copied or counted.
        if (state.pendingBuffer.length <= state.pendingStart ||
                this.output.length <= outputPos ||
                state.pendingBuffer.length < (state.pendingStart + len) ||
                this.output.length < (outputPos + len)) {
            throw new InvalidOperationException2(Flag.format("CompressorException: Invalid State. (pending.Length={0}, pendingCount={1})",
                    TypeHelper.box(state.pendingBuffer.length),
                    TypeHelper.box(state.pendingCount)));
        }

        System.arraycopy(state.pendingBuffer, state.pendingStart, this.output, outputPos, len);

        outputPos += len;
        state.pendingStart += len;
        totalOut += len;
        availableOut -= len;
        state.pendingCount -= len;
        if (state.pendingCount == 0) {
            state.pendingStart = 0;
        }
    }

    /**
     * Moves up to size bytes and returns the count; availableIn 100 and size 30 copy 30, leaving
     * 70. The checksum covers the same bytes, read from input before the copy.
     */
    int read(byte[] buf, int start, int size) {
        int len = availableIn;

        if (len > size) len = size;
        if (len == 0) return 0;
        availableIn -= len;

        if (state.wantsChecksum()) {
            setChecksum((AssignmentList.update(getChecksum() & 0xffffffffL, this.input, this.inputPos, len) & 0xffffffffL));
        }

        System.arraycopy(this.input, this.inputPos, buf, start, len);
        this.inputPos += len;
        this.totalIn += len;
        return len;
    }
}
