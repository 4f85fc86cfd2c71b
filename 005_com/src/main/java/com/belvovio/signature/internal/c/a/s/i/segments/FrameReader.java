/*
 * Reads an embedded metafile record: a type, a declared byte count, then exactly that many bytes
 * stored as raw data.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class FrameReader extends RecordParser {

    /**
     * Read metafile record data
     *
     * @param reader file reader
     *
     * @return new GraphicsElement
     */
    @Override
    public GraphicsElement read(final BinaryReader reader) {
        final Metafile frameRecord = new Metafile();

        // Read record data
        frameRecord.setType(reader.readUInt32() & 0xFFFFFFFFL);
        frameRecord.setMetafileDataSize(reader.readUInt32());
        // Bytes left after the size field. The declared count is compared unsigned against this
        // value, so a count of 120 with 100 bytes remaining throws RecordSizeException before any
        // data is read.
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        if ((frameRecord.getMetafileDataSize() & 0xFFFFFFFFL) > remaining) {
            throw new RecordSizeException("Metafile data size exceeds the remaining stream length.");
        }
        frameRecord.setData(reader.readBytes((int) frameRecord.getMetafileDataSize()));

        return frameRecord;
    }
}
