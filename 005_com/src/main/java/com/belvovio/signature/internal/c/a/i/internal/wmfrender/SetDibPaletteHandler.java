/*
 * Writes the palette entries carried by an ExtTextRecord's brush into the canvas palette object,
 * starting at the record's start index. It does this in both drawing and bounds passes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

public class SetDibPaletteHandler extends RecordRenderer {

    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        final ExtTextRecord exTextRec = TypeHelper.tryCast(obj, ExtTextRecord.class);
        if ((exTextRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        // Entries are copied in order, so start 4 with three entries fills slots 4, 5 and 6. Start
        // plus entry count must not exceed the palette length; otherwise the copy throws
        // ArrayIndexOutOfBoundsException after writing the slots that fit.
        final PaletteObject paletteObj = context.getCanvas().getEmfObjects().getPalette();
        int i = exTextRec.getStart();
        for (int j = 0; j < exTextRec.getLogBrush().getPaletteArgb32Entries().length; j++) {
            paletteObj.getPaletteArgb32Entries()[i++] = exTextRec.getLogBrush().getPaletteArgb32Entries()[j];
        }
    }
}
