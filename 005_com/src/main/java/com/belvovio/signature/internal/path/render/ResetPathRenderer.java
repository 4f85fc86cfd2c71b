/*
 * A segment renderer whose closePath draws no closing edge. Instead it resets the direction and
 * normal to (1,0), clears every segment's source and target bounds, and flushes the pipeline.
 */
package com.belvovio.signature.internal.path.render;

import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.curves.PathSegment;

public class ResetPathRenderer extends SegmentPathRenderer {
  public ResetPathRenderer(PathPipeline pathBuilder) {
    super(pathBuilder);
  }

  @Override
  public void closePath() {
    state.lastDirection.setX(1F);state.lastDirection.setY(0F);
    state.normal.setX(1F);state.normal.setY(0F);

    for (PathSegment segment : segments) {
      segment.sourceBounds.reset();
      segment.targetBounds.reset();
    }

    flush();
  }
}
