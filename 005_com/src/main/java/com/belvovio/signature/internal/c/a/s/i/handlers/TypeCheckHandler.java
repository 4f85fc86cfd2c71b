/*
 * Draws a stored path with a stored pen. Two objects are fetched from the renderer: a Container2
 * keyed by the record's level and a PathRecord keyed by its flag byte. They are turned into a Pen
 * and a DrawingPath and passed to drawPath.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.PathDataConverter;
import com.belvovio.signature.internal.emfplus.convert.PenConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.drawing.Container2;
import com.belvovio.signature.internal.c.a.s.i.drawing.PathRecord;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.OpacityAttributes;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class TypeCheckHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        OpacityAttributes record = (OpacityAttributes) currentRecord;
        // The level goes through Long and intValue, which keeps its low 32 bits. The path key, by
        // contrast, is masked to 0 to 255.
        Container2 container = (Container2) renderer.getObject2(new Long(record.getLevel()).intValue());

        PathRecord pathRecord = (PathRecord) renderer.getObject2(record.flagByte() & 0xff);

        Pen pen = PenConverter.convertPen(container);
        DrawingPath path = PathDataConverter.convertPath(pathRecord);
        renderer.getSource().drawPath(pen, path);
    }
}
