/*
 * Builds an OffsetRecord from output[0] and reads two signed 16-bit values into it, dx before dy.
 * The first short in the stream is therefore always dx, and only four bytes are consumed. The
 * typed record then replaces output[0] and true is returned.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PairedConstOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.OffsetRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.OffsetRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        object.setDx(reader.readShort());
        object.setDy(reader.readShort());
        output[0] = object;
        return true;
    }
}
