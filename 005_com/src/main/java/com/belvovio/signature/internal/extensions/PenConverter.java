/*
 * Rebuilds a Pen2 as an imaging-layer Pen. The brush goes through BrushConverter, scalar settings
 * are copied one to one, and the dash pattern and custom caps are converted only when present.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.core.api.imaging.Pen2;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.Pen;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing2d.CustomLineCap;
import com.belvovio.signature.internal.drawing.bridge.PathConverter;

public class PenConverter
{
    public static Pen createPen(Pen2 pen)
    {
        // A brush type that BrushConverter does not handle reaches the Pen constructor as null.
        Pen result = new Pen(BrushConverter.createBrush(pen.getBrush()), pen.getWidth());
        result.setAlignment(pen.getAlignment());
        result.setDashCap(pen.getDashCap());
        result.setDashOffset(pen.getDashOffset());
        result.setDashStyle(pen.getDashStyle());
        result.setLineJoin(pen.getLineJoin());
        result.setMiterLimit(pen.getMiterLimit());
        result.setStartCap(pen.getStartCap());
        result.setEndCap(pen.getEndCap());

        // A null or empty dash pattern is skipped, so the Pen keeps its own default; otherwise it
        // receives a fresh copy of the array.
        if (pen.getDashPattern() != null && pen.getDashPattern().length > 0)
        {
            int length = pen.getDashPattern().length;
            float[] pattern = new float[length];
            System.arraycopy(pen.getDashPattern(), 0, pattern, 0, length);
            result.setDashPattern(pattern);
        }

        // Each custom cap is rebuilt from its converted fill and outline paths plus its base cap
        // and inset; the end cap below follows the same pattern.
        if (pen.getCustomStartCap() != null)
        {
            result.setCustomStartCap(new CustomLineCap(PathConverter.convert(pen.getCustomStartCap().getFillPath()),
                    PathConverter.convert(pen.getCustomStartCap().getOutlinePath()), pen.getCustomStartCap()
                            .getBaseCap(), pen.getCustomStartCap().getBaseInset()));
        }

        if (pen.getCustomEndCap() != null)
        {
            result.setCustomEndCap(new CustomLineCap(PathConverter.convert(pen.getCustomEndCap().getFillPath()),
                    PathConverter.convert(pen.getCustomEndCap().getOutlinePath()), pen.getCustomEndCap()
                            .getBaseCap(), pen.getCustomEndCap().getBaseInset()));
        }

        return result;
    }

}
