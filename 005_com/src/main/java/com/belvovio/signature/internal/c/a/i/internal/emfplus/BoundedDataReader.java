/*
 * Reads a size-prefixed path. The declared size comes first, PathRecordReader then parses the
 * path, and the bytes it used are measured from the stream position. Using more than the declared
 * size throws. Using fewer is accepted, and the leftover bytes are not skipped.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BoundedData;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class BoundedDataReader {

    public static BoundedData readBoundedData(BinaryReader reader) {
        BoundedData boundedData = new BoundedData();

        int dataSize = reader.readInt();

        long startPosition = reader.getStream().getPosition();
        boundedData.setData(PathRecordReader.readPath(reader));

        int readDataSize = (int) (reader.getStream().getPosition() - startPosition);
        if (readDataSize > dataSize) {
            throw new ImageLibException("Stream position is out of object bounds.");
        }
        return boundedData;
    }
}
