/*
 * Returns a DirectStroker when both cap codes pass isDirectStrokeBuilder and an OutlineStroker
 * otherwise, passing every argument on unchanged.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import com.belvovio.signature.internal.c.a.ms.core.a.b.f.PathSink;

public class StrokeBuilderFactory {
    public static StrokeBuilder create(final float lineWidth, final PathSink path, final int startCap, final int endCap, final int dashCap) {
        if (isDirectStrokeBuilder(startCap, endCap)) {
            return new DirectStroker(lineWidth, path, startCap, endCap, dashCap);
        }
        return new OutlineStroker(lineWidth, path, startCap, endCap, dashCap);
    }
    public static boolean isDirectStrokeBuilder(final int startCap, final int endCap) {
        return isDirectStrokeBuilder(startCap) && isDirectStrokeBuilder(endCap);
    }
    public static boolean isDirectStrokeBuilder(final int cap) {
        // Only 0, 1, 2, 3 and 16 qualify. Example: startCap 1 with endCap 5 fails on the end cap,
        // so create returns an OutlineStroker.
        switch (cap) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            case 2: {
                return true;
            }
            case 3: {
                return true;
            }
            case 16: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
