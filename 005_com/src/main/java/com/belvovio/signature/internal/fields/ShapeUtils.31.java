/*
 * Polygon and rectangle helpers. Polygons are PointChain outlines of IndexedValue points whose
 * values are packed long coordinates; rectangles are EmfPlusPoint bounds. mergeGroupToChain folds
 * the chains of a ShapeGroup into one outline by bridging chains at their closest points.
 * combinePointChains first lets resolveCrossings insert every crossing into copies of both chains,
 * marking them with index 1. It then starts at the mark findFirstBoundary picks and lets
 * walkChains follow the outlines, switching chain at each mark; the marks are cleared afterwards.
 * intersectRectangles computes rectangular pieces from two bounds through their edges.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FloatList;
import com.belvovio.signature.internal.pdf.LineSegment;
import com.belvovio.signature.internal.pdf.Metrics;
import java.util.ArrayList;

/**
 * Holds only static helpers and no instance state.
 */
class ShapeUtils implements ContentWriter2 {
    /**
     * Empty group gives a new empty chain and a one-item group gives its own chain; otherwise the
     * group's chains are merged into one and returned. The group is marked closed, and the chains
     * in its item list are changed and replaced in place.
     */
    static PointChain mergeGroupToChain(ShapeGroup group) {
        if (group.size() == 0) {
            return new PointChain();
        }

        if (group.size() == 1) {
            return group.get(0);
        }

        group.setClosed(true);

        ArrayList<PointChain> itemsList = group.getItems();
        // Each pass removes two chains and adds one back, so the list shrinks by one while i drops
        // by one; i is therefore always the last index, and that chain is bridged to its nearest
        // other chain.
        for (int i = itemsList.size() - 1; i > 0; i--) {

            ClosestPairFinder closest = null;
            final int firstPos = i;

            for (int j = 0; j < itemsList.size(); j++) {
                if (firstPos == j) {
                    continue;
                }

                // Keeps the pair with the smallest distance; on a tie the earlier j wins because
                // the test is strict.
                ClosestPairFinder curPair = new ClosestPairFinder(itemsList.get(firstPos), itemsList.get(j), firstPos, j);
                if (closest == null || (curPair.getDistance() < closest.getDistance())) {
                    closest = curPair;
                }
            }

            PointChain leftChain = itemsList.get(closest.getLeftPos());
            PointChain rightChain = itemsList.get(closest.getRightPos());

            int pointNrL = closest.getPointNrL();
            int pointNrR = closest.getPointNrR();

            int leftBeforePointNr = neighborIndex(leftChain, pointNrL, false);
            int leftAfterPointNr = neighborIndex(leftChain, pointNrL, true);
            int rightBeforePointNr = neighborIndex(rightChain, pointNrR, false);
            int rightAfterPointNr = neighborIndex(rightChain, pointNrR, true);
            LineSegment leftAfterLine = segmentBetween(leftChain, pointNrL, leftAfterPointNr);
            LineSegment rightBeforeLine = segmentBetween(rightChain, pointNrR, rightBeforePointNr);
            // Takes points at parameter 0.002 along the segment from each closest point toward a
            // neighbour: the following neighbour on the left chain, the preceding one on the
            // right.
            long leftAfterPoint = leftAfterLine.pointAt(0.002f);
            long rightBeforePoint = rightBeforeLine.pointAt(0.002f);

            // If the bridge between the two closest points crosses the line joining these two new
            // points, the opposite neighbours are used instead.
            boolean leftNearRight = LineSegment.intersects(new LineSegment(leftChain.get(pointNrL).getValue(), rightChain.get(pointNrR).getValue()), new LineSegment(leftAfterPoint, rightBeforePoint));

            if (leftNearRight) {
                final LineSegment tempReference1 = segmentBetween(leftChain, pointNrL, leftBeforePointNr);
                final LineSegment tempReference2 = segmentBetween(rightChain, pointNrR, rightAfterPointNr);
                leftAfterPoint = tempReference1.pointAt(0.002f);
                rightBeforePoint = tempReference2.pointAt(0.002f);
            }

            // A new point is inserted only when Metrics.pointsEqual does not report it equal to 0.
            // Its insert position depends on which neighbour it was taken toward.
            if (!Metrics.pointsEqual(leftAfterPoint, 0)) {
                leftChain.add((leftNearRight ? pointNrL : leftAfterPointNr), new IndexedValue(leftAfterPoint));
            }
            if (!Metrics.pointsEqual(rightBeforePoint, 0)) {
                rightChain.add((leftNearRight ? rightAfterPointNr : pointNrR), new IndexedValue(rightBeforePoint));
            }

            // Both indices step forward one position, wrapping at the end, after the insertions
            // above.
            pointNrL = neighborIndex(leftChain, pointNrL, true);
            pointNrR = neighborIndex(rightChain, pointNrR, true);

            // Copies rightChain.size() entries of the right chain, starting at pointNrR and
            // looking each position up through getIndex, then splices them into the left chain at
            // pointNrL.
            ArrayList<IndexedValue> rightAdd = new ArrayList<>(rightChain.size());
            for (int j = 0; j < rightChain.size(); j++) {
                Adapters.addItem(rightAdd, rightChain.get(rightChain.getIndex(pointNrR + j)));
            }
            leftChain.insertAll(pointNrL, rightAdd);

            // The merged left chain goes back at the front of the list, so the last remaining item
            // is the full result.
            itemsList.remove(closest.getLeftPos());
            itemsList.remove(closest.getRightPos());
            itemsList.add(0, leftChain);
        }

        return itemsList.get(0);
    }

    /**
     * Returns a new empty chain when either input is null or empty. Both inputs are set clockwise
     * in place, so callers see that change.
     */
    static PointChain combinePointChains(PointChain pp1, PointChain pp2) {
        if ((pp1 == null) && (pp2 == null)) {
            return new PointChain();
        }
        if ((pp2 == null) || (pp2.size() == 0)) {
            return new PointChain();
        }
        if ((pp1 == null) || (pp1.size() == 0)) {
            return new PointChain();
        }

        PointChain clockwisePP2 = pp2;
        PointChain counterClockwisePP1 = pp1;

        counterClockwisePP1.setClockwise(true);
        clockwisePP2.setClockwise(true);

        // Crossing points are inserted into these copies only, so the inputs gain no extra points.
        PointChain chainA = counterClockwisePP1.copy();
        PointChain chainB = clockwisePP2.copy();

        boolean hasIntersections = resolveCrossings(chainA, chainB);

        if (!hasIntersections) {
            // Without crossings, buildGroup decides by containment. Suppose chainA holds some of
            // chainB's points: the group is chainA, and pp2 is returned. In the reverse case pp1
            // is returned. With no points contained either way, the group has two chains and an
            // empty chain comes back.
            ShapeGroup gr = buildGroup(chainA, chainB);
            if (gr.size() != 1) {
                return new PointChain();
            }
            if (gr.get(0) != chainA) {
                return pp1;
            }
            return pp2;
        }

        // Detect starting boundary. Start inside current context.
        int[] outPos = new int[1];
        boolean isAInside = true;
        // Looks for a start mark on A first and falls back to B. isAInside records which chain the
        // walk starts on.
        if ((outPos[0] = findFirstBoundary(chainA, chainB)) != -1) {
            isAInside = true;
        } else {
            outPos[0] = findFirstBoundary(chainB, chainA);
            isAInside = false;
        }

        if (outPos[0] == -1) {
            // something really bad happened and we can't find starting point
            return new PointChain();
        }

        // The reversed flag lets walkChains pass its exit check on the first step. Marks are
        // cleared from both copies afterwards.
        PointChain result = walkChains(chainA, chainB, outPos[0], isAInside, true);
        chainA.clearMarks();
        chainB.clearMarks();
        return result;
    }

    /**
     * Returns false at once if either chain has fewer than 3 points. Otherwise it compares each
     * segment of A with each segment of B, collecting crossing points per segment in PairState. It
     * returns true if any touch or crossing was found, after splicing those points into both
     * chains.
     */
    private static boolean resolveCrossings(PointChain ppA, PointChain ppB) {
        if ((ppA.size() < 3) || (ppB.size() < 3)) {
            // Negative result: not combinable
            return false;
        }

        PairState pn = new PairState(ppA, ppB);

        // check all line segments for intersection
        for (int countA = 0; countA < ppA.size(); countA++) {
            // PairState carries the current segment start, its index and its next index for both
            // chains. The helper methods read these rather than taking parameters.
            pn.setOffsetA(ppA.get(countA).getValue());

            pn.setIndexA(countA);
            pn.setNextA(ppA.getIndex(countA + 1));

            LineSegment lineA = segmentAt(ppA, countA);

            for (int indexB = 0; indexB < ppB.size(); indexB++) {
                pn.setIndexB(indexB);

                pn.setOffsetB(pn.getShapeB().get(pn.getIndexB()).getValue());
                pn.setNextB(pn.getShapeB().getIndex(pn.getIndexB() + 1));
                LineSegment lineB = segmentAt(pn.getShapeB(), pn.getIndexB());

                boolean processed = false;

                // check end point touching
                if (processEndpoint(lineA, pn, true)) {
                    processed = true;
                }

                if (processEndpoint(lineB, pn, false)) {
                    processed = true;
                }

                if (!processed) {
                    // perform instersection test

                    long[] intOffsetA = new long[1];
                    // intersectsAt writes the crossing point into intOffsetA[0], and it is kept in
                    // PairState as cost.
                    boolean doesIntersect = LineSegment.intersectsAt(lineA, lineB, intOffsetA, true);
                    pn.setCost(intOffsetA[0]);

                    if (doesIntersect) {
                        // point is not on edge of segment
                        if (Adapters.samePoint(pn.getCost(), lineB.getEnd()) || Adapters.samePoint(pn.getCost(), lineA.getEnd())) {
                            continue;
                        }

                        // The same crossing goes into the pending list of both segments, each
                        // ordered by distance from its own segment start.
                        insertSorted(pn.getListA(pn.getIndexA()), pn.getSlotA(pn.getIndexA()), pn.getOffsetA(), intOffsetA[0]);
                        insertSorted(pn.getListB(pn.getIndexB()), pn.getSlotB(pn.getIndexB()), pn.getOffsetB(), intOffsetA[0]);

                        // Set flag which indicates intersection existence
                        pn.setDone(true);
                    }
                }
            }
        }

        // Points are spliced in only after all pairs are tested, so the loops above index the
        // original vertices.
        if (pn.isDone()) {
            // Fill point lists
            rebuildChain(pn, true);
            rebuildChain(pn, false);
        }

        return pn.isDone();
    }

    /**
     * If the other chain's current vertex lies on oline, that vertex is marked with index 1. If it
     * coincides with an end of oline, the matching own vertex is marked and snapped to it.
     * Otherwise it is queued as an inserted point on the own segment. Returns true whenever the
     * vertex lies on oline.
     */
    private static boolean processEndpoint(LineSegment oline, PairState pn, boolean isA) {
        if (oline.containsOffset(isA ? pn.getOffsetB() : pn.getOffsetA())) {
            pn.setDone(true);
            final IndexedValue pi = isA ? pn.getShapeB().get(pn.getIndexB()) : pn.getShapeA().get(pn.getIndexA());
            pi.setIndex(1);
            if (tryAttachPoint(oline, pn, isA, true, pi)) {
                return true;
            }
            if (tryAttachPoint(oline, pn, isA, false, pi)) {
                return true;
            }

            insertSorted(isA ? pn.getListA(pn.getIndexA()) : pn.getListB(pn.getIndexB()), isA ? pn.getSlotA(pn.getIndexA()) : pn.getSlotB(pn.getIndexB()), isA ? pn.getOffsetA() : pn.getOffsetB(), isA ? pn.getOffsetB() : pn.getOffsetA());
            return true;
        }

        return false;
    }

    /**
     * isStart selects oline's start, which is the own vertex at the current index, or its end,
     * which is the vertex at the next index. On a match that own vertex gets index 1 and takes the
     * other vertex's exact value.
     */
    private static boolean tryAttachPoint(LineSegment oline, PairState pn, boolean isA, boolean isStart, IndexedValue pi) {
        if (Adapters.samePoint(isStart ? oline.getStart() : oline.getEnd(), pi.getValue())) {
            final IndexedValue ownPi = isA ? pn.getShapeA().get(isStart ? pn.getIndexA() : pn.getNextA()) : pn.getShapeB().get(isStart ? pn.getIndexB() : pn.getNextB());
            ownPi.setIndex(1);
            ownPi.setValue(pi.getValue());
            return true;
        }

        return false;
    }

    /**
     * Segment from the vertex at index to the one getIndex gives for index + 1.
     */
    private static LineSegment segmentAt(PointChain pp, int index) {
        return new LineSegment(pp.get(index).getValue(), pp.get(pp.getIndex(index + 1)).getValue());
    }

    /**
     * Keeps list ordered by distance from start, with distList holding the matching distances, and
     * skips a point whose distance is already present. Example: distances [2, 5] and a new 3
     * insert at position 1, giving [2, 3, 5]. A new 5 is dropped, and a new 7 is appended.
     */
    private static void insertSorted(ArrayList<IndexedValue> list, FloatList distList, long start, long point) {
        boolean added = false;

        float dist = Adapters.distance(start, point);
        for (int i = 0; i < distList.getCount(); i++) {
            if (dist < distList.get(i)) {
                list.add(i, new IndexedValue(point, 1));
                distList.insert(i, dist);
                added = true;
            }

            if (dist == distList.get(i)) {
                added = true;
            }

            if (added) {
                break;
            }
        }

        if (!added) {
            Adapters.addItem(list, new IndexedValue(point, 1));
            distList.add(dist);
        }
    }

    /**
     * Inserts each vertex's pending list right after that vertex. itemCnt is read first, so only
     * original vertices are visited.
     */
    private static void rebuildChain(PairState pn, boolean isA) {
        PointChain pc = isA ? pn.getShapeA() : pn.getShapeB();
        int dstIndex = 1;
        int itemCnt = pc.size();
        for (int i = 0; i < itemCnt; i++) {
            ArrayList<IndexedValue> list = isA ? pn.getListA(i) : pn.getListB(i);
            pc.insertAll(i + dstIndex, list);

            // Insert positions are shifted by everything already inserted. Example: if vertex 0
            // gets 2 points, vertex 1 now sits at 3 and its list goes in at 1 + 3 = 4.
            dstIndex += list.size();
        }
    }

    /**
     * Follows the current chain cyclically from startPos and collects points. On reaching a marked
     * point it moves to the same point on the other chain and goes on from there. It stops when it
     * is back at startPos on the starting chain, or when either counter passes the combined size
     * of both chains.
     */
    private static PointChain walkChains(PointChain ppA, PointChain ppB, int startPos, boolean isInsideA, boolean reversed) {
        PointChain pc = new PointChain();
        PointChain ppCurrent = isInsideA ? ppA : ppB;

        IndexedValue pi = null;
        int p = startPos;
        int maxPoints = ppA.size() + ppB.size();
        int pointCnt = 0;
        while (true) {
            pi = ppCurrent.get(p);
            // add if not identical to previous
            if (pc.size() == 0) {
                pc.add(pi);
            } else {
                // A point equal to the last or the first collected point is skipped, so the result
                // has no repeated neighbours and no closing copy of its start.
                if (!Metrics.pointsEqual(pc.get(pc.size() - 1).getValue(), pi.getValue()) && !Metrics.pointsEqual(pc.get(0).getValue(),
                        pi.getValue())) {
                    pc.add(pi);
                }
            }

            p = (p == ppCurrent.size() - 1) ? 0 : (p + 1);

            pointCnt++;

            // The first step skips the exit check, because p could already equal startPos there if
            // the chain had one point.
            if (reversed) {
                reversed = false;
                continue;
            }

            // Check loop exit condition
            if (((p == startPos) && (ppCurrent == (isInsideA ? ppA : ppB))) || (pc.size() > maxPoints) || (pointCnt > maxPoints + 1)) {
                break;
            }

            // A non-zero index marks a crossing or touching point set by resolveCrossings.
            if (pi.getIndex() != 0) {
                // current point is boundary, switch to another chain
                ppCurrent = (ppCurrent == ppA ? ppB : ppA);

                // Check intersection
                if ((p = ppCurrent.indexOf(pi)) == startPos && ppCurrent == (isInsideA ? ppA : ppB)) {
                    break;
                }

                if (p == -1)
                // We can't match points, seems like two polygons have no intersections
                {
                    break;
                }

                // Steps past the shared point so it is not collected twice, then rechecks the end
                // condition.
                p = (p == ppCurrent.size() - 1) ? 0 : (p + 1);

                if (p == startPos && ppCurrent == (isInsideA ? ppA : ppB)) {
                    break;
                }
            }
        }

        pc.clearMarks();

        return pc;
    }

    /**
     * If ppA holds any point of ppB, a group of only ppA comes back, and the reverse test gives
     * only ppB. Only when neither holds a point of the other do both go into the group.
     */
    private static ShapeGroup buildGroup(PointChain ppA, PointChain ppB) {
        final int interA = countContained(ppA, ppB);
        if (interA == ppB.size()) {
            return new ShapeGroup(ppA);
        }
        if (interA != 0) {
            return new ShapeGroup(ppA);
        }

        // opposite test
        final int interB = countContained(ppB, ppA);
        if (interB == ppA.size()) {
            return new ShapeGroup(ppB);
        }
        if (interB != 0) {
            return new ShapeGroup(ppB);
        }

        ShapeGroup sGroup = new ShapeGroup(ppA, ppB);
        return sGroup;
    }

    /**
     * Counts how many vertices of ppB lie inside ppA by containsPoint.
     */
    private static int countContained(PointChain ppA, PointChain ppB) {
        int inter = 0;
        for (int i = 0; i < ppB.size(); i++) {
            if (ppA.containsPoint(ppB.get(i).getValue())) {
                inter++;
            }
        }

        return inter;
    }

    /**
     * Cyclic neighbour, for example size 4: forward from 3 gives 0, backward from 0 gives 3.
     */
    private static int neighborIndex(PointChain pp, int index, boolean forward) {
        if (forward) {
            return (index == pp.size() - 1) ? 0 : (index + 1);
        }

        return (index == 0) ? (pp.size() - 1) : (index - 1);
    }

    private static LineSegment segmentBetween(PointChain pp, int index1, int index2) {
        return new LineSegment(pp.get(index1).getValue(), pp.get(index2).getValue());
    }

    /**
     * Returns the first marked point whose successor is also marked or lies inside pointsB, or -1
     * if there is none.
     */
    private static int findFirstBoundary(PointChain pointsA, PointChain pointsB) {
        int outPos = -1;

        for (int i = 0; i < pointsA.size(); i++) {
            if (pointsA.get(i).getIndex() != 1) {
                continue;
            }

            final IndexedValue next = pointsA.get(pointsA.getIndex(i + 1));
            if ((next.getIndex() == 1) || pointsB.containsPoint(next.getValue())) {
                outPos = i;
                break;
            }
        }

        return outPos;
    }

    /**
     * Returns null when either rectangle is thinner than 0.0001 in width or height, or when they
     * do not overlap. It returns an empty array when b2 contains b1.
     */
    static EmfPlusPoint[] intersectRectangles(EmfPlusPoint b1, EmfPlusPoint b2) {
        if (isDegenerate(b1) || isDegenerate(b2)) {
            return null;
        }

        if (!b1.overlaps(b2)) {
            return null;
        }

        // b1 lies completely inside b2
        if (b2.contains(b1)) {
            return new EmfPlusPoint[0];
        }

        if (b1.contains(b2)) {
            return computeIntersectionEdges(b1, b2);
        }

        // For partial overlap, the edges are worked out against the overlapping region of the two
        // rectangles rather than against b2.
        EmfPlusPoint bounds = EmfPlusPoint.intersectBounds(b1, b2);
        return computeIntersectionEdges(b1, bounds);
    }

    private static boolean isDegenerate(EmfPlusPoint b1) {
        return (b1.getHeight() < 0.0001f) || (b1.getWidth() < 0.0001f);
    }

    /**
     * Edges of b2's top and bottom are intersected with each edge of b1 to get offsets. Up to four
     * rectangles are then built from those offsets and from b1's top and bottom edges. Pieces
     * under the 0.0001 size limit are dropped.
     */
    private static EmfPlusPoint[] computeIntersectionEdges(EmfPlusPoint b1, EmfPlusPoint b2) {
        ArrayList<EmfPlusPoint> boundsList = new ArrayList<EmfPlusPoint>();
        ArrayList<LongPair> edgesB = boundsToEdges(b2);

        ArrayList<LongPair> edgesA = boundsToEdges(b1);

        // find top and bottom-most edges of b2
        LongPair top = findMinimum(edgesB);
        LongPair bottom = findMaximum(edgesB);

        // check where these edges are located relative to b1
        // collect b1 edge offsets on b2 edges
        ArrayList<Long> leftOffsets = new ArrayList<Long>();
        ArrayList<Long> rightOffsets = new ArrayList<Long>();

        for (LongPair ep : edgesA) {
            if (!top.intersects(ep)) {
                final long[] intPoint = top.solve(ep);
                if (intPoint.length > 0) {
                    Adapters.addItem(leftOffsets, intPoint[0]);
                }
            }

            if (!bottom.intersects(ep)) {
                final long[] intPoint = bottom.solve(ep);
                if (intPoint.length > 0) {
                    Adapters.addItem(rightOffsets, intPoint[0]);
                }
            }
        }

        int countLeft = leftOffsets.size();
        int countRight = rightOffsets.size();

        // find top and bottom-most edges of b1
        LongPair topB1 = findMinimum(edgesA);
        LongPair bottomB1 = findMaximum(edgesA);

        // The top piece is built only if neither end of b1's top edge is a corner of b2. The
        // bottom piece below follows the same rule.
        if (!containsValue(b2, topB1.getFirst()) && !containsValue(b2, topB1.getSecond())) {
            final EmfPlusPoint tl = computeBounds(leftOffsets.get(0), leftOffsets.get(1), topB1.getFirst(), topB1.getSecond());
            if (!isDegenerate(tl)) {
                Adapters.addItem(boundsList, tl);
            }
        }

        if (!containsValue(b2, bottomB1.getFirst()) && !containsValue(b2, bottomB1.getSecond())) {
            final EmfPlusPoint br = computeBounds(rightOffsets.get(0), rightOffsets.get(1), bottomB1.getFirst(), bottomB1.getSecond());
            if (!isDegenerate(br)) {
                Adapters.addItem(boundsList, br);
            }
        }

        // Side pieces pair each left offset with the right offset at the same position. Their
        // other corners are whichever end of b2's top or bottom edge lies nearer to that offset.
        EmfPlusPoint tr = computeBounds(leftOffsets.get(0), rightOffsets.get(0), nearerOf(leftOffsets.get(0), top.getFirst(), top.getSecond()), nearerOf(rightOffsets.get(0), bottom.getFirst(), bottom.getSecond()));

        if (!isDegenerate(tr)) {
            Adapters.addItem(boundsList, tr);
        }

        EmfPlusPoint bl = computeBounds(leftOffsets.get(1), rightOffsets.get(1), nearerOf(leftOffsets.get(1), top.getFirst(), top.getSecond()), nearerOf(rightOffsets.get(1), bottom.getFirst(), bottom.getSecond()));

        if (!isDegenerate(bl)) {
            Adapters.addItem(boundsList, bl);
        }

        // return bounds
        EmfPlusPoint[] result = new EmfPlusPoint[boundsList.size()];
        for (int i = 0; i < boundsList.size(); i++) {
            result[i] = boundsList.get(i);
        }

        return result;
    }

    /**
     * Starts from the first edge even if it is not finite. On equal Y the earlier edge is kept.
     */
    private static LongPair findMinimum(ArrayList<LongPair> edges) {
        LongPair minEdge = edges.get(0);
        for (LongPair e : edges) {
            if (!e.isFinite()) {
                continue;
            }

            if (Metrics.getY(e.getFirst()) < Metrics.getY(minEdge.getFirst())) {
                minEdge = e;
            }
        }

        return minEdge;
    }

    private static LongPair findMaximum(ArrayList<LongPair> edges) {
        LongPair maxEdge = edges.get(0);
        for (LongPair e : edges) {
            if (!e.isFinite()) {
                continue;
            }

            if (Metrics.getY(e.getFirst()) > Metrics.getY(maxEdge.getFirst())) {
                maxEdge = e;
            }
        }

        return maxEdge;
    }

    /**
     * True if offset equals any corner of r under Metrics.pointsEqual.
     */
    private static boolean containsValue(EmfPlusPoint r, long offset) {
        for (Object cp : boundsToList(r)) {
            if (Metrics.pointsEqual((Long) cp, offset)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Euclidean distance with X read as float bits from the low 32 bits of each packed point and Y
     * taken through Metrics.getY. On a tie p2 is returned.
     */
    private static long nearerOf(long dstPoint, long p1, long p2) {
        double dp1 = Math.sqrt(Math.pow(Float.intBitsToFloat((int) dstPoint) - Float.intBitsToFloat((int)
                p1), 2) + Math.pow(Metrics.getY(dstPoint) - Metrics.getY(p1), 2));
        double dp2 = Math.sqrt(Math.pow(Float.intBitsToFloat((int) dstPoint) - Float.intBitsToFloat((int)
                p2), 2) + Math.pow(Metrics.getY(dstPoint) - Metrics.getY(p2), 2));

        return dp1 < dp2 ? p1 : p2;
    }
}
