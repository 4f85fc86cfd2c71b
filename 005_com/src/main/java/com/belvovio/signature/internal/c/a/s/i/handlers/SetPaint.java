/*
 * Fills a region. The fill is either a solid colour taken straight from the record or a brush
 * object looked up in the renderer. The region is a path object looked up by index. Both are
 * converted and passed to fillRegion.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.emfplus.convert.RegionConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.drawing.EntryListRecord;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.IntValueRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class SetPaint implements Handler {
    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        IntValueRecord specificRecord = (IntValueRecord) record;
        TransformedPaint fillSource;
        // When isFlag15 is set, getCount holds a packed ARGB value and not an object index.
        // Otherwise the same value indexes the object table without masking, and the object found
        // there must be an Effect.
        if (specificRecord.isFlag15()) {
            fillSource = new SolidBrush2(ArgbColor.fromInt(specificRecord.getCount()));
        } else {
            fillSource = BrushConverter.convertBrush((Effect) renderer.getObject2(specificRecord.getCount()));
        }
        // The region index is masked to 0..255 and the object is cast to EntryListRecord.
        // RegionConverter then turns it into the Canvas path that fillRegion fills.
        Canvas fillPath = RegionConverter.convertPath((EntryListRecord) renderer.getObject2(specificRecord.getRegionIndex() & 0xFF));
        renderer.getSource().fillRegion(fillSource, fillPath);
    }
}
