/*
 * Reads a brush payload. When flag bit 2 is set it first reads a transform matrix. If more than 24
 * bytes of the budget remain, it then parses a nested object with ObjectRecordParser, with no
 * header and no object table. The bytes already used are measured from the stream, so the nested
 * object gets exactly what remains.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BrushPayload;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class BrushPayloadReader {

    private final int flags;
    private final int size;

    public BrushPayloadReader(int flags, int size) {
        this.flags = flags;
        this.size = size;
    }

    public BrushPayload readBrushPayload(BinaryReader reader) {
        long recordStartPosition = reader.getStream().getPosition();

        BrushPayload brushPayload = new BrushPayload();

        // flag 2 marks an optional transform matrix
        if ((flags & 2) > 0) {
            brushPayload.setTransform(RectangleReader.readRectangle(reader));
        }
        // e.g. size 60 with a six-float transform (24 bytes) leaves 36 bytes for the nested
        // object.
        int recordSize = size - (int) (reader.getStream().getPosition() - recordStartPosition);
        // With 24 or fewer bytes left the data stays unset and those bytes are not skipped.
        if (recordSize > 24) {
            ObjectRecordParser recordParser = new ObjectRecordParser(null, recordSize, recordSize);
            brushPayload.setData(recordParser.readObject(reader, null));
        }
        return brushPayload;
    }
}
