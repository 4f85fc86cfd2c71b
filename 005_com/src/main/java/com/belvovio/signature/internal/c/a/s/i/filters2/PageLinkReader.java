/*
 * Converts the first record into TransformAttributes by reading, in order, a start rectangle, an
 * end rectangle and a 32-bit position from the stream, then puts it back at records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.TransformAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PageLinkReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final TransformAttributes transformAttributes = new TransformAttributes(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // Both rectangles always use EmfPlusRectangleReader; no record flag chooses a different
        // layout here.
        transformAttributes.setStartPoint(EmfPlusRectangleReader.readRectangle(binaryReader).copy());
        transformAttributes.setEndPoint(EmfPlusRectangleReader.readRectangle(binaryReader).copy());
        transformAttributes.setPosition(binaryReader.readInt32());
        records[0] = transformAttributes;
        return true;
    }
}
