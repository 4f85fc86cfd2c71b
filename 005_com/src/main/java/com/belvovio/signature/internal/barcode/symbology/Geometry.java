/*
 * Static helpers turn a list of MatchSet entries into a Candidate2's ids and metrics. The ids come
 * from each entry's index, and the bounds span the first and last ranges. The length is the angle
 * of the top edge, and the other metrics are averages of error, maxScore and item counts. Id
 * arrays can be compared, stripped of interior ids found in two code maps, or extended at either
 * end. scaleItem rescales the corners and scale of a finished candidate in place.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.vendor.barcode.engine.impl.collections.CharCodeMap;
import com.belvovio.signature.internal.vendor.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.vendor.barcode.engine.impl.convert.IntBits;
import com.belvovio.signature.internal.vendor.barcode.engine.impl.drawing.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.vendor.barcode.engine.impl.geometry.VectorMath;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.vendor.barcode.engine.impl.util.ArrayUtils;
import java.util.Objects;

class Geometry
{
    /**
     * Compares element by element with Objects.equals, so two null entries count as equal and
     * arrays of different length are unequal. Both arrays must be non-null.
     */
    public static boolean sameValues(Integer[] a, Integer[] b)
    {
        if (a.length != b.length)
        {
            return false;
        }
        for (int i = 0; i < a.length; i++)
        {
            if (!Objects.equals(a[i], b[i]))
            {
                return false;
            }
        }
        return true;
    }

    public static Integer[] collectIds(ObjectList<MatchSet> candidates)
    {
        Integer[] result = new Integer[candidates.size()];
        for (int i = 0; i < candidates.size(); i++)
        {
            result[i] = candidates.getItem(i).index;
        }
        return result;
    }

    /**
     * Only interior positions are tested, never the first or last id, so an array shorter than
     * three has no interior and gives false. A null map is skipped; for {7, 3, 9} with 3 in
     * guardCodes the result is true.
     */
    public static boolean hasExcludedInterior(Integer[] ids, CharCodeMap<Integer, Integer> patternCodes, CharCodeMap<Integer, Integer> guardCodes)
    {
        if (ids.length < 3)
        {
            return false;
        }
        for (int i = 1; i < ids.length - 1; i++)
        {
            if (null != patternCodes && patternCodes.containsKey(ids[i]))
            {
                return true;
            }
            if (null != guardCodes && guardCodes.containsKey(ids[i]))
            {
                return true;
            }
        }
        return false;
    }

    // Keeps the first and last ids and drops interior ids found in either map.
    public static Integer[] removeExcluded(Integer[] ids, CharCodeMap<Integer, Integer> patternCodes, CharCodeMap<Integer, Integer> guardCodes)
    {
        if (ids.length < 3)
        {
            return IntBits.castTo(SystemArray.wrap(ids).copy(), Integer[].class);
        }
        ObjectList<Integer> kept = new ObjectList<Integer>();
        kept.add(ids[0]);
        for (int i = 1; i < ids.length - 1; i++)
        {
            // An id survives only if no non-null map contains it; for {7, 3, 5, 9} with 3 in
            // patternCodes the result is {7, 5, 9}.
            if ((null == patternCodes || !patternCodes.containsKey(ids[i])) && (null == guardCodes || !guardCodes.containsKey(ids[i])))
            {
                kept.add(ids[i]);
            }
        }
        kept.add(ids[ids.length - 1]);
        return kept.toArray(new Integer[0]);
    }

    /**
     * The result is one longer than the list; with appendToEnd the extra id goes last, otherwise
     * it goes first and the indices shift right by one. For indices {4, 6} and extraId 2 this
     * gives {4, 6, 2} or {2, 4, 6}.
     */
    public static Integer[] withExtraId(ObjectList<MatchSet> candidates, boolean appendToEnd, int extraId)
    {
        Integer[] result = new Integer[candidates.size() + 1];
        if (appendToEnd)
        {
            for (int i = 0; i < candidates.size(); i++)
            {
                result[i] = candidates.getItem(i).index;
            }
            result[result.length - 1] = extraId;
        }
        else
        {
            for (int i = 0; i < candidates.size(); i++)
            {
                result[i + 1] = candidates.getItem(i).index;
            }
            result[0] = extraId;
        }
        return result;
    }

    /**
     * The quad runs from the first entry's firstRange to the last entry's lastRange, so list order
     * decides the corners; an empty list gives null.
     */
    public static CornerQuad computeBounds(ObjectList<MatchSet> candidates)
    {
        if (candidates.size() > 0)
        {
            return PathGeometry.createQuad(candidates.getItem(0).firstRange, candidates.getItem(candidates.size() - 1).lastRange);
        }
        return null;
    }

    /**
     * The result is an angle in radians, not a distance; null bounds, as produced from an empty
     * list, give 0.
     */
    public static double computeLength(CornerQuad bounds)
    {
        if (null != bounds)
        {
            return computeArcAngle(bounds.topLeft.toFloatPoint(), bounds.topRight.toFloatPoint());
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns the mean of each entry's error field; an empty list returns 0 before any division by
     * zero.
     */
    public static float averageWidth(ObjectList<MatchSet> candidates)
    {
        if (candidates.size() <= 0)
        {
            return 0;
        }
        double total = 0;
        for (int i = 0; i < candidates.size(); i++)
        {
            total = total + candidates.getItem(i).error;
        }
        return (float) (total / candidates.size());
    }

    /**
     * Mean size of each entry's candidates list; sizes 2 and 5 give 3.5.
     */
    public static float averageItemCount(ObjectList<MatchSet> candidates)
    {
        if (candidates.size() <= 0)
        {
            return 0;
        }
        double total = 0;
        for (int i = 0; i < candidates.size(); i++)
        {
            total = total + candidates.getItem(i).candidates.size();
        }
        return (float) (total / candidates.size());
    }

    /**
     * Mean of maxScore, which fillMetrics stores as the candidate's scale.
     */
    public static float averageSpacing(ObjectList<MatchSet> candidates)
    {
        if (candidates.size() <= 0)
        {
            return 0;
        }
        double total = 0;
        for (int i = 0; i < candidates.size(); i++)
        {
            total = total + candidates.getItem(i).maxScore;
        }
        return (float) (total / candidates.size());
    }

    public static float minWidth(ObjectList<MatchSet> candidates)
    {
        if (candidates.size() <= 0)
        {
            return 0;
        }
        // Seeded with the first error, so the first loop step compares that value with itself; an
        // empty list returns 0.
        float minimum = candidates.getItem(0).error;
        for (int i = 0; i < candidates.size(); i++)
        {
            minimum = MathHelper.minFloat(candidates.getItem(i).error, minimum);
        }
        return minimum;
    }

    public static void fillMetrics(Candidate2 result, ObjectList<MatchSet> candidates)
    {
        // Length is computed from the stored bounds, so it becomes 0 whenever the list is empty.
        result.bounds = computeBounds(candidates);
        result.length = computeLength(result.bounds);
        result.avgWidth = averageWidth(candidates);
        result.minWidth = minWidth(candidates);
        result.scale = averageSpacing(candidates);
    }

    public static int computeRoundedSize(Candidate2 candidate)
    {
        return IntBits.roundTo(ArrayUtils.fromArray(candidate.ids), 10);
    }

    public static void scaleAll(ObjectList<Candidate2> list, int factor)
    {
        for (int i = 0; i < list.size(); i++)
        {
            scaleItem(list.getItem(i), factor);
        }
    }

    /**
     * Each corner is converted to float, multiplied with no offset and written back into the same
     * corner object. Bounds must be non-null, which needs fillMetrics on a non-empty list first; a
     * factor of 2 turns (10, 4) into (20, 8).
     */
    public static void scaleItem(Candidate2 result, int factor)
    {
        result.scale = result.scale * factor;
        scalePoint(result.bounds.topLeft.toFloatPoint(), factor, 0, 0).toIntPoint(result.bounds.topLeft);
        scalePoint(result.bounds.topRight.toFloatPoint(), factor, 0, 0).toIntPoint(result.bounds.topRight);
        scalePoint(result.bounds.bottomRight.toFloatPoint(), factor, 0, 0).toIntPoint(result.bounds.bottomRight);
        scalePoint(result.bounds.bottomLeft.toFloatPoint(), factor, 0, 0).toIntPoint(result.bounds.bottomLeft);
    }

    public static Point2 scalePoint(Point2 point, int factor, int moveX, int moveY)
    {
        // Scales about the origin, then translates; (3, 5) with factor 2 and a move of (1, 0)
        // gives (7, 10).
        return new Point2(point.getX() * factor + moveX, point.getY() * factor + moveY);
    }

    protected static double computeArcAngle(Point2 start, Point2 end)
    {
        // A point 100 units to the right of start forms a horizontal reference ray, so the angle
        // at start measures the direction of end from the positive x axis.
        Point2 reference = new Point2(start.getX() + 100, start.getY());
        boolean counterClockwise = VectorMath.isCounterClockwise(start.toFloatPoint(), reference.toFloatPoint(), end.toFloatPoint());
        double angle = VectorMath.angleAtVertex(start.toFloatPoint(), reference.toFloatPoint(), end.toFloatPoint());
        // 0.08726646259971647 rad is 5 degrees
        if (0.08726646259971647 < angle && !counterClockwise)
        {
            angle = 6.283185307179586 - angle;
        }
        return angle;
    }
}
