/*
 * Strokes a polygon with a pen taken from the renderer's object table. The record's rotation is
 * passed along with the points to drawPolygonAlpha.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
import com.belvovio.signature.internal.emfplus.convert.PenConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.Container2;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records4.RotationAttributes;

public class ShowTextPositioned implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        RotationAttributes specificRecord = (RotationAttributes)record;
        // The pen slot is the low eight bits of the pen index (0..255), and the object there must
        // be a Container2.
        Pen pen = PenConverter.convertPen((Container2) renderer.getObject2(specificRecord.getPenIndex() & 0xFF));
        // The stroke data becomes points. isLocked is passed as the converter's second flag, and
        // the third flag is fixed at true.
        PointF[] points = PointConverter.convertPoints(specificRecord.getStroke(), specificRecord.isLocked(), true);
        // The final argument is always 0 in this handler.
        renderer.getSource().drawPolygonAlpha(pen, points, specificRecord.getRotation(), 0);
    }
}
