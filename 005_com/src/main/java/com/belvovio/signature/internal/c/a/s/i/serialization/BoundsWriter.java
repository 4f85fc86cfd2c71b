/*
 * Writes a bounds property as four floats, M11, M12, M21 and then M22 of its transform, after
 * casting it to TransformRecord; any other PropertyValue type fails with a ClassCastException.
 */
package com.belvovio.signature.internal.c.a.s.i.serialization;

import com.belvovio.signature.internal.c.a.s.i.drawing.PropertyValue;
import com.belvovio.signature.internal.c.a.s.i.drawing.TransformRecord;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BoundsWriter {
    public static void writeBounds(PropertyValue aBounds, BinaryWriter Writer) {
        TransformRecord bounds = (TransformRecord) aBounds;
        Writer.writeFloat(bounds.getTransform().getM11());
        Writer.writeFloat(bounds.getTransform().getM12());
        Writer.writeFloat(bounds.getTransform().getM21());
        Writer.writeFloat(bounds.getTransform().getM22());
    }
}
