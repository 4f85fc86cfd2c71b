/*
 * Draws a group of connected shapes as one path, sending each child to the handler GraphicTypeMap
 * finds for it. The current point is read before and after each child to orient arrow markers. The
 * start marker goes on the first flip or polyline child. The end marker is placed on the final
 * pass, using the last such child. For polylines, the direction comes from the flattened brushes
 * stored on the context. When all children are done, the path is ended and filled or stroked
 * according to the context's cached flag, which a child may set.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.PointF;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.GraphicTypeMap;
import com.belvovio.signature.internal.opendocument.formulas.ShapeUtils;
import com.belvovio.signature.internal.metafile.render.PathUtils;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.FlipShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PolylineShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PositionedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeGroupWithPoints;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.RenderContext;

// / Draws polyline
public class PolylineRenderer extends ShapeRenderer {
    @Override
    protected void renderShapeBody(RenderContext context, ObjectNode node) {
        ShapeGroupWithPoints group = TypeHelper.<ShapeGroupWithPoints>tryCast(node, ShapeGroupWithPoints.class);
        if (group == null) {
            return;
        }

        // A missing or empty child list returns before beginPath, so no empty path is opened.
        if (group.getShapes() == null || group.getShapes().length == 0) {
            return;
        }
        context.getRenderer().beginPath();
        // Clearing cached means the group is stroked unless a child sets the flag during the loop.
        context.setCached(false);
        boolean arrowHead = false;
        PositionedShape lastShape = null;
        PointF startPoint;
        PointF endPoint;
        int n = 0;
        // count is the index of the last child, and n counts passes, so the end-marker test fires
        // only on that final pass.
        int count = group.getShapes().length - 1;

        for (PositionedShape drawingShape : group.getShapes()) {
            // Reading the world-transform point before and after the child's handler gives the
            // segment that child drew, which is used for the marker angles.
            startPoint = PointConverter.toPoint(context.getRenderer().getState().getWorldTransform().getPoint()).copy();
            GraphicTypeMap.findHandler(drawingShape).visit(context, drawingShape);
            endPoint = PointConverter.toPoint(context.getRenderer().getState().getWorldTransform().getPoint()).copy();

            // lastShape keeps the latest flip or polyline child, so the end marker is still placed
            // when the final child is of another kind.
            if (TypeHelper.isInstanceOf(drawingShape, FlipShape.class) || TypeHelper.isInstanceOf(drawingShape, PolylineShape.class)) {
                lastShape = drawingShape;
            }
            // For a flip child, the start marker sits at the segment start, rotated by the
            // end-to-start angle; arrowHead limits this to once per group.
            if (!arrowHead && TypeHelper.isInstanceOf(drawingShape, FlipShape.class) && group.getStyle().getStartMarker() != null) {
                float angle = 180.0F - ShapeUtils.angleBetween(endPoint.copy(), startPoint.copy());
                ShapeUtils.drawTransformedFrame(context, angle, startPoint.copy(), group.getStyle().getStartMarker(), group.getStyle().getStartMarkerWidth());
                arrowHead = true;
            }
            if (!arrowHead && TypeHelper.isInstanceOf(drawingShape, PolylineShape.class) && group.getStyle().getStartMarker() != null) {
                // The first two flattened points give the direction at the start; with fewer than
                // two, no marker is drawn, but arrowHead is still set, so no later child gets the
                // start marker.
                PointF[] points = PathUtils.flattenBezier(context.getBrushes());
                if (points.length > 1) {
                    points[0].copyTo(startPoint);
                    points[1].copyTo(endPoint);
                    float angle = 180.0F - ShapeUtils.angleBetween(endPoint.copy(), startPoint.copy());
                    ShapeUtils.drawTransformedFrame(context, angle, startPoint.copy(), group.getStyle().getStartMarker(), group.getStyle().getStartMarkerWidth());
                }
                arrowHead = true;
            }
            // The end marker is drawn at the end point, using the start-to-end angle, the reverse
            // of the direction used for the start marker.
            if (n == count && group.getStyle().getEndMarker() != null) {
                if (TypeHelper.isInstanceOf(lastShape, FlipShape.class)) {
                    float angle = 180.0F - ShapeUtils.angleBetween(startPoint.copy(), endPoint.copy());
                    ShapeUtils.drawTransformedFrame(context, angle, endPoint.copy(), group.getStyle().getEndMarker(), group.getStyle().getEndMarkerWidth());
                }
                if (TypeHelper.isInstanceOf(lastShape, PolylineShape.class)) {
                    PointF[] points = PathUtils.flattenBezier(context.getBrushes());
                    // For a polyline, the last two flattened points give the end direction, and
                    // the marker sits on the final point; at least three points are needed, so
                    // shorter paths get no end marker.
                    if (points.length > 2) {
                        points[points.length - 1].copyTo(startPoint);
                        points[points.length - 2].copyTo(endPoint);
                        float angle = 180.0F - ShapeUtils.angleBetween(endPoint.copy(), startPoint.copy());
                        ShapeUtils.drawTransformedFrame(context, angle, startPoint.copy(), group.getStyle().getEndMarker(), group.getStyle().getEndMarkerWidth());
                    }
                }
            }
            n++;
        }

        context.getRenderer().endPath();
        // A cached flag set by any child during the loop selects fill; otherwise the path is
        // stroked.
        if (context.isCached()) {
            context.getRenderer().fill();
        } else {
            context.getRenderer().stroke();
        }
    }
}
