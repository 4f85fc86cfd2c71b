/*
 * Draws a rectangle outline on the renderer's source. The pen is looked up in the renderer's
 * object table by the record's pen index and converted with PenConverter. It is then used with the
 * converted outline and the record's horizontal and vertical values in drawRectangle.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.Container2;
import com.belvovio.signature.internal.emfplus.convert.PenConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.TextAttributes;

/**
 * Handler for DrawRect operations.
 */
public class DrawRectHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        TextAttributes rectRecord = (TextAttributes) record;
        // The mask keeps only the low eight bits, so the slot is always 0 to 255; for example
        // 0x1F3 gives 0xF3 (243). The object in that slot must be a Container2 or the cast throws.
        Pen pen = PenConverter.convertPen((Container2) renderer.getObject2(rectRecord.getPenIndex() & 0xFF));
        FloatRectangle rect = RectangleConverter.toRectangle(rectRecord.getOutline());
        renderer.getSource().drawRectangle(pen, rect, rectRecord.getHorizontal(), rectRecord.getVertical());
    }
}
