/*
 * Wraps a buffered stream so that each read yields one decoded character value instead of a raw
 * byte, built from a lead byte and its continuation bytes.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * UTF-8 reader.
 *
 */
class Utf8Reader extends BufferedSeekableStream {
    public Utf8Reader(BufferedSeekableStream stream){
        super(stream);
    }

    @Override
    public int read() {
        int b = super.read();

        // skip continuation bytes until an ASCII byte, a lead byte or the 65536 sentinel
        while (b >= 0x80 && (b & 0xC0) != 0xC0 && b != 65536) {
            b = super.read();
        }

        if (b < 0x80 || b == 65536) {
            return b;
        } else if ((b & 0xF0) == 0xF0) {
            // Four-byte form: F0 9F 98 80 gives 0, then 0x1F, 0x7D8 and finally 0x1F600.
            int c = (b & 0x07) << 6 | super.read() & 0x3F;
            c = c << 6 | super.read() & 0x3F;
            b = c << 6 | super.read() & 0x3F;
        } else if ((b & 0xE0) == 0xE0) {
            int c = (b & 0x0F) << 6 | super.read() & 0x3F;
            b = c << 6 | super.read() & 0x3F;
        } else if ((b & 0xC0) == 0xC0) {
            b = (b & 0x1F) << 6 | super.read() & 0x3F;
        }
        return b;
    }
}
