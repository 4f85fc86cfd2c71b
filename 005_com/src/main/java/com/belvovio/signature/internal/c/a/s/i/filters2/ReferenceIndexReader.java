/*
 * Wraps the first record as SizeAttributes and reads two 32-bit floats, width followed by height,
 * from the stream before storing it back in records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.SizeAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReferenceIndexReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final SizeAttributes sizeAttributes = new SizeAttributes(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // Values are stored exactly as read, with no range check in this method.
        sizeAttributes.setWidth(binaryReader.readSingle());
        sizeAttributes.setHeight(binaryReader.readSingle());
        records[0] = sizeAttributes;
        return true;
    }
}
