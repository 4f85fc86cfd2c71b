/*
 * Joins an image data source, a mode-change listener and a pixel filler into one type.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.ImageDataSource;

public interface CompositeSink extends ImageDataSource, EvaluationListener, PixelFiller {
}
