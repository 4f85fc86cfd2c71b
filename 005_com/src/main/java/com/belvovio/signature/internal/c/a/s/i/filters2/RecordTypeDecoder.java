/*
 * Builds a LineAttributes from the first record and reads its data: opacity and offset as 32-bit
 * integers, a transform rectangle, then a count that sizes the point array read last. The array's
 * element reader is picked from the record's flags, and the result is wrapped with SystemArray
 * before being stored as the fill.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactory;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactoryB;
import com.belvovio.signature.internal.c.a.s.i.records4.LineAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.ported.graphics.common.ms.System.SystemArray;

public class RecordTypeDecoder extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final LineAttributes lineAttributes = new LineAttributes(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        lineAttributes.setOpacity(binaryReader.readInt32());
        lineAttributes.setOffset(binaryReader.readInt32());
        lineAttributes.setTransform(EmfPlusRectangleReader.readRectangle(binaryReader).copy());
        // This value is the element count passed to whichever array reader runs next, so it must
        // be read before the branch.
        lineAttributes.setScale(binaryReader.readInt32());
        // isEnabled takes precedence over isVisible: with both set, MarkerArrayFactory is used;
        // with neither set, the points are read by EmfPlusPointFReader.
        if (lineAttributes.isEnabled())
            lineAttributes.setFill(SystemArray.wrap(MarkerArrayFactory.readMarkerArray(lineAttributes.getScale(), binaryReader)));
        else if (lineAttributes.isVisible())
            lineAttributes.setFill(SystemArray.wrap(MarkerArrayFactoryB.readMarkerArrayB(lineAttributes.getScale(), binaryReader)));
        else
            lineAttributes.setFill(SystemArray.wrap(EmfPlusPointFReader.readPointFArray(lineAttributes.getScale(), binaryReader)));
        records[0] = lineAttributes;
        return true;
    }
}
