/*
 * Converts a brush into an EMF record according to its runtime type. A LinearBlendBrush becomes a
 * style 0 BrushObject in its start colour. A HatchBrush becomes a style 2 BrushObject with a
 * mapped hatch index. A TextureBrush2 becomes a FillFormat holding its image region rendered to
 * DIB data. Any other brush throws ArgumentException2.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfpath;

import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.brushes.HatchBrush;
import com.belvovio.signature.internal.drawing.brushes.LinearBlendBrush;
import com.belvovio.signature.internal.drawing.brushes.TextureBrush2;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.fills.FillFormat;

public class BrushConverter {
    public static EmfRecordBase convertBrush(AbstractStream brush) {
        // The checks run in this order, so a type that matches more than one test takes the first
        // branch.
        if (TypeHelper.isInstanceOf(brush, LinearBlendBrush.class)) {
            // Only the start colour is kept, so a blend collapses to a single colour.
            int color = TypeHelper.castTo(brush, LinearBlendBrush.class).getStartColor().toArgb();
            BrushObject brushRecord = new BrushObject();
            brushRecord.setArgb32ColorRef(color);
            brushRecord.setBrushStyle(0);
            return brushRecord;
        }
        if (TypeHelper.isInstanceOf(brush, HatchBrush.class)) {
            HatchBrush hatchBrush = TypeHelper.castTo(brush, HatchBrush.class);
            int hatchStyle = getHatchStyleIndex(hatchBrush.getHatchStyle());
            int color = hatchBrush.getStartColor().toArgb();
            BrushObject brushRecord = new BrushObject();
            brushRecord.setArgb32ColorRef(color);
            brushRecord.setBrushStyle(2);
            brushRecord.setBrushHatch(hatchStyle);
            return brushRecord;
        }
        if (TypeHelper.isInstanceOf(brush, TextureBrush2.class)) {
            TextureBrush2 textureBrush = TypeHelper.castTo(brush, TextureBrush2.class);

            // Only the texture's image rectangle is rendered, not the whole image, and default
            // save options are used.
            DibBitmapData bitmap = BitmapConverter.convertImageRegion(textureBrush.getImage(), textureBrush.getImageRect().copy());
            FillFormat fillBrush = new FillFormat();

            fillBrush.setBitmapData(bitmap);
            fillBrush.setFillType(0);
            return fillBrush;
        }
        throw new ArgumentException2("brush", "Support only SolidBrush, HatchBrush and TextureBrush.");
    }

    /**
     * Folds the input into 0 to 5: 0, 25, 27, 29, 32 and 39 give 0; 1, 24, 26, 28 and 33 give 1; 2
     * to 5 keep their value; anything else, e.g. 30, gives 0.
     */
    public static int getHatchStyleIndex(int hatchStyle) {
        switch (hatchStyle) {
            case 39:
            case 0:
            case 25:
            case 27:
            case 29:
            case 32:
                return 0;
            case 24:
            case 1:
            case 26:
            case 28:
            case 33:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        return 0;
    }
}
