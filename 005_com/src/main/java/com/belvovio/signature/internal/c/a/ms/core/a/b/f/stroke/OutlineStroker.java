/*
 * Stroke builder that keeps BaseStroker's behaviour unchanged, buffering front and back items
 * until they are painted.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import com.belvovio.signature.internal.c.a.ms.core.a.b.f.PathSink;

public class OutlineStroker extends BaseStroker {
    public OutlineStroker(final float lineWidth, final PathSink path, final int startCap, final int endCap, final int dashCap) {
        super(lineWidth, path, startCap, endCap, dashCap);
    }
}
