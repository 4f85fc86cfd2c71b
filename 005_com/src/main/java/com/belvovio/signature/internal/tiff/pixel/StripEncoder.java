/*
 * Packs pixels into rows and PackBits-encodes them strip by strip. The first decodeStrips call
 * builds the packer, a StripBuffer over the output and a StripRowSink. The packer writes row bytes
 * into the sink, which encodes them into the buffer. It counts finished rows through skip, which
 * flushes a full strip and starts a fresh buffer. Later calls reuse this state, so one encoder
 * serves one image.
 */
package com.belvovio.signature.internal.tiff.pixel;

import com.belvovio.signature.internal.c.a.s.i.errors.ConversionException;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class StripEncoder extends TiffPixelWriter {
    private PixelPacker bitWriter;
    private StripRowSink rowSink;

    public StripEncoder(TiffOptions options, int columns, int rows) {
        super(options, columns, rows);
    }

    @Override
    public void decodeStrips(int[] pixels, Rectangle2 rect, StreamController output) {
        if (this.bitWriter == null) {
            int rowsPerStrip = getRowsPerStrip();

            this.bitWriter = createPacker(getOptions(), getWidth(), getHeight(), rowsPerStrip);
            StripBuffer buffer = new StripBuffer(output, rowsPerStrip, getOptions().getBitsPerPixel(), getWidth());
            buffer.reset();
            this.rowSink = new StripRowSink(buffer, getHeight(), rowsPerStrip);
        }

        this.bitWriter.write(pixels, this.rowSink);
    }

    private static class StripBuffer {
        private final int stripBytes;
        private final int bufferSize;
        private final StreamController output;
        private byte[] buffer;
        private int bufferPos;

        public StripBuffer(StreamController output, int rowsInStrip, int bitsPerPixel, int width) {
            this.output = output;
            // Example: 1 bit per pixel and width 1000 give 125 row bytes, so each row reserves 126
            // bytes, times the rows in a strip.
            int rowBytes = (bitsPerPixel * width + 7) / 8;
            // Worst case PackBits output: one extra header byte per 128 data bytes.
            this.bufferSize = (rowBytes + (rowBytes + 127) / 128) * rowsInStrip;
            // stripBytes holds the bytes of one unencoded row, not of a whole strip.
            this.stripBytes = rowBytes;
        }

        public void reset() {
            // A new array is allocated for each strip, sized for the worst-case encoding of a full
            // strip.
            this.buffer = new byte[this.bufferSize];
            this.bufferPos = 0;
        }

        public void emit(int rows) {
            this.output.writeBytes(this.buffer, this.bufferPos);
            this.output.skip(rows);
        }

        public void append(byte[] data, int pos) {
            // pos is the byte count to encode and must be a whole number of rows, at least one.
            // With 125-byte rows, 250 bytes encode two rows, while 260 bytes encode two rows and
            // then throw on the 10 left over.
            int remaining = pos;
            int idx = 0;
            do {
                this.bufferPos = encodeRow(data, idx, this.stripBytes, this.buffer, this.bufferPos);
                idx += this.stripBytes;
                remaining -= this.stripBytes;
            } while (remaining >= this.stripBytes);

            if (remaining != 0) {
                throw new ConversionException("The strip has corrupt data and cannot be decoded.");
            }
        }

        // PackBits-encodes one row into the buffer and returns the new buffer position.
        private static int encodeRow(byte[] dataArray, int startPos, int dataBytes, byte[] buffer, int bufferPos) {
            // maxPos is the index of the row's last byte and maxPos2 the one before it, used for
            // the two-byte lookahead.
            int maxPos = startPos + dataBytes - 1;
            int maxPos2 = maxPos - 1;

            while (startPos <= maxPos) {
                byte current = dataArray[startPos];
                int count = 1;

                while (count < 127 && startPos < maxPos) {
                    if ((dataArray[startPos] & 255) == (dataArray[(startPos + 1)] & 255)) {
                        ++count;
                        ++startPos;
                    } else {
                        break;
                    }
                }

                if (count > 1) {
                    // A run of count bytes is written as header 1-count followed by the value, so
                    // three 05 bytes become FE 05.
                    buffer[bufferPos++] = (byte) (-(count - 1) & 255);
                    buffer[bufferPos++] = current;
                    ++startPos;
                }

                int start = bufferPos;
                int i;
                // Literal bytes are copied after a header slot reserved at start, up to 128 of
                // them, until three equal bytes begin or the row end is near.
                for (i = 0; i < 128 && (startPos < maxPos && (dataArray[startPos] & 255) != (dataArray[(startPos + 1)] & 255) || startPos < maxPos2 && (dataArray[startPos] & 255) != (dataArray[(startPos + 2)] & 255)); ) {
                    ++i;
                    ++bufferPos;
                    buffer[bufferPos] = dataArray[startPos];
                    ++startPos;
                }

                if (i > 0) {
                    buffer[start] = (byte) (i - 1 & 255);
                    ++bufferPos;
                }

                // A single byte left at the end joins the literal run just written if it has room,
                // or else is written with header 0. Example: the row 05 05 05 07 encodes as FE 05
                // 00 07.
                if (startPos == maxPos) {
                    if (i > 0 && i < 128) {
                        ++buffer[start];
                        buffer[bufferPos++] = dataArray[startPos++];
                    } else {
                        buffer[bufferPos++] = 0;
                        buffer[bufferPos++] = dataArray[startPos++];
                    }
                }
            }

            return bufferPos;
        }
    }

    private static class StripRowSink implements StreamController {
        private final StripBuffer buffer;
        private final int stripBytes;
        private int rowsLeft;
        private int rowsInStrip;

        /**
         * stripBytes here receives the rows per strip from decodeStrips, and rowsLeft the image
         * height.
         */
        public StripRowSink(StripBuffer buffer, int rowsLeft, int stripBytes) {
            this.buffer = buffer;
            this.stripBytes = stripBytes;
            this.rowsLeft = rowsLeft;
            this.rowsInStrip = stripBytes;
        }

        @Override
        public void reset() {
            this.skip(this.stripBytes);
        }

        @Override
        public void skip(int rowCount) {
            this.rowsInStrip -= rowCount;
            if (this.rowsInStrip == 0) {
                int rowsToEmit = MathUtils.minInt(this.stripBytes, this.rowsLeft);

                this.buffer.emit(rowsToEmit);
                this.rowsLeft -= rowsToEmit;
                if (this.rowsLeft > 0) {
                    this.rowsInStrip = MathUtils.minInt(this.stripBytes, this.rowsLeft);
                    this.buffer.reset();
                }
            }
        }

        @Override
        public void writeBytes(byte[] bytes, int count) {
            this.buffer.append(bytes, count);
        }
    }
}
