/*
 * Fills a set of rectangles on the renderer's drawing target for one metafile record. The paint
 * comes either from a colour packed in the record or from an object the renderer stored earlier,
 * and the rectangles are decoded from the record's stream.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RectRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class ArrayLoadHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        RectRecord record = (RectRecord) currentRecord;
        TransformedPaint paint;
        // With flag 15 set, getWidth holds an ARGB colour, so a solid brush is built directly.
        // Otherwise the same value is the key of a stored object, which must be an Effect or the
        // cast throws.
        if (record.isFlag15()) {
            paint = new SolidBrush2(ArgbColor.fromInt(record.getWidth()));
        } else {
            paint = BrushConverter.convertBrush(
                    (Effect) renderer.getObject2(record.getWidth())
            );
        }

        FloatRectangle[] rects = RectangleConverter.convertRectangleArray(record.getStream());

        renderer.getSource().fillRects(paint, rects);
    }
}
