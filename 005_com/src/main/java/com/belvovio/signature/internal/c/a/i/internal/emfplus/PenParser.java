/*
 * Reads pen data as a fixed sequence: width, height, middle inset, fill state, start and end caps,
 * join, miter limit, width scale, then start and end points.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.PenObject;

/**
 * Parser of pen object.
 */
public class PenParser {
    public static PenObject readPen(BinaryReader reader) {
        PenObject pen = new PenObject();
        pen.setWidth(reader.readFloat());
        pen.setHeight(reader.readFloat());
        pen.setMiddleInset(reader.readFloat());
        // The fill state is true only when the stored integer is positive, so 0 and negative
        // values both give false.
        pen.setFillState(reader.readInt() > 0);
        pen.setLineStartCap(reader.readInt());
        pen.setLineEndCap(reader.readInt());
        pen.setLineJoin(reader.readInt());
        pen.setLineMiterLimit(reader.readFloat());
        pen.setWidthScale(reader.readFloat());
        // Both points are read as point records and converted to float points, start before end.
        pen.setStartPoint(PointRecordReader.readPoint(reader).toPointF());
        pen.setEndPoint(PointRecordReader.readPoint(reader).toPointF());
        return pen;
    }
}
