/*
 * Clips the drawing target to one rectangle, built from the record's matrix value, using the
 * combine mode held in the record's nibble. The record must be an ItemTransformRecord or the cast
 * throws.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.ItemTransformRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class GroupStoreHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ItemTransformRecord record = (ItemTransformRecord) currentRecord;
        FloatRectangle rect = RectangleConverter.toRectangle(record.getMatrix());
        // Masked to its low 8 bits, so the mode passed on always lies between 0 and 255.
        int regionCombineMode = record.nibble() & 0xff;
        renderer.getSource().clipWithRect(rect, regionCombineMode);
    }
}
