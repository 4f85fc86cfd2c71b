/*
 * A segment renderer whose closePath does nothing, so closing leaves the pen state and output
 * untouched.
 */
package com.belvovio.signature.internal.path.render;

import com.belvovio.signature.internal.curves.PathPipeline;

public class NullPathRenderer extends SegmentPathRenderer {
  public NullPathRenderer(PathPipeline pathBuilder) {
    super(pathBuilder);
  }

  @Override
  public void closePath() {}
}
