/*
 * Strokes a polygon built from the record's fill data and passes top, left and scale with it to
 * drawPolygonScaled. The pen comes from the renderer's object table, at the low eight bits of the
 * pen index.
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
import com.belvovio.signature.internal.c.a.s.i.records4.ReflectionAttributes;

public class ShowTextRun implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ReflectionAttributes specificRecord = (ReflectionAttributes)record;
        Pen pen = PenConverter.convertPen((Container2)renderer.getObject2(specificRecord.getPenIndex() & 0xFF));
        // Both converter flags are false here, whereas ShowTextPositioned and ShowTextWithOffsets
        // pass a record flag and true.
        PointF[] points = PointConverter.convertPoints(specificRecord.getFill(), false, false);
        // Top is passed before left, followed by the scale, each taken unchanged from the record.
        renderer.getSource().drawPolygonScaled(pen, points, specificRecord.getTop(), specificRecord.getLeft(), specificRecord.getScale());
    }
}
