/*
 * Chooses a size for a PathPair: pairs with a stroke path get their weight, doubled when long
 * enough, and others go through a ScaleCalculator created on first need and reused.
 */
package com.belvovio.signature.internal.c.a.s.i.scaling;

import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.awt.geom.AffineTransform;

public class FontSizeResolver {
    private final AffineTransform transform;
    private final SizedPath sizeSource;
    private ScaleCalculator cachedCalculator;

    public FontSizeResolver(AffineTransform transform, SizedPath sizeSource) {
        this.transform = transform;
        this.sizeSource = sizeSource;
    }

    public float resolveSize(PathPair pair) {
        if (pair.hasStrokePath()) {
            return computeSize(pair);
        }
        if (cachedCalculator == null) {
            cachedCalculator = new ScaleCalculator(transform, sizeSource, true);
        }
        return cachedCalculator.scale(pair.getWeight());
    }

    private float computeSize(PathPair pair) {
        float length = sizeSource.getLength();
        float computedSize = length * pair.getWeight();
        float baseSize = pair.getWeight();
        // The weight still feeds computedSize unchanged; e.g. length 10, weight 3, target 25 gives
        // 30 ≥ 25 and returns 6, and weight 0 returns 1.
        if (baseSize <= 0) {
            baseSize = 1;
        }
        if (computedSize >= sizeSource.getTargetLength()) {
            return baseSize * 2;
        }
        return baseSize;
    }
}
