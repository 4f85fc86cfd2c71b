/*
 * Turns a polyline shape's points into a path that starts at the current world-transform offset,
 * draws it, and records the path's last point as the current point. When the coordinates are not
 * absolute, the points are offset from a running origin; otherwise they are copied as given. The
 * finished path is also stored on the context as its brushes, where PolylineRenderer reads it back
 * to place arrow markers.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.PointF;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PolylineShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class PathRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        PolylineShape polyline = TypeHelper.<PolylineShape>tryCast(node, PolylineShape.class);
        if (polyline == null) {
            return;
        }

        PointF[] points = polyline.getPoints();
        // The offset serves as the start of the path, and each builder gets a copy of it to change
        // freely.
        PointF lastPoint = new PointF(context.getRenderer().getState().getWorldTransform().getOffsetX(),
                context.getRenderer().getState().getWorldTransform().getOffsetY());
        PointF[] path;

        if (!polyline.getAbsoluteCoordinates()) {
            path = buildAbsolutePath(lastPoint.copy(), points);
        } else {
            path = buildRelativePath(lastPoint.copy(), points);
        }

        // The path always has one more entry than the input, so length 1 means the shape had no
        // points; nothing is drawn and the current point stays as it was.
        if (path.length > 1) {
            context.setBrushes(path);
            context.getRenderer().drawPath(PointConverter.toPointArrayFromRecords(path));
            context.getRenderer().getState().setCurrentPoint(
                    PointConverter.toPointRecordFloat(path[path.length - 1].copy()).getPoint());
        }
    }

    /**
     * Entry 0 is the start point, and each input point is added to a running origin that begins as
     * the start point and moves to the newly built point whenever j reaches a multiple of 3. For
     * example, start (0,0) with inputs (1,0), (2,0), (3,0), (1,1) gives (1,0), (2,0), (3,0), then
     * the origin becomes (3,0) and the fourth point is (4,1).
     */
    private PointF[] buildAbsolutePath(PointF lastPoint, PointF[] points) {
        PointF[] path = ((PointF[]) ArrayFactory.asArray(ArrayFactory.newArray(TypeHelper.arrayTypeOf(PointF.class), points.length + 1)));
        lastPoint.copyTo(path[0]);
        PointF lastPoint1 = lastPoint.copy();

        int j = 1;

        for (int i = 0; i < points.length; j++, i++) {
            PointF point3 = points[i].copy();
            path[j] = new PointF(point3.getX() + lastPoint1.getX(), point3.getY() + lastPoint1.getY());
            // every third point becomes the origin for the following points
            if (i > 0 && j % 3 == 0) {
                path[j].copyTo(lastPoint1);
            }
        }
        return path;
    }

    /**
     * Puts the start point at index 0 and copies each input point unchanged after it, giving
     * points.length + 1 entries.
     */
    private PointF[] buildRelativePath(PointF lastPoint, PointF[] points) {
        PointF[] path = ((PointF[]) ArrayFactory.asArray(ArrayFactory.newArray(TypeHelper.arrayTypeOf(PointF.class), points.length + 1)));

        int j = 1;
        lastPoint.copyTo(path[0]);

        for (int i = 0; i < points.length; j++, i++) {
            PointF source = points[i];
            source.copyTo(path[j]);
        }
        return path;
    }
}
