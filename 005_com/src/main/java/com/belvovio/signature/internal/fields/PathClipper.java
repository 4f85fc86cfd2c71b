/*
 * Path visitor that rebuilds a PathSet. When filtering is on, it keeps only subpaths that fail an
 * inside test; when it is off, it keeps every subpath. beginPaths decides once for all outer and
 * all inner paths, beginSubpath decides keep or drop, and addContour and addPoint copy geometry
 * only into a kept subpath, so calls must come as begin, contours, points, end. The result carries
 * the given origin and is read with getResult after the visit.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.PathContour;
import com.belvovio.signature.internal.common.PathPoint;
import com.belvovio.signature.internal.common.PathSet;
import com.belvovio.signature.internal.common.PathVisitor;
import com.belvovio.signature.internal.common.ShapePath;
import com.belvovio.signature.internal.common.Vector3;

final class PathClipper extends PathVisitor {
    private PathSet result;
    private ShapePath currentPath;
    private PathPoint origin;
    private Vector3 plane;
    private boolean filterEnabled;
    private int mode;
    private boolean outerInside;
    private boolean innerInside;

    PathClipper(boolean filterEnabled, Vector3 plane, PathPoint origin, int mode) {
        this.filterEnabled = filterEnabled;
        this.plane = plane;
        // The vector passed in is normalized in place, so the caller's Vector3 changes too.
        this.plane.normalize();
        this.origin = origin;
        this.mode = mode;
    }

    @Override
    public final void beginPaths(PathSet paths) throws Exception {
        result = new PathSet();
        outerInside = true;
        innerInside = true;
        // A single verdict covers all outer paths: it stays true only while each one is inside, so
        // one outside path causes every type 5 subpath to be kept. An empty array leaves it true.
        for (int i = 0; i < paths.getOuterPaths().length && outerInside; i++) {
            outerInside = isInside(paths.getOuterPaths()[i]);
        }
        // The same shared verdict covers inner paths and type 6 subpaths.
        for (int i = 0; i < paths.getInnerPaths().length && innerInside; i++) {
            innerInside = isInside(paths.getInnerPaths()[i]);
        }
    }

    @Override
    public final void endPaths() throws Exception {
        result.setOrigin(origin);
    }

    @Override
    public final void beginSubpath(ShapePath subpath) throws Exception {
        if (filterEnabled) {
            boolean keep = false;
            // When filtering, a subpath with no contours, or with an empty first contour, is
            // dropped.
            if (subpath.getCount() != 0 && subpath.getContour(0).getCount() != 0) {
                switch (subpath.getType()) {
                    case 5:
                        keep = !outerInside;
                        break;
                    case 6:
                        keep = !innerInside;
                        break;
                    default:
                        keep = !isInside(subpath);
                        break;
                }
            }
            if (!keep) {
                currentPath = null;
                return;
            }
        }
        currentPath = new ShapePath(subpath.getNormal(), subpath.getType(), subpath.getOrder(), subpath.getFill(), subpath.getPen());
    }

    @Override
    public final void endSubpath(ShapePath subpath) throws Exception {
        if (currentPath == null) {
            return;
        }
        result.addPath(currentPath);
    }

    @Override
    public final void addContour(PathContour contour) throws Exception {
        if (currentPath != null) {
            // Only an empty contour with the same closed flag is added; its points arrive later
            // through addPoint.
            currentPath.appendContour(new PathContour(contour.isClosed()));
        }
    }

    @Override
    public final void addPoint(PathPoint point) throws Exception {
        if (currentPath == null) {
            return;
        }
        // Points go into the last contour, so addContour must come before the points of each
        // contour.
        currentPath.getContour(currentPath.getCount() - 1).append(point);
    }

    private boolean isInside(ShapePath subpath) {
        // In mode 1, the direction from the origin to the subpath's first point, normalized, is
        // compared with the subpath normal; every other mode compares the normal with the fixed
        // plane. Mode 1 needs a non-empty first contour.
        if (mode != 1) {
            return subpath.getNormal().matches(plane);
        }
        Vector3 contourPlane;
        (contourPlane = new Vector3(origin, subpath.getContour(0).getPoint(0))).normalize();
        return contourPlane.matches(subpath.getNormal());
    }

    final PathSet getResult() {
        return result;
    }
}
