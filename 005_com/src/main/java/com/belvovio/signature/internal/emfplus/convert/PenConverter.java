/*
 * Builds a Pen from a Container2. The brush comes from BrushConverter.convertBrush on the record's
 * effect, the width from its metrics, and optional attributes are applied according to a bit mask.
 * Custom caps come from convertLineCap, which uses a count value to choose between a PathPair
 * built from a GradientRecord and an ArrowHead built from a StyleRecord; cap outlines go through
 * PathDataConverter.
 */
package com.belvovio.signature.internal.emfplus.convert;

import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.drawing.Attributes2;
import com.belvovio.signature.internal.c.a.s.i.drawing.Container2;
import com.belvovio.signature.internal.c.a.s.i.drawing.GradientRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Header;
import com.belvovio.signature.internal.c.a.s.i.drawing.Metrics;
import com.belvovio.signature.internal.c.a.s.i.drawing.StyleRecord;
import com.belvovio.signature.internal.c.a.s.i.gradient.ArrowHead;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;

public class PenConverter
{
    public static Pen convertPen( Container2 pen )
    {
        Pen pen2 = new Pen(BrushConverter.convertBrush(pen.getEffect()));

        Metrics size = pen.getMetrics();
        float scale = size.getScale();

        // The width is getHeight scaled by ImageMath.scaleValue with the constant 2 and the
        // metrics scale, then narrowed to float.
        pen2.setWidth(
                (float)ImageMath.scaleValue(size.getHeight(), 2, scale)
        );
        Attributes2 attributes = size.getFont();

        // When there are no attributes, the mask is never read and the pen carries only its brush
        // and width.
        if(attributes != null)
        {
            // bit flags telling which optional pen attributes are present
            int pars = size.getWidth();

            // Each bit is tested on its own, in ascending order. For example, pars = 0x006 sets
            // only the start and end caps, and 0x1800 sets both custom caps. Bits above 0x1000 are
            // never tested.
            if((pars & 0x001) > 0) pen2.setTransform(ValueConverter.convertMatrix(attributes.getTarget()));
            if((pars & 0x002) > 0) pen2.setStartCap(attributes.getWidth());
            if((pars & 0x004) > 0) pen2.setEndCap(attributes.getHeight());
            if((pars & 0x008) > 0) pen2.setLineJoin(attributes.getDepth());
            if((pars & 0x010) > 0) pen2.setMiterLimit(attributes.getScale());
            if((pars & 0x020) > 0) pen2.setDashStyle(attributes.getOffset());
            if((pars & 0x040) > 0) pen2.setDashCap(attributes.getLength());
            if((pars & 0x080) > 0) pen2.setDashOffset(attributes.getRatio());
            if((pars & 0x100) > 0) pen2.setDashPattern(attributes.getBrush().getData());
            if((pars & 0x200) > 0) pen2.setAlignment(attributes.getCount());
            if((pars & 0x400) > 0) pen2.setCompoundArray(attributes.getPen().getValues());
            if((pars & 0x800) > 0) pen2.setCustomStartCap(convertLineCap(attributes.getFont().getCap()));
            if((pars & 0x1000) > 0) pen2.setCustomEndCap(convertLineCap(attributes.getImage().getCap()));
        }

        return pen2;
    }

    /**
     * Only a count of 0 or 1 returns a cap. Every other value ends in the IllegalArgumentException
     * below.
     */
    private static PathPair convertLineCap(Header lineCap)
    {
        // The marker is cast to the class that matches the count, so a count of 0 with a
        // StyleRecord marker throws ClassCastException.
        switch (lineCap.getCount())
        {
            case 0: return convertCustomLineCap((GradientRecord)lineCap.getMarker());
            case 1:
                return convertAdjustableCap((StyleRecord)lineCap.getMarker());
            default:
                break;
        }

        throw new IllegalArgumentException("Unexpected type of CustomLineCap: " + lineCap.getCount());
    }

    private static PathPair convertCustomLineCap(GradientRecord lineCap)
    {
        DrawingPath end = null;
        DrawingPath start = null;
        // Either cap outline stays null when the brush or that cap is absent, and PathPair then
        // receives the null.
        if (lineCap.getBrush() != null && lineCap.getBrush().getStartCap() != null)
            start = PathDataConverter.convertPath(lineCap.getBrush().getStartCap().getHeader());
        if (lineCap.getBrush() != null && lineCap.getBrush().getEndCap() != null)
            end = PathDataConverter.convertPath(lineCap.getBrush().getEndCap().getHeader());
        PathPair cap = new PathPair(start, end);
        cap.setMode(lineCap.getY());
        cap.setTolerance(lineCap.getWeight());
        // setSample receives the record's index and count together in one call.
        cap.setSample(lineCap.getIndex(), lineCap.getCount());
        cap.setKind(lineCap.getLimit());
        cap.setWeight(lineCap.getRatio());
        return cap;
    }

    private static ArrowHead convertAdjustableCap(StyleRecord lineCap)
    {
        // The two offsets and the enabled flag go to the constructor, and the remaining values are
        // set one by one afterwards.
        ArrowHead cap = new ArrowHead(lineCap.getOffsetX(), lineCap.getOffsetY(), lineCap.isEnabled());
        cap.setOffset(lineCap.getScale());
        cap.setIndexRange(lineCap.getStartIndex(), lineCap.getEndIndex());
        cap.setCount(lineCap.getCount());
        cap.setAngle(lineCap.getAngle());
        cap.setAngle(lineCap.getAngle());

        return cap;
    }
}
