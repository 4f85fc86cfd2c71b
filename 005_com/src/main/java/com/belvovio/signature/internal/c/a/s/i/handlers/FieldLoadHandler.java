/*
 * Fills one rectangle on the drawing target with a paint and two scale factors taken from the
 * record. The paint is chosen as in the other fill handlers: either a packed colour or a stored
 * Effect object. The rectangle is derived from the record's matrix value and then split into x, y,
 * width and height for fillRectScaled.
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
import com.belvovio.signature.internal.c.a.s.i.records4.FloatRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class FieldLoadHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        FloatRecord record = (FloatRecord) currentRecord;
        TransformedPaint paint;

        // With flag 15 set, getKind is the ARGB colour itself. Without it, getKind is the key of
        // an object placed in the renderer earlier.
        if (record.isFlag15()) {
            paint = new SolidBrush2(ArgbColor.fromInt(record.getKind()));
        } else {
            paint = BrushConverter.convertBrush((Effect) renderer.getObject2(record.getKind()));
        }

        FloatRectangle rect = RectangleConverter.toRectangle(record.getMatrix());
        renderer.getSource().fillRectScaled(
                paint,
                rect.getX(),
                rect.getY(),
                rect.getWidth(),
                rect.getHeight(),
                record.getScaleX(),
                record.getScaleY()
        );
    }
}
