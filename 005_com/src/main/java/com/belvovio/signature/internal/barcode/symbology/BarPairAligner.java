/*
 * Re-fits the two end points of each match candidate to a reference line, then refreshes the
 * center and weight derived from them. Both align methods walk the list in order. Each call gives
 * an interpolation helper the line's end points and the x coordinates of prefixBits and endBits,
 * and links the two returned points to those fields through assign. Each then ends with
 * updateCenterAndLength.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.components.barcode.recognition.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.recognition.impl.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.LineSampler;

/**
 * Methods of line matching
 */
class BarPairAligner {
    public static void alignPairs(ObjectList<MatchCandidate> matches, Point2 startPoint, Point2 midPoint) {
        for (int i = 0; i < matches.size(); i++) {
            MatchCandidate match = (MatchCandidate) matches.get_Item(i);
            Point2[] linePairPoints = LinePairs.interpolatePairPoints(startPoint.toFloatPoint(), midPoint.toFloatPoint(), new int[]{match.prefixBits.getX(), match.endBits.getX()});
            linePairPoints[0].assign(match.prefixBits);
            linePairPoints[1].assign(match.endBits);
            updateCenterAndLength(match);
        }
    }

    /**
     * Same steps as alignPairs, but the interpolation runs between startPoint and endPoint and
     * also takes pairOffset.
     */
    public static void alignPairsAtOffset(ObjectList<MatchCandidate> matches, Point2 startPoint, Point2 endPoint, int pairOffset) {
        for (int i = 0; i < matches.size(); i++) {
            MatchCandidate match = (MatchCandidate) matches.get_Item(i);
            Point2[] linePoints = LineSampler.interpolatePoints(startPoint.toFloatPoint(), endPoint.toFloatPoint(), pairOffset, new int[]{match.prefixBits.getX(), match.endBits.getX()});
            linePoints[0].assign(match.prefixBits);
            linePoints[1].assign(match.endBits);
            updateCenterAndLength(match);
        }
    }

    public static void updateCenterAndLength(MatchCandidate match) {
        // The center is the integer midpoint, truncated by int division, and the weight is the
        // end-to-end distance plus one, so coinciding ends still weigh 1. For ends (0,0) and (3,4)
        // the center is (1,2) and the weight is 6.
        match.bitsCopy = new Point2((match.prefixBits.getX() + match.endBits.getX()) / 2, (match.prefixBits.getY() + match.endBits.getY()) / 2);
        match.weight = (float) Geometry.distance(match.prefixBits.toFloatPoint(), match.endBits.toFloatPoint()) + 1.0F;
    }
}
