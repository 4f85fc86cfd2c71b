/*
 * Receives path events, hands each one to the renderer chosen by the previous event, and then
 * forwards it to an observer. Offsets and joins are paired into SegmentCollectors, each holding a
 * fill path and a stroke path. The renderers are constructed with this pipeline, and the public
 * helpers below add pieces to a collector's path or move an endpoint of pieces already collected.
 * flushAll then writes each collector to the sink, clears it and flushes the observer.
 * PipelineState is shared and gets its offset in the constructor.
 */
package com.belvovio.signature.internal.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins.Join;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.PathAligner;
import com.belvovio.signature.internal.path.render.NullPathRenderer;
import com.belvovio.signature.internal.path.render.PathRenderer;
import com.belvovio.signature.internal.path.render.ResetPathRenderer;
import com.belvovio.signature.internal.path.render.StrokePathRenderer;
import com.belvovio.signature.internal.c.a.s.i.segments.PathSegment;
import com.belvovio.signature.internal.c.a.s.i.segments.SegmentPath;
import com.belvovio.signature.internal.stroke.PathEmitter;
import com.belvovio.signature.internal.stroke.PathSink;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Path sink that passes each event to the renderer for the current state and to an observer,
 * and keeps one fill and stroke collector per offset.
 */
public class PathPipeline implements PathSink {

  private final Pen source;
  private final float width;

  private final boolean closed;
  private final PathSink sink;
  private final PathObserver next;

  private final PipelineState state;
  private final List<SegmentCollector> segments;
  private final boolean single;

  private PathRenderer currentState;

  private final NullPathRenderer idleState;
  private final ResetPathRenderer moveState;
  private final StrokePathRenderer drawState;

  public PathPipeline(SizedPath path, boolean closed, PathSink sink, PathObserver next, List<Offset> offsets, List<Join> joins) {
    this.source = path.getPath();
    this.width = path.getPath().getWidth();

    this.closed = closed;
    this.sink = sink;
    this.next = next;

    this.state = new PipelineState();

    this.segments = new ArrayList<SegmentCollector>(offsets.size());
    // Offsets and joins are paired by index, so both lists must be the same length. The assert
    // checks this only when assertions are enabled; otherwise a shorter joins list throws
    // IndexOutOfBoundsException.
    assert (offsets.size() == joins.size());
    for (int i = 0; i < offsets.size(); i++) {
      Offset o = offsets.get(i);
      Join j = joins.get(i);
      segments.add(new SegmentCollector(o, j));
    }

    this.single = segments.size() == 1;

    // With exactly one collector, its own offset becomes the shared offset. With zero or several
    // collectors, such as three offsets, a basic alignment built from the whole path is used
    // instead.
    if (single) {
      this.state.offset = offsets.get(0);
    } else {
      this.state.offset = PathAligner.createBasicAlignment(path);
    }

    idleState = new NullPathRenderer(this);
    moveState = new ResetPathRenderer(this);
    drawState = new StrokePathRenderer(this);
    // Events go to the idle renderer until the first moveTo.
    currentState = idleState;
  }

  @Override
  public void moveTo(float x1, float y1) {
    // The event reaches the renderer picked by the previous event before the switch. So a moveTo
    // after closePath2 is handled by the idle renderer, and the segment that follows by the move
    // renderer.
    currentState.moveTo(x1, y1);
    currentState = moveState;
    next.moveTo(x1, y1);
  }

  @Override
  public void lineTo2(float x1, float y1) {
    currentState.lineTo2(x1, y1);
    // Any line, quad or cubic switches to the draw renderer. Only the first segment after a move
    // reaches the move renderer.
    currentState = drawState;
    next.lineTo2(x1, y1);
  }

  @Override
  public void quadTo2(float x1, float y1, float x2, float y2) {
    currentState.quadTo2(x1, y1, x2, y2);
    currentState = drawState;
    next.quadTo2(x1, y1, x2, y2);
  }

  @Override
  public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
    currentState.curveTo2(x1, y1, x2, y2, x3, y3);
    currentState = drawState;
    next.curveTo2(x1, y1, x2, y2, x3, y3);
  }

  @Override
  public void closePath2() {
    currentState.closePath2();
    // Closing returns to idle, so a segment that follows closePath2 with no moveTo is handled by
    // the idle renderer.
    currentState = idleState;
    next.closePath2();
  }

  @Override
  public void finish() {
    currentState.finish();
    currentState = idleState;
    next.finish();
  }

  public float getWidth() {
    return width;
  }

  public boolean isSingle() {
    return single;
  }

  public boolean isClosed() {
    return closed;
  }

  public PipelineState getState() {
    return state;
  }

  public List<SegmentCollector> getSegments() {
    return segments;
  }

  /**
   * The send methods write nothing to the sink; they only move an endpoint of pieces already in
   * the collector.
   */
  public void sendFill(SegmentCollector collector, PointF start) {
    emitPath(collector.fillPath, start);
  }

  public void sendStroke(SegmentCollector collector, PointF start) {
    emitPath(collector.strokePath, start);
  }

  public void sendFillSingle(SegmentCollector collector, PointF start) {
    emitPathSingle(collector.fillPath, start);
  }

  public void sendStrokeSingle(SegmentCollector collector, PointF start) {
    emitPathSingle(collector.strokePath, start);
  }

  // Applies the point to the first segment, and to the second one too when the first is of type 2.
  private void emitPath(SegmentPath path, PointF start) {
    // Only the first piece in forward order gets the new start, plus the second piece when the
    // first has type 2. An empty path is left unchanged.
    Iterator contours = path.forwardIterator();
    if (contours.hasNext()) {
      PathSegment contour = (PathSegment) contours.next();
      contour.adjustStart(start);
      if (contour.getType() == 2 && contours.hasNext()) {
        ((PathSegment) contours.next()).adjustStart(start);
      }
    }
  }

  private void emitPathSingle(SegmentPath path, PointF start) {
    // The reverse iterator yields the last piece first, so only that piece's end is moved to the
    // given point.
    Iterator contours = path.reverseIterator();
    if (contours.hasNext()) {
      ((PathSegment) contours.next()).adjustEnd(start);
    }
  }

  public void moveFill(SegmentCollector collector, float x, float y) {
    collector.fillPath.add(PathSegment.moveTo(x, y));
  }

  public void lineFill(SegmentCollector collector, float x, float y) {
    collector.fillPath.add(PathSegment.lineTo(x, y));
  }

  public void lineStroke(SegmentCollector collector, float x, float y) {
    collector.strokePath.add(PathSegment.lineTo(x, y));
  }

  public void lineSegment(SegmentCollector collector, float x, float y, boolean stroke) {
    // The stroke flag decides which of the collector's two paths receives the piece; quadAuto and
    // cubicAuto choose the same way.
    if (stroke) {
      lineStroke(collector, x, y);
    } else {
      lineFill(collector, x, y);
    }
  }

  public void quadFill(SegmentCollector collector, float c1x, float c1y, float x, float y) {
    collector.fillPath.add(PathSegment.quadTo(c1x, c1y, x, y));
  }

  public void quadStroke(SegmentCollector collector, float c1x, float c1y, float x, float y) {
    collector.strokePath.add(PathSegment.quadTo(c1x, c1y, x, y));
  }

  public void quadAuto(SegmentCollector collector, float c1x, float c1y, float x, float y, boolean stroke) {
    if (stroke) {
      quadStroke(collector, c1x, c1y, x, y);
    } else {
      quadFill(collector, c1x, c1y, x, y);
    }
  }

  public void cubicFill(SegmentCollector collector, float c1x, float c1y, float cx, float cy, float x, float y) {
    collector.fillPath.add(PathSegment.curveTo(c1x, c1y, cx, cy, x, y));
  }

  public void cubicStroke(SegmentCollector collector, float c1x, float c1y, float cx, float cy, float x, float y) {
    collector.strokePath.add(PathSegment.curveTo(c1x, c1y, cx, cy, x, y));
  }

  public void cubicAuto(SegmentCollector collector, float c1x, float c1y, float cx, float cy, float x, float y, boolean stroke) {
    if (stroke) {
      cubicStroke(collector, c1x, c1y, cx, cy, x, y);
    } else {
      cubicFill(collector, c1x, c1y, cx, cy, x, y);
    }
  }

  public void closeFill(SegmentCollector collector) {
    collector.fillPath.add(PathSegment.close());
  }

  public void finishSink() {
    // Only the sink is finished here. finish() on this pipeline passes the event to the current
    // renderer and the observer without calling sink.finish itself.
    sink.finish();
  }

  public void flushAll() {
    // Collectors are written in list order, each as fill, then stroke, then a closePath2 on open
    // pipelines. The observer is flushed once, after all of them.
    for (SegmentCollector collector : segments) {
      drawFill(collector);
      drawStroke(collector);
      closeDelegate();
    }

    next.flush();
  }

  private void drawFill(SegmentCollector collector) {
    PathEmitter.emitFillPath(collector.fillPath, sink);
    // Clearing after emitting stops a later flushAll from sending the same pieces again.
    collector.fillPath.clear();
  }

  private void drawStroke(SegmentCollector collector) {
    // For closed pipelines the stroke pieces are never emitted, only cleared.
    if (!closed) {
      PathEmitter.emitStrokePath(collector.strokePath, sink);
    }
    collector.strokePath.clear();
  }

  private void closeDelegate() {
    if (!closed) {
      sink.closePath2();
    }
  }
}
