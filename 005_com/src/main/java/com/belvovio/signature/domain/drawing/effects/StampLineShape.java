/*
 * Contract every stamp line shape meets: give back its StampLine, draw with the given i, and build
 * an e for a rectangle.
 */
package com.belvovio.signature.domain.drawing.effects;

import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;

public interface StampLineShape {
    StampLine getLine();

    void draw(i renderer);

    e createPath(r bounds);
}
