/*
 * Positions the marker-start marker at the first point of a path. When orient is auto, the marker
 * turns along the direction from the first point to the second; otherwise it uses the fixed
 * orientation. The first matrix in the list is edited in place with a translate to the start
 * point, a rotation, a stroke scale, and the negated reference offset.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.rendering.BezierPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.transforms.TransformMatrix;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.ObjectList;

class MarkerStartRenderer extends MarkerRenderer {

    @Override
    protected void placeMarker(BezierPoint[] points, float refX, float refY, ObjectList<TransformMatrix> matrices, float markerWidth, float markerHeight, int markerUnits, float orientation, boolean auto, float strokeWidth) {
        TransformMatrix matrix = matrices.get_Item(0);

        // A markerUnits value of 0 scales the marker by the stroke width; any other value keeps
        // scale 1.
        float stroke = markerUnits == 0 ? strokeWidth : 1;
        float orient = orientation;
        BezierPoint pathPoint1 = points[0].copy();
        BezierPoint pathPoint2 = points[1].copy();
        if (auto) {
            float dx = pathPoint2.getX() - pathPoint1.getX();
            float dy = pathPoint2.getY() - pathPoint1.getY();
            // For example, a first segment from (0,0) to (10,10) gives 45°.
            orient = (float) (MathUtils.atan2(dy, dx) * 180 / Math.PI);
        }
        // The four calls are applied in this fixed order, and the reference offset comes last,
        // after the scale.
        matrix.translate(pathPoint1.getX(), pathPoint1.getY());
        matrix.rotate(orient);
        matrix.scale(stroke, stroke);             // scaled by stroke width
        matrix.translate(refX, refY);
    }

    @Override
    protected String getMarkerName() {
        return "marker-start";
    }
}
