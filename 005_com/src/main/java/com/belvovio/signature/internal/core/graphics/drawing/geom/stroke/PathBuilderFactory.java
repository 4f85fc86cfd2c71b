/*
 * Chooses a builder from the start and end type codes. When both codes are supported, the direct
 * builder writes forward pieces immediately; otherwise the deferred builder buffers everything.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import com.belvovio.signature.internal.core.graphics.drawing.geom.curves.FillFormat;

public class PathBuilderFactory {
    public static PathBuilder create(float tolerance, FillFormat target, int startType, int endType, int sampleType) {
        if (isSupportedPair(startType, endType)) {
            return new DirectPathBuilder(tolerance, target, startType, endType, sampleType);
        } else {
            return new DeferredPathBuilder(tolerance, target, startType, endType, sampleType);
        }
    }

    public static boolean isSupportedPair(int startType, int endType) {
        return isSupportedType(startType) && isSupportedType(endType);
    }

    public static boolean isSupportedType(int type) {
        // Only 0, 1, 2, 3 and 16 qualify; for example, start 2 with end 5 yields a
        // DeferredPathBuilder.
        return type == 16 ||
                type == 0 ||
                type == 1 ||
                type == 2 ||
                type == 3;
    }
}
