/*
 * Reads a fixed number of bytes into a DataBlock's FixedBuffer, either continuing an existing
 * block across calls or starting a new one sized to the given capacity.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.DataBlock;
import com.belvovio.signature.internal.c.a.s.i.drawing.FixedBuffer;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

class DataBlockReader {
    /**
     * Existing block to continue; when null, a new block is created on each read.
     */
    private final DataBlock block;
    /**
     * Number of bytes consumed from the reader on every call, independent of capacity.
     */
    private final int length;
    private final int capacity;

    public DataBlockReader(DataBlock block, int length, int capacity) {
        this.block = block;
        this.length = length;
        this.capacity = capacity;
    }

    public final DataBlock read(BinaryReader reader) {
        DataBlock result = this.block;
        // A new buffer is made only when no block was supplied, so successive chunks of one block
        // build up in the same FixedBuffer.
        if (result == null) {
            result = new DataBlock();
            result.setBuffer(new FixedBuffer(this.capacity));
        }

        // once the buffer reports it is complete, its data is wrapped in a stream that is disposed right away
        if (result.getBuffer().write(reader.readBytes(this.length))) {
            Disposable stream = new MemoryStream(result.getBuffer().getData());
            if (stream != null) stream.dispose();
        }

        return result;
    }
}
