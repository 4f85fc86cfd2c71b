/*
 * Writes a shape's bounding rectangle as four writeSingle values: X, Y, width, height.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.writers;

import com.belvovio.signature.internal.components.graphics.core.imaging.io.BaseGraphics;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.Base;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.Shape;

public class BoundsWriter {

    public static void writeBounds(Shape shape, BaseGraphics stream) {
        // The cast requires the shape to be a Base; any other Shape raises ClassCastException
        // before anything is written.
        Base base = (Base) shape;
        stream.writeSingle(base.getRect().getX());
        stream.writeSingle(base.getRect().getY());
        stream.writeSingle(base.getRect().getWidth());
        stream.writeSingle(base.getRect().getHeight());
    }
}
