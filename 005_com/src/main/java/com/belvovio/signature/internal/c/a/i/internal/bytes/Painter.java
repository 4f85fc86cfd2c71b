/*
 * Declares a single draw step for a rectangular region.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Rectangle2;

public interface Painter {
    void draw(Rectangle2 rectangle);
}
