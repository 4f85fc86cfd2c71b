/*
 * Reads a rectangle list into a RectArrayRecord derived from output[0]. An unsigned 32-bit count
 * comes first, then that many rectangles in compressed or full form, as the record's compressed
 * flag says. The typed record replaces output[0] and true is returned.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ByteSelectOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.RectArrayRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.RectArrayRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        object.setRectCount(reader.readUnsignedInt());
        // The choice of reader fixes how many bytes each rectangle takes, so a flag that does not
        // match the data misaligns every later read in the stream.
        if (object.isCompressed()) {
            object.setRects(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readCompressedRects(object.getRectCount(), reader));
        } else {
            object.setRects(com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory.readRects(object.getRectCount(), reader));
        }
        output[0] = object;
        return true;
    }
}
