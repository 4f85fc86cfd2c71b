/*
 * Carries the input and output cursors, byte counters and Adler-32 value of a deflate operation,
 * and hands the compression itself to a DeflateState. The constructor prepares a state with an RFC
 * 1950 header at level 6. initializeDeflate(level, header) replaces that state, deflate runs it,
 * and endDeflate ends and drops it, after which both deflate and endDeflate throw. flushPending
 * and readInput move bytes between the caller's arrays and the state while keeping the cursors and
 * counters in step.
 */
package com.belvovio.signature.internal.c.a.ms.core.codec;

import com.belvovio.signature.internal.vendor.common.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;

final class ZlibDeflateStream {

    /**
     * Next input byte.
     */
    public byte[] InputBuffer;
    /**
     * Cursor into next input byte.
     */
    public int NextIn;
    /**
     * Number of bytes available at next_in.
     */
    public int AvailableBytesIn;
    /**
     * Total number of input bytes read so far.
     */
    public long TotalBytesIn;
    /**
     * Next output byte should be put here.
     */
    public byte[] OutputBuffer;
    /**
     * Next output byte should be put there.
     */
    public int NextOut;
    /**
     * Remaining free space at next_out.
     */
    public int AvailableBytesOut;
    /**
     * Total number of bytes output so far.
     */

    public long TotalBytesOut;

    DeflateState deflateState;

    private long adler32;
    private int compressLevel = 6;
    public int WindowBits = 15;
    public int Strategy = 0;

    public long getAdler32() {
        return adler32;
    }

    public void setAdler32(long adler32) {
        this.adler32 = adler32;
    }

    public int getCompressLevel() {
        return compressLevel;
    }

    public void setCompressLevel(int compressLevel) {
        this.compressLevel = compressLevel;
    }

    /**
     * Initialize the ZlibDeflateStream for deflation operation.
     */
    public ZlibDeflateStream() {
        final int rc = this.initializeDeflate();
        if (rc != 0) {
            throw new InvalidOperationException2("CompressorException: Cannot initialize for deflate.");
        }
    }

    private int initializeDeflate() {
        return this.initDeflateState(true);
    }

    /**
     * Returns the state's initialization result; the constructor treats any nonzero value as a
     * failure.
     */
    public int initializeDeflate(int level, boolean wantRfc1950Header) {
        this.setCompressLevel(level);

        return this.initDeflateState(wantRfc1950Header);
    }

    private int initDeflateState(boolean wantRfc1950Header) {
        this.deflateState = new DeflateState();
        this.deflateState.setWrap(wantRfc1950Header);
        return this.deflateState.initialize(this, this.getCompressLevel());
    }

    public int deflate(boolean flush) {
        if (this.deflateState == null) {
            throw new InvalidOperationException2("CompressorException: No Deflate State!");
        }
        return this.deflateState.deflate(flush);
    }

    public int endDeflate() {
        if (this.deflateState == null) {
            throw new InvalidOperationException2("CompressorException: No Deflate State!");
        }
        int ret = this.deflateState.end();
        this.deflateState = null;
        return ret;
    }

    void flushPending() {
        // Copies the smaller of pendingCount and AvailableBytesOut. With 300 bytes pending and 100
        // free, 100 are copied and 200 wait for a later call.
        int len = this.deflateState.pendingCount;

        if (len > this.AvailableBytesOut) len = this.AvailableBytesOut;
        if (len == 0) return;

        // A copy that would start or end outside either array throws instead of copying only part
        // of the range.
        if (this.deflateState.pending.length <= this.deflateState.pendingStart ||
                this.OutputBuffer.length <= this.NextOut ||
                this.deflateState.pending.length < (this.deflateState.pendingStart + len) ||
                this.OutputBuffer.length < (this.NextOut + len)) {
            throw new InvalidOperationException2(
                    Strings.format("CompressorException: Invalid State. (pending.Length={0}, pendingCount={1})", TypeConverter.boxing(Integer.valueOf(this.deflateState.pending.length)), TypeConverter.boxing(Integer.valueOf(this.deflateState.pendingCount))));
        }

        System.arraycopy(this.deflateState.pending, this.deflateState.pendingStart, this.OutputBuffer, this.NextOut, len);

        this.NextOut += len;
        this.deflateState.pendingStart += len;
        this.TotalBytesOut += len;
        this.AvailableBytesOut -= len;
        this.deflateState.pendingCount -= len;
        // Once the pending bytes are fully drained, pending data starts again at the front of the
        // state's buffer.
        if (this.deflateState.pendingCount == 0) {
            this.deflateState.pendingStart = 0;
        }
    }

    /**
     * Copies up to count bytes from InputBuffer at NextIn into buffer at start and returns how
     * many it copied, or 0 when no input is left. With 10 bytes available and count 4, it copies 4
     * and leaves 6.
     */
    int readInput(byte[] buffer, int start, int count) {
        int len = this.AvailableBytesIn;

        if (len > count) len = count;
        if (len == 0) return 0;

        this.AvailableBytesIn -= len;

        if (this.deflateState.isWrap()) {
            // With the header on, the checksum is updated over the bytes before they are copied
            // and is masked to an unsigned 32-bit value kept in a long.
            this.setAdler32(ChecksumUtil.adler32(this.getAdler32() & 0xffffffffL, this.InputBuffer, this.NextIn, len) & 0xffffffffL);
        }

        System.arraycopy(this.InputBuffer, this.NextIn, buffer, start, len);
        this.NextIn += len;
        this.TotalBytesIn += len;
        return len;
    }
}
