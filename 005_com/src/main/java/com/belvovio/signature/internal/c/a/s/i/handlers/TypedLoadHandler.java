/*
 * Draws Bézier curves with a pen built from the object stored under the record's flag byte. The
 * control points come from the record's colour value and enabled flag, with the third conversion
 * argument fixed to false.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.PenConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.drawing.Container2;
import com.belvovio.signature.internal.c.a.s.i.records4.GlowAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class TypedLoadHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        GlowAttributes record = (GlowAttributes) currentRecord;
        // The flag byte is masked to 0 to 255 before the lookup, and the stored object must be a
        // Container2 or the cast throws.
        Pen pen = PenConverter.convertPen((Container2) renderer.getObject2(record.flagByte() & 0xff));
        PointF[] points = PointConverter.convertPoints(
                record.getColor(), record.isEnabled(), false
        );
        renderer.getSource().drawBeziers(pen, points);
    }
}
