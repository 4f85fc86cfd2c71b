/*
 * Reads a CurveRecord on top of output[0]: a signed 16-bit tension, a signed 32-bit point count,
 * then the points in a width picked by the record's flags. The record replaces output[0] and the
 * handler returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ConditionalSelectOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.CurveRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.CurveRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        object.setTension(reader.readShort());
        object.setPointCount(reader.readInt());
        // isBytePoints picks readIntValues and isIntPoints picks readLongValues; readShortValues
        // is the fallback. The first check that holds wins, and getPointCount() alone sets how
        // many values are read.
        if (object.isBytePoints()) {
            object.setPoints(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readIntValues(object.getPointCount(), reader));
        } else if (object.isIntPoints()) {
            object.setPoints(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readLongValues(object.getPointCount(), reader));
        } else {
            object.setPoints(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readShortValues(object.getPointCount(), reader));
        }
        output[0] = object;
        return true;
    }
}
