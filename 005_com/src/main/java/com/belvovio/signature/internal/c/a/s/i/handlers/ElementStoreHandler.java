/*
 * Looks up a stored path object by the record's flag byte, converts it to a Canvas and draws it on
 * the drawing target with the combine mode held in the record's nibble.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.emfplus.convert.RegionConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.drawing.EntryListRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.ItemNibbleRecordAlt;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class ElementStoreHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        ItemNibbleRecordAlt record = (ItemNibbleRecordAlt) currentRecord;
        // Only the low 8 bits of the flag byte select the object, so a byte of -16 reads slot 240.
        // That object must be an EntryListRecord or the cast throws.
        Canvas canvas = RegionConverter.convertPath((EntryListRecord) renderer.getObject2(record.flagByte() & 0xff));
        int regionCombineMode = record.nibble() & 0xff;
        renderer.getSource().drawCanvas(canvas, regionCombineMode);
    }
}
