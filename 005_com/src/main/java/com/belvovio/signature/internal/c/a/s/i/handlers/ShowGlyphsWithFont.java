/*
 * Strokes one skewed rectangle. The pen comes from the renderer's object table, the rectangle from
 * the record's transform value, and the two skew amounts from the record, and all of these are
 * passed to drawRectangleSkewed.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.emfplus.convert.PenConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.Container2;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;
import com.belvovio.signature.internal.c.a.s.i.records4.SkewAttributes;

public class ShowGlyphsWithFont implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        SkewAttributes specificRecord = (SkewAttributes) record;
        // The pen slot is the low eight bits of the pen index (0..255), and the object in that
        // slot must be a Container2.
        Pen pen = PenConverter.convertPen((Container2) renderer.getObject2(specificRecord.getPenIndex() & 0xFF));
        FloatRectangle rectangle = RectangleConverter.toRectangle(specificRecord.getTransform());
        // Skew X and skew Y go to the source in that order, unchanged.
        renderer.getSource().drawRectangleSkewed(pen, rectangle, specificRecord.getSkewX(), specificRecord.getSkewY());
    }
}
