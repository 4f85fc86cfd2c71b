/*
 * Looks up a path in the renderer's object table by the record's masked object index and converts
 * it with PathDataConverter. It then passes the path to drawPath on the renderer's source, with a
 * mode taken from the record's nibble.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.drawing.PathRecord;
import com.belvovio.signature.internal.emfplus.convert.PathDataConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.ItemNibbleRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for SetFill operations.
 */
public class SetFillHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ItemNibbleRecord fillRecord = (ItemNibbleRecord) record;
        // Masking keeps the slot in 0 to 255, and the object there must be a PathRecord for the
        // cast to succeed.
        PathRecord pathObj = (PathRecord) renderer.getObject2(fillRecord.getObjectIndex() & 0xFF);
        DrawingPath pathData = PathDataConverter.convertPath(pathObj);
        // The nibble result is masked to 0 to 255 before it is used as the draw mode.
        int mode = fillRecord.nibble() & 0xFF;
        renderer.getSource().drawPath(pathData, mode);
    }
}
