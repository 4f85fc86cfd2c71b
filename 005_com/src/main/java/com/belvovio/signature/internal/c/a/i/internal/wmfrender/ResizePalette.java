/*
 * Resizes the canvas's current palette to the entry count in a PaletteEntriesRecord, in bounds and
 * drawing passes alike. A smaller count truncates the entry array. A larger count keeps the
 * existing entries and fills the new slots. An equal count leaves the array untouched. Input that
 * is not a PaletteEntriesRecord raises InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import java.util.Arrays;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;
import com.belvovio.signature.internal.fileformats.wmf.objects.PaletteEntriesRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ResizePalette extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        PaletteEntriesRecord cast = TypeHelper.cast(record, PaletteEntriesRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            PaletteObject palette = context.getCanvas().getObjects().getPalette();
            // The length is taken before any resize so the fill loop below knows where the new
            // entries begin.
            int originalLength = palette.getPaletteArgb32Entries().length;
            // NumberOfEntries is a 16-bit unsigned field in META_RESIZEPALETTE
            int numberOfEntries = (int) (cast.getNumberOfEntries() & 0xFFFF);
            // The array is replaced only when the count differs, so an equal count does not
            // produce a fresh copy.
            if (palette.getPaletteArgb32Entries().length != numberOfEntries) {
                // Arrays.copyOf truncates or pads with zeros. For example, 4 entries resized to 6
                // keep entries 0 to 3 and get zeros at 4 and 5, which the loop then overwrites.
                palette.setPaletteArgb32Entries(Arrays.copyOf(palette.getPaletteArgb32Entries(), numberOfEntries));
                if (originalLength < palette.getPaletteArgb32Entries().length) {
                    // newly added entries default to opaque black (0xFF000000)
                    for (int i = originalLength; i < palette.getPaletteArgb32Entries().length; i++) {
                        palette.getPaletteArgb32Entries()[i] = -16777216;
                    }
                }
            }
        }
    }

}
