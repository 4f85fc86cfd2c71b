/*
 * Reads a size-prefixed path: a signed 32-bit size, then a path through ListRecordParser. It then
 * checks that the path did not run past the declared size.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BoundaryPathData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PathData;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read boundary data
public class SizedRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        BoundaryPathData boundary = new BoundaryPathData();

        boundary.setSize(reader.readInt32());

        // The position is taken after the size field, so the size is compared against the path
        // bytes only.
        long posStart = reader.getStream().getPosition();
        boundary.setPath((PathData) new ListRecordParser().parse(reader));

        int length = (int) (reader.getStream().getPosition() - posStart);
        // Only an overrun is rejected: a size of 40 with 44 bytes read throws RecordSizeException,
        // while 36 bytes read passes.
        if (length > boundary.getSize()) {
            throw new RecordSizeException("Stream position is out of object bounds.");
        }

        return boundary;
    }
}
