/*
 * Handles one record by stroking a set of rectangles. It looks up a pen object in the renderer's
 * object table and converts it, converts the record's rectangle data into an array, and passes
 * both to the renderer source in a single drawRectangles call.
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
import com.belvovio.signature.internal.c.a.s.i.records4.OutlineAttributes;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class DrawPaths implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        OutlineAttributes specificRecord = (OutlineAttributes) record;
        // Only the low eight bits of the pen index are used, so the slot lies in 0..255; a stored
        // byte of -1 looks up slot 255. The object must be a Container2, or the cast throws
        // ClassCastException.
        Pen pen = PenConverter.convertPen((Container2) renderer.getObject2(specificRecord.getPenIndex() & 0xFF));
        // The rectangles are read from getLineColor, and RectangleConverter turns that value into
        // the array drawn below.
        FloatRectangle[] rectangles = RectangleConverter.convertRectangleArray(specificRecord.getLineColor());
        renderer.getSource().drawRectangles(pen, rectangles);
    }
}
