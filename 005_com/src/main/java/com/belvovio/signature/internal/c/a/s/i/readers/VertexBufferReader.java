/*
 * Reads a VertexBuffer as an int32 vertex count followed by a float array that ArrayReader reads
 * using that count as read, with no adjustment or range check here.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.VertexBuffer;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;

class VertexBufferReader {
    public static VertexBuffer read(BinaryReader reader) {
        VertexBuffer buffer = new VertexBuffer();

        buffer.setVertexCount(reader.readInt32());
        buffer.setVertices(ArrayReader.readFloatArray(buffer.getVertexCount(), reader));

        return buffer;
    }
}
