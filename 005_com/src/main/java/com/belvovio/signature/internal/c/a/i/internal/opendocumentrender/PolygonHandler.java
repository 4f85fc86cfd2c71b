/*
 * Builds a polygon point array from a polyline shape and adds it to the renderer. Both builders
 * put the world translation first, a control point second, then the shape's points, inserting
 * after every third slot a control point that mirrors the previous point through the last one. The
 * first control point is derived from the context's brushes, which hold the array built for the
 * previous polygon, and each new array with more than one entry replaces them, so consecutive
 * polygons chain. The last entry becomes the drawing state's current point.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.pointconvert.PointConverter;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.core.graphics.imaging.PointF;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PolylineShape;
import com.belvovio.signature.internal.core.graphics.imaging.system.collections.Generic.AssignmentList;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for Polygon node.
 */
public class PolygonHandler extends NodeVisitor {

    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        PolylineShape poly = TypeHelper.<PolylineShape>cast(node, PolylineShape.class);
        if (poly == null) {
            return;
        }

        PointF[] nodePoints = poly.getPoints();

        PointF point = new PointF(context.getRenderer().getDrawingState().getWorldTransform().getDx(),
                context.getRenderer().getDrawingState().getWorldTransform().getDy());

        // if is relative to viewbox
        PointF[] newPoints;
        // Relative points accumulate onto a base that starts at the world translation; absolute
        // points are copied unchanged.
        if (!poly.getAbsoluteCoordinates()) {
            newPoints = translateRelativePoints(point.copy(), nodePoints, context.getBrushes());
        } else {
            newPoints = copyAbsolutePoints(point.copy(), nodePoints, context.getBrushes());
        }

        // With no input points each builder returns only the offset entry, so nothing is drawn and
        // the brushes and current point stay as they were.
        if (newPoints.length > 1) {
            context.setBrushes(newPoints);
            // last point is current point

            context.getRenderer().addPolygon(PointConverter.toPointArrayFromRecords(newPoints));
            context.getRenderer().getDrawingState().setCurrentPoint(
                    PointConverter.toPointRecordFloat(newPoints[newPoints.length
                                                                - 1].copy()).getPosition());
        }
    }

    /**
     * Layout: index 0 holds the offset, index 1 a control point, then each input point added to a
     * running base. Capacity is (n*3+1)/2+1; for example, 4 points give 7 entries.
     */
    private PointF[] translateRelativePoints(PointF prev, PointF[] points, PointF[] lastPoints) {
        PointF[] res = (PointF[]) ArrayFactory.asArray(ArrayFactory.create(TypeHelper.getArrayType(PointF.class),
                (points.length * 3 + 1) / 2 + 1));

        // Index 0 always holds the world translation, even when the shape has no points.
        prev.copyTo(res[0]);

        if (points.length == 0) {
            return res;
        }

        // control point
        if (lastPoints != null && lastPoints.length > 1) {
            // Mirrors the second-to-last previous point through the last: (0, 0) then (5, 5) give
            // (10, 10).
            controlPoint(ArrayFactory.toList(lastPoints), lastPoints.length).copyTo(res[1]);
        } else {

            PointF.getEmpty().copyTo(res[1]);
        }

        PointF pre = prev.copy();

        int index = 2;

        for (int i = 0; i < points.length; i++) {
            PointF p = points[i].copy();
            res[index] = new PointF(p.getX() + pre.getX(), p.getY() + pre.getY());

            // The base moves only at slots divisible by 3, then a control slot follows. With base
            // (10, 0) and points (1, 1), (2, 2), (3, 3), (4, 4): entry 2 is (11, 1), entry 3 is
            // (12, 2) and becomes the base, entry 4 is control (13, 3), entry 5 is (15, 5) and
            // entry 6 is (16, 6).
            if (i > 0 && index % 3 == 0 && index < res.length - 1) {
                res[index].copyTo(pre);
                index++;
                controlPoint(ArrayFactory.toList(res), index).copyTo(res[index]);
            }
            index++;
        }

        return res;
    }

    /**
     * Same slot layout and control-point rule as the relative builder, but points are stored as
     * given, so no running base is kept and prev only fills index 0.
     */
    private PointF[] copyAbsolutePoints(PointF prev, PointF[] points, PointF[] lastPoints) {
        PointF[] res = (PointF[]) ArrayFactory.asArray(ArrayFactory.create(TypeHelper.getArrayType(PointF.class),
                (points.length * 3 + 1) / 2 + 1));

        prev.copyTo(res[0]);

        if (points.length == 0) {
            return res;
        }

        // control point
        if (lastPoints != null && lastPoints.length > 1) {
            controlPoint(ArrayFactory.toList(lastPoints), lastPoints.length).copyTo(res[1]);
        } else {
            // no previous points to derive the control point from

            PointF.getEmpty().copyTo(res[1]);
        }

        int index = 2;

        for (int i = 0; i < points.length; i++) {
            points[i].copyTo(res[index]);

            // The index check keeps the control point from being written past the last slot.
            if (i > 0 && index % 3 == 0 && index < res.length - 1) {
                index++;
                controlPoint(ArrayFactory.toList(res), index).copyTo(res[index]);
            }

            index++;
        }

        return res;
    }

    /**
     * Reflects the entry at index-2 through the entry at index-1, giving xi plus (xi minus previ):
     * previ (11, 1) and xi (12, 2) give (13, 3).
     */
    private static PointF controlPoint(AssignmentList<PointF> bpoints, int index) {
        PointF previ = bpoints.get_Item(index - 2).copy();
        PointF xi = bpoints.get_Item(index - 1).copy();
        float dx = xi.getX() - previ.getX();
        float dy = xi.getY() - previ.getY();

        return new PointF(xi.getX() + dx, xi.getY() + dy);
    }
}
