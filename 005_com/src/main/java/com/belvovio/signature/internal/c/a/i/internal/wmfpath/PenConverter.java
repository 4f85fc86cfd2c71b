/*
 * Converts a pen into an EMF ExtPenObject when its brush is a LinearBlendBrush, taking the width,
 * the start colour and a style value built from the dash style, end cap and line join. A pen
 * without a brush gives null, and any other brush type throws.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfpath;

import com.belvovio.signature.internal.drawing.Pen;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.brushes.LinearBlendBrush;
import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PenBase;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;

public class PenConverter {

    public static PenBase convertPen(Pen pen) {
        if (pen.getBrush() == null)
            return null;

        // Computed before the brush type check, so it runs even for pens that then throw.
        int penStyle = getPenStyle(pen);
        if (TypeHelper.isInstanceOf(pen.getBrush(), LinearBlendBrush.class)) {
            // The width goes in x with y set to 0, and a copy of this point is handed to
            // copyStyleInfoTo.
            Point2 penWidth = new Point2(TypeHelper.convertNumber(pen.getWidth(), 13), 0);
            int color = TypeHelper.castTo(pen.getBrush(), LinearBlendBrush.class).getStartColor().toArgb();
            ExtPenObject penRecord = new ExtPenObject();
            penRecord.setPenStyle(penStyle);
            penRecord.copyStyleInfoTo(penWidth.copy());
            penRecord.setArgb32ColorRef(color);
            return penRecord;
        }

        throw new ArgumentException2("pen", "Support only SolidBrush pen brushes.");
    }

    private static int getPenStyle(Pen pen) {
        int penStyle = 0;
        // Only dash style 0 combines end cap and line join bits; 1 to 4 set the value equal to the
        // dash style, and any other value leaves 0.
        switch (pen.getDashStyle()) {
            case 0:
                // For example, end cap 1 with line join 2 gives 256 | 4096 = 4352; end cap 2 or an
                // unlisted cap adds nothing.
                switch (pen.getEndCap()) {
                    case 0:
                        penStyle |= 512;
                        break;
                    case 1:
                        penStyle |= 256;
                        break;
                    case 2:
                        penStyle |= 0;
                        break;
                }
                switch (pen.getLineJoin()) {
                    case 0:
                    case 3:
                        penStyle |= 8192;
                        break;
                    case 1:
                    case 2:
                        penStyle |= 4096;
                        break;
                }
                break;
            case 1:
                penStyle |= 1;
                break;
            case 2:
                penStyle |= 2;
                break;
            case 3:
                penStyle |= 3;
                break;
            case 4:
                penStyle |= 4;
                break;
        }
        return penStyle;
    }

}
