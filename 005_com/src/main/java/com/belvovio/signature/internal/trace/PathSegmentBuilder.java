package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.segments.PathResult;
import com.belvovio.signature.internal.c.a.s.i.segments.SegmentList;
import com.belvovio.signature.internal.stroke.SizedPath;

/**
 * Trims a path at both ends for its start and end caps and
 * reports the cap styles and end points that were used.
 */
public class PathSegmentBuilder {

    /**
     * The end is traced on the start's output path, so the stored second path carries both trims.
     */
    public PathResult buildPath(SizedPath stroke, SegmentList vector) {
        PathResult result = new PathResult();

        // Trace the start of the line
        ShapeResolver.Result start = resolveStart(stroke, vector);

        // Record the starting cap style
        result.setFirstStyle(start.style);

        // Trace the end of the line
        ShapeResolver.Result end = resolveEnd(stroke, start.path);

        // Record the ending cap style
        result.setSecondStyle(end.style);

        // Store the new path
        result.setSecondPath(end.path);

        // Store the endpoints
        result.setFirstStart(start.startPoint);
        result.setFirstEnd(start.endPoint);
        result.setSecondStart(end.startPoint);
        result.setSecondEnd(end.endPoint);

        return result;
    }

    private ShapeResolver.Result resolveStart(SizedPath stroke, SegmentList vlist) {
        PathPair rotation = null;

        // 255 marks a custom cap
        if (stroke.getPath()
                .getStartCap() == 255) {
            // If this throws, rotation stays null and createResolver returns null for type 255, so
            // the start is left untouched.
            try {
                rotation = stroke.getPath()
                        .getCustomStartCap();
            } catch (ArgumentException2 e) {
                // Left without a custom cap
            }
        }

        return resolveWith(stroke, stroke.getPath()
                .getStartCap(), rotation, vlist);
    }

    private ShapeResolver.Result resolveEnd(SizedPath stroke, SegmentList vlist) {
        // The tracers only cut at the start of a list, so the end cap is traced on the reversed
        // path. Line 152 restores the order.
        SegmentList work = vlist.reversed();

        PathPair rotation = null;

        // 255 marks a custom cap
        if (stroke.getPath()
                .getEndCap() == 255) {
            try {
                rotation = stroke.getPath()
                        .getCustomEndCap();
            } catch (ArgumentException2 e) {
                // Left without a custom cap
            }
        }

        ShapeResolver.Result result = resolveWith(stroke, stroke.getPath()
                .getEndCap(), rotation, work);
        result.path = result.path.reversed();
        if (result.endPoint != null) {
            // The direction was measured on the reversed path, so it is negated to point the
            // original way.
            result.endPoint.setX(-result.endPoint.getX());
            result.endPoint.setY(-result.endPoint.getY());
        }

        return result;
    }

    private ShapeResolver.Result resolveWith(SizedPath stroke, int type, PathPair rotation, SegmentList vlist) {
        ShapeResolver resolver = createResolver(stroke, type, rotation);
        // An unrecognised cap returns the path as given, with null style and null points.
        if (resolver == null) {
            ShapeResolver.Result result = new ShapeResolver.Result();
            result.path = vlist;
            return result;
        }
        return resolver.resolve(vlist);
    }

    private ShapeResolver createResolver(SizedPath stroke, int type, PathPair rotation) {

        // Types 17 to 20 are built in. Type 255 with a custom cap picks a tracer by whether the
        // cap has a stroke path.
        if (type == 20 || type == 19 || type == 18 || type == 17) {

            return new ShapeTracer(stroke, type);

        } else if (type == 255 && rotation != null) {

            if (rotation.hasStrokePath()) {
                return new CurveRecordTracer(stroke, rotation);
            } else {
                return new ArcTracer(stroke, rotation);
            }

        }

        // Didn't match any of the recognized
        // styles, so don't trace the shape.

        return null;
    }
}
