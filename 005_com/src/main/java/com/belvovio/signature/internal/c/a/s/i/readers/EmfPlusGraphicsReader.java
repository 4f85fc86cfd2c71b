/*
 * Reads an int count, then passes it to ArrayReader.readFloatArray to read the coordinates into a
 * VertexArray. The count is stored first because the getter then supplies it for the array read.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;
import com.belvovio.signature.internal.c.a.s.i.drawing.VertexArray;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusGraphicsReader {
    public static VertexArray readGraphicsRecord(BinaryReader reader) {
        VertexArray graphicsRecord = new VertexArray();

        graphicsRecord.setCoordinateCount(reader.readInt());

        graphicsRecord.setCoordinates(ArrayReader.readFloatArray(graphicsRecord.getCoordinateCount(), reader));

        return graphicsRecord;
    }
}
