package com.belvovio.signature.internal.stroke;

import com.belvovio.signature.internal.render.engine.core.impl.style.PathSegment;
import com.belvovio.signature.internal.render.engine.core.impl.style.SegmentPath;

import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.util.Iterator;

/**
 * Walks a path description and emits its commands onto a pipeline entry.
 * Used by ShapeOutliner to send the subpath geometry into the pipeline.
 */
public class PathEmitter {

    /**
     * Emits all segments of the path, in iteration order, into the pipeline.
     */
    public static void emitFillPath(SegmentPath path, PathSink pipeline) {
        emitSegments(path.iterator(), pipeline);
    }

    /**
     * Emits all segments of the path, from its reverse iterator, into the pipeline.
     */
    public static void emitStrokePath(SegmentPath path, PathSink pipeline) {
        // Segments are emitted from last to first; finish is still called once at the end.
        emitSegments(path.reverseIterator(), pipeline);
    }

    private static void emitSegments(Iterator<PathSegment> segments,
                                     PathSink pipeline) {
        // finish is called even when the iterator is empty, so a sink always sees the end of a
        // path.
        while (segments.hasNext()) {
            segments.next().emitTo(pipeline);
        }
        pipeline.finish();
    }

    /**
     * Emits a Java2D Shape directly into the pipeline entry.
     * Preserves original curve types.
     */
    public static void emitShape(Shape shape, PathSink pipeline) {
        // A null shape emits nothing and does not call finish.
        if (shape == null) return;
        // No transform is passed, so coordinates stay in the shape's own space and curves are not
        // flattened.
        emitPath(shape.getPathIterator(null), pipeline);
    }

    /**
     * Emits a path from a PathIterator.
     */
    public static void emitPath(PathIterator pi, PathSink pipeline) {
        float[] pt = new float[6];
        while (!pi.isDone()) {
            // pt is reused for each segment, so only the entries for the current type hold valid
            // data; unknown types are skipped.
            switch (pi.currentSegment(pt)) {
                case PathIterator.SEG_MOVETO:
                    pipeline.moveTo(pt[0], pt[1]);
                    break;
                case PathIterator.SEG_LINETO:
                    pipeline.lineTo2(pt[0], pt[1]);
                    break;
                case PathIterator.SEG_QUADTO:
                    pipeline.quadTo2(pt[0], pt[1], pt[2], pt[3]);
                    break;
                case PathIterator.SEG_CUBICTO:
                    pipeline.curveTo2(pt[0], pt[1], pt[2], pt[3], pt[4], pt[5]);
                    break;
                case PathIterator.SEG_CLOSE:
                    pipeline.closePath2();
                    break;
            }
            pi.next();
        }
        pipeline.finish();
    }
}
