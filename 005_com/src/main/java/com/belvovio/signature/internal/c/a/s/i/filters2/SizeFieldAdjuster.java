/*
 * Wraps the first record as PaddingAttributes, reads an optional spacing float, then stores the
 * result in records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.PaddingAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class SizeFieldAdjuster extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final PaddingAttributes paddingAttributes = new PaddingAttributes(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // The float is read only when the record size is positive; with a size of 0 the stream is
        // left untouched and spacing is never set.
        if (paddingAttributes.getSize() > 0)
            paddingAttributes.setSpacing(binaryReader.readSingle());
        records[0] = paddingAttributes;
        return true;
    }
}
