/*
 * Lays out a node's free children at evenly spaced angles on a circular arc and then searches for
 * a radius at which the children just stop or just start colliding. layoutChildren builds an
 * ArcSegment from the PathSettings angles to get a starting radius and one sample angle per child.
 * It places a rectangle per child through pointOnCircle and then moves the radius in 2% steps,
 * testing each layout with hasCollision. After that it moves the children into a frame with the
 * union's top-left at the origin and applies per-node shifts through applyShift. If the union is
 * larger than the available size it scales the whole node down and returns false; otherwise it
 * applies the offsets and records the diameter and the centre.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.odf.reflection.ObjectFactory;
import com.belvovio.signature.internal.chart.layout.odf.reflection.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

class ArcPathLayout extends LayoutAlgorithm {
    // Registers factories so that arrays of these value types can be created.
    static {
        TypeHelper.registerFactory(RectangleD.class, new ObjectFactory() {
            public RectangleD newRectangle() {
                return new RectangleD();
            }

            @Override
            public Object create() {
                return newRectangle();
            }
        });
        TypeHelper.registerFactory(DoublePoint.class, new ObjectFactory() {
            public DoublePoint newPoint() {
                return new DoublePoint();
            }

            @Override
            public Object create() {
                return newPoint();
            }
        });
    }

    @Override
    public boolean isUnset() {
        return true;
    }

    @Override
    public void adjustChild(LayoutNode2 layoutNode2, double factor) {
        // Scales by the same keys, 29 and 30, that layoutChildren reads as spacing values.
        layoutNode2.scaleAll(factor, 29, 30);
    }

    @Override
    public boolean layoutChildren(LayoutNode2 layoutNode2) {
        double currentRadius;
        PathSettings settings = getSettings();
        GenericList<LayoutNode2> freeChildren = layoutNode2.getFreeChildren();
        int size = freeChildren.size();
        if (size != 0) {
            // PathSettings reduces sweeps modulo 360, so an input of 360 arrives as 0. A sweep of
            // 0 is therefore restored here as a full circle.
            double sweepAngle = settings.getSweepAngle() == 0.0d ? 360.0d : settings.getSweepAngle();
            // The start angle is already in (-360, 360) after the modulo in PathSettings, so this
            // maps it into [0, 360). For example, -90 becomes 270.
            double startAngle = settings.getStartAngle() < 0.0d ? 360.0d + settings.getStartAngle() : settings.getStartAngle();
            // The computed values under keys 61 and 15 are the space available. They are used for
            // the ArcSegment radius and for every fit test below.
            double width = layoutNode2.getComputed(61);
            double height = layoutNode2.getComputed(15);
            ArcSegment arcSegment = new ArcSegment(width, height, startAngle, sweepAngle, settings.isFromNode());
            double radius = arcSegment.getRadius();
            boolean allCircles = true;
            double defaultSpacing = layoutNode2.getComputed(29);
            // This one-element array is an out parameter; sampleAngles writes the angle step
            // between neighbouring samples into it.
            double[] angleStep = new double[1];
            // With fromNode, the first sample is NaN. pointOnCircle turns NaN into a zero vector,
            // so child 0 is placed at the centre rather than on the arc.
            double[] sampleAngles = arcSegment.sampleAngles(size, settings.isFromNode(), angleStep);
            double step = angleStep[0];
            double[] spacings = new double[size];
            RectangleD[] bounds = (RectangleD[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(RectangleD.class), size));
            for (int i = 0; i < size; i++) {
                boolean isCircle = false;
                LayoutNode2 child = (LayoutNode2) freeChildren.get_Item(i);
                // A child counts as circular only when its shape type is 35. allCircles stays true
                // only if every child qualifies, and it then switches every collision test to the
                // circle-based check.
                if (child.getMetrics().getShape() != null && child.getMetrics().getShape().getShapeType() == 35) {
                    isCircle = true;
                }
                allCircles &= isCircle;
                // A child's own value under key 29 takes priority over the parent's value as its
                // spacing.
                spacings[i] = child.hasValue(29) ? child.getComputed(29) : defaultSpacing;
                SizeF childSize = sizeOf(child).copy();
                bounds[i] = new RectangleD(pointOnCircle(sampleAngles[i]).copy(), radius, childSize.getWidth(), childSize.getHeight());
            }
            if (settings.isFromNode()) {
                LayoutNode2 firstChild = (LayoutNode2) freeChildren.get_Item(0);
                // With fromNode, the centre child's spacing comes from key 30 instead.
                // hasCollision uses spacings[0] only for checks between the centre child and the
                // others.
                spacings[0] = firstChild.hasValue(30) ? firstChild.getComputed(30) : layoutNode2.getComputed(30);
            }
            // With a single child there is nothing to collide with, so the radius from ArcSegment
            // is kept unchanged.
            if (size > 1) {
                // Grow or shrink the radius until the collision state changes or the nodes no longer fit.
                boolean collided = hasCollision(bounds, spacings, allCircles);
                // A layout that collides grows the radius by 2% per step and one that does not
                // shrinks it. For example, a colliding radius of 100 tries 102, then 104.04, and
                // so on.
                double nextRadius = collided ? radius * 1.02d : radius * 0.98d;
                while (true) {
                    currentRadius = nextRadius;
                    // The fit test runs on the rectangles placed at the previous radius, before
                    // they are rebuilt below. The 1e-5 floor ends a shrinking search that never
                    // collides.
                    if (currentRadius <= 1.0E-5d || isLessThanOne(scaleFactor(new RectangleD(SystemArray.asGenericList(bounds)), width, height))) {
                        break;
                    }
                    for (int i = 0; i < size; i++) {
                        SizeF childSize = sizeOf((LayoutNode2) freeChildren.get_Item(i)).copy();
                        bounds[i] = new RectangleD(pointOnCircle(sampleAngles[i]).copy(), currentRadius, childSize.getWidth(), childSize.getHeight());
                    }
                    boolean stillCollided = hasCollision(bounds, spacings, allCircles);
                    // A growing search ends at the first radius without a collision. A shrinking
                    // search ends at the first radius that collides.
                    if (stillCollided != collided) {
                        break;
                    }
                    nextRadius = stillCollided ? currentRadius * 1.02d : currentRadius * 0.98d;
                }
                // The radius is taken from the loop even when the loop ended on the floor or the
                // fit test.
                radius = currentRadius;
            }
            // The union of all child rectangles becomes the node's size. Its top-left corner is
            // then moved to the origin by shift.
            RectangleD union = new RectangleD(SystemArray.asGenericList(bounds));
            ConnectionSite metrics = layoutNode2.getMetrics();
            metrics.setWidth(union.getWidth());
            metrics.setHeight(union.getHeight());
            Vector2D shift = new Vector2D(-union.getX(), -union.getY());
            // The scale is capped at 1 and only shrinks the layout. For example, a union 200 wide
            // in a space 150 wide, with enough height, gives 0.75.
            double scale = MathUtils.minDouble(1.0d, scaleFactor(union.copy(), width, height));
            for (int i = 0; i < size; i++) {
                LayoutNode2 child = (LayoutNode2) freeChildren.get_Item(i);
                ConnectionSite childMetrics = child.getMetrics();
                // The offset moves the child from its current position to its arc rectangle, then
                // into the shifted frame.
                double dx = (bounds[i].getX() - childMetrics.getPosition().getX()) + shift.getX();
                double dy = (bounds[i].getY() - childMetrics.getPosition().getY()) + shift.getY();
                if (settings.isAlongPath()) {
                    // With alongPath, each child is turned to follow the arc. For example, a
                    // sample angle of 300 gives 390, which normalizes to 30.
                    childMetrics.setRotation(normalizeAngle(sampleAngles[i] + 90.0d, false));
                }
                childMetrics.translate(dx, dy);
                child.setCap(61, childMetrics.getWidth() * scale);
                child.setCap(15, childMetrics.getHeight() * scale);
                // The last argument is the ratio of all children to free children. The cast
                // happens before the division, so 6 children with 3 free gives 2.0 rather than an
                // integer result.
                applyShift(child, sampleAngles[i], step, radius, shift.copy(), (double) layoutNode2.getChildren().size() / size);
            }
            // This second pass moves each child by half the difference between its target
            // rectangle's size and its current bounds. A target 10 wider moves the child 5 to the
            // right.
            for (int i = 0; i < size; i++) {
                LayoutNode2 child = (LayoutNode2) freeChildren.get_Item(i);
                RectangleD target = bounds[i].copy();
                RectangleD current = child.getMetrics().getBounds().copy();
                double widthDelta = target.getWidth() - current.getWidth();
                double heightDelta = target.getHeight() - current.getHeight();
                if (widthDelta != 0.0d || heightDelta != 0.0d) {
                    child.getMetrics().translate(widthDelta / 2.0d, heightDelta / 2.0d);
                }
            }
            metrics.recalculate();
            // When the scale is below one, the spacing keys are scaled as well and pending changes
            // are flushed. The method returns false, and no offsets, diameter or centre are
            // recorded.
            if (isLessThanOne(scale)) {
                layoutNode2.scaleAll(scale, 29, 30);
                layoutNode2.flushPending();
                return false;
            } else {
                applyOffsets(layoutNode2, settings.getXOffset(), settings.getYOffset());
                // Key 12 receives the diameter of the final circle.
                layoutNode2.setCap(12, radius * 2.0d);
                DoublePoint firstCenter = ((LayoutNode2) freeChildren.get_Item(0)).getMetrics().getBounds().getCenter().copy();
                Vector2D firstDirection = pointOnCircle(sampleAngles[0]).copy();
                // The circle centre is recovered by stepping back from the first child's centre
                // along its direction. With fromNode that direction is the zero vector, so the
                // centre equals the first child's centre.
                DoublePoint center = new DoublePoint(firstCenter.getX() - (firstDirection.getX() * radius), firstCenter.getY() - (firstDirection.getY() * radius));
                layoutNode2.getMetrics().setParameter(6, center.getX());
                layoutNode2.getMetrics().setParameter(7, center.getY());
            }
        }
        return true;
    }

    @Override
    public Vector2D computeChildOffset(LayoutNode2 layoutNode2) {
        ConnectionSite metrics = layoutNode2.getMetrics();
        // Parameters 2 and 3 hold the offset written by applyShift. A zero-length vector falls
        // back to the base class offset.
        Vector2D vector2D = new Vector2D(metrics.getParameter(2), metrics.getParameter(3));
        return vector2D.length() == 0.0d ? super.computeChildOffset(layoutNode2) : vector2D;
    }

    // Radius scale and angle increment of a node are given in 1/100000 units.
    private void applyShift(LayoutNode2 layoutNode2, double angle, double angleStep, double radius, Vector2D shift, double childRatio) {
        double radiusFactor;
        ConnectionSite metrics = layoutNode2.getMetrics();
        int radiusScale = layoutNode2.getNodeInfo().getPlacement().getRadiusScale();
        int angleShift = layoutNode2.getNodeInfo().getPlacement().getAngleShift();
        // Only nodes with a nonzero radius scale or angle shift get an offset written to
        // parameters 2 and 3.
        if (radiusScale != 0 || angleShift != 0) {
            SizeF size = sizeOf(layoutNode2).copy();
            if (radiusScale != 0) {
                // For example, a radius scale of 50000 places the node at half the radius.
                radiusFactor = radiusScale / 100000.0d;
            } else {
                radiusFactor = 1.0d;
            }
            if (angleShift != 0) {
                // The shift is a fraction of the angle step, divided by the child ratio. For
                // example, a step of 60, a shift of 50000 and a ratio of 2 gives 60 * 0.5 / 2 = 15
                // degrees.
                angle += angleStep * ((angleShift / 100000.0d) / childRatio);
            }
            RectangleD rectangleD = new RectangleD(pointOnCircle(angle).copy(), radius * radiusFactor, size.getWidth(), size.getHeight());
            // The offset is expressed in the same shifted frame that layoutChildren used for the
            // translations.
            layoutNode2.getMetrics().setParameter(2, (rectangleD.getX() + shift.getX()) - metrics.getPosition().getX());
            layoutNode2.getMetrics().setParameter(3, (rectangleD.getY() + shift.getY()) - metrics.getPosition().getY());
        }
    }

    /**
     * Callers must pass at least two rectangles when fromNode is set, because index 0 is read
     * without a check. Both orders of each pair are tested, because the spacing comes from the
     * first rectangle of the pair. That makes each child's own spacing count.
     */
    private boolean hasCollision(RectangleD[] rectangles, double[] spacings, boolean circles) {
        boolean fromNode = getSettings().isFromNode();
        if (fromNode) {
            double spacing = spacings[0];
            RectangleD first = rectangles[0].copy();
            for (int i = 1; i < rectangles.length; i++) {
                RectangleD other = rectangles[i].copy();
                if (circles) {
                    if (collides(first.copy(), other.copy(), spacing)) {
                        return true;
                    }
                } else if (collidesWithMargin(first.copy(), other.copy(), spacing)) {
                    return true;
                }
            }
        }
        // With fromNode, the centre child was already tested above, so the pairwise pass covers
        // only the children on the arc.
        int start = fromNode ? 1 : 0;
        for (int i = start; i < rectangles.length; i++) {
            RectangleD current = rectangles[i].copy();
            for (int j = start; j < rectangles.length; j++) {
                RectangleD other = rectangles[j].copy();
                if (j != i) {
                    if (circles) {
                        if (collides(current.copy(), other.copy(), spacings[i])) {
                            return true;
                        }
                    } else if (collidesWithMargin(current.copy(), other.copy(), spacings[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean collides(RectangleD first, RectangleD second, double gap) {
        // Two squares, or a negative gap, are treated as circles whose radius is half their larger
        // side. For example, two 20x20 squares with centres 25 apart leave an edge gap of 5, which
        // collides under a gap of 10.
        if (first.getWidth() == first.getHeight() && second.getWidth() == second.getHeight() || gap < 0.0d) {
            return (gapBetween(first.getCenter().copy(), MathUtils.maxDouble(first.getWidth(), first.getHeight()) / 2.0d, second.getCenter().copy(), MathUtils.maxDouble(second.getWidth(), second.getHeight()) / 2.0d) - gap) < 0.0d;
        }
        return isWithinDistance(first.copy(), second.copy(), gap);
    }

    private static boolean isWithinDistance(RectangleD first, RectangleD second, double gap) {
        double nearest = Double.MAX_VALUE;
        // After the 0.5 scaling, each rectangle's width and height act as semi-axes in the ellipse
        // point formula below.
        first.scale(0.5d).copyTo(first);
        second.scale(0.5d).copyTo(second);
        // The second ellipse is sampled once per degree, with the constant converting degrees to
        // radians. Any sample inside the first ellipse is an immediate collision; otherwise the
        // nearest tangent distance is compared with the gap.
        for (int i = 0; i < 360; i++) {
            double radians = i * 0.017453292519943295d;
            DoublePoint point = new DoublePoint((second.getWidth() * MathUtils.cos(radians)) + second.getCenter().getX(), (second.getHeight() * MathUtils.sin(radians)) + second.getCenter().getY());
            if (Geometry.isInsideEllipse(first.copy(), point.copy())) {
                return true;
            }
            DoublePoint tangentPoint = new DoublePoint();
            DoublePoint[] tangentPointOut = {tangentPoint};
            double distance = Geometry.findTangentPoint(new SizeF(first.getWidth(), first.getHeight()), new DoublePoint(point.getX() - first.getCenter().getX(), point.getY() - first.getCenter().getY()), tangentPointOut);
            tangentPointOut[0].copyTo(tangentPoint);
            if (distance < nearest) {
                nearest = distance;
            }
        }
        return nearest < gap;
    }

    private static boolean collidesWithMargin(RectangleD first, RectangleD second, double gap) {
        // A gap larger than half the largest side of either rectangle is checked with the ellipse
        // test instead of the rectangle test.
        if (MathUtils.maxDouble(MathUtils.maxDouble(first.getWidth(), first.getHeight()), MathUtils.maxDouble(second.getWidth(), second.getHeight())) / 2.0d < gap) {
            return isWithinDistance(first.copy(), second.copy(), gap);
        }
        if (gap >= 0.0d) {
            RectangleD intersection = RectangleD.intersectOf(first, second).copy();
            // An overlap counts only when the intersection has nonzero width and height.
            // Rectangles that merely touch along an edge do not collide here.
            if (intersection.getWidth() != 0.0d && intersection.getHeight() != 0.0d) {
                return true;
            }
            // A zero gap needs an actual overlap; only a positive gap also checks the corner
            // distance.
            if (gap > 0.0d && minDistance(first.copy(), second.copy()) <= gap) {
                return true;
            }
        } else {
            RectangleD intersection = RectangleD.intersectOf(first.inflateUniform(gap), second).copy();
            if (intersection.getWidth() != 0.0d && intersection.getHeight() != 0.0d) {
                return true;
            }
        }
        return false;
    }

    private static SizeF sizeOf(LayoutNode2 layoutNode2) {
        // A node whose behavior is a ColumnLayoutProcessor gets this fallback extent for any
        // dimension whose raw size is zero.
        double unitsToDegrees = Geometry.unitsToDegrees(100.0d);
        return new SizeF((layoutNode2.getMetrics().getRawWidth() == 0.0d && TypeHelper.isInstanceOf(layoutNode2.getBehavior(), ColumnLayoutProcessor.class)) ? unitsToDegrees : layoutNode2.getMetrics().getWidth(), (layoutNode2.getMetrics().getRawHeight() == 0.0d && TypeHelper.isInstanceOf(layoutNode2.getBehavior(), ColumnLayoutProcessor.class)) ? unitsToDegrees : layoutNode2.getMetrics().getHeight());
    }

    private static double gapBetween(DoublePoint firstCenter, double firstRadius, DoublePoint secondCenter, double secondRadius) {
        // The result is the distance between the circles' edges. It is negative when they overlap.
        return Geometry.distance(firstCenter.copy(), secondCenter.copy()) - (firstRadius + secondRadius);
    }

    private static double minDistance(RectangleD first, RectangleD second) {
        // The nearest distance starts as the smallest distance between any corner of the first
        // rectangle and any corner of the second. It then takes the distance from each corner of
        // the second rectangle to the edges of the first.
        DoublePoint[] corners = first.getCorners();
        DoublePoint[] corners2 = second.getCorners();
        double nearest = Double.MAX_VALUE;
        RectangleD closest = new RectangleD();
        for (DoublePoint corner : corners) {
            for (DoublePoint corner2 : corners2) {
                RectangleD span = new RectangleD(corner.copy(), corner2.copy());
                if (nearest > span.getDiagonal()) {
                    nearest = span.getDiagonal();
                    span.copyTo(closest);
                }
            }
        }
        for (DoublePoint corner2 : corners2) {
            double distanceToPolygon = distanceToPolygon(second.copy(), corner2.copy(), corners);
            if (distanceToPolygon < nearest) {
                nearest = distanceToPolygon;
            }
        }
        return nearest;
    }

    private static double distanceToPolygon(RectangleD sideTest, DoublePoint point, DoublePoint[] polygon) {
        boolean intersects;
        GenericList<ByteOffset2D> edgesAt = sideTest.getEdgesAt(point.getX(), point.getY());
        DoublePoint[] rayEnds = (DoublePoint[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(DoublePoint.class), edgesAt.size()));
        // One ray is built from the point for each edge offset returned by getEdgesAt.
        for (int i = 0; i < edgesAt.size(); i++) {
            rayEnds[i] = new DoublePoint(point.getX() + edgesAt.get_Item(i).getDx(), point.getY() + edgesAt.get_Item(i).getDy());
        }
        double nearest = Double.MAX_VALUE;
        DoublePoint previous = polygon[0].copy();
        // The loop runs to polygon.length so that the closing edge, from the last vertex back to
        // the first, is tested too.
        for (int i = 1; i <= polygon.length; i++) {
            DoublePoint current = (i < polygon.length ? polygon[i] : polygon[0]).copy();
            for (DoublePoint rayEnd : rayEnds) {
                DoublePoint intersection = new DoublePoint();
                DoublePoint[] intersectionOut = {intersection};
                // Only a return value of 1 from segmentIntersection counts as a hit.
                if (Geometry.segmentIntersection(current.copy(), previous.copy(), point.copy(), rayEnd.copy(), intersectionOut) == 1) {
                    intersects = true;
                } else {
                    intersects = false;
                }
                intersectionOut[0].copyTo(intersection);
                if (intersects) {
                    double distance = Geometry.distance(point.copy(), intersection.copy());
                    if (distance < nearest) {
                        nearest = distance;
                    }
                }
            }
            current.copyTo(previous);
        }
        // The result stays at Double.MAX_VALUE when no ray hits any edge.
        return nearest;
    }

    private static double scaleFactor(RectangleD rectangleD, double width, double height) {
        // Each ratio is capped at 1, and the smaller one wins. For example, a 200x100 rectangle in
        // a 150x120 space gives min(0.75, 1) = 0.75.
        return MathUtils.minDouble(MathUtils.minDouble(1.0d, width / rectangleD.getWidth()), MathUtils.minDouble(1.0d, height / rectangleD.getHeight()));
    }

    private static double toRadians(double degrees) {
        return normalizeAngle(degrees, false) * 0.017453292519943295d;
    }

    private static double normalizeAngle(double angle, boolean keepFullTurns) {
        double result;
        if (!keepFullTurns) {
            // Java's % keeps the sign of the dividend, so -390 becomes -30 here and then 330
            // below. With keepFullTurns, 450 stays 450, which sampleSegment relies on when
            // comparing against an end angle past 360.
            angle %= 360.0d;
        }
        if (angle < 0.0d) {
            result = angle + 360.0d;
        } else {
            result = angle;
        }
        return result;
    }

    private static Vector2D pointOnCircle(double angle) {
        // NaN marks the fromNode centre slot, and the zero vector puts that child at the arc's
        // centre.
        if (DoubleUtil.isNaN(angle)) {
            return new Vector2D();
        }
        double radians = toRadians(angle);
        return new Vector2D(MathUtils.cos(radians), MathUtils.sin(radians));
    }

    private PathSettings getSettings() {
        // The layout definition must be a PathSettings; any other type throws a
        // ClassCastException.
        return (PathSettings) getLayoutDefinition();
    }

    /**
     * An ArcSegment holds the arc's start angle, rotated back by 90 degrees, and its sweep. It
     * also holds the radius at which the arc's bounding box on the unit circle fits the available
     * size.
     */
    private static class ArcSegment {
        private double angle;
        private double radius;
        private double sweep;

        public final double getRadius() {
            return this.radius;
        }

        public ArcSegment(double outerRadiusX, double outerRadiusY, double startAngleDegrees, double sweepAngleDegrees, boolean isFrom) {
            // The start is rotated back by 90 degrees, so a setting of 0 becomes 270.
            this.angle = startAngleDegrees - 90.0d;
            if (this.angle < 0.0d) {
                this.angle += 360.0d;
            }
            this.sweep = sweepAngleDegrees;
            RectangleD copy = buildPolygon(sampleSegment(this.angle, this.sweep), isFrom).copy();
            // A zero extent of the bounding box is replaced by 1 to avoid a division by zero. For
            // a full circle, sampleSegment returns a single angle, buildPolygon then returns a
            // zero rectangle, and the radius becomes min(width, height).
            this.radius = MathUtils.minDouble(outerRadiusX / (copy.getWidth() != 0.0d ? copy.getWidth() : 1.0d), outerRadiusY / (copy.getHeight() != 0.0d ? copy.getHeight() : 1.0d));
        }

        public final double[] sampleAngles(int count, boolean isFrom, double[] sampleStep) {
            double end;
            double step;
            double start = this.angle;
            if (this.sweep > 0.0d) {
                end = start + this.sweep;
            } else {
                // A negative sweep is converted to the equivalent positive span that ends at the
                // original start. The order of the samples is reversed further down.
                start = ArcPathLayout.normalizeAngle(this.sweep + start, false);
                end = start - this.sweep;
            }
            int sampleCount = isFrom ? count - 1 : count;
            GenericList angles = new GenericList();
            if (isFrom) {
                angles.addItem(Double.NaN);
            }
            if (sampleCount > 0) {
                double span = end - start;
                // A full turn or a single sample divides by the count so that no angle repeats.
                // Otherwise the first and last samples land on the arc's ends. For example, a
                // start of 270 with a sweep of 180 and 3 samples gives a step of 90 and the angles
                // 270, 0 and 90.
                if (MathUtils.abs(this.sweep) == 360.0d || sampleCount == 1) {
                    step = span / sampleCount;
                } else {
                    step = span / (sampleCount - 1);
                }
                sampleStep[0] = step;
                for (int i = 0; i < sampleCount; i++) {
                    angles.addItem(ArcPathLayout.normalizeAngle(start, false));
                    start += sampleStep[0];
                }
                if (this.sweep < 0.0d) {
                    double[] reversed = new double[angles.size()];
                    int index = 0;
                    if (isFrom) {
                        reversed[0] = ((Double) angles.get_Item(0)).doubleValue();
                        index = 1;
                    }
                    // For a sweep of exactly -360, the first sample stays in place and only the
                    // rest are reversed.
                    if (this.sweep == -360.0d) {
                        reversed[index] = ((Double) angles.get_Item(index)).doubleValue();
                        index++;
                    }
                    int source = reversed.length - 1;
                    for (int i = index; i < reversed.length; i++) {
                        reversed[i] = ((Double) angles.get_Item(source)).doubleValue();
                        source--;
                    }
                    return reversed;
                }
            } else {
                // When fromNode leaves no samples, as with a single child, the step is 0 and the
                // array holds only the NaN slot.
                sampleStep[0] = 0.0d;
            }
            return ArrayHelper.listToDoubleArray(angles);
        }

        private static RectangleD buildPolygon(double[] angles, boolean anyWay) {
            RectangleD rectangleD = new RectangleD(0.0d, 0.0d, 0.0d, 0.0d);
            Vector2D previous = new Vector2D(MathUtils.cos(ArcPathLayout.toRadians(angles[0])), MathUtils.sin(ArcPathLayout.toRadians(angles[0])));
            new Vector2D();
            for (int i = 1; i < angles.length; i++) {
                Vector2D current = new Vector2D(MathUtils.cos(ArcPathLayout.toRadians(angles[i])), MathUtils.sin(ArcPathLayout.toRadians(angles[i])));
                // When anyWay is false, the first box replaces the zero rectangle at the origin
                // instead of being merged into it.
                if (i != 1 || anyWay) {
                    RectangleD.unionOf(rectangleD, new RectangleD(previous.getX(), previous.getY(), current.getX(), current.getY())).copyTo(rectangleD);
                } else {
                    rectangleD = new RectangleD(previous.getX(), previous.getY(), current.getX(), current.getY());
                }
                current.copyTo(previous);
            }
            return rectangleD;
        }

        // Collects the start angle and the quadrant boundaries the arc passes.
        private static double[] sampleSegment(double startAngleDegrees, double sweepAngleDegrees) {
            double end;
            if (sweepAngleDegrees == 360.0d) {
                return new double[]{startAngleDegrees};
            }
            double current = startAngleDegrees;
            GenericList angles = new GenericList();
            if (sweepAngleDegrees > 0.0d) {
                end = current + sweepAngleDegrees;
            } else {
                current = ArcPathLayout.normalizeAngle(sweepAngleDegrees + current, false);
                end = current - sweepAngleDegrees;
            }
            angles.addItem(Double.valueOf(current));
            // For example, a start of 270 with a sweep of 180 yields 270, then 0 at the 360
            // boundary, then the end 90. The 360 offset lets a snapped angle past one full turn be
            // compared with the unnormalized end.
            while (current < end) {
                double snapped = snapToQuadrant(ArcPathLayout.normalizeAngle(current, false));
                if ((current > 360.0d ? 360 : 0) + snapped < ArcPathLayout.normalizeAngle(end, true) && !angles.containsItem(Double.valueOf(snapped))) {
                    angles.addItem(Double.valueOf(snapped));
                }
                current += 90.0d;
            }
            double normalizedEnd = ArcPathLayout.normalizeAngle(end, false);
            if (!angles.containsItem(Double.valueOf(normalizedEnd))) {
                angles.addItem(Double.valueOf(ArcPathLayout.normalizeAngle(normalizedEnd, false)));
            }
            return ArrayHelper.listToDoubleArray(angles);
        }

        private static double snapToQuadrant(double angle) {
            // Angles are rounded up to the next multiple of 90, and 0 stays 0. For example, 45
            // becomes 90, 90 stays 90, and 300 becomes 360.
            if (angle == 0.0d) {
                return angle;
            }
            if (angle > 0.0d && angle <= 90.0d) {
                return 90.0d;
            }
            if (angle > 90.0d && angle <= 180.0d) {
                return 180.0d;
            }
            if (angle > 180.0d && angle <= 270.0d) {
                return 270.0d;
            }
            return 360.0d;
        }
    }
}
