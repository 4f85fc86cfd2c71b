/*
 * Builds a LongRecord from output[0], reads one signed 32-bit integer from the stream as its
 * value, writes the record back into output[0], and returns true. Because the read is signed, a
 * stored 0xFFFFFFFF arrives as -1.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class SetIntOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.LongRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.LongRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        object.setValue(reader.readInt());
        output[0] = object;
        return true;
    }
}
