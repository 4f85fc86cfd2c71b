/*
 * Draws the edge of an end by tracing a path that OffsetSegment builds from the two bound corners,
 * shifted to the margin origin and appended to the caller's sink without being closed. The sign
 * the corners get depends on both the end and the side: drawStart keeps them for LEFT and negates
 * them otherwise, and drawEnd does the reverse. The segment itself decides whether its path is
 * walked forwards or backwards.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.c.a.s.i.decorator.Decorator;
import com.belvovio.signature.internal.common.imaging.graphics.drawing.offset.OffsetSegment;
import com.belvovio.signature.internal.common.imaging.graphics.drawing.offset.OffsetTransformer;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.common.imaging.graphics.drawing.segments.PathCommand;
import com.belvovio.signature.internal.common.imaging.graphics.drawing.segments.SegmentPath;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;
import java.util.Iterator;

public class OffsetDecorator implements Decorator {
    /**
     * Built once from the path width and transform, and shared by every segment this decorator
     * creates.
     */
    private final OffsetTransformer transformer;

    public OffsetDecorator(float pathWidth, AffineTransform tx) {
        this.transformer = new OffsetTransformer(pathWidth, tx);
    }

    @Override
    public void drawStart(PathSink pathSink, final MarginData marginData,
                          LineSegment.Position position) {
        if (position == LineSegment.Position.LEFT) {
            drawOffset(pathSink, marginData.origin.getX(), marginData.origin.getY(),
                    marginData.bounds.x1, marginData.bounds.y1,
                    marginData.bounds.x2, marginData.bounds.y2);
        } else {
            // Negating both corners turns them half a turn about the origin; for example, (3, 1)
            // and (-3, -1) become (-3, -1) and (3, 1).
            drawOffset(pathSink, marginData.origin.getX(), marginData.origin.getY(),
                    -marginData.bounds.x1, -marginData.bounds.y1,
                    -marginData.bounds.x2, -marginData.bounds.y2);
        }
    }

    @Override
    public void drawEnd(PathSink pathSink, final MarginData marginData, LineSegment.Position position) {
        // The sign choice is the opposite of drawStart, so for the same side the two ends get
        // opposite corners.
        if (position == LineSegment.Position.LEFT) {
            drawOffset(pathSink, marginData.origin.getX(), marginData.origin.getY(),
                    -marginData.bounds.x1, -marginData.bounds.y1,
                    -marginData.bounds.x2, -marginData.bounds.y2);
        } else {
            drawOffset(pathSink, marginData.origin.getX(), marginData.origin.getY(),
                    marginData.bounds.x1, marginData.bounds.y1,
                    marginData.bounds.x2, marginData.bounds.y2);
        }
    }

    protected void drawOffset(PathSink pathSink, final float startX, final float startY,
                              final float targetX1, final float targetY1, final float targetX2, final float targetY2) {
        // The last argument is always false here, and the segment's own isReversed result then
        // picks the walking direction.
        OffsetSegment segment = new OffsetSegment(transformer, targetX1, targetY1, targetX2, targetY2, false);
        drawTransformed(pathSink, startX, startY, segment.isReversed(), segment.getPath());
    }

    private void drawTransformed(final PathSink pathSink, final float startX,
                                 final float startY, final boolean reversed, SegmentPath path) {
        // create an internal translating sink
        PathSink sink = new PathSink() {
            @Override
            public void moveTo(float x, float y) {
                pathSink.moveTo(startX + x, startY + y);
            }

            @Override
            public void lineTo2(float x, float y) {
                pathSink.lineTo2(startX + x, startY + y);
            }

            @Override
            public void quadTo2(float cx, float cy, float x, float y) {
                pathSink.quadTo2(startX + cx, startY + cy, startX + x, startY + y);
            }

            @Override
            public void curveTo2(float cx1, float cy1, float cx2, float cy2, float x, float y) {
                pathSink.curveTo2(startX + cx1, startY + cy1, startX + cx2, startY + cy2, startX + x, startY + y);
            }

            @Override
            public void closePath2() {
            }

            @Override
            public void finish() {
            }
        };

        // Each command writes itself into the shifting sink, so a moveTo in the path is forwarded
        // as well.
        Iterator<PathCommand> frontPoints = reversed ? path.reverseIterator() : path.forwardIterator();
        while (frontPoints.hasNext()) {
            frontPoints.next().appendTo(sink);
        }
    }
}
