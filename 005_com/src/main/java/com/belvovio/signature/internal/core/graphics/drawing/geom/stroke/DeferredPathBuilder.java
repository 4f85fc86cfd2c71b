/*
 * Keeps every inherited buffering step, so all pieces wait in segments until strokeOutline flushes
 * them.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import com.belvovio.signature.internal.core.graphics.drawing.geom.curves.FillFormat;

public class DeferredPathBuilder extends AbstractPathBuilder {
    public DeferredPathBuilder(float tolerance, FillFormat target, int startType, int endType, int sampleType) {
        super(tolerance, target, startType, endType, sampleType);
    }
}
