/*
 * Supplies the metafile context with two fixed stock handles, a style mapping, and converters that
 * turn pens, brushes and fonts into EMF records.
 */
package com.belvovio.signature.internal.metafile.render;

import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.core.graphics.imaging.Pen;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.c.a.i.internal.metafile2.MetafileContext;
import com.belvovio.signature.internal.c.a.i.internal.wmfpath.BrushConverter;
import com.belvovio.signature.internal.c.a.i.internal.wmfpath.FontConverter;
import com.belvovio.signature.internal.c.a.i.internal.wmfpath.PenConverter;

public class MetafileDrawerFactory implements MetafileContext {

    /**
     * Same value as the fixed handle that MetafileCanvas.selectObject turns into a stock pen.
     */
    @Override
    public int getBlackPenHandle() {
        return -2147483640;
    }

    /**
     * Same value as the fixed handle that MetafileCanvas.selectObject turns into a stock brush.
     */
    @Override
    public int getNullBrushHandle() {
        return -2147483643;
    }

    /**
     * Style 1 maps to 2; every other value, including 0 and negatives, maps to 1.
     */
    @Override
    public int mapStyle(int style) {
        switch (style) {
            case 1:
                return 2;

            default:
                return 1;
        }
    }

    @Override
    public EmfRecordBase createPen(Pen pen) {
        return PenConverter.convertPen(pen);
    }

    @Override
    public EmfRecordBase createBrush(AbstractStream brush) {
        return BrushConverter.convertBrush(brush);
    }

    @Override
    public EmfRecordBase createFont(FontDetails font) {
        return FontConverter.convertFont(font);
    }
}
