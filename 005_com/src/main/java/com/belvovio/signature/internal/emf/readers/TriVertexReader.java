/*
 * Reads a colored vertex as two 32-bit coordinates followed by four unsigned 16-bit red, green,
 * blue and alpha components, sixteen bytes in all, and leaves the reader just past them.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.fileformats.emf.objects.ColorVertex;

public class TriVertexReader {
    public static ColorVertex readTriVertex(BinaryReader binaryReader) {
        ColorVertex item = new ColorVertex();
        item.setX(binaryReader.readInt32());
        item.setY(binaryReader.readInt32());
        item.setRed(binaryReader.readUInt16());
        item.setGreen(binaryReader.readUInt16());
        item.setBlue(binaryReader.readUInt16());
        item.setAlpha(binaryReader.readUInt16());
        return item;
    }
}
