/*
 * Decodes a DrawStringRecord from output[0] and the stream in a fixed order: brush id, format id,
 * string length, layout rectangle, the string itself, then whatever padding is left in the record.
 * The typed record replaces output[0] and true is returned.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class SubtractPositionOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.DrawStringRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.DrawStringRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        // The position is captured before the first read, so the total bytes used by all fields
        // can be measured once they are decoded.
        long startPosition = stream.getPosition();
        object.setBrushId(reader.readInt());
        object.setFormatId(reader.readInt());
        object.setLength(reader.readInt());
        object.setLayoutRect((FloatRectangle) new OutlineFactory().create(reader));
        object.setStringData(com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays.readString(object.getLength(), reader));
        // The rest of the record, after everything read since startPosition, is padding
        object.setAlignmentPadding(reader.readBytes(object.getDataSize() - (int) (stream.getPosition() - startPosition)));
        output[0] = object;
        return true;
    }
}
