/*
 * Replays one record by casting it to TransformAttributes and converting its start and end values
 * into FloatRectangle objects through RectangleConverter. It then passes them, with the record's
 * position and point count, to the renderer's createPen. Nothing is drawn or stored here; the
 * result depends entirely on that renderer call.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.TransformAttributes;

/**
 * Handler for DrawLine operations.
 */
public class DrawLineHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        // The cast throws ClassCastException if handle receives any other record type, so the
        // pairing of record types with this handler must stay in step with this class.
        TransformAttributes lineRecord = (TransformAttributes) record;
        FloatRectangle startPoint = RectangleConverter.toRectangle(lineRecord.getStartPoint());
        FloatRectangle endPoint = RectangleConverter.toRectangle(lineRecord.getEndPoint());
        // The point count goes unchanged into createPen as its last argument.
        int style = lineRecord.getPointCount();
        renderer.createPen(lineRecord.getPosition(), startPoint, endPoint, style);
    }
}
