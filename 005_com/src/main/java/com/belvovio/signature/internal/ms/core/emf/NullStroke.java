package com.belvovio.signature.internal.ms.core.emf;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 A stroke that produces an empty outline; used for null pens.
 */
final class NullStroke implements Stroke {
    @Override
    public Shape createStrokedShape(Shape shape) {
        // An empty path, so drawing with this stroke leaves no marks.
        return new GeneralPath(GeneralPath.WIND_NON_ZERO);
    }
}
