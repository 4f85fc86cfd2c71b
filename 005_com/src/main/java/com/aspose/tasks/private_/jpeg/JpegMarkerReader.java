/*
 * Reads JPEG data from a SubStream through a reused 4096-byte buffer that is refilled on demand.
 * It serves unsigned bytes and big-endian 16-bit values, and scans for markers, meaning 0xFF
 * followed by a byte other than 0x00 or 0xFF. A marker code that has been found but not yet
 * consumed is held in pendingByte, which readMarker and readRestartMarker use before reading
 * further. restartIndex tracks which restart marker, 0xD0 through 0xD7, is expected next, and
 * wraps back to 0xD0 after 0xD7.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.jpegtypes.JpegMarker;

public class JpegMarkerReader {

    private final SubStream source;
    private byte markerHigh;
    private byte markerLow;
    private byte[] buffer;
    private byte[] chunk;
    /**
     * offset is the read position in chunk, and available is the number of bytes left after it;
     * when available reaches 0, the next read triggers a refill.
     */
    private int offset;
    private int available;
    /**
     * Marker code already read from the stream but not yet consumed; 0 means none.
     */
    private int pendingByte;
    private int restartIndex;
    private int skipCount;

    public JpegMarkerReader(SubStream source) {
        this.source = source;
        this.markerHigh = 0;
        this.markerLow = 0;
        this.buffer = new byte[4096];
    }

    public int getPendingByte() {
        return this.pendingByte;
    }

    public void setPendingByte(int pendingByte) {
        this.pendingByte = pendingByte;
    }

    public void resetRestartIndex() {
        this.restartIndex = 0;
    }

    public void addSkipCount(int count) {
        this.skipCount += count;
    }

    /**
     * Skips across refills when count exceeds the buffered bytes. If the stream ends first, it
     * returns with available at 0 and the rest of the count is dropped.
     */
    public void skipBytes(int count) {
        if (count > 0) {
            while (count > this.available) {
                count -= this.available;
                if (!this.fillBuffer()) {
                    return;
                }
            }
        }
        this.offset += count;
        this.available -= count;
    }

    public boolean hasAvailable() {
        // Refills only when the current chunk is exhausted, so every read pulls new data through
        // this check.
        return this.available != 0 || this.fillBuffer();
    }

    public boolean fillBuffer() {
        int read = this.source.read(this.buffer, 0, this.buffer.length);
        if (read > 0) {
            this.setChunk(this.buffer, read);
            return true;
        } else {
            this.available = 0;
            return false;
        }
    }

    private void setChunk(byte[] data, int length) {
        this.chunk = data;
        this.available = length;
        this.offset = 0;
    }

    /**
     * Big-endian: bytes 0x12 then 0x34 give 0x1234. If the stream ends after the first byte, false
     * is returned with out[0] already holding the high byte shifted up.
     */
    public boolean readUInt16(int[] out) {
        if (!this.hasAvailable()) {
            out[0] = 0;
            return false;
        }
        --this.available;
        out[0] = (chunk[offset] & 0xff) << 8;
        ++this.offset;
        if (!this.hasAvailable()) {
            return false;
        }
        --this.available;
        out[0] += chunk[offset] & 0xff;
        ++this.offset;
        return true;
    }

    public boolean readUByte(int[] out) {
        if (!this.hasAvailable()) {
            out[0] = 0;
            return false;
        }
        --this.available;
        out[0] = chunk[offset] & 0xff;
        ++this.offset;
        return true;
    }

    /**
     * Copies only from the current chunk without refilling, so it can return fewer than count
     * bytes.
     */
    public int readBytes(byte[] destination, int count) {
        if (count > this.available) {
            count = this.available;
        }
        System.arraycopy(this.chunk, this.offset, destination, 0, count);
        this.offset += count;
        this.available -= count;
        return count;
    }

    public byte readMarker() {
        if (this.pendingByte != 0) {
            byte pending = (byte) this.pendingByte;
            this.pendingByte = 0;
            return pending;
        } else if (!this.hasAvailable()) {
            // With no data left, -39, the end-of-image code 0xD9, is returned as if that marker
            // had been read.
            return (byte) -39;
        } else {
            int value = 0;
            int[] out = new int[1];
            out[0] = value;
            int failed;
            // Loops until a marker is found. Bytes up to an 0xFF are skipped, repeated 0xFF fill
            // bytes are skipped, and a following 0x00 restarts the search. A read failure returns
            // 1, as does any code that JpegMarker does not define.
            do {
                failed = !this.readUByte(out) ? 1 : 0;
                value = out[0];
                if (failed != 0) {
                    return 1;
                }
                while (value != 255) {
                    out[0] = value;
                    failed = !this.readUByte(out) ? 1 : 0;
                    value = out[0];
                    if (failed != 0) {
                        return 1;
                    }
                }

                do {
                    out[0] = value;
                    failed = !this.readUByte(out) ? 1 : 0;
                    value = out[0];
                    if (failed != 0) {
                        return 1;
                    }
                } while (value == 255);
            } while (value == 0);

            return (EnumBase.isDefined(ArrayConverter.typeOf(JpegMarker.class),
                    ArrayConverter.box(Byte.valueOf((byte) value))))
                    ? ((byte) value)
                    : (byte) 1;
        }
    }

    public void reset() {
        this.source.reset();
        this.available = 0;
        this.offset = 0;
        this.setChunk((byte[]) null, 0);
    }

    public boolean readRestartMarker() {
        if (this.pendingByte == 0 && !this.findNextMarker()) {
            return false;
        } else {
            // 208 is 0xD0, so this matches the restart marker expected next; any other marker is
            // handed to resolveMarker.
            if (this.pendingByte == 208 + this.restartIndex) {
                this.pendingByte = 0;
            } else if (!this.resolveMarker(this.restartIndex)) {
                return false;
            }

            // Advances the expected restart number modulo 8, so 7 becomes 0.
            this.restartIndex = this.restartIndex + 1 & 7;
            return true;
        }
    }

    /**
     * Stores the next marker code in pendingByte and returns true, or returns false at end of
     * data. Non-0xFF bytes add 1 to skipCount and each 0xFF 0x00 pair adds 2, but the count is
     * cleared once a marker is found.
     */
    private boolean findNextMarker() {
        int out = 0;
        while (true) {
            int[] outH = new int[1];
            outH[0] = out;
            if (!this.readUByte(outH))
                return false;
            out = outH[0];
            while (out != 255) {
                ++this.skipCount;
                outH = new int[1];
                outH[0] = out;
                if (!this.readUByte(outH))
                    return false;
                out = outH[0];
            }
            do {
                outH = new int[1];
                outH[0] = out;
                if (!this.readUByte(outH))
                    return false;
                out = outH[0];
            } while (out == 255);
            if (out != 0) {
                if (this.skipCount != 0) {
                    this.skipCount = 0;
                }

                this.pendingByte = out;
                return true;
            }
            this.skipCount += 2;
        }
    }

    private boolean resolveMarker(int expectedIndex) {
        int marker = this.pendingByte;
        int action = 1;
        while (true) {
            // 1: discard the marker, 2: look for the next marker, 3: keep the marker
            if (marker < 192) action = 2;
            else if (marker >= 208 && marker <= 215)
                if (marker == 208 + (expectedIndex + 1 & 7) || marker == 208 + (expectedIndex + 2 & 7)) action = 3;
                else action = (marker == 208 + (expectedIndex - 1 & 7) || marker == 208 + (expectedIndex - 2 & 7)) ? 2 : 1;
            else action = 3;
            // Example with expectedIndex 6: 0xD7 and 0xD0 stay pending; 0xD5 and 0xD4 trigger a
            // search for the next marker; 0xD1 to 0xD3 and 0xD6 are discarded. Codes of 0xC0 and
            // above outside the 0xD0-0xD7 range are kept, and codes below 0xC0 are skipped.
            switch (action) {
                case 2:
                    if (!this.findNextMarker())
                        return false;
                    marker = this.pendingByte;
                    break;
                case 1:
                    this.pendingByte = 0;
                    return true;
                case 3:
                    return true;
                default:
            }
        }
    }
}
