package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PathPoint;
import com.belvovio.signature.internal.pdf.PathSegment;
import com.belvovio.signature.internal.pdf.PathSettings;
import com.belvovio.signature.internal.pdf.SubPath;

/**
 * Builds, for every point of the input path, a segment from a copy of the point
 * to a copy shifted by the negated offset.
 */
final class FlipPathTransform implements ArrayScaler {

    /**
     * Transforms the input path.
     * @param path
     *            Array of sub-paths to transform.
     * @param axis
     *            Offset of the shifted points.
     * @return The transformed path.
     */
    @Override
    public final SubPath[] scale(SubPath[] path, float axis) {
        ArrayList list = new ArrayList();
        SubPath[] arr = new SubPath[path.length];
        for (int j = 0; j < path.length; j++) {
            SubPath p = path[j];
            // One output sub-path per input sub-path, keeping its order and origin.
            SubPath s = new SubPath(new PathSettings(), 8, p.getOrder(), p.getOriginX(), p.getOriginY());
            for (int i = 0; i < p.getCount(); i++) {
                PathSegment bz1 = p.getSegment(i);
                // Each input point yields its own two-point segment. A sub-path with 2 segments of
                // 3 points gives 6 segments.
                for (int k = 0; k < bz1.getCount(); k++) {
                    PathPoint p1 = bz1.getPoint(k).getOffsetPoint();
                    // Copy of the point, shifted by the negated offset
                    PathPoint p2 = p1.getOffsetPoint();
                    p2.translate(-axis);
                    PathSegment bz2 = new PathSegment();
                    bz2.addPoint(p1);
                    bz2.addPoint(p2);
                    s.addSegment(bz2);
                }
            }
            arr[j] = s;
        }
        // The result has the same length as the input. An empty input gives an empty array.
        Adapters.addAll(list, arr);
        return (SubPath[]) Adapters.toArray(list, SubPath.class);
    }
}
