/*
 * Fills a path from the renderer's object table with a brush built from the record. When isActive
 * is true, the record's index is read as a packed ARGB colour for a SolidBrush2; otherwise the
 * same index names an Effect slot that BrushConverter converts. If the path slot is empty, the
 * handler returns before drawing, so the brush is built but not used.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.drawing.PathRecord;
import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.emfplus.convert.PathDataConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.ActiveAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for SetBrush operations.
 */
public class SetBrushHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ActiveAttributes brushRecord = (ActiveAttributes) record;
        TransformedPaint brush = null;
        DrawingPath path = null;
        if (brushRecord.isActive()) {
            brush = new SolidBrush2(ArgbColor.fromInt(brushRecord.getIndex()));
        } else {
            // This Effect index is used without masking, while the path index below is masked.
            Effect effect = (Effect) renderer.getObject2(brushRecord.getIndex());
            brush = BrushConverter.convertBrush(effect);
        }

        // The path index is masked to a slot from 0 to 255; the slot must hold a PathRecord or the
        // cast throws.
        PathRecord pathObj = (PathRecord) renderer.getObject2(brushRecord.getPathIndex() & 0xFF);
        if (pathObj == null) {
            return;
        }

        path = PathDataConverter.convertPath(pathObj);
        // The fill rule is set to 1 on every converted path, replacing any value the conversion
        // gave it.
        path.setFillRule(1);
        renderer.getSource().fillPath(brush, path);
    }
}
