/*
 * Draws connected lines with a pen built from the stored object named by the record's flag byte.
 * Unlike the Bézier handler, all three conversion arguments come from the record: its brush value,
 * its read-only flag and its selected flag.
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
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.ShadowAttributes;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class TypedStoreHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ShadowAttributes record = (ShadowAttributes) currentRecord;
        // Only the low 8 bits pick the slot, so a byte of -3 selects 253. That object must be a
        // Container2 or the cast throws.
        Pen pen = PenConverter.convertPen((Container2) renderer.getObject2(record.flagByte() & 0xff));
        PointF[] points = PointConverter.convertPoints(
                record.getBrush(), record.isReadOnly(), record.isSelected()
        );
        renderer.getSource().drawLines(pen, points);
    }
}
