/*
 * Copies the palette entries held by a DrawTextRecord's brush into the canvas palette object, at
 * an offset given by the record's start value. It behaves the same in drawing and bounds passes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;
import com.belvovio.signature.internal.fileformats.wmf.objects.DrawTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.TypeUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;

/**
 * Represents set palette entries handler
 */
public class SetPaletteEntriesHandler extends RecordRenderer {

    /**
     * Renders set palette entries.
     * @param obj The wmf record.
     * @param boundsOnly If true, only bounds will be rendered .
     * @param context Bounds render context.
     */
    @Override
    public void render(WmfRecord obj, boolean boundsOnly, BoundsRenderContext context) {
        final DrawTextRecord drawTxtRec = TypeHelper.tryCast(obj, DrawTextRecord.class);
        // Any other record type throws InvalidValueException naming this handler and the record's
        // type.
        if ((drawTxtRec == null)) {
            throw new InvalidValueException(StringHelper.valueOf(new String[]{TypeUtils.typeOf(this).getName(), " don't render object ", TypeUtils.typeOf(obj).getName()}));
        }
        final PaletteObject paletteObj = context.getCanvas().getEmfObjects().getPalette();
        // Slot n + i receives entry i, so start 10 with two entries writes slots 10 and 11. A
        // start that pushes past the end of the palette throws ArrayIndexOutOfBoundsException
        // after the earlier slots are already written.
        int n = drawTxtRec.getStart();
        for (int i = 0; i < drawTxtRec.getLogBrush().getPaletteArgb32Entries().length; i++) {
            paletteObj.getPaletteArgb32Entries()[n + i] = drawTxtRec.getLogBrush().getPaletteArgb32Entries()[i];
        }
    }
}
