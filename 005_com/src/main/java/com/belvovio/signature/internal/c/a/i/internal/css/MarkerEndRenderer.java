/*
 * Positions the marker-end marker at the last point of a path. placeMarker reads the final two
 * points and, when orient is auto, turns the marker along the direction from the second-to-last
 * point to the last one; otherwise it uses the fixed orientation. It then edits the first matrix
 * in the list in place: translate to the end point, rotate, scale, and finally shift by the
 * reference point, which arrives already negated.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.rendering.BezierPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.transforms.TransformMatrix;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.ObjectList;

class MarkerEndRenderer extends MarkerRenderer {

    @Override
    protected void placeMarker(BezierPoint[] points, float refX, float refY, ObjectList<TransformMatrix> matrices, float markerWidth, float markerHeight, int markerUnits, float orientation, boolean auto, float strokeWidth) {
        TransformMatrix matrix = matrices.get_Item(0);

        // A markerUnits value of 0 scales the marker by the path's stroke width; any other value
        // leaves it at scale 1.
        float stroke = markerUnits == 0 ? strokeWidth : 1;
        float orient = orientation;
        // step 1 - get reference information
        BezierPoint pathPoint1 = points[points.length - 1].copy();
        // Needs at least two points; renderMarkers only calls placement when the path yields more
        // than one.
        BezierPoint pathPoint2 = points[points.length - 2].copy();
        // reference information for angle calculating
        if (auto) {
            float dx = pathPoint1.getX() - pathPoint2.getX();
            float dy = pathPoint1.getY() - pathPoint2.getY();
            // The angle is in degrees; for example, a last segment from (0,0) to (0,10) gives
            // atan2(10, 0), which is 90°.
            orient = (float) (MathUtils.atan2(dy, dx) * 180 / Math.PI);
        }

        matrix.translate(pathPoint1.getX(), pathPoint1.getY());
        matrix.rotate(orient);
        matrix.scale(stroke, stroke);       // scaled by stroke width
        matrix.translate(refX, refY);
    }

    @Override
    protected String getMarkerName() {
        return "marker-end";
    }
}
