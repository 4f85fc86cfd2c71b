/*
 * Strokes one rectangle. A pen is fetched from the renderer's object table and converted, the
 * record's matrix value is converted into a rectangle, and both go to drawRectangle on the
 * renderer source.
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
import com.belvovio.signature.internal.c.a.s.i.records4.TransformRecord;

public class SetFontAndPath implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        TransformRecord specificRecord = (TransformRecord) record;
        // The pen index is masked to its low eight bits, which gives a slot in 0..255. The stored
        // object must be a Container2, or the cast throws.
        Pen pen = PenConverter.convertPen((Container2) renderer.getObject2(specificRecord.getPenIndex() & 0xFF));
        // RectangleConverter.toRectangle builds the rectangle from getMatrix. ShowTextBase and
        // ShowGlyphsWithFont use the same converter for their bounds.
        FloatRectangle rectangle = RectangleConverter.toRectangle(specificRecord.getMatrix());
        renderer.getSource().drawRectangle(pen, rectangle);
    }
}
