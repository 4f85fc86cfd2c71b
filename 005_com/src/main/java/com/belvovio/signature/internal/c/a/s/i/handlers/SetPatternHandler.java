/*
 * Fills a rectangle on the renderer's source with a brush chosen by the record's isHidden flag.
 * When the flag is set, getAlpha is read as a packed ARGB colour for a SolidBrush2. Otherwise the
 * same value is an unmasked slot in the renderer's object table holding an Effect, which
 * BrushConverter turns into a paint. The record's matrix is converted to the target rectangle.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.FillAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for SetPattern operations.
 */
public class SetPatternHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        FillAttributes patternRecord = (FillAttributes) record;

        TransformedPaint brush;
        if (patternRecord.isHidden()) {
            brush = new SolidBrush2(ArgbColor.fromInt(patternRecord.getAlpha()));
        } else {
            // An object in that slot that is not an Effect makes the cast throw
            // ClassCastException.
            Effect effect = (Effect) renderer.getObject2(patternRecord.getAlpha());
            brush = BrushConverter.convertBrush(effect);
        }
        // The rectangle comes from getMatrix through RectangleConverter, in the same way the other
        // handlers convert their outlines.
        FloatRectangle rect = RectangleConverter.toRectangle(patternRecord.getMatrix());
        renderer.getSource().fillRectangle(brush, rect);
    }
}
