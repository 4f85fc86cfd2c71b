/*
 * Turns path commands into offset fill and stroke output for every PathSegment the PathPipeline
 * supplies, looping over the segment list once per command. The pen position, start point, last
 * direction, normal and scratch arrays live in the shared PathState. Each command reads
 * currentPoint and lastDirection and overwrites them at its end, so commands must follow path
 * order after a moveTo. For each segment the offset comes from computeOffset, and the subclass
 * hook offsetSegment may set join points. lineTo then emits both offset edges. quadTo and curveTo
 * split the curve at parameters from emitOffsetCurves and emit one fill and one stroke command per
 * piece. When the pipeline reports closed, the move, line and stroke helpers drop the offset
 * deltas.
 */
package com.belvovio.signature.internal.path.render;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.curves.CurveFlattener;
import com.belvovio.signature.internal.curves.CurveMath;
import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.curves.PathSegment;
import com.belvovio.signature.internal.curves.PathState;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.outline.CubicCommand;
import com.belvovio.signature.internal.outline.QuadCommand;

import java.util.List;

public abstract class AbstractPathRenderer implements PathRenderer {
  /**
   * Half the pipeline width; curves use it as the level passed to the flattener's level-crossing
   * search.
   */
  protected final float halfWidth;
  protected final PathPipeline pathBuilder;
  /**
   * Shared pen state that every command reads and overwrites; subclasses also reset parts of it.
   */
  protected final PathState state;
  protected final List<PathSegment> segments;

  protected AbstractPathRenderer(PathPipeline pathBuilder) {
    this.halfWidth = pathBuilder.getWidth() / 2F;
    this.pathBuilder = pathBuilder;
    this.state = pathBuilder.getState();
    this.segments = pathBuilder.getSegments();
  }

  @Override
  public void moveTo(float x, float y) {
    // The direction and normal reset to the unit x axis (1,0), so the first edge after a move
    // always has a non-zero previous direction to compare against.
    state.startPoint.setX(x);state.startPoint.setY(y);
    state.currentPoint.setX(x);state.currentPoint.setY(y);
    state.normal.setX(1F);state.normal.setY(0F);
    state.lastDirection.setX(1F);state.lastDirection.setY(0F);
  }

  @Override
  public void lineTo(float x, float y) {
    // An endpoint within 1e-3 of the pen is dropped: no output is produced and the pen state stays
    // as it was, so no zero-length edge reaches the offset code.
    if (GeometryUtil.arePointsClose(state.currentPoint, new PointF(x, y), 1e-3F)) {
      return;
    }

    float dx = x - state.currentPoint.getX();
    float dy = y - state.currentPoint.getY();
    // A zero delta is replaced by (1,0), so the direction handed to computeOffset and stored in
    // lastDirection is never the zero vector.
    if ((dx == 0F) && (dy == 0F)) {
      dx = 1F;
    }

    PointF direction = new PointF(dx, dy);
    for (PathSegment segment : segments) {
      BoundsRect offset = computeOffset(segment, direction);

      // The rectangle packs two offset vectors: left/top shifts points on the fill side and
      // right/bottom shifts points on the stroke side.
      float startLeft = offset.left;
      float startTop = offset.top;
      float endLeft = offset.right;
      float endTop = offset.bottom;

      // The join fields are cleared so that only what offsetSegment sets for this edge is acted on
      // below.
      segment.joinStart = null;
      segment.joinStartPoint = null;
      segment.joinEnd = null;
      segment.joinEndPoint = null;

      offsetSegment(segment, direction, offset);
      // A start join is sent as-is, then a line runs to its join point with zero delta because
      // that point is already absolute. Without a join, the edge starts at the pen shifted by the
      // fill offset.
      if (segment.joinStart != null) {
        pathBuilder.sendFillSingle(segment, segment.joinStart);
        if (!GeometryUtil.arePointsClose(segment.joinStart, segment.joinStartPoint, 0F)) {
          lineSegment(
              segment,
              segment.joinStartPoint.getX(),
              segment.joinStartPoint.getY(),
              0F,
              0F);
        }
      } else {
        lineSegment(segment, state.currentPoint.getX(), state.currentPoint.getY(), startLeft, startTop);
      }
      // The fill edge ends at the target with the same offset. For example, pen (0,0), target
      // (10,0) and left/top (0,2) give fill points (0,2) and (10,2).
      lineSegment(segment, x, y, startLeft, startTop);

      // This mirrors the fill handling on the stroke side, using joinEnd and the right/bottom
      // offset.
      if (segment.joinEnd != null) {
        pathBuilder.sendStrokeSingle(segment, segment.joinEnd);
        if (!GeometryUtil.arePointsClose(segment.joinEnd, segment.joinEndPoint, 0F)) {
          curveSegment(segment, segment.joinEndPoint.getX(), segment.joinEndPoint.getY(), 0F, 0F);
        }
      } else {
        curveSegment(segment, state.currentPoint.getX(), state.currentPoint.getY(), endLeft, endTop);
      }

      curveSegment(segment, x, y, endLeft, endTop);
      // The offset used for this edge is kept in targetBounds as the segment's exit offset.
      offset.copyTo(segment.targetBounds);
    }

    // The direction is stored unnormalised; later slope comparisons only need its orientation.
    state.lastDirection.setX(dx);state.lastDirection.setY(dy);
    state.currentPoint.setX(x);state.currentPoint.setY(y);
  }

  @Override
  public void quadTo(float x1, float y1, float x2, float y2) {
    // The reused scratch array holds P0, P1 and P2. curveTo writes up to index 7 into the same
    // array, so it must hold at least 8 floats.
    float[] coords = state.coords;
    coords[0] = state.currentPoint.getX();coords[1] = state.currentPoint.getY();
    coords[2] = x1;coords[3] = y1;
    coords[4] = x2;coords[5] = y2;
    float targetX = coords[4];
    float targetY = coords[5];
    float directionStartX = coords[2] - coords[0];
    float directionStartY = coords[3] - coords[1];
    float directionEndX = coords[4] - coords[2];
    float directionEndY = coords[5] - coords[3];

    // If either control leg has zero length, both tangents fall back to the chord. For example,
    // P0=P1=(0,0) and P2=(4,2) make both directions (4,2).
    boolean missingControlPoints =
        ((directionStartX == 0F) && (directionStartY == 0F))
            || ((directionEndX == 0F) && (directionEndY == 0F));
    if (missingControlPoints) {
      directionStartX = directionEndX = coords[4] - coords[0];
      directionStartY = directionEndY = coords[5] - coords[1];
    }

    // All three points coincide here. The call degenerates to a lineTo at the pen itself and
    // returns without building a curve.
    if ((directionStartX == 0F) && (directionStartY == 0F)) {
      lineTo(coords[0], coords[1]);
      return;
    } else if ((Math.abs(directionStartX) < 0.1F) && (Math.abs(directionStartY) < 0.1F)) {
      float w = (float)Math.sqrt((directionStartX * directionStartX) + (directionStartY * directionStartY));
      directionStartX /= w;
      directionStartY /= w;
    }
    if ((Math.abs(directionEndX) < 0.1F) && (Math.abs(directionEndY) < 0.1F)) {
      float w = (float)Math.sqrt((directionEndX * directionEndX) + (directionEndY * directionEndY));
      directionEndX /= w;
      directionEndY /= w;
    }

    PointF direction = new PointF(directionStartX, directionStartY);
    // Offsets and joins are set up once per segment from the start tangent, before any curve
    // pieces are emitted.
    for (PathSegment segment : segments) {
      BoundsRect offset = computeOffset(segment, direction);
      offsetSegment(segment, direction, offset);
    }

    // The split parameters are written into state.scratch. The 6 is the coordinate count of a
    // quadratic and tells the flattener the curve type.
    int computedOffsets = emitOffsetCurves(state.curveFlattener, coords, state.scratch, 6, halfWidth);

    CurveFlattener.Flattener flattened = state.curveFlattener.flattenTo(coords, 6, state.scratch, computedOffsets);

    // This holds the coordinate count of the last command type (4 for a line, 6 for a quad), so
    // go[n-2] and go[n-1] address the piece's final stroke point.
    int currentCommand = 0;
    while (flattened.hasNext()) {
      int offset = flattened.next();
      for (PathSegment segment : segments) {
        QuadCommand command = segment.geometry.commandAt(coords, offset);
        float[] gc = command.coordinates;
        float[] go = command.offsets;

        // Each piece starts with a fill line to its first coordinate, which joins it to the
        // previous output.
        pathBuilder.lineFill(segment, gc[0], gc[1]);

        switch (command.type) {
          case LINE:
            pathBuilder.lineFill(segment, gc[2], gc[3]);
            pathBuilder.lineStroke(segment, go[0], go[1]);
            currentCommand = 4;
            break;
          case QUAD:
            pathBuilder.quadFill(segment, gc[2], gc[3], gc[4], gc[5]);
            pathBuilder.quadStroke(segment, go[0], go[1], go[2], go[3]);
            currentCommand = 6;
            break;
          default:
            break;
        }

        // The stroke side of each piece is finished with a line to its last offset point. For a
        // LINE piece that is go[2] and go[3].
        pathBuilder.lineStroke(segment, go[currentCommand - 2], go[currentCommand - 1]);
      }
    }

    // The exit offset is taken from the end tangent, not the start tangent used above.
    for (PathSegment segment : segments) {
      segment.geometry
          .boundsAt(directionEndX, directionEndY)
          .copyTo(segment.targetBounds);
    }

    // lastDirection becomes the exit tangent, so the next command's join compares against the
    // curve's end direction.
    state.lastDirection.setX(directionEndX);state.lastDirection.setY(directionEndY);
    state.currentPoint.setX(targetX);state.currentPoint.setY(targetY);
  }

  @Override
  public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    float[] coords = state.coords;
    coords[0] = state.currentPoint.getX();coords[1] = state.currentPoint.getY();
    coords[2] = x1;coords[3] = y1;
    coords[4] = x2;coords[5] = y2;
    coords[6] = x3;coords[7] = y3;
    float targetX = coords[6];
    float targetY = coords[7];
    float directionStartX = coords[2] - coords[0];
    float directionStartY = coords[3] - coords[1];
    float directionEndX = coords[6] - coords[4];
    float directionEndY = coords[7] - coords[5];

    // A missing start tangent falls back first to P0→P2 and then to P0→P3. A missing end tangent
    // falls back first to P1→P3 and then to P0→P3. For example, P0=P1=(0,0) and P2=(3,0) give a
    // start direction of (3,0).
    boolean missingFirstControlPoint = (directionStartX == 0F) && (directionStartY == 0F);
    boolean missingSecondControlPoint = (directionEndX == 0F) && (directionEndY == 0F);
    if (missingFirstControlPoint) {
      directionStartX = coords[4] - coords[0];
      directionStartY = coords[5] - coords[1];
      if ((directionStartX == 0F) && (directionStartY == 0F)) {
        directionStartX = coords[6] - coords[0];
        directionStartY = coords[7] - coords[1];
      }
    }

    if (missingSecondControlPoint) {
      directionEndX = coords[6] - coords[2];
      directionEndY = coords[7] - coords[3];
      if ((directionEndX == 0F) && (directionEndY == 0F)) {
        directionEndX = coords[6] - coords[0];
        directionEndY = coords[7] - coords[1];
      }
    }

    // Every control point coincides with the end here, so the call degenerates to a lineTo at the
    // pen.
    if ((directionStartX == 0F) && (directionStartY == 0F)) {
      lineTo(coords[0], coords[1]);
      return;
    } else if ((Math.abs(directionStartX) < 0.1F) && (Math.abs(directionStartY) < 0.1F)) {
      float w = (float)Math.sqrt((directionStartX * directionStartX) + (directionStartY * directionStartY));
      directionStartX /= w;
      directionStartY /= w;
    }
    // The same rule applies as for the start tangent: a tangent with both components under 0.1 is
    // rescaled to unit length.
    if ((Math.abs(directionEndX) < 0.1F) && (Math.abs(directionEndY) < 0.1F)) {
      float w = (float)Math.sqrt((directionEndX * directionEndX) + (directionEndY * directionEndY));
      directionEndX /= w;
      directionEndY /= w;
    }

    PointF direction = new PointF(directionStartX, directionStartY);
    for (PathSegment segment : segments) {
      BoundsRect offset = computeOffset(segment, direction);
      offsetSegment(segment, direction, offset);
    }

    // The 8 is the coordinate count of a cubic; emitOffsetCurves also uses it to add
    // critical-point roots.
    int offsetCount = emitOffsetCurves(state.curveFlattener, coords, state.scratch, 8, halfWidth);

    // This plays the same role as in quadTo: 4 after a LINE piece and 8 after a CURVE piece,
    // selecting the final stroke point.
    int currentOffset = 0;
    CurveFlattener.Flattener flattened = state.curveFlattener.flattenTo(coords, 8, state.scratch, offsetCount);
    while (flattened.hasNext()) {
      int offset = flattened.next();
      for (PathSegment segment : segments) {
        CubicCommand command = segment.geometry.commandInfoAt(coords, offset);
        float[] gc = command.coordinates;
        float[] go = command.offsets;
        pathBuilder.lineFill(segment, gc[0], gc[1]);

        switch (command.type) {
          case LINE:
            pathBuilder.lineFill(segment, gc[2], gc[3]);
            pathBuilder.lineStroke(segment, go[0], go[1]);
            currentOffset = 4;
            break;
          case CURVE:
            // A CURVE piece uses gc[2..7] as its three fill control points and go[0..5] as the
            // matching stroke points.
            pathBuilder.cubicFill(segment, gc[2], gc[3], gc[4], gc[5], gc[6], gc[7]);
            pathBuilder.cubicStroke(
                segment, go[0], go[1], go[2], go[3], go[4], go[5]);
            currentOffset = 8;
            break;
          default:
            break;
        }

        pathBuilder.lineStroke(segment, go[currentOffset - 2], go[currentOffset - 1]);
      }
    }

    // The exit offsets come from the end tangent and are stored per segment, as in quadTo.
    for (PathSegment segment : segments) {
      segment.geometry
          .boundsAt(directionEndX, directionEndY)
          .copyTo(segment.targetBounds);
    }

    state.lastDirection.setX(directionEndX);state.lastDirection.setY(directionEndY);
    state.currentPoint.setX(targetX);state.currentPoint.setY(targetY);
  }

  @Override
  public void finish() {
    pathBuilder.finishSink();
  }

  /**
   * Subclasses call this between subpaths and before finish, so buffered pipeline output is pushed
   * before the state is reset.
   */
  public void flush() {
    pathBuilder.flushAll();
  }

  /**
   * The hook runs once per segment for each edge or curve, and during
   * StrokePathRenderer.closePath. It receives the offset from computeOffset and may set the
   * segment's join fields, which lineTo and closePath then emit.
   */
  protected abstract void offsetSegment(PathSegment segment, PointF direction, BoundsRect offset);

  /**
   * This starts a new fill subpath at the pen shifted by the left/top offset, records the
   * direction as state.normal, and saves the offset in sourceBounds. StrokePathRenderer.closePath
   * later reads sourceBounds back.
   */
  protected void applySegment(PathSegment segment, PointF direction, BoundsRect offset) {
    moveSegment(segment, state.currentPoint.getX(), state.currentPoint.getY(), offset.left, offset.top);
    direction.copyTo(state.normal);
    offset.copyTo(segment.sourceBounds);
  }

  /**
   * For an open pipeline, the bounds are first taken from the shared state geometry, and the side
   * of that offset relative to the direction is found. If the side has flipped between LEFT and
   * RIGHT, the segment's alternate bounds are used. If the segment shares the state geometry, the
   * state offset is reused directly. Otherwise the segment's own bounds are used.
   */
  private BoundsRect computeOffset(PathSegment segment, PointF direction) {
    BoundsRect offset = null;
    if (pathBuilder.isClosed()) {
      offset = new BoundsRect();
    } else {
      BoundsRect stateOffset =
          state.stateGeometry.boundsAt(direction.getX(), direction.getY());

      LineSegment.Position side =
          stateOffset.toShape(
              state.currentPoint.getX(),
              state.currentPoint.getY(),
              direction.getX(),
              direction.getY());
      // This method sets lastSide only while it is null, so the first side seen is the reference
      // for every later comparison.
      if (state.lastSide == null) {
        state.lastSide = side;
      }
      if ((state.lastSide != side)
          && ((state.lastSide == LineSegment.Position.LEFT)
              || (state.lastSide == LineSegment.Position.RIGHT))
          && ((side == LineSegment.Position.LEFT)
              || (side == LineSegment.Position.RIGHT))) {
        offset = segment.geometry.boundsAlt(direction.getX(), direction.getY());
      } else if (state.stateGeometry == segment.geometry) {
        offset = stateOffset;
      } else {
        offset = segment.geometry.boundsAt(direction.getX(), direction.getY());
      }
    }

    // The start and end sides are computed only on a segment's first call, from that first offset.
    if (segment.startSide == null) {
      LineSegment.Position[] sides = computeSides(state.currentPoint, direction, offset);
      segment.startSide = sides[0];
      segment.endSide = sides[1];
    }
    return offset;
  }

  /**
   * Both offset points (start plus left/top, and start plus right/bottom) are classified against
   * the line from start along the direction vector, which is passed as end. For example, start
   * (0,0), direction (1,0) and left/top (0,2) test the point (0,2) against the x axis.
   */
  private LineSegment.Position[] computeSides(PointF start, PointF end, BoundsRect offset) {
    float x1 = start.getX() + offset.left;
    float y1 = start.getY() + offset.top;
    float x2 = start.getX() + offset.right;
    float y2 = start.getY() + offset.bottom;
    PointF startPoint = start;
    PointF endPoint =
        new PointF(start.getX() + end.getX(), start.getY() + end.getY());
    LineSegment.Position side1 =
        LineSegment.locatePoint(startPoint, endPoint, new PointF(x1, y1));
    LineSegment.Position side2 =
        LineSegment.locatePoint(startPoint, endPoint, new PointF(x2, y2));
    return new LineSegment.Position[] {side1, side2};
  }

  /**
   * The move, line and stroke helpers add the delta to the point. A closed pipeline forces the
   * delta to zero, so output follows the centre line.
   */
  protected void moveSegment(PathSegment segment, float x, float y, float dx, float dy) {
    if (pathBuilder.isClosed()) {
      dx = dy = 0F;
    }
    pathBuilder.moveFill(segment, x + dx, y + dy);
  }

  protected void lineSegment(PathSegment segment, float x, float y, float dx, float dy) {
    if (pathBuilder.isClosed()) {
      dx = dy = 0F;
    }
    pathBuilder.lineFill(segment, x + dx, y + dy);
  }

  /**
   * Despite its name, this helper emits a straight stroke-side line, not a curve.
   */
  protected void curveSegment(PathSegment segment, float x, float y, float dx, float dy) {
    if (pathBuilder.isClosed()) {
      dx = dy = 0F;
    }
    pathBuilder.lineStroke(segment, x + dx, y + dy);
  }

  protected void finishSegment(PathSegment segment) {
    pathBuilder.closeFill(segment);
  }

  /**
   * Collects into {@code scratch} the curve parameters at which the curve is split for offsetting
   * and returns their count.
   */
  private static int emitOffsetCurves(
      CurveFlattener flattener, float[] points, float[] scratch, int type, float width) {
    float dx = points[2] - points[0];
    float dy = points[3] - points[1];

    if ((dy == 0F) || (dx == 0F)) {
      flattener.setCoefficients(points, type);
    } else {
      // rotate the curve so that its first leg lies along the x axis
      float w = (float)Math.sqrt((dx * dx) + (dy * dy));
      dx /= w;
      dy /= w;

      // This applies the rotation x' = dx·x + dy·y, y' = dx·y − dy·x. For example, a first leg
      // (0,0)→(3,4) gives the unit vector (0.6,0.8), and P1 maps to (5,0), which lies on the x
      // axis.
      float x0 = (dx * points[0]) + (dy * points[1]);
      float y0 = (dx * points[1]) - (dy * points[0]);

      float x1 = (dx * points[2]) + (dy * points[3]);
      float y1 = (dx * points[3]) - (dy * points[2]);

      float x2 = (dx * points[4]) + (dy * points[5]);
      float y2 = (dx * points[5]) - (dy * points[4]);

      switch (type) {
        case 6:
          flattener.setQuadratic(x0, y0, x1, y1, x2, y2);
          break;
        case 8:
          float x3 = (dx * points[6]) + (dy * points[7]);
          float y3 = (dx * points[7]) - (dy * points[6]);
          flattener.setCubic(x0, y0, x1, y1, x2, y2, x3, y3);
          break;
        default:
          break;
      }
    }

    // The x roots, then the y roots, and for cubics the critical points, are appended one after
    // another in scratch, with each count moving the write position.
    int start = 0;
    int afterX = start + flattener.rootsX(scratch, start);
    int count = afterX + flattener.rootsY(scratch, afterX);
    if (type == 8) {
      count += flattener.rootsCritical(scratch, count);
    }

    // Crossings of the half-width level are appended next. The whole list is then passed to
    // CurveMath with the bounds 0.0001 and 0.9999, and the count it returns is the number of split
    // parameters used.
    int osCount = CurveMath.levelCrossings(
        scratch, 0, count + flattener.levelCrossings(scratch, count, width, 0.0001F), 0.0001F, 0.9999F);
    CurveMath.sameSign(scratch, 0, osCount);

    return osCount;
  }
}
