/*
 * Reads JPEG data through a 4096-byte buffer refilled from an OffsetStream, with byte and
 * big-endian 16-bit reads that return false at end of stream. marker holds one pending marker code
 * that readMarker and advanceRestart consume first. advanceRestart checks each restart marker
 * against an index cycling 0 to 7 and resynchronizes through skipToMarker when the expected one is
 * not found.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegMarker;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public class JpegScanReader {
    private final OffsetStream input;
    private byte[] currentBuffer;
    private byte lastByte;
    private byte prevByte;
    private byte[] buffer;
    private int readPos;
    private int remaining;
    private int marker;
    private int restartIndex;
    private int skipCount;

    public JpegScanReader(OffsetStream input) {
        super();
        this.input = input;
        this.lastByte = (byte) 0;
        this.prevByte = (byte) 0;
        this.buffer = new byte[4096];
    }

    public int getMarker() {
        return this.marker;
    }

    public void setMarker(int value) {
        this.marker = value;
    }

    public void resetRestartIndex() {
        this.restartIndex = 0;
    }

    public void addSkip(int count) {
        this.skipCount += count;
    }

    /**
     * When the skip runs past the buffered bytes it refills and continues from the new buffer's
     * start; remaining 3 and n 10 leave readPos at 7 in the next buffer. If the stream ends, the
     * position is left unchanged.
     */
    public void skipBytes(int n) {
        int skip = n;
        if (skip > 0) {
            while (skip > this.remaining) {
                skip -= this.remaining;
                if (!this.fillBuffer())
                    return;
            }
        }
        this.readPos += skip;
        this.remaining -= skip;
    }

    public boolean hasData() {
        return this.remaining != 0 || this.fillBuffer();
    }

    /**
     * Refills into the same array, so bytes from the previous fill are overwritten.
     */
    public boolean fillBuffer() {
        int offset = 0;
        int count = 4096;
        int readed = this.input.readSegment(this.buffer, offset, count);
        if (readed > 0) {
            this.setBuffer(this.buffer, readed);
            return true;
        }
        this.remaining = 0;
        return false;
    }

    /**
     * Big-endian. If the stream ends after the first byte, value keeps only the high byte shifted
     * left and false is returned.
     */
    public boolean readUInt16(int[] value) {
        if (!this.hasData()) {
            value[0] = 0;
            return false;
        }

        --this.remaining;
        value[0] = ((this.currentBuffer[this.readPos] & (int) 255) << 8);
        ++this.readPos;
        if (!this.hasData()) {
            return false;
        }

        --this.remaining;
        value[0] += this.currentBuffer[this.readPos] & (int) 255;
        ++this.readPos;
        return true;
    }

    public boolean readUInt8(int[] value) {
        if (!this.hasData()) {
            value[0] = 0;
            return false;
        }

        --this.remaining;
        value[0] = this.currentBuffer[this.readPos] & (int) 255;
        ++this.readPos;
        return true;
    }

    /**
     * Copies only from the current buffer, so it can return fewer than n bytes without refilling.
     */
    public int readBytes(byte[] buffer, int n) {
        int cnt = n;
        if (cnt > this.remaining) {
            cnt = this.remaining;
        }

        System.arraycopy(this.currentBuffer, this.readPos, buffer, 0, cnt);
        this.readPos += cnt;
        this.remaining -= cnt;
        return cnt;
    }

    /**
     * Restart markers are 0xD0 to 0xD7 (208 to 215); the expected one is consumed, anything else
     * goes to skipToMarker. The index then wraps, so 7 becomes 0.
     */
    public boolean advanceRestart() {
        if (this.marker == 0 && !this.findMarker()) {
            return false;
        }

        if (this.marker == 208 + this.restartIndex) {
            this.marker = 0;
        } else {
            if (!this.skipToMarker(this.restartIndex)) {
                return false;
            }
        }

        this.restartIndex = this.restartIndex + 1 & 7;
        return true;
    }

    /**
     * Dropping the buffer makes the next read refill from the rewound stream.
     */
    public void reset() {
        this.input.rewind();
        this.remaining = 0;
        this.readPos = 0;
        this.setBuffer(null, 0);
    }

    private void setBuffer(byte[] buffer, int n) {
        this.currentBuffer = buffer;
        this.remaining = n;
        this.readPos = 0;
    }

    /**
     * Returns a pending marker first, and 217 (EOI) when no data is left. Otherwise it skips to a
     * 0xFF, skips any 0xFF fill bytes, and restarts on 0x00 because that pair is stuffed data. It
     * returns 1 when the stream ends mid-search or the code is not a defined JpegMarker.
     */
    public byte readMarker() {
        if (this.marker != 0) {
            byte result = (byte) this.marker;
            this.marker = 0;
            return result;
        }

        if (!this.hasData()) {
            return (byte) 217;
        }

        int s = 0;
        do {
            int[] value;
            do {
                value = new int[]{s};
                if (!this.readUInt8(value)) {
                    return 1;
                }

                s = value[0];
            }
            while (s != 255);
            do {
                value = new int[]{s};
                if (!this.readUInt8(value)) {
                    return 1;
                }

                s = value[0];
            }
            while (s == 255);
        }
        while (s == 0);

        return Enum.isDefined(TypeHelper.typeOf(JpegMarker.class), TypeHelper.toLong((byte) s)) ? (byte) s : 1;
    }

    /**
     * Stores the next marker code in marker and clears skipCount once one is found.
     */
    private boolean findMarker() {
        int b = 0;
        while (true) {
            int[] value = new int[]{b};
            if (!this.readUInt8(value)) {
                return false;
            }

            b = value[0];
            // Count the bytes skipped before the next 0xFF.
            while (b != 255) {
                ++this.skipCount;
                value = new int[]{b};
                if (!this.readUInt8(value)) {
                    return false;
                }

                b = value[0];
            }

            do {
                value = new int[]{b};
                if (!this.readUInt8(value)) {
                    return false;
                }

                b = value[0];
            }
            while (b == 255);

            if (b != 0) {
                if (this.skipCount != 0) {
                    this.skipCount = 0;
                }

                this.marker = b;
                return true;
            }

            // A stuffed 0xFF 0x00 pair is data, not a marker.
            this.skipCount += 2;
        }
    }

    /**
     * pixelSize is the expected restart index. Codes below 192 and restart markers one or two
     * behind are skipped by searching on. Markers one or two ahead, and non-restart markers, are
     * left pending. Any other restart marker is consumed. With index 3: D5 stays pending, D1 is
     * skipped and D7 is consumed.
     */
    private boolean skipToMarker(int pixelSize) {
        int mark = this.marker;
        while (true) {
            int action;
            if (mark < 192) {
                action = 2;
            } else if (mark >= 208 && mark <= 215) {
                if (mark != 208 + (pixelSize + 1 & 7) && mark != 208 + (pixelSize + 2 & 7)) {
                    action = mark != 208 + (pixelSize - 1 & 7) && mark != 208 + (pixelSize - 2 & 7) ? 1 : 2;
                } else {
                    action = 3;
                }
            } else {
                action = 3;
            }

            switch (action) {
                case 1:
                    this.marker = 0;
                    return true;
                case 2:
                    if (!this.findMarker()) {
                        return false;
                    }

                    mark = this.marker;
                    continue;
                case 3:
                    return true;
                default:
                    continue;
            }
        }
    }
}
