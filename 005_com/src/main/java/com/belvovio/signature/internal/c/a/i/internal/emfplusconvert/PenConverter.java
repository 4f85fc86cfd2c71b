/*
 * Builds a Pen from an EMF+ pen record. When the record has a brush, the brush is made by
 * EmfPlusBrushFactory and the pen takes the record's width. Optional data, when present, then sets
 * the dash style, alignment, dash pattern, compound array, dash offset, miter limit, caps and line
 * join. Without a brush, the pen uses Brushes.DEFAULT.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusPen;
import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusPenOptionalData;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.Brush;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.Brushes;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.Pen;

/**
 * Converter EmfPlusPen to Pen
 */
public class PenConverter {
    public static Pen toPen(EmfPlusPen data) {

        Pen pen;

        if (data.getBrush() != null) {
            Brush brush = EmfPlusBrushFactory.createEmfPlusBrush(data.getBrush());
            pen = new Pen(brush, data.getPenData().getPenWidth());

            if (data.getPenData().getOptionalData() != null) {
                EmfPlusPenOptionalData style = data.getPenData().getOptionalData();

                applyLineStyle(pen, style);

                pen.setAlignment(style.getPenAlignment());

                // A dash pattern is applied only when it has at least two entries; a null or
                // one-entry array is not applied.
                if (style.getDashedLine() != null
                        && style.getDashedLine().getDashedLineData() != null
                        && style.getDashedLine().getDashedLineData().length > 1) {

                    pen.setDashPattern(style.getDashedLine().getDashedLineData());
                }

                if (style.getCompoundLine() != null) {
                    pen.setCompoundArray(style.getCompoundLine().getCompoundLineData());
                }

                // Dash offset, miter limit and caps are set even when no dash pattern was applied.
                pen.setDashOffset(style.getDashOffset());

                pen.setMiterLimit(style.getMiterLimit());

                pen.setDashCap(style.getDashedLineCapType());

                pen.setStartCap(style.getStartCap());

                pen.setEndCap(style.getEndCap());

                pen.setLineJoin(style.getJoin());
            }
        } else {
            // No width is given here, so the Pen constructor's own width applies.
            pen = new Pen(Brushes.DEFAULT);
        }

        return pen;
    }


    /**
     * Line styles 0 to 4 pass through as the dash style; any other value, such as 7, falls back to
     * 0.
     */
    private static void applyLineStyle (Pen pen, EmfPlusPenOptionalData style) {
        int dashStyle = 0;

        switch (style.getLineStyle()) {
            case 0:
                dashStyle = 0;
                break;
            case 1:
                dashStyle = 1;
                break;
            case 2:
                dashStyle = 2;
                break;
            case 3:
                dashStyle = 3;
                break;
            case 4:
                dashStyle = 4;
                break;
        }

        pen.setDashStyle(dashStyle);
    }
}
