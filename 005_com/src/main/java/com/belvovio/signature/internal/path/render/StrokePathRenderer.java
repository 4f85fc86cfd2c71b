/*
 * Builds stroked output whose joins and caps come from each segment's style. moveTo and finish
 * flush the pipeline first, so the previous subpath's output is emitted before the pen state is
 * reset or the sink finishes. closePath adds a closing edge when the pen is away from the start.
 * For each segment it then closes the fill side and restarts the stroke side at the start point.
 */
package com.belvovio.signature.internal.path.render;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.curves.PathSegment;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class StrokePathRenderer extends AbstractPathRenderer {
  public StrokePathRenderer(PathPipeline pathBuilder) {
    super(pathBuilder);
  }

  @Override
  public void moveTo(float x, float y) {
    flush();
    super.moveTo(x, y);
  }

  @Override
  public void closePath() {
    // A pen within 1e-3 of the start point needs no closing edge.
    if (!GeometryUtil.arePointsClose(state.currentPoint, state.startPoint, 1e-3F)) {
      lineTo(state.startPoint.getX(), state.startPoint.getY());
    }

    for (PathSegment segment : segments) {
      float currentX = state.startPoint.getX();
      float currentY = state.startPoint.getY();

      float startLeft = segment.sourceBounds.left;
      float startTop = segment.sourceBounds.top;
      float endLeft = segment.sourceBounds.right;
      float endTop = segment.sourceBounds.bottom;

      segment.joinStart = null;
      segment.joinStartPoint = null;
      segment.joinEnd = null;
      segment.joinEndPoint = null;

      // The hook is replayed with the saved normal and the first edge's sourceBounds, so the style
      // can build the join between the last edge and the first.
      offsetSegment(segment, state.normal, segment.sourceBounds);
      if (segment.joinStart != null) {
        pathBuilder.sendFillSingle(segment, segment.joinStart);
        pathBuilder.sendFill(segment, segment.joinStartPoint);
        finishSegment(segment);
      } else {
        finishSegment(segment);
      }

      if (segment.joinEnd != null) {
        pathBuilder.sendStrokeSingle(segment, segment.joinEnd);
        pathBuilder.sendStroke(segment, segment.joinEndPoint);
        moveSegment(segment, segment.joinEnd.getX(), segment.joinEnd.getY(), 0F, 0F);
        continue;
      }
      // Without an end join, the stroke side restarts at the start point shifted by the saved
      // stroke offset.
      moveSegment(segment, currentX, currentY, endLeft, endTop);
    }

    flush();
  }

  @Override
  public void finish() {
    flush();
    super.finish();
  }

  @Override
  protected void offsetSegment(PathSegment segment, PointF direction, BoundsRect offset) {
    // Only segments without caps open a new offset subpath here; capped segments leave that work
    // to their style.
    if (segment.caps.size() == 0) {
      applySegment(segment, direction, offset);
    }

    // This reports whether the new direction matches the previous edge's slope, so the style can
    // treat a straight continuation differently from a turn.
    boolean sameDirection =
        GeometryUtil.compareSlopes(
            state.lastDirection.getX(),
            state.lastDirection.getY(),
            direction.getX(),
            direction.getY());
    segment.style.apply(pathBuilder, segment, direction, offset, sameDirection);
  }
}
