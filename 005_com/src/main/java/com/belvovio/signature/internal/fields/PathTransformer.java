/*
 * Builds a shifted copy of each given path: every point goes through a translation of -depth along
 * z, and each copy gets normal (0, 0, -1), type 2, and the source's order, fill and pen. The
 * result array has the same length and order as the input, and contours are copied point by point
 * into fresh PathContours.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.Matrix3D;
import com.belvovio.signature.internal.common.PathContour;
import com.belvovio.signature.internal.common.ShapePath;
import com.belvovio.signature.internal.common.Vector3;

final class PathTransformer {
    static ShapePath[] transformPaths(ShapePath[] paths, float depth) {
        float zOffset = depth;
        ShapePath[] source = paths;
        ShapePath[] result = new ShapePath[paths.length];
        Matrix3D transform;
        (transform = new Matrix3D()).translate(0.0,
                0.0, -zOffset);
        for (int i = 0; i < source.length; i++) {
            ShapePath path = source[i];
            result[i] = new ShapePath(new Vector3(0.0,
                    0.0, -1.0), 2,
                    path.getOrder(), path.getFill(), path.getPen());
            for (int contourIndex = 0; contourIndex < source[i].getCount(); contourIndex++) {
                PathContour newContour = new PathContour();
                PathContour contour = source[i].getContour(contourIndex);
                for (int pointIndex = 0; pointIndex < contour.getCount(); pointIndex++) {
                    newContour.append(transform.transform(contour.getPoint(pointIndex)));
                }
                result[i].appendContour(newContour);
            }
        }
        return result;
    }
}
