/*
 * Fills a PointRecord from the record in output[0]: a signed 32-bit flags word, an unsigned 32-bit
 * count, then count point values. The typed record replaces output[0] and true is returned.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ConditionalByteOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.PointRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.PointRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        // Flags and count are consecutive fields in the stream, so they must be read in this
        // order.
        object.setFlags(reader.readInt());
        object.setCount(reader.readUnsignedInt());
        // When isRelative holds, points are read with readIntValues, otherwise with
        // readByteValues. The branch fixes the byte width of each point, so the wrong choice
        // shifts every later read.
        if (object.isRelative()) {
            object.setPoints(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readIntValues(object.getCount(), reader));
        } else {
            object.setPoints(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readByteValues(object.getCount(), reader));
        }
        output[0] = object;
        return true;
    }
}
