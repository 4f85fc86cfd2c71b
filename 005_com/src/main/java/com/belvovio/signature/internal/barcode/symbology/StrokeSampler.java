/*
 * Derives a sampling step count from a match set's measured height relative to a target size. The
 * measurement is the longer rounded right-edge length of the first and last ranges, and minScore
 * is the glyph height.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.vendor.barcode.core.impl.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;

class StrokeSampler {

    /**
     * Divides measurement by targetSize, divides again by 1.5 when glyphHeight is in (0, 30),
     * floors the result and raises it to at least 1. Example: 120 and 40 with glyph 20 give 3 /
     * 1.5 = 2.
     */
    public static int countSamples(int targetSize, int measurement, float glyphHeight) {
        int patchSize = 1;
        double scaleSize = measurement / (double) targetSize;
        if (0 < glyphHeight && glyphHeight < 30.0f) {
            scaleSize /= 1.5;
        }

        patchSize = IntBits.toInt(MathHelper.floor(scaleSize), 14);
        if (patchSize < 1) {
            patchSize = 1;
        }

        return (patchSize);
    }

    public static int countSamplesFor(int targetSize, MatchSet matchSet) {
        return (countSamples(targetSize,
                MathHelper.maxInt(
                        LinePairs.roundedDistance(matchSet.firstRange.topRight.toPoint(), matchSet.firstRange.bottomRight.toPoint()),
                        LinePairs.roundedDistance(matchSet.lastRange.topRight.toPoint(),
                                matchSet.lastRange.bottomRight.toPoint())),
                matchSet.minScore));
    }
}
