/*
 * Reads a CurveRecord2 on top of output[0]. A signed 16-bit tension comes first, then three signed
 * 32-bit values for offset, segment count and point count, and finally the point data. The typed
 * record replaces output[0] and true is returned.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class FourArgOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.CurveRecord2 object = new com.belvovio.signature.internal.c.a.s.i.metafile.CurveRecord2(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        object.setTension(reader.readShort());
        object.setOffset(reader.readInt());
        object.setNumSegments(reader.readInt());
        object.setCount(reader.readInt());
        // A closed curve has its points read as long values, any other as short values. Only
        // getCount() decides how many are read; the segment count plays no part here.
        if (object.isClosed()) {
            object.setPointData(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readLongValues(object.getCount(), reader));
        } else {
            object.setPointData(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readShortValues(object.getCount(), reader));
        }
        output[0] = object;
        return true;
    }
}
