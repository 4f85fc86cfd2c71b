/*
 * Snapshots a pen's custom start and end caps, reading each one only when its cap code is 255, and
 * writes them back in restore, so ShapeOutliner can change the shared pen for each subpath and
 * undo it. A getter that throws ArgumentException2 leaves that snapshot null, and restore then
 * skips that end.
 */
package com.belvovio.signature.internal.stroke;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;

/**
 * Saves the pen's custom caps on construction and restores them in restore().
 */
class StyleSaver {
    PathPair savedCap;
    PathPair savedJoin;

    public StyleSaver(Pen pen) {
        if (pen.getStartCap() == 255) {
            try {
                savedCap = pen.getCustomStartCap();
            } catch (ArgumentException2 ignored) {
            }
        }
        if (pen.getEndCap() == 255) {
            try {
                savedJoin = pen.getCustomEndCap();
            } catch (ArgumentException2 ignored) {
            }
        }
    }

    public void restore(Pen pen) {
        if (savedCap != null && pen.getStartCap() == 255) {
            pen.setCustomStartCap(savedCap);
        }
        if (savedJoin != null && pen.getEndCap() == 255) {
            pen.setCustomEndCap(savedJoin);
        }
    }
}
