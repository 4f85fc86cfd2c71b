/*
 * Reads one rectangle for a ClipRectRecord built from the record in output[0], then puts the typed
 * record back in output[0] and returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ClipRectOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.core.common.shared.imaging.metafile.ClipRectRecord object = new com.belvovio.signature.internal.core.common.shared.imaging.metafile.ClipRectRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        // OutlineFactory decodes the rectangle straight from the reader. The cast requires that it
        // return a FloatRectangle; any other result throws ClassCastException here.
        object.setClipRect((FloatRectangle) new OutlineFactory().create(reader));
        output[0] = object;
        return true;
    }
}
