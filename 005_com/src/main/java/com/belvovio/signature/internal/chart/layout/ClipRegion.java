/*
 * Holds a color and a matrix for a clip region. The constructors chain down to the three-argument
 * form, which fills its own color field through copyTo and keeps the matrix exactly as passed.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

final class ClipRegion {
    private final ArgbColor identity = new ArgbColor();
    private final AffineMatrix bounds;

    public ClipRegion() {
        this(ArgbColor.DEFAULT.copyOf());
    }

    public ClipRegion(ArgbColor identity) {
        this(identity.copyOf(), new AffineMatrix(0.0, 0.0, 0.0, 0.0));
    }

    public ClipRegion(ArgbColor identity, AffineMatrix bounds) {
        identity.copyTo(this.identity);
        this.bounds = bounds;
    }

    public final AffineMatrix getBounds() {
        return this.bounds;
    }
}
