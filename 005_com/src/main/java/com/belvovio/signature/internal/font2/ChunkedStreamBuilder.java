/*
 * Concatenates byte arrays into one in-memory stream and records each array's end offset. build
 * then packs the bytes, the segment count, the offset table and the format flag into a
 * SegmentBuffer.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;

class ChunkedStreamBuilder
{
    private GenericList<Integer> offsets;
    private MemoryStream buffer;
    private int totalLength;
    private byte format;
    
    public ChunkedStreamBuilder(final byte format) {
        this.offsets = new GenericList<Integer>();
        this.totalLength = 0;
        this.format = 0;
        this.buffer = new MemoryStream();
        this.format = format;
    }
    
    /**
     * The first call seeds offset 0, and each call then adds the running end. Example: arrays of 3
     * and 5 bytes give offsets [0, 3, 8].
     */
    public final void append(final byte[] array) {
        if (this.offsets.size() == 0) {
            this.offsets.addItem(0);
        }
        this.buffer.write(array, 0, array.length);
        this.totalLength += array.length;
        this.offsets.addItem(this.totalLength);
    }
    
    /**
     * Closes the buffer, so it belongs after the last append. The count is the number of offsets
     * minus one: 2 for the example above, and -1 if append was never called.
     */
    public final SegmentBuffer build() {
        final SegmentBuffer segmentBuffer = new SegmentBuffer();
        this.buffer.close();
        segmentBuffer.setBytes(this.buffer.toArray());
        segmentBuffer.setCount(this.offsets.size() - 1);
        segmentBuffer.setRuns(ArrayHelper.toIntArray(this.offsets));
        segmentBuffer.setFlag(this.format);
        return segmentBuffer;
    }
}
