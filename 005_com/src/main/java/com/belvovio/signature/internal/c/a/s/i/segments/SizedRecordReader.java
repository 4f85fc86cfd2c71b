/*
 * Reads a size-prefixed custom line cap: a declared byte size, then the cap itself through
 * CustomLineCapReader. It then checks that the cap consumed exactly that many bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CustomLineCap;
import com.belvovio.signature.internal.c.a.s.i.brush.CustomLineCap2;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class SizedRecordReader extends RecordParser {

    /**
     * Read a size-prefixed custom line cap record
     *
     * @param reader file reader
     *
     * @return new GraphicsElement
     */
    @Override
    public GraphicsElement read(final BinaryReader reader) {
        final CustomLineCap2 imageRecord = new CustomLineCap2();

        // Read object record data
        imageRecord.setEndCapSize(reader.readInt32());

        // Save the current position to verify the read of the correct number of bytes
        long position = reader.getBaseStream().getPosition();
        imageRecord.setEndCap((CustomLineCap) new CustomLineCapReader().read(reader));
        // Any difference throws, in either direction. For example, a declared size of 48 with 44
        // bytes consumed fails even though fewer bytes were read than declared.
        if (imageRecord.getEndCapSize() != (int) (reader.getBaseStream().getPosition() - position)) {
            throw new RecordSizeException("Readed more bytes than the object size.");
        }

        return imageRecord;
    }
}
