/*
 * Reads two floats into a FloatPoint; ContainerRecordParser reuses it for the gradient center.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read point for path gradient brush
public class ConstRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        FloatPoint point = new FloatPoint();
        // X is read before Y, so swapping these reads would swap the coordinates.
        point.setPointX(reader.readFloat());
        point.setPointY(reader.readFloat());

        return point;
    }
}
