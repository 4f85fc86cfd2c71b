/*
 * Replaces the record in output[0] with a PassthroughRecord built from it, reads nothing from the
 * stream, and always reports success.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class BoolWrapOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        output[0] = new com.belvovio.signature.internal.core.common.shared.imaging.metafile.PassthroughRecord(output[0]);
        return true;
    }
}
