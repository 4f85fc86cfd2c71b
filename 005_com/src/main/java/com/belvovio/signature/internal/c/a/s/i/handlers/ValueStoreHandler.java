/*
 * Fills a polygon on the drawing target. When flag 15 is set, the paint is a solid brush built
 * from the ARGB colour in getCount. Otherwise it is a converted Effect stored earlier under that
 * same value, and a stored object of another type makes the cast throw.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.records4.LimitedIntRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class ValueStoreHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        LimitedIntRecord record = (LimitedIntRecord) currentRecord;
        TransformedPaint paint;
        if (record.isFlag15()) {
            paint = new SolidBrush2(ArgbColor.fromInt(record.getCount()));
        } else {
            paint = BrushConverter.convertBrush(
                    (Effect) renderer.getObject2(record.getCount())
            );
        }

        // The point stream is decoded with flag 11 as the second argument and false as the third,
        // the same fixed third argument the Bézier handler uses.
        PointF[] points = PointConverter.convertPoints(
                record.getStream(), record.isFlag11(), false
        );

        renderer.getSource().fillPolygon(paint, points);
    }
}
