/*
 * Tests polygons, given as IntValue point lists, and Rect pairs for overlap. polygonsIntersect
 * first accepts identical vertex sets. It then tests every edge of one four-vertex outline against
 * every edge of the other through segmentsIntersect. That method settles zero-length and collinear
 * axis-aligned segments itself and passes the rest to segmentsCross. If no edge pair meets,
 * pointInPolygon checks whether one polygon contains the other; rectsSimilar and intersectionStats
 * compare rectangles by overlap area.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.shared.engine.core.impl.collections.IntValue;
import com.belvovio.signature.internal.shared.engine.core.impl.geometry.Point2;
import com.belvovio.signature.internal.shared.engine.core.impl.geometry.Rect;
import com.belvovio.signature.internal.arrays.MathHelper;

public class PolygonIntersection {
    /**
     * Empty inputs never intersect. Only vertices 0 to 3 of each list form edges, closing back to
     * vertex 0, so each list needs at least four points and the edge test ignores any beyond the
     * fourth.
     */
    public static boolean polygonsIntersect(IntValue first, IntValue second) {
        if (first.size() != 0 && second.size() != 0) {
            if (equalPolygons(first, second)) {
                return true;
            } else {
                // Edges of the first quadrilateral as pairs of end points
                IntValue firstEdges = new IntValue();
                // Consecutive pairs hold one edge each: items 0 and 1 are the edge from vertex 0
                // to vertex 1, and items 6 and 7 close the outline from vertex 3 to vertex 0.
                firstEdges.add(first.getItem(0).copy());
                firstEdges.add(first.getItem(1).copy());
                firstEdges.add(first.getItem(1).copy());
                firstEdges.add(first.getItem(2).copy());
                firstEdges.add(first.getItem(2).copy());
                firstEdges.add(first.getItem(3).copy());
                firstEdges.add(first.getItem(3).copy());
                firstEdges.add(first.getItem(0).copy());
                IntValue secondEdges = new IntValue();
                secondEdges.add(second.getItem(0).copy());
                secondEdges.add(second.getItem(1).copy());
                secondEdges.add(second.getItem(1).copy());
                secondEdges.add(second.getItem(2).copy());
                secondEdges.add(second.getItem(2).copy());
                secondEdges.add(second.getItem(3).copy());
                secondEdges.add(second.getItem(3).copy());
                secondEdges.add(second.getItem(0).copy());

                int firstIndex;
                // Stepping by 2 from index 1 visits each pair once, so all 16 edge combinations
                // are tested, stopping at the first hit.
                for (firstIndex = 1; firstIndex < firstEdges.size(); firstIndex += 2) {
                    for (int secondIndex = 1; secondIndex < secondEdges.size(); secondIndex += 2) {
                        if (segmentsIntersect(firstEdges.getItem(firstIndex - 1).copy(), firstEdges.getItem(firstIndex).copy(), secondEdges.getItem(secondIndex - 1).copy(), secondEdges.getItem(secondIndex).copy())) {
                            return true;
                        }
                    }
                }

                // No edges cross: one polygon may lie inside the other
                if (pointInPolygon(first, second.getItem(0).copy())) {
                    return true;
                } else if (pointInPolygon(second, first.getItem(0).copy())) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    public static boolean rectsSimilar(Rect first, Rect second) {
        // The order of the && matters: without overlap stats has only two elements, and stats[1]
        // being 0 stops the read of stats[2]. Both ratios must exceed 0.9, so the overlap covers
        // over 90% of each rectangle.
        float[] stats = intersectionStats(first.copy(), second.copy());
        return (double) stats[1] > 0.9D && (double) stats[2] > 0.9D;
    }

    // Returns the overlap area and its ratios to the larger and the smaller area; two zeros when there is no overlap
    public static float[] intersectionStats(Rect first, Rect second) {
        int left = MathHelper.maxInt(first.getLeft(), second.getLeft());
        int top = MathHelper.maxInt(first.getTop(), second.getTop());
        int right = MathHelper.minInt(first.getRight(), second.getRight());
        int bottom = MathHelper.minInt(first.getBottom(), second.getBottom());
        // Touching or separated sides count as no overlap. For two 10 by 10 rectangles overlapping
        // over a 5 by 10 strip, the result is {50, 0.5, 0.5}.
        if (right <= left) {
            return new float[]{0.0F, 0.0F};
        } else if (bottom <= top) {
            return new float[]{0.0F, 0.0F};
        } else {
            float overlap = (right - left) * (bottom - top);
            float firstArea = first.getWidth() * first.getHeight();
            float secondArea = second.getWidth() * second.getHeight();
            float largerArea = MathHelper.maxFloat(firstArea, secondArea);
            float smallerArea = MathHelper.minFloat(firstArea, secondArea);
            return new float[]{overlap, overlap / largerArea, overlap / smallerArea};
        }
    }

    /**
     * Sorts copies of both lists so vertex order does not matter, then requires equal x and y at
     * every position; lists of different size are never equal.
     */
    private static boolean equalPolygons(IntValue first, IntValue second) {
        if (first.size() != second.size()) {
            return false;
        } else {
            IntValue sortedFirst = first.copy();
            IntValue sortedSecond = second.copy();
            sortedFirst.sort();
            sortedSecond.sort();

            for (int index = 0; index < sortedFirst.size(); ++index) {
                if (sortedFirst.get(index).getX() != sortedSecond.get(index).getX()) {
                    return false;
                }

                if (sortedFirst.get(index).getY() != sortedSecond.get(index).getY()) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Exchanges the values of the single points held in the two arrays through a saved copy;
     * segmentsIntersect reads the arrays back after the call.
     */
    private static void swapPoints(Point2[] first, Point2[] second) {
        Point2 saved = first[0].copy();
        second[0].copyTo(first[0]);
        saved.copyTo(second[0]);
    }

    private static boolean segmentsIntersect(Point2 start1, Point2 end1, Point2 start2, Point2 end2) {
        Point2[] firstHolder;
        Point2[] secondHolder;
        // Orders the end points of each segment by x, then by y
        if (start1.getX() > end1.getX()) {
            firstHolder = new Point2[]{start1};
            secondHolder = new Point2[]{end1};
            swapPoints(firstHolder, secondHolder);
            start1 = firstHolder[0];
            end1 = secondHolder[0];
        } else if (start1.getX() == end1.getX() && start1.getY() > end1.getY()) {
            firstHolder = new Point2[]{start1};
            secondHolder = new Point2[]{end1};
            swapPoints(firstHolder, secondHolder);
            start1 = firstHolder[0];
            end1 = secondHolder[0];
        }

        if (start2.getX() > end2.getX()) {
            firstHolder = new Point2[]{start2};
            secondHolder = new Point2[]{end2};
            swapPoints(firstHolder, secondHolder);
            start2 = firstHolder[0];
            end2 = secondHolder[0];
        } else if (start2.getX() == end2.getX() && start2.getY() > end2.getY()) {
            firstHolder = new Point2[]{start2};
            secondHolder = new Point2[]{end2};
            swapPoints(firstHolder, secondHolder);
            start2 = firstHolder[0];
            end2 = secondHolder[0];
        }

        // After ordering, a zero-length segment never intersects anything.
        if (start1.getX() == end1.getX() && start1.getY() == end1.getY()) {
            return false;
        } else if (start2.getX() == end2.getX() && start2.getY() == end2.getY()) {
            return false;
        } else if (start1.getY() == end1.getY() && start1.getY() == start2.getY() && start1.getY() == end2.getY()) {
            if (start1.getX() < start2.getX()) {
                if (!(start1.getX() < start2.getX() && start2.getX() < end1.getX() && end1.getX() < end2.getX())) {
                    return false;
                }
            } else if (!(start2.getX() < start1.getX() && start1.getX() < end2.getX() && end2.getX() < end1.getX())) {
                return false;
            }

            return true;
        } else if (start1.getX() == end1.getX() && start1.getX() == start2.getX() && start1.getX() == end2.getX()) {
            if (start1.getY() < start2.getY()) {
                if (!(start1.getY() < start2.getY() && start2.getY() < end1.getY() && end1.getY() < end2.getY())) {
                    return false;
                }
            } else if (!(start2.getY() < start1.getY() && start1.getY() < end2.getY() && end2.getY() < end1.getY())) {
                return false;
            }

            return true;
        } else {
            return segmentsCross(start1.copy(), end1.copy(), start2.copy(), end2.copy());
        }
    }

    // Ray casting test: toggles on every polygon edge crossed by a ray from the point
    private static boolean pointInPolygon(IntValue polygon, Point2 point) {
        boolean inside = false;
        if (polygon.size() < 3) {
            return false;
        } else {
            // Starting with the last vertex as previous also tests the closing edge from the last
            // vertex back to the first.
            Point2 previous = new Point2(polygon.getItem(polygon.size() - 1).getX(), polygon.getItem(polygon.size() - 1).getY());

            for (int index = 0; index < polygon.size(); ++index) {
                Point2 current = new Point2(polygon.getItem(index).getX(), polygon.getItem(index).getY());
                Point2 low = new Point2();
                Point2 high = new Point2();
                if (current.getX() > previous.getX()) {
                    previous.copyTo(low);
                    current.copyTo(high);
                } else {
                    current.copyTo(low);
                    previous.copyTo(high);
                }

                // The first test keeps edges whose half-open x range spans the point's x; the
                // second asks whether the point lies below the edge, with the products formed in
                // long. For the square (0,0),(10,0),(10,10),(0,10) and point (5,5), only the top
                // edge passes both: (5 - 10) * 10 = -50 < 0, so inside flips once to true.
                if (current.getX() < point.getX() == point.getX() <= previous.getX() && ((long) point.getY() - low.getY()) * (high.getX() - low.getX()) < ((long) high.getY() - low.getY()) * (point.getX() - low.getX())) {
                    inside = !inside;
                }

                current.copyTo(previous);
            }

            return inside;
        }
    }

    /**
     * This is a bounding-box test only: true when the point lies between start and end on x and on
     * y, taken in that order. segmentsCross calls it only once an end point is found collinear
     * with the other segment.
     */
    private static boolean onSegment(Point2 start, Point2 end, Point2 point) {
        if (start.getX() <= point.getX() && end.getX() >= point.getX()) {
            return start.getY() <= point.getY() && end.getY() >= point.getY();
        } else {
            return false;
        }
    }

    private static boolean segmentsCross(Point2 start1, Point2 end1, Point2 start2, Point2 end2) {
        // Identical end point pairs count as crossing outright.
        if (Point2.areEqual(start1, start2) && Point2.areEqual(end1, end2)) {
            return true;
        } else {
            // Signs of cross products tell on which side of a segment the other end points lie
            double dx = end1.getX() - start1.getX();
            double dy = end1.getY() - start1.getY();
            double toFirstX = start2.getX() - start1.getX();
            double toFirstY = start2.getY() - start1.getY();
            double toSecondX = end2.getX() - start1.getX();
            double toSecondY = end2.getY() - start1.getY();
            double firstSide = dx * toFirstY - dy * toFirstX;
            double secondSide = dx * toSecondY - dy * toSecondX;
            // If both end points of the second segment lie strictly on one side of the first
            // segment's line, the segments cannot cross.
            if (firstSide * secondSide > 0.0D) {
                return false;
            } else if (MathHelper.abs(firstSide * secondSide) < 1.0E-9D && (onSegment(start1.copy(), end1.copy(), start2.copy()) || onSegment(start1.copy(), end1.copy(), end2.copy()) || onSegment(start2.copy(), end2.copy(), start1.copy()) || onSegment(start2.copy(), end2.copy(), end1.copy()))) {
                return true;
            } else {
                dx = end2.getX() - start2.getX();
                dy = end2.getY() - start2.getY();
                toFirstX = end1.getX() - start2.getX();
                toFirstY = end1.getY() - start2.getY();
                toSecondX = start1.getX() - start2.getX();
                toSecondY = start1.getY() - start2.getY();
                firstSide = dx * toFirstY - dy * toFirstX;
                secondSide = dx * toSecondY - dy * toSecondX;
                // The reverse test needs strictly opposite sides, so a zero product here returns
                // false. For (0,0)-(4,4) against (0,4)-(4,0), both passes give 16 and -16, so the
                // segments cross.
                if (firstSide * secondSide >= 0.0D) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
