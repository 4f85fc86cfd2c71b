/*
 * Searches a list of traced outlines for ordered triples whose anchors form a roughly right-angled
 * triangle with roughly equal legs, and turns each chosen triple into a Transform with four
 * computed corner points. findTriangles drives the flow. buildCandidates scores every ordered
 * triple with isValidTriangle and countValidSides, then keeps the best triple overall (three to
 * five outlines) or the best per corner outline (six or more), and refines the outlines' ends.
 * refineCandidates then fills the corner points with computeCenter and looks for an extra anchor
 * region with findAnchor. Results are written into Transform objects and into the shared Outline
 * objects, so refining one candidate changes the outlines seen by every other candidate that uses
 * them.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.engine.vision.recognition.core.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.vision.recognition.core.bitmaps.Bitmap;
import com.belvovio.signature.internal.engine.vision.recognition.core.collections.ObjectList;
import com.belvovio.signature.internal.engine.vision.recognition.core.conversion.IntBits;
import com.belvovio.signature.internal.engine.vision.recognition.core.drawing.Point2;
import com.belvovio.signature.internal.engine.vision.recognition.core.drawing.PointF;
import com.belvovio.signature.internal.engine.vision.recognition.core.drawing.Rect;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.engine.vision.recognition.core.imaging.LineScan;
import com.belvovio.signature.internal.engine.vision.recognition.core.tracing.NodeContainer;
import com.belvovio.signature.internal.tracing.Outline;
import com.belvovio.signature.internal.tracing.Pivot;

/**
 * Holds only static helpers; the class keeps no state of its own.
 */
class TriangleMatcher {
    /**
     * Returns the mean length of lineA from the axes built for each outline along the same
     * first-to-second anchor direction; for example, lengths 10 and 14 give 12. isValidTriangle
     * uses it as the size of an outline when it compares side lengths.
     */
    protected static float averageDeviation(Outline first, Outline second) {
        float sum = 0.0F;
        ContourUtils.Axes firstAxes = ContourUtils.buildOrientedAxesFromPoints(first, first.anchor.copy(), second.anchor.copy());
        ContourUtils.Axes secondAxes = ContourUtils.buildOrientedAxesFromPoints(second, first.anchor.copy(), second.anchor.copy());
        return (firstAxes.lineA.length + secondAxes.lineA.length) / 2.0F;
    }

    /**
     * Measures how far the outline's own lineA axis, built for the from-to direction, turns away
     * from the straight line from `from` to `to`, using Geometry.angleDifference on the two
     * getCoefB values.
     */
    protected static float pairAngle(Outline outline, PointF from, PointF to) {
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(outline, from.copy(), to.copy());
        Line axisLine = new Line(axes.lineA.start.toPointF(), axes.lineA.end.toPointF());
        Line pairLine = new Line(from, to);
        return (float) Geometry.angleDifference(axisLine.getCoefB(), pairLine.getCoefB());
    }

    /**
     * Takes the largest of four pairAngle values: first and second against side AB, first and
     * third against side AC. The starting floor of 0 keeps the result at 0 or above;
     * isValidTriangle compares it with maxStrictAngle for the loose test.
     */
    protected static float triangleScore(Outline first, Outline second, Outline third) {
        // 首先将altMax声明为一个变量，用于存储当前的最大值。
        float altMax = MathHelper.maxFloat(0.0F,
                TriangleMatcher.pairAngle(first, first.anchor.copy(), second.anchor.copy()));
        // 通过再次调用MathHelper.maxFloat函数，获取替代最大值的更大值。在这里，我们比较altMax与pairAngle函数计算得出的值，以更新altMax为两者中的更大值。
        altMax = MathHelper.maxFloat(altMax,
                TriangleMatcher.pairAngle(second, first.anchor.copy(), second.anchor.copy()));
        // 同样地，将下一个比较值（包括第三个点）加入到最大值的考量之中，以确定最终的maxAngle值。
        float maxAngle = MathHelper.maxFloat(altMax,
                TriangleMatcher.pairAngle(first, first.anchor.copy(), third.anchor.copy()));
        // 最后，我们将最后一个比较值加入到最大值的考量之中，以确定所有比较值中的最大值。
        // 并通过对这些比较值进行比较，获得最终的最大值。
        return MathHelper.maxFloat(maxAngle,
                TriangleMatcher.pairAngle(third, first.anchor.copy(), third.anchor.copy()));
    }

    /**
     * Accepts a triple when either a strict or a loose test passes. The strict test needs the
     * angle at the corner within minAngle of a right angle, and both leg balance and hypotenuse
     * within minRatio. The loose test allows maxAngle and maxRatio but also needs the outline axes
     * to line up with the sides, through triangleScore.
     */
    protected static boolean isValidTriangle(Outline corner, Outline second, Outline third, MatchThresholds thresholds) {
        // Only triples whose anchors are in counter-clockwise order, as
        // Geometry.isCounterClockwise decides, are considered, so swapping second and third
        // changes the outcome.
        if (!Geometry.isCounterClockwise(corner.anchor, second.anchor, third.anchor)) {
            return false;
        } else {
            // Distance from a right angle in radians; an angle of 80 degrees at the corner gives
            // about 0.1745, which is just at the strict limit.
            double angleError = MathHelper.abs(Math.PI / 2 - Geometry.angleAtVertexAbs(corner.anchor, second.anchor, third.anchor));
            float deviationAB = averageDeviation(corner, second);
            // Adding 1 keeps each distance at 1 or more, so hypotenuseError never divides by zero,
            // even when two anchors coincide.
            float distanceAB = (float) Geometry.distance(corner.anchor, second.anchor) + 1.0F;
            float deviationAC = averageDeviation(corner, third);
            float distanceAC = (float) Geometry.distance(corner.anchor, third.anchor) + 1.0F;
            float distanceBC = (float) Geometry.distance(second.anchor, third.anchor) + 1.0F;
            float maxDeviation = MathHelper.maxFloat(deviationAB, deviationAC);
            // Each leg is divided by the size of its own outline pair, then both are scaled back
            // to the larger size. Legs that only differ because their markers differ in size
            // therefore compare as equal.
            float scaledAB = distanceAB / deviationAB;
            scaledAB *= maxDeviation;
            float scaledAC = distanceAC / deviationAC;
            scaledAC *= maxDeviation;
            // Relative leg mismatch. Scaled legs of 100 and 90 give 10/100 = 0.1, which fails the
            // strict 0.05 limit but passes the loose 0.2 limit.
            float sideError = MathHelper.abs(scaledAB - scaledAC) / MathHelper.maxFloat(scaledAB, scaledAC);
            // Expected third side for a right angle. With legs 100 and 100 it is about 141.42; an
            // actual BC of 140 gives an error of about 0.01.
            float hypotenuse = (float) MathHelper.sqrt(distanceAB * distanceAB + distanceAC * distanceAC);
            float hypotenuseError = MathHelper.abs(hypotenuse - distanceBC) / MathHelper.maxFloat(hypotenuse, distanceBC);
            float score = triangleScore(corner, second, third);
            boolean strictMatch = true;
            if (thresholds.minAngle < angleError) {
                strictMatch = false;
            }

            if (thresholds.minRatio < sideError) {
                strictMatch = false;
            }

            if (thresholds.minRatio < hypotenuseError) {
                strictMatch = false;
            }

            // The loose test does not look at hypotenuseError; it uses the triangleScore bound in
            // its place.
            boolean looseMatch = true;
            if (thresholds.maxAngle < angleError) {
                looseMatch = false;
            }

            if (thresholds.maxRatio < sideError) {
                looseMatch = false;
            }

            if (thresholds.maxStrictAngle < score) {
                looseMatch = false;
            }

            return strictMatch | looseMatch;
        }
    }

    /**
     * Starts from the axes origin of the outline and steps 3/7 of the lineA length along lineA
     * toward `to`. From that point it steps 3/7 of the lineB length along lineB toward `third`.
     * With lineA 14 and lineB 7 the steps are 6 and 3.
     */
    protected static PointF computeApex(Outline outline, PointF from, PointF to, PointF third) {
        PointF result = new PointF(0.0F, 0.0F);
        float factor = 3.0F;
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(outline, from.copy(), to.copy());
        float step = factor * axes.lineA.length;
        step /= 7.0F;
        Line lineA = new Line(axes.lineA.start.toPointF(), axes.lineA.end.toPointF());
        PointF midpoint = ContourUtils.projectPoint(lineA, step, axes.origin.copy(), to.copy(), true).copy();
        step = factor * axes.lineB.length;
        step /= 7.0F;
        Line lineB = new Line(axes.lineB.start.toPointF(), axes.lineB.end.toPointF());
        ContourUtils.projectPoint(lineB, step, midpoint.copy(), third.copy(), true).copy().copyTo(result);
        return result;
    }

    /**
     * Checks one traced path of runs against the expected run length and run count. It fails when
     * the longest run is more than twice runLength, or when the mean run length is off by more
     * than 35 percent. It also fails when the run count misses scale minus 12 by more than 20
     * percent and by more than 3 runs. An empty list fails at once.
     */
    protected static boolean isValidCluster(ObjectList<LineScan.RunSegment> runs, float scale, float runLength,
                                            MatchThresholds thresholds) {
        if (runs.size() <= 0) {
            return false;
        } else {
            float longest = runs.getItem(0).length;
            float shortest = runs.getItem(0).length;
            float total = 0.0F;

            for (int index = 0; index < runs.size(); ++index) {
                LineScan.RunSegment run = runs.getItem(index);
                total += run.length;
                if (longest < run.length) {
                    longest = run.length;
                }

                if (run.length < shortest) {
                    shortest = run.length;
                }
            }

            float average = total / runs.size();
            // The expected number of runs is scale less 12. A scale of 25 expects 13 runs; 10 runs
            // then differ by 3, an error of about 0.23. This still passes, because the difference
            // is not greater than 3.
            scale -= 12.0F;
            float expectedLength = runLength;
            boolean valid = true;
            if (2.0D * expectedLength < longest) {
                valid = false;
            }

            // Relative error of the mean against runLength. A runLength of 4 and a mean of 5.2
            // give 0.3, which is within 0.35.
            float lengthError = MathHelper.abs(average - expectedLength) / expectedLength;
            float count = runs.size();
            float expectedCount = scale;
            float countDifference = MathHelper.abs(count - expectedCount);
            expectedCount = scale;
            float countError = countDifference / expectedCount;
            if (0.35D < lengthError) {
                valid = false;
            }

            if (0.2D < countError && 3.0F < countDifference) {
                valid = false;
            }

            return valid;
        }
    }

    /**
     * True as soon as any traced path passes isValidCluster; an empty path list gives false.
     */
    protected static boolean hasValidCluster(ObjectList<ObjectList<LineScan.RunSegment>> paths, float scale, float runLength,
                                             MatchThresholds thresholds) {
        for (int index = 0; index < paths.size(); ++index) {
            if (isValidCluster(paths.getItem(index), scale, runLength, thresholds)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scores a triple by how many of its two legs show the expected run pattern in the bitmap. It
     * returns 2, 1 or 0. Apex points are computed for each outline toward the other two, and runs
     * are traced from the corner apex to each of the other apexes. The scale and angleB or angleC
     * values from buildAngles set the expected run count and run length. Callers store the result
     * in Transform.rotation.
     */
    protected static int countValidSides(Outline corner, Outline second, Outline third, MatchThresholds thresholds, Bitmap bitmap) {
        PointF cornerApex = computeApex(corner, corner.anchor.copy(), second.anchor.copy(), third.anchor.copy()).copy();
        PointF secondApex = computeApex(second, second.anchor.copy(), corner.anchor.copy(), third.anchor.copy()).copy();
        PointF thirdApex = computeApex(third, third.anchor.copy(), corner.anchor.copy(), second.anchor.copy()).copy();
        ContourUtils.Angles angles = ContourUtils.buildAngles(corner, second, third);
        ObjectList<ObjectList<LineScan.RunSegment>> secondPaths = ContourUtils.traceSegmentPaths(cornerApex.copy(), secondApex.copy(),
                3.0D, bitmap);
        ObjectList<ObjectList<LineScan.RunSegment>> thirdPaths = ContourUtils.traceSegmentPaths(cornerApex.copy(), thirdApex.copy(),
                3.0D, bitmap);
        boolean secondValid = hasValidCluster(secondPaths, angles.scale, angles.angleB, thresholds);
        boolean thirdValid = hasValidCluster(thirdPaths, angles.scale, angles.angleC, thresholds);
        return secondValid & thirdValid ? 2 : (secondValid | thirdValid ? 1 : 0);
    }

    /**
     * Prefers the candidate with more valid sides. On a tie it prefers the one whose legs are
     * closer in length, and on equal ratios the current one is kept. For example, rotations 2 and
     * 1 keep the one with 2, whatever the ratios.
     */
    protected static Transform pickBetterCandidate(Transform current, Transform other) {
        if (current.rotation != other.rotation) {
            return other.rotation < current.rotation ? current : other;
        } else {
            return ratioOfSides(current) <= ratioOfSides(other) ? current : other;
        }
    }

    /**
     * Tries every ordered triple of distinct outlines. With five outlines that is 5*4*3 = 60
     * triples. Each triple that passes isValidTriangle is scored, and only the single best one is
     * returned, or an empty list when none passes.
     */
    protected static ObjectList<Transform> buildSmallTriangles(ObjectList<Outline> outlines, Bitmap bitmap) {
        ObjectList<Transform> result = new ObjectList<>();
        MatchThresholds thresholds = new MatchThresholds();
        ObjectList<Transform> candidates = new ObjectList<>();

        for (int first = 0; first < outlines.size(); ++first) {
            Outline corner = outlines.getItem(first);

            for (int second = 0; second < outlines.size(); ++second) {
                Outline secondOutline = outlines.getItem(second);
                // Outlines are compared by reference, so two distinct objects with equal data
                // still count as different outlines.
                if (secondOutline != corner) {
                    for (int third = 0; third < outlines.size(); ++third) {
                        Outline thirdOutline = outlines.getItem(third);
                        if (thirdOutline != corner && thirdOutline != secondOutline
                                && isValidTriangle(corner, secondOutline, thirdOutline, thresholds)) {
                            Transform candidate = new Transform(corner, secondOutline, thirdOutline);
                            candidate.rotation = countValidSides(corner, secondOutline, thirdOutline, thresholds, bitmap);
                            candidates.addItem(candidate);
                        }
                    }
                }
            }
        }

        if (candidates.size() <= 0) {
            return result;
        } else {
            Transform best = candidates.getItem(0);

            for (int index = 1; index < candidates.size(); ++index) {
                best = pickBetterCandidate(best, candidates.getItem(index));
            }

            result.addItem(best);
            return result;
        }
    }

    /**
     * Finds the entry for an outline by reference identity and returns the first match, or null
     * when the outline has no entry.
     */
    protected static TargetWeight findTarget(ObjectList<TargetWeight> weights, Outline target) {
        for (int index = 0; index < weights.size(); ++index) {
            if (weights.getItem(index).target == target) {
                return weights.getItem(index);
            }
        }

        return null;
    }

    /**
     * Keeps one entry per outline holding the largest weight given to it so far; a repeated
     * outline with a lower weight leaves the entry unchanged.
     */
    protected static void addWeight(ObjectList<TargetWeight> weights, Outline target, int weight) {
        TargetWeight entry = findTarget(weights, target);
        if (null == entry) {
            weights.addItem(new TargetWeight(target, weight));
        } else {
            entry.weight = MathHelper.maxInt(weight, entry.weight);
        }
    }

    /**
     * Despite its name, returns the largest weight found among the origin, axisX and axisY
     * entries, or 0 when none of the three has an entry.
     */
    protected static int sumWeights(ObjectList<TargetWeight> weights, Transform candidate) {
        int result = 0;
        TargetWeight entry = findTarget(weights, candidate.origin);
        if (null != entry) {
            result = MathHelper.maxInt(result, entry.weight);
        }

        entry = findTarget(weights, candidate.axisX);
        if (null != entry) {
            result = MathHelper.maxInt(result, entry.weight);
        }

        entry = findTarget(weights, candidate.axisY);
        if (null != entry) {
            result = MathHelper.maxInt(result, entry.weight);
        }

        return result;
    }

    /**
     * Picks the best triangle for each corner outline in turn, in the same way as
     * buildSmallTriangles. It then drops any best triangle that shares an outline with another
     * best triangle of higher rotation. For example, a triangle with rotation 1 that shares an
     * outline with one of rotation 2 gets a weight of 2 and is dropped. Triangles with equal
     * rotation are all kept.
     */
    protected static ObjectList<Transform> buildLargeTriangles(ObjectList<Outline> outlines, Bitmap bitmap) {
        ObjectList<Transform> bestPerCorner = new ObjectList<>();
        MatchThresholds thresholds = new MatchThresholds();

        for (int first = 0; first < outlines.size(); ++first) {
            Outline corner = outlines.getItem(first);
            ObjectList<Transform> candidates = new ObjectList<>();

            for (int second = 0; second < outlines.size(); ++second) {
                Outline secondOutline = outlines.getItem(second);
                if (secondOutline != corner) {
                    for (int third = 0; third < outlines.size(); ++third) {
                        Outline thirdOutline = outlines.getItem(third);
                        if (thirdOutline != corner && thirdOutline != secondOutline
                                && isValidTriangle(corner, secondOutline, thirdOutline, thresholds)) {
                            Transform candidate = new Transform(corner, secondOutline, thirdOutline);
                            candidate.rotation = countValidSides(corner, secondOutline, thirdOutline, thresholds, bitmap);
                            candidates.addItem(candidate);
                        }
                    }
                }
            }

            if (candidates.size() > 0) {
                Transform best = candidates.getItem(0);

                for (int index = 1; index < candidates.size(); ++index) {
                    best = pickBetterCandidate(best, candidates.getItem(index));
                }

                bestPerCorner.addItem(best);
            }
        }

        // Each outline's weight becomes the highest rotation of any per-corner best triangle that
        // contains it.
        ObjectList<TargetWeight> weights = new ObjectList<>();

        for (int index = 0; index < bestPerCorner.size(); ++index) {
            Transform candidate = bestPerCorner.getItem(index);
            addWeight(weights, candidate.origin, candidate.rotation);
            addWeight(weights, candidate.axisX, candidate.rotation);
            addWeight(weights, candidate.axisY, candidate.rotation);
        }

        ObjectList<Transform> candidates = bestPerCorner;
        ObjectList<Transform> result = new ObjectList<>();

        for (int index = 0; index < candidates.size(); ++index) {
            Transform candidate = candidates.getItem(index);
            // A candidate survives only if none of its outlines reached a higher weight than its
            // own rotation.
            if (sumWeights(weights, candidate) <= candidate.rotation) {
                result.addItem(candidate);
            }
        }

        return result;
    }

    /**
     * Builds and refines candidate triangles. More than 200 outlines throws, since the triple loop
     * grows with the cube of the count; 200 outlines already mean 200*199*198 = 7,880,400 ordered
     * triples. Fewer than three outlines gives an empty list. Three to five outlines use the
     * single-best search, and six or more use the per-corner search.
     */
    protected static ObjectList<Transform> buildCandidates(ObjectList<Outline> outlines, Bitmap bitmap) {
        ObjectList<Transform> candidates = new ObjectList<>();
        if (200 < outlines.size()) {
            throw new InvalidOperationException2("Too much targets to proceed");
        } else if (outlines.size() < 3) {
            return candidates;
        } else {
            if (3 <= outlines.size() && outlines.size() <= 5) {
                candidates = buildSmallTriangles(outlines, bitmap);
            }

            if (6 <= outlines.size()) {
                candidates = buildLargeTriangles(outlines, bitmap);
            }

            // refineCandidate replaces ends on the Outline objects themselves. Candidates that
            // share an outline therefore see the ends left by earlier refinements, and the list
            // order decides which refinement applies first.
            for (int index = 0; index < candidates.size(); ++index) {
                Transform candidate = candidates.getItem(index);
                candidate.mirrored = ContourUtils.isValidTriangle(candidate);
                refineCandidate(candidate, bitmap);
            }

            return candidates;
        }
    }

    /**
     * Works like computeApex but steps half of each axis length, since 3.5/7 = 0.5. A lineA of 14
     * gives a first step of 7. Both projections aim at `to` and pass false to projectPoint. When
     * useGivenLines is true, the supplied lines replace the outline's own axis lines, but the step
     * lengths still come from the outline's axes.
     */
    protected static PointF computeApexPoint(Outline outline, PointF from, PointF to, Line lineA, Line lineB,
                                             boolean useGivenLines) {
        PointF result = new PointF(0.0F, 0.0F);
        float factor = 3.5F;
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(outline, from.copy(), to.copy());
        float step = factor * axes.lineA.length;
        step /= 7.0F;
        Line line = null;
        if (useGivenLines) {
            line = lineA;
        } else {
            line = new Line(axes.lineA.start.toPointF(), axes.lineA.end.toPointF());
        }

        PointF midpoint = ContourUtils.projectPoint(line, step, axes.origin.copy(), to.copy(),
                false).copy();
        step = factor * axes.lineB.length;
        step /= 7.0F;
        if (useGivenLines) {
            line = lineB;
        } else {
            line = new Line(axes.lineB.start.toPointF(), axes.lineB.end.toPointF());
        }

        ContourUtils.projectPoint(line, step, midpoint.copy(), to.copy(), false)
                .copy().copyTo(result);
        return result;
    }

    /**
     * Retraces one end of an outline from its anchor along the from-to direction. The reach is 0.7
     * of the lineA length plus 2, so a lineA of 10 reaches 9. When tracing finds nothing the
     * outline is left unchanged.
     */
    protected static void refineSide(Outline outline, PointF from, PointF to, Bitmap bitmap) {
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(outline, from.copy(), to.copy());
        Line direction = new Line(from, to);
        float reach = axes.lineA.length * 0.7F + 2.0F;
        Pivot traced = (new NodeContainer(new NodeContainer.Options())).trace(outline.anchor.copy(), direction.getCoefB(),
                reach, bitmap);
        if (null == traced) {
            return;
        }

        // Identity comparison decides which end is replaced: primaryEnd when lineA is that same
        // object, otherwise secondaryEnd.
        if (axes.lineA == outline.primaryEnd) {
            outline.primaryEnd = traced;
        } else {
            outline.secondaryEnd = traced;
        }
    }

    /**
     * Finds a point on the line from the outline anchor toward `target`. It projects 100 units
     * along the placement's start and end point lines to get two direction points. It takes the
     * supplement of the angle between them at the anchor, and combines that angle with half the
     * startLine and endLine lengths through Geometry.lawOfCosines. The result gives the distance
     * to step toward the target.
     */
    protected static PointF computeSidePoint(Outline outline, PointF target, Line lineA, Line lineB, boolean mirrored) {
        ContourUtils.Placement placement = ContourUtils.buildPlacement(outline, lineA, lineB, mirrored);
        Line towardTarget = new Line(outline.anchor, target);
        PointF startProjection = ContourUtils.projectPoint(placement.startPoints, 100.0D, outline.anchor.copy(), target.copy(),
                false).copy();
        PointF endProjection = ContourUtils.projectPoint(placement.endPoints, 100.0D, outline.anchor.copy(), target.copy(),
                false).copy();
        double angle = Math.PI - Geometry.angleAtVertexAbs(outline.anchor, startProjection, endProjection);
        double distance = Geometry.lawOfCosines(placement.startLine.length / 2.0D, placement.endLine.length / 2.0D,
                angle);
        return ContourUtils.projectPoint(towardTarget, distance, outline.anchor.copy(), target.copy(),
                false).copy();
    }

    /**
     * The origin is refined toward both other anchors, and each of the other two toward the
     * origin. Each call can replace either end of its outline, so the second origin call may
     * overwrite an end set by the first.
     */
    protected static void refineCandidate(Transform candidate, Bitmap bitmap) {
        refineSide(candidate.origin, candidate.origin.anchor.copy(), candidate.axisX.anchor.copy(), bitmap);
        refineSide(candidate.origin, candidate.origin.anchor.copy(), candidate.axisY.anchor.copy(), bitmap);
        refineSide(candidate.axisX, candidate.axisX.anchor.copy(), candidate.origin.anchor.copy(), bitmap);
        refineSide(candidate.axisY, candidate.axisY.anchor.copy(), candidate.origin.anchor.copy(), bitmap);
    }

    /**
     * Builds the corner points of the candidate. The opposite corner is where a line through axisX
     * parallel to the origin-Y side meets a line through axisY parallel to the origin-X side; it
     * is PointF.EMPTY when the lines do not meet. The origin, X and Y points are then placed by
     * computeApexPoint and computeSidePoint. The far corner comes from two more edge lines.
     */
    protected static void computeCenter(Transform candidate) {
        Line originToX = new Line(candidate.origin.anchor.copy(), candidate.axisX.anchor.copy());
        Line originToY = new Line(candidate.origin.anchor.copy(), candidate.axisY.anchor.copy());
        Line throughX = Geometry.lineFromAngle2(originToY.getCoefB(), candidate.axisX.anchor.copy());
        Line throughY = Geometry.lineFromAngle2(originToX.getCoefB(), candidate.axisY.anchor.copy());
        PointF oppositeCorner = Geometry.intersectLinesOrDefault(throughX, throughY, PointF.EMPTY.copy())
                .copy();
        PointF originPoint = computeApexPoint(candidate.origin, candidate.origin.anchor.copy(), oppositeCorner.copy(), originToX, originToY,
                candidate.mirrored).copy();
        PointF xPoint = computeSidePoint(candidate.axisX, candidate.axisY.anchor.copy(), originToX, originToY, candidate.mirrored)
                .copy();
        PointF yPoint = computeSidePoint(candidate.axisY, candidate.axisX.anchor.copy(), originToY, originToX, candidate.mirrored)
                .copy();
        Line edgeFromX = null;
        Line edgeFromY = null;
        // When mirrored, the far edges run parallel to the anchor-to-anchor sides. Otherwise they
        // follow the lineB axis of the axisX and axisY outlines.
        if (candidate.mirrored) {
            edgeFromX = Geometry.lineFromAngle2(originToY.getCoefB(), xPoint.copy());
            edgeFromY = Geometry.lineFromAngle2(originToX.getCoefB(), yPoint.copy());
        } else {
            ContourUtils.Axes xAxes = ContourUtils.buildOrientedAxesFromPoints(candidate.axisX, candidate.origin.anchor.copy(),
                    candidate.axisX.anchor.copy());
            ContourUtils.Axes yAxes = ContourUtils.buildOrientedAxesFromPoints(candidate.axisY, candidate.axisY.anchor.copy(),
                    candidate.origin.anchor.copy());
            Line xLine = new Line(xAxes.lineB.start.toPointF(), xAxes.lineB.end.toPointF());
            Line yLine = new Line(yAxes.lineB.start.toPointF(), yAxes.lineB.end.toPointF());
            edgeFromX = Geometry.lineFromAngle2(xLine.getCoefB(), xPoint.copy());
            edgeFromY = Geometry.lineFromAngle2(yLine.getCoefB(), yPoint.copy());
        }

        PointF farCorner = Geometry.intersectLinesOrDefault(edgeFromX, edgeFromY, PointF.EMPTY.copy())
                .copy();
        // copyTo writes into the existing point objects, so minCorner, maxCorner and topLeft must
        // already hold points. topRight gets a new point shifted by half a unit on both axes.
        originPoint.copyTo(candidate.minCorner);
        xPoint.copyTo(candidate.maxCorner);
        yPoint.copyTo(candidate.topLeft);
        candidate.topRight = new PointF(farCorner.getX() - 0.5F, farCorner.getY() - 0.5F);
    }

    /**
     * Returns the longer origin leg divided by the shorter one, so the result is at least 1. Legs
     * of 30 and 20 give 1.5. A zero-length leg gives Infinity by float division.
     */
    protected static float ratioOfSides(Transform candidate) {
        float sideX = (float) Geometry.distance(candidate.origin.anchor.copy(),
                candidate.axisX.anchor.copy());
        float sideY = (float) Geometry.distance(candidate.origin.anchor.copy(),
                candidate.axisY.anchor.copy());
        return sideX > sideY ? sideX / sideY : sideY / sideX;
    }

    /**
     * Looks for a matching region in the bitmap near the topRight corner, on the diagonal toward
     * minCorner. It returns the found region whose anchor lies nearest an expected point, or null
     * when the search area is empty or nothing matches.
     */
    protected static ContourUtils.Region findAnchor(Transform candidate, Bitmap bitmap) {
        ContourUtils.Region result = null;
        float spanFactor = 10.0F;
        float limitFactor = 0.5F;
        ContourUtils.Angles angles = ContourUtils.buildAngles(candidate.origin, candidate.axisX, candidate.axisY);
        float diagonal = (float) Geometry.distance(candidate.minCorner, candidate.topRight);
        diagonal += 1.0F;
        // Search distance from the corner: with angleB 3 and angleC 4 it is sqrt(30^2 + 40^2) =
        // 50. It is capped at half the diagonal, so a diagonal of 80 (81 after the +1) cuts it to
        // 40.5.
        float span = (float) MathHelper.sqrt(MathHelper.pow(angles.angleB * spanFactor, 2.0D)
                + MathHelper.pow(angles.angleC * spanFactor, 2.0D));
        if (limitFactor * diagonal < span) {
            span = limitFactor * diagonal;
        }

        Line diagonalLine = new Line(candidate.minCorner, candidate.topRight);
        PointF farPoint = ContourUtils.projectPoint(diagonalLine, span, candidate.topRight.copy(), candidate.minCorner.copy(),
                true).copy();
        PointF halfPoint = ContourUtils.projectPoint(diagonalLine, span / 2.0D, candidate.topRight.copy(),
                candidate.minCorner.copy(), false).copy();
        PointF cornerPoint = candidate.topRight.copy();
        // The expected point uses the same formula with 6.5 in place of 10. Values of 3 and 4 give
        // sqrt(19.5^2 + 26^2) = 32.5 from the corner.
        PointF expectedPoint = ContourUtils.projectPoint(diagonalLine,
                MathHelper.sqrt(MathHelper.pow(angles.angleB * 6.5D, 2.0D) + MathHelper.pow(angles.angleC * 6.5D, 2.0D)),
                candidate.topRight.copy(), candidate.minCorner.copy(), true).copy();
        ObjectList searchPoints = new ObjectList();
        searchPoints.addItem(Geometry.toIntPoint(farPoint));
        searchPoints.addItem(Geometry.toIntPoint(halfPoint));
        // The search box spans the far and half-way points, passed through ImageCropper.findBounds
        // with the bitmap. A box of zero width or height ends the search with null.
        Rect searchBounds = ImageCropper.findBounds(bitmap, (new Hull(searchPoints)).getBounds().copy());
        if (searchBounds.getWidth() > 0 && searchBounds.getHeight() > 0) {
            ObjectList acceptPoints = new ObjectList();
            acceptPoints.addItem(Geometry.toIntPoint(farPoint));
            acceptPoints.addItem(Geometry.toIntPoint(cornerPoint));
            // Found regions are kept only if their anchor lies in this second box, which spans the
            // far point and the corner itself.
            Rect acceptBounds = ImageCropper.findBounds(bitmap, (new Hull(acceptPoints)).getBounds().copy());

            Bitmap smoothed = ImageSmoother.smooth(ImageCropper.crop(bitmap, searchBounds.copy()), 0.05F,
                    IntBits.roundToDigits(Double.valueOf((angles.angleB + angles.angleC) * 2.0D + 0.5), 14));
            float totalWidth = 0.0F;
            float totalHeight = 0.0F;
            Rect bounds = candidate.origin.context.getBounds().copy();
            totalWidth += bounds.getWidth();
            totalHeight += bounds.getHeight();
            candidate.axisX.context.getBounds().copyTo(bounds);
            totalWidth += bounds.getWidth();
            totalHeight += bounds.getHeight();
            candidate.axisY.context.getBounds().copyTo(bounds);
            totalWidth += bounds.getWidth();
            totalHeight += bounds.getHeight();
            // Dividing the summed widths of the three outlines by 21 equals their mean width
            // divided by 7. Three widths of 14 give a module width of 2.
            float moduleWidth = totalWidth / 21.0F;
            float moduleHeight = totalHeight / 21.0F;
            // The crop origin is passed in with the smoothed crop for matching.
            ObjectList<ContourUtils.Region> regions = ContourUtils.findMatchingRegions(new Point2(searchBounds.getX(), searchBounds.getY()),
                    smoothed, moduleWidth, moduleHeight);
            ObjectList<ContourUtils.Region> inside = new ObjectList<ContourUtils.Region>();

            for (int index = 0; index < regions.size(); ++index) {
                ContourUtils.Region region = regions.getItem(index);
                if (acceptBounds.contains(Geometry.toIntPoint(region.anchor))) {
                    inside.addItem(region);
                }
            }

            ObjectList<ContourUtils.Region> matches = new ObjectList<ContourUtils.Region>();
            matches.addRange(inside);
            if (0 < matches.size()) {
                ContourUtils.Region nearest = matches.getItem(0);
                double nearestDistance = Geometry.distance(nearest.anchor, expectedPoint);

                // The strict comparison keeps the earliest region when two are equally near the
                // expected point.
                for (int index = 0; index < matches.size(); ++index) {
                    ContourUtils.Region match = matches.getItem(index);
                    double matchDistance = Geometry.distance(match.anchor, expectedPoint);
                    if (matchDistance < nearestDistance) {
                        nearest = match;
                        nearestDistance = matchDistance;
                    }
                }

                result = nearest;
            }

            return result;
        } else {
            return null;
        }
    }

    /**
     * On success the found region's anchor becomes bottomLeft and flipped is set; on failure the
     * candidate is left unchanged.
     */
    protected static boolean tryAssignAnchor(Transform candidate, Bitmap bitmap) {
        ContourUtils.Region region = findAnchor(candidate, bitmap);
        if (region == null) {
            return false;
        } else {
            candidate.bottomLeft = region.anchor;
            candidate.flipped = true;
            return true;
        }
    }

    /**
     * The two side lines are built from the outline anchors, not from the corner points that
     * computeCenter set. The lasting effect on the candidate comes from tryAssignAnchor.
     */
    protected static void refineWithAnchor(Transform candidate, Bitmap bitmap) {
        Line originToX = new Line(candidate.origin.anchor, candidate.axisX.anchor);
        Line originToY = new Line(candidate.origin.anchor, candidate.axisY.anchor);
        if (tryAssignAnchor(candidate, bitmap)) {
            computeSidePoint(candidate.origin, candidate.bottomLeft.copy(), originToY, originToX, candidate.mirrored)
                    .copy();
        }

    }

    /**
     * computeCenter must run before refineWithAnchor, because findAnchor reads the minCorner and
     * topRight points that computeCenter writes.
     */
    protected static void refineCandidates(ObjectList<Transform> candidates, Bitmap bitmap) {
        for (int index = 0; index < candidates.size(); ++index) {
            Transform candidate = candidates.getItem(index);
            computeCenter(candidate);
            refineWithAnchor(candidate, bitmap);
        }
    }

    /**
     * Public entry point. It builds and refines candidates, then keeps only those whose topLeft,
     * maxCorner, minCorner and topRight coordinates are all no greater than the limit.
     */
    public static ObjectList<Transform> findTriangles(ObjectList<Outline> outlines, Bitmap bitmap) {
        ObjectList<Transform> candidates = buildCandidates(outlines, bitmap);
        refineCandidates(candidates, bitmap);
        ObjectList<Transform> result = new ObjectList<>();

        for (int index = 0; index < candidates.size(); ++index) {
            // The limit is taken from IntBits.roundToDigits of 1.0E7 with 14 digits, and each of
            // the eight coordinates is compared with it.
            int limit = IntBits.roundToDigits(1.0E7D, 14);
            if (!(candidates.getItem(index).topLeft.getX() > limit)
                    && !(candidates.getItem(index).topLeft.getY() > limit)
                    && !(candidates.getItem(index).maxCorner.getX() > limit)
                    && !(candidates.getItem(index).maxCorner.getY() > limit)
                    && !(candidates.getItem(index).minCorner.getX() > limit)
                    && !(candidates.getItem(index).minCorner.getY() > limit)
                    && !(candidates.getItem(index).topRight.getX() > limit)
                    && !(candidates.getItem(index).topRight.getY() > limit)) {
                result.addItem(candidates.getItem(index));
            }
        }

        return result;
    }

    /**
     * Links one outline, by reference, to the highest rotation of any per-corner best triangle
     * that contains it.
     */
    protected static class TargetWeight {
        public Outline target = null;
        public int weight = 0;

        public TargetWeight(Outline target, int weight) {
            this.target = target;
            this.weight = weight;
        }
    }

    /**
     * Angle limits are in radians; a fresh instance is made for each search, so changing these
     * defaults changes every search.
     */
    protected static class MatchThresholds {
        /**
         * Strict angle limit: pi/18, or 10 degrees from a right angle.
         */
        public float minAngle = 0.17453292F;
        /**
         * Strict limit for both the leg mismatch and the hypotenuse error: 5 percent.
         */
        public float minRatio = 0.05F;
        /**
         * Loose angle limit: pi/3, or 60 degrees from a right angle.
         */
        public float maxAngle = 1.0471976F;
        /**
         * Loose limit for the leg mismatch only: 20 percent.
         */
        public float maxRatio = 0.2F;
        /**
         * Loose limit on triangleScore: pi/15, or 12 degrees of turn between an outline axis and a
         * side.
         */
        public float maxStrictAngle = 0.20943952F;
    }
}
