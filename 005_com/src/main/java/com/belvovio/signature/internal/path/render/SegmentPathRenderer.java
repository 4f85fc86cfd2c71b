/*
 * The base for renderers that treat every offset alike: offsetSegment always delegates to
 * applySegment, which opens a fresh offset fill subpath at the pen and sets no join points.
 */
package com.belvovio.signature.internal.path.render;

import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.curves.PathSegment;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public abstract class SegmentPathRenderer extends AbstractPathRenderer {
  public SegmentPathRenderer(PathPipeline pathBuilder) {
    super(pathBuilder);
  }

  @Override
  protected void offsetSegment(PathSegment segment, PointF direction, BoundsRect offset) {
    applySegment(segment, direction, offset);
  }
}
