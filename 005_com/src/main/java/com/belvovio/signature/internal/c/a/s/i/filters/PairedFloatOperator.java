/*
 * Builds a PointRecord2 from output[0] and reads two unsigned 32-bit values into it, x first and y
 * second, consuming eight bytes of the stream. The typed record replaces output[0] and the method
 * returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PairedFloatOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.PointRecord2 object = new com.belvovio.signature.internal.c.a.s.i.metafile.PointRecord2(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        object.setX(reader.readUnsignedInt());
        object.setY(reader.readUnsignedInt());
        output[0] = object;
        return true;
    }
}
