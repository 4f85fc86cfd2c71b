/*
 * Gives record handlers the recording canvas and a way to grow a bounds box by a point or a
 * rectangle.
 */
package com.belvovio.signature.internal.c.a.i.internal.bounds;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;

public interface BoundsRenderContext {

    EmfDrawingRecorder getCanvas();

    void includePoint(Point2 p);

    void includeRect(Rectangle2 rect);
}
