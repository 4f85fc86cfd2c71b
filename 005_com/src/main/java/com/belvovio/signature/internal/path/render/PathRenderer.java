package com.belvovio.signature.internal.path.render;

import com.belvovio.signature.internal.stroke.PathSink;

/**
 * Renders geometric paths from the shape of a path.
 */
public interface PathRenderer extends PathSink {
}
