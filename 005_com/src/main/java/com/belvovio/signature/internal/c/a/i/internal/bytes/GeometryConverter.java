/*
 * Converts vendor drawing descriptors such as points, rectangles, matrices, brushes, pens and text
 * styles into the drawing package's own value types. Each static method builds a new result from
 * the descriptor's getters and keeps no state. Font conversion first resolves the actual font
 * through FontResolver and then reads every value from that result.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.vendor.graphics.drawing.StrokeStyle;
import com.belvovio.signature.internal.c.a.i.internal.brushconvert.BrushConverter;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.descriptors.BrushDescriptor;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.descriptors.PenDescriptor;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.descriptors.TextStyle;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.descriptors.TransformMatrix;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.fonts.FontRequest;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.fonts.FontResolver;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.primitives.BezierPoint;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.primitives.FontInfo;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.primitives.ImageRect;

public class GeometryConverter {
    public static PointF toPointF(BezierPoint point) {
        return new PointF(point.getX(), point.getY());
    }

    public static RectangleF toRectangleF(ImageRect rect) {
        return new RectangleF(GeometryConverter.toPointF(rect.getLocation()), new SizeF(rect.getWidth(), rect.getHeight()));
    }

    public static PointF[] toPointFs(BezierPoint[] points) {
        // Null input yields an empty array rather than null, so callers can loop over the result
        // without a check.
        if (points == null)
            return new PointF[0];

        final PointF[] results = new PointF[points.length];
        int i = 0;
        for (BezierPoint pt : points)
            results[i++] = new PointF(pt.getX(), pt.getY());

        return results;
    }

    public static Matrix toMatrix(TransformMatrix matrix) {
        // Copies the six affine components in the order M11, M12, M21, M22, Dx, Dy.
        return new Matrix(matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), matrix.getDx(), matrix.getDy());
    }

    public static Color2 toColor(BrushDescriptor brush) {
        // An empty brush maps to Color2.getEmpty() instead of a color built from its ARGB value.
        return brush.isEmpty() ? Color2.getEmpty() : Color2.fromArgb(brush.getArgb());
    }

    public static StrokeStyle toStrokeStyle(PenDescriptor pen) {
        // The pen's brush is converted first and becomes the stroke's paint, and the remaining
        // scalar properties are then copied one by one.
        StrokeStyle result = new StrokeStyle(BrushConverter.convertBrush(pen.getBrush()));
        result.setWidth(pen.getWidth());
        result.setStartCap(pen.getStartCap());
        result.setEndCap(pen.getEndCap());
        result.setLineJoin(pen.getLineJoin());
        result.setMiterLimit(pen.getMiterLimit());
        result.setDashOffset(pen.getDashOffset());
        result.setDashCap(pen.getDashCap());
        result.setAlignment(pen.getAlignment());
        result.setDashStyle(pen.getDashStyle());
        // The custom dash pattern is copied only when the dash style is 5; for other styles it is
        // left untouched.
        if (pen.getDashStyle() == 5)
            result.setDashPattern(pen.getDashPattern());
        // This check reads the alignment already set on result, so setAlignment must stay above
        // it. The compound array is copied only when it is non-empty and the alignment is not 1.
        if (pen.getCompoundArray().length > 0 && result.getAlignment() != 1)
            result.setCompoundArray(pen.getCompoundArray());
        return result;
    }

    public static FontDetails toFont(TextStyle textStyle, FontRequest fontRequest, float vectorScale) {
        FontInfo font = FontResolver.resolveFont(textStyle, fontRequest);
        // Math.abs keeps the size positive under a negative scale. For example, size 12 with
        // vectorScale -0.5 gives 6.
        return new FontDetails(
                font.getFamily().getName(),
                Math.abs(font.getSize() * vectorScale),
                font.getStyle(),
                font.getFlags(),
                TypeHelper.toCharSet(Character.valueOf(font.getCharacterSet()), 4));
    }
}
