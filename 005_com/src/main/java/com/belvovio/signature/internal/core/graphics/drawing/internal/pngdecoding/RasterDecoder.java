/*
 * Reads filtered PNG scanline bytes from a stream through a FillFormat reader and hands them to a
 * RowUnfilter. The constructor builds the unfilter from the header; without a header,
 * initDecompressor must run before readRegion or readWithHeader. Bytes that the unfilter holds
 * between calls come back through getRemainder and are placed ahead of the next read, so calls
 * must follow the row order of the stream.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.pngdecoding;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.graphics.drawing.internal.compression.FillFormat;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;
import com.belvovio.signature.internal.core.graphics.drawing.internal.filtering.RowUnfilter;
import com.belvovio.signature.internal.system.io.ByteStream;

public class RasterDecoder implements Disposable {
    private RowUnfilter decompressor;
    private boolean started;
    private final ByteStream source;
    private final FillFormat input;

    public RasterDecoder(ByteStream source, PngImageState header) {
        this.source = source;
        input = new FillFormat(source, 1, true);
        if (header != null) {
            initDecompressor(header.rowByteCount((int) (header.getDataLength() & 0xffffffffL)), header.getBitDepth() & 0xFF, header.getChannelCount());
        }
    }

    public byte[] readRegion(int rowLength, Rectangle2 rectangle, int firstLength, int length) {
        byte[] data = null;
        // The first call that starts below row 0 reads every row up to the rectangle's bottom. It
        // unfilters from the nearest earlier row that can be decoded on its own.
        if (!started) {
            if (rectangle.getTop() != 0) {
                int size = rowLength * rectangle.getBottom();
                if (size > 0) {
                    byte[] buffer1 = readRaw(size);
                    int offset = 0;
                    // walk back row by row until a row starts with a filter byte below 2
                    for (int readOffset = rowLength * rectangle.getTop(); readOffset >= 0; readOffset -= rowLength) {
                        offset = readOffset;
                        // Filter types 0 and 1 use no bytes of the row above, so decoding can
                        // start there; if no such row is found, the walk ends at offset 0. For
                        // example, with rowLength 10, top 3 and bottom 5, rows 3, 2 and 1 are
                        // tried in turn. A hit at row 1 keeps 40 bytes, which is 4 rows, so
                        // extraRows is 2.
                        if ((buffer1[readOffset] & 0xFF) < 2) {
                            break;
                        }
                    }
                    byte[] buffer2 = new byte[buffer1.length - offset];
                    System.arraycopy(buffer1, offset, buffer2, 0, buffer2.length);
                    int extraRows = (buffer2.length / rowLength) - rectangle.getHeight();
                    started = true;
                    return decompressor.unfilter(buffer2, extraRows, 0);
                }
            }
            // When top is 0 or the size is not positive, the first call falls through to the plain
            // read below.
            started = true;
        }
        if (firstLength == length && rectangle.getTop() == 0) {
            data = readRaw(firstLength);
        } else {
            byte[] deflated = decompressor.getRemainder();
            if (deflated == null) {
                data = readRaw(length);
            } else {
                // Held-over bytes are copied after a leading 0xFF byte, and the new data is read
                // in behind them.
                data = new byte[deflated.length + length + 1];
                data[0] = (byte) 0xFF;
                System.arraycopy(deflated, 0, data, 1, deflated.length);
                input.read(data, deflated.length + 1, length);
            }
        }
        if (data == null) {
            return null;
        }
        // Integer division drops any partial row, so only whole rows beyond the rectangle's height
        // count as extra.
        int extraRows = (data.length / rowLength) - rectangle.getHeight();
        return decompressor.unfilter(data, extraRows, 0);
    }

    public byte[] readWithHeader(int length) {
        byte[] deflated = decompressor.getRemainder();
        byte[] buffer;
        if (deflated == null) {
            buffer = readRaw(length);
        } else {
            buffer = new byte[length + deflated.length + 1];
            buffer[0] = (byte) 0xFF;
            System.arraycopy(deflated, 0, buffer, 1, deflated.length);
            readInto(buffer, deflated.length + 1, length);
        }

        // One extra row is reported when held-over bytes were prepended, and none otherwise.
        int extraRows = deflated == null ? 0 : 1;
        return decompressor.unfilter(buffer, extraRows, 0);
    }

    public byte[] readRaw(int length) {
        byte[] buffer = new byte[length];
        input.read(buffer, 0, length);
        return buffer;
    }

    public void readInto(byte[] buffer, int offset, int count) {
        input.read(buffer, offset, count);
    }

    public void initDecompressor(int rowLength, int bitDepth, int channelCount) {
        decompressor = new RowUnfilter(rowLength, bitDepth, channelCount);
    }

    @Override
    public void dispose() {
        // Disposes both the source stream and the FillFormat reader built on it.
        source.dispose();
        input.dispose();
    }
}
