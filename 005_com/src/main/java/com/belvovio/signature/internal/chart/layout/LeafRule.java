/*
 * Lays out a connector node between two other nodes. It first resolves the source and target
 * sites, then measures every allowed pairing of start and end positions and keeps the shortest
 * route. When a computed length is set and is shorter, the route is cut down to that length;
 * otherwise that length is recorded as a limit. It then builds bounds from computed insets and
 * widths, writes straight, bent or arc geometry into the node's shape, and positions the node's
 * metrics from the result. onChildAdded drives this path, while computeSpan reuses only the
 * endpoint and best-route steps to report a length. All settings come from the CssFontValue
 * definition.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.odf.types.TypeHelper;

import java.util.Iterator;

class LeafRule extends LayoutAlgorithm {
    @Override
    public boolean isFlexible() {
        return false;
    }

    @Override
    public boolean isVisible() {
        // True only for dimension code 1, which covers "2D", unrecognised values and an absent
        // attribute.
        return this.getCssValue().getDimension() == 1;
    }

    @Override
    public boolean layoutChildren(LayoutNode2 node) {
        // Copies two computed values straight into the metrics' size and always reports success.
        node.getMetrics().setWidth(node.getComputed(61));
        node.getMetrics().setHeight(node.getComputed(15));
        return true;
    }

    @Override
    public void onChildAdded(LayoutNode2 node) {
        // When either endpoint cannot be resolved, the method returns without touching the node.
        ConnectionSite[] endpoints = this.resolveEndpoints(node);
        ConnectionSite source = endpoints[0];
        ConnectionSite target = endpoints[1];
        if (source != null && target != null) {
            RectangleD route = this.computeBestRoute(node, source, target).copy();
            // A length of 0 means none was requested. A requested length at least as long as the
            // route leaves the route as it is and records its diagonal as the limit instead.
            double length = node.getComputed(7);
            if (0.0 != length && length < route.getDiagonal()) {
                // Shorten the route symmetrically around its center to the requested length.
                DoublePoint center = route.getCenter().copy();
                // Both ends become vectors from the center, divided by half the diagonal to unit
                // length, then scaled by half the requested length. Example: ends (0,0) and (6,8),
                // center (3,4), length 5 gives (-0.6,-0.8)·2.5, so the new ends are (1.5,2) and
                // (4.5,6).
                Vector2D startDir = new Vector2D(route.getLeft() - center.getX(), route.getTop() - center.getY());
                Vector2D endDir = new Vector2D(route.getRight() - center.getX(), route.getBottom() - center.getY());
                double scale = route.getDiagonal() / 2.0;
                Vector2D.divide(startDir, scale).copyTo(startDir);
                Vector2D.divide(endDir, scale).copyTo(endDir);
                scale = length / 2.0;
                route = new RectangleD(center.getX() + startDir.getX() * scale, center.getY() + startDir.getY() * scale, center.getX() + endDir.getX() * scale, center.getY() + endDir.getY() * scale);
            } else {
                node.setLimit(7, route.getDiagonal());
            }

            this.applyRelations(node);
            ConnectionSite metrics = node.getMetrics();
            // Rotation and both arrow types are reset so that only the arrows and angle applied by
            // the routines below take effect.
            metrics.setRotation(0.0);
            metrics.getShape().getLineFormat().setBeginArrowType((byte)-1);
            metrics.getShape().getLineFormat().setEndArrowType((byte)-1);
            ChartLayoutBounds bounds = this.createBounds(node, route.copy());
            // The shape type is read before any geometry is written and put back afterwards when
            // it is not -1.
            int shapeType = node.getMetrics().getShape().getShapeType();
            RectangleD result = new RectangleD();
            // Types 2 and 3 both bend around the center of the source's nearest arc ancestor; type
            // 3 only changes the ArcGeometry flag and the bounds sizes.
            if (this.getCssValue().getConnectorType() == 0) {
                this.computeRouteBounds(node, bounds).copyTo(result);
            } else if (this.getCssValue().getConnectorType() == 1) {
                this.computeBentRoute(node, bounds, source, target).copyTo(result);
            } else if (this.getCssValue().getConnectorType() == 2 || this.getCssValue().getConnectorType() == 3) {
                this.computeArcRoute(node, bounds, this.resolveCenterPoint(this.findArcAncestor(source.getNode()).getMetrics()).copy().copy()).copyTo(result);
            }

            if (shapeType != -1) {
                metrics.getShape().setShapeType(shapeType);
            }

            // Left and top are shifted by half the difference between the current and raw size,
            // and this uses the width and height from before they are overwritten two lines below.
            metrics.setLeft(result.getX() + (metrics.getWidth() - metrics.getRawWidth()) / 2.0);
            metrics.setTop(result.getY() + (metrics.getHeight() - metrics.getRawHeight()) / 2.0);
            metrics.setWidth(result.getWidth());
            metrics.setHeight(result.getHeight());
            // The pivot is the sum of the two extent vectors scaled by the new size, and the same
            // pair is stored as the pivot shift.
            Vector2D extent = Vector2D.add(node.getExtentA(), node.getExtentB()).copy();
            double pivotX = extent.getX() * metrics.getWidth();
            double pivotY = extent.getY() * metrics.getHeight();
            metrics.setPivot(pivotX, pivotY);
            metrics.setPivotShift(pivotX, pivotY);
        }
    }

    @Override
    public Vector2D computeChildOffset(LayoutNode2 node) {
        // Connectors place no children, so the offset is always the zero vector.
        return new Vector2D();
    }

    public final double computeSpan(LayoutNode2 node) {
        ConnectionSite[] endpoints = this.resolveEndpoints(node);
        ConnectionSite source = endpoints[0];
        ConnectionSite target = endpoints[1];
        // Returns NaN when either endpoint is missing; nothing is written to the node.
        return source != null && target != null ? this.computeBestRoute(node, source, target).getDiagonal() : Double.NaN;
    }

    private RectangleD computeRouteBounds(LayoutNode2 node, ChartLayoutBounds bounds) {
        RectangleD result = new RectangleD();
        // Dimension 1 goes to writeArrow without arrowheads; any other code draws a line and adds
        // arrowhead 5 to each flagged end.
        if (this.getCssValue().getDimension() == 1) {
            ConnectorGeometry.writeArrow(node.getMetrics().getShape(), bounds).copyTo(result);
        } else {
            ConnectorGeometry.writeLine(node.getMetrics().getShape(), bounds).copyTo(result);
            if (this.getCssValue().isArrayStart()) {
                node.getMetrics().setStartArrow((byte)5);
            }

            if (this.getCssValue().isArrayEnd()) {
                node.getMetrics().setEndArrow((byte)5);
            }
        }

        // The bounds angle is added to the current rotation, which onChildAdded has just reset to
        // 0.
        node.getMetrics().setRotation(Geometry.normalizeAngle(bounds.getBounds().getAngle() + node.getMetrics().getRotation()));
        return result;
    }

    private RectangleD computeBentRoute(LayoutNode2 node, ChartLayoutBounds bounds, ConnectionSite source, ConnectionSite target) {
        RectangleD area = bounds.getBounds().copy();
        DoublePoint[] points = ConnectorGeometry.computeRoute(node, area.copy(), source, target, this.getCssValue().getAnchorEnd());
        // createBounds stores the start inset in bottom and the end inset in width; they are read
        // back here.
        double startInset = bounds.getBottom();
        double endInset = bounds.getWidth();
        RectangleD firstSegment = new RectangleD(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY());
        Vector2D firstDir = firstSegment.getDirectionVector().copy();
        // The first point moves along the first segment by the start inset, capped at that
        // segment's length. Example: an inset of 3 on a segment of length 2 moves it by 2.
        points[0] = new DoublePoint(points[0].getX() - firstDir.getX() * MathUtils.minDouble(startInset, firstSegment.getDiagonal()), points[0].getY() - firstDir.getY() * MathUtils.minDouble(startInset, firstSegment.getDiagonal()));
        int last = points.length - 1;
        // The last segment runs from the final point back to the one before it, so the end inset
        // is applied the same way from the other end; at least two points are needed.
        RectangleD lastSegment = new RectangleD(points[last].getX(), points[last].getY(), points[last - 1].getX(), points[last - 1].getY());
        Vector2D lastDir = lastSegment.getDirectionVector().copy();
        points[last] = new DoublePoint(points[last].getX() - lastDir.getX() * MathUtils.minDouble(endInset, lastSegment.getDiagonal()), points[last].getY() - lastDir.getY() * MathUtils.minDouble(endInset, lastSegment.getDiagonal()));
        if (this.getCssValue().isArrayStart()) {
            node.getMetrics().setStartArrow((byte)5);
        }

        if (this.getCssValue().isArrayEnd()) {
            node.getMetrics().setEndArrow((byte)5);
        }

        // The polyline is written relative to the area's top-left, but the returned bounds use the
        // absolute points.
        ConnectorGeometry.writePolyline(node.getMetrics().getShape(), new DoublePoint(area.getX(), area.getY()), points);
        return ConnectorGeometry.boundsOf(points);
    }

    private RectangleD computeArcRoute(LayoutNode2 node, ChartLayoutBounds bounds, DoublePoint center) {
        // Uses the computed diameter when it is set, otherwise the bounds diagonal.
        double diameter = node.hasValue(12) ? node.getComputed(12) : bounds.getBounds().getDiagonal();
        ArcGeometry arc = new ArcGeometry(diameter, bounds.getBounds().copy(), bounds.getBottom(), bounds.getWidth(), this.getCssValue().getConnectorType() == 3, center.copy());
        RectangleD result = new RectangleD();
        if (this.getCssValue().getDimension() == 0) {
            ConnectorGeometry.writeArc(node.getMetrics().getShape(), arc.copy()).copyTo(result);
            // For a clockwise arc the flags swap ends: the end flag sets the start arrow and the
            // start flag sets the end arrow.
            if (arc.isClockwise() ? this.getCssValue().isArrayEnd() : this.getCssValue().isArrayStart()) {
                node.getMetrics().setStartArrow((byte)5);
            }

            if (arc.isClockwise() ? this.getCssValue().isArrayStart() : this.getCssValue().isArrayEnd()) {
                node.getMetrics().setEndArrow((byte)5);
            }
        } else {
            // Any other dimension writes a connector shape and sets no arrowheads here.
            ConnectorGeometry.writeConnector(node.getMetrics().getShape(), arc.copy(), bounds).copyTo(result);
        }

        return result;
    }

    // Picks the shortest route over all combinations of start and end positions.
    private RectangleD computeBestRoute(LayoutNode2 node, ConnectionSite source, ConnectionSite target) {
        // Seeded with an extremely large route so that the first shorter candidate replaces it. A
        // tie keeps the earlier pair because the test is strict. The defaults give 4 × 4 = 16
        // candidates.
        RectangleD best = new RectangleD(0.0, 0.0, 1.7976931348623157E308, 1.7976931348623157E308);
        int[] startPositions = this.getCssValue().getStartPositions();

        for(int i = 0; i < startPositions.length; ++i) {
            int startPosition = startPositions[i];
            int[] endPositions = this.getCssValue().getEndPositions();

            for(int j = 0; j < endPositions.length; ++j) {
                int endPosition = endPositions[j];
                RectangleD candidate = this.computeSegmentRoute(node, source, target, startPosition, endPosition).copy();
                if (candidate.getDiagonal() < best.getDiagonal()) {
                    candidate.copyTo(best);
                }
            }
        }

        return best;
    }

    private RectangleD computeSegmentRoute(LayoutNode2 node, ConnectionSite source, ConnectionSite target, int startPosition, int endPosition) {
        // Only the pairing radial–radial (code 10 at both ends) takes this branch.
        if (startPosition == 10 && endPosition == 10) {
            // Radial routing: the ends are snapped to where the circle around the arc ancestor's center crosses each shape.
            ConnectionSite arcSite = this.findArcAncestor(source.getNode()).getMetrics();
            RectangleD arcBounds = arcSite.getBoundsSource().copy();
            DoublePoint center = this.resolveCenterPoint(arcSite).copy();
            double diameter = node.hasValue(12) ? node.getComputed(12) : arcBounds.getDiagonal();
            RectangleD sourceBounds = source.getBoundsSource().copy();
            RectangleD targetBounds = target.getBoundsSource().copy();
            double startAngle = (new RectangleD(center.copy(), sourceBounds.getCenter().copy())).getAngle();
            // The sweep from the source angle to the target angle is wrapped into [0, 360).
            // Example: a source at 300 and a target at 30 give -270, which becomes 90.
            double sweep = (new RectangleD(center.copy(), targetBounds.getCenter().copy())).getAngle() - startAngle;
            if (sweep < 0.0) {
                sweep = 360.0 + sweep;
            }

            // This shift rotates angles so that the source direction becomes 0; in the example
            // above it is 60.
            double angleShift = 360.0 - startAngle;
            sweep %= 360.0;
            double radius = MathUtils.abs(diameter) / 2.0;
            GenericList<DoublePoint> sourceHits = this.collectArcIntersections(center.copy(), radius, sourceBounds.copy());
            GenericList<DoublePoint> targetHits = this.collectArcIntersections(center.copy(), radius, targetBounds.copy());
            // Position 4 is the bounds center, so these are the fallbacks when no crossing
            // qualifies.
            DoublePoint startPoint = this.connectionPointAt(node, source, 4, targetBounds.getCenter().copy()).copy();
            DoublePoint endPoint = this.connectionPointAt(node, target, 4, sourceBounds.getCenter().copy()).copy();
            // A hidden or locked flag on either endpoint skips the crossing search and links the
            // two centers directly.
            if (source.getNode().getNodeInfo().getOptions().getHidden() != 0 || source.getNode().getNodeInfo().getOptions().getLocked() != 0 || target.getNode().getNodeInfo().getOptions().getHidden() != 0 || target.getNode().getNodeInfo().getOptions().getLocked() != 0) {
                return new RectangleD(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY());
            }

            // A crossing is accepted when its shifted angle lies in [tolerance, sweep -
            // tolerance). Example: a hit at 330 shifts to 30, which is inside [0, 90), so it is
            // taken.
            float tolerance = -1.0E-5F;
            Iterator<DoublePoint> iterator = sourceHits.iterator();

            try {
                findStart: while(true) {
                    DoublePoint hit;
                    double hitAngle;
                    do {
                        if (!iterator.hasNext()) {
                            break findStart;
                        }

                        hit = iterator.next();
                        hitAngle = (new RectangleD(center.copy(), hit.copy())).getAngle() + angleShift;
                        hitAngle %= 360.0;
                    } while(!(sweep - hitAngle > (double)tolerance) || !((double)tolerance <= hitAngle));

                    // The first qualifying crossing in list order becomes the start point; later
                    // ones are ignored.
                    hit.copyTo(startPoint);
                    break;
                }
            } finally {
                // The iterator is disposed in finally, so this runs whether a crossing was found
                // or not.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

            iterator = targetHits.iterator();

            try {
                findEnd: while(true) {
                    DoublePoint hit;
                    double hitAngle;
                    do {
                        if (!iterator.hasNext()) {
                            break findEnd;
                        }

                        hit = iterator.next();
                        hitAngle = (new RectangleD(center.copy(), hit.copy())).getAngle() + angleShift;
                        hitAngle %= 360.0;
                    } while(!(sweep - hitAngle > (double)tolerance) || !((double)tolerance <= hitAngle));

                    // The target uses the same window, since both ends must lie within the same
                    // swept arc.
                    hit.copyTo(endPoint);
                    break;
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

            return new RectangleD(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY());
        } else {
            // The start point aims at the target's point, which itself aims at the source center;
            // the end point aims at the source's first guess. Only position 0 reads the reference,
            // and every other position is a fixed anchor.
            DoublePoint sourcePoint = this.connectionPointAt(node, source, startPosition, target.getBoundsSource().getCenter().copy()).copy();
            DoublePoint startPoint = this.connectionPointAt(node, source, startPosition, this.connectionPointAt(node, target, endPosition, source.getBoundsSource().getCenter().copy()).copy().copy()).copy();
            DoublePoint endPoint = this.connectionPointAt(node, target, endPosition, sourcePoint.copy()).copy();
            return new RectangleD(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY());
        }
    }

    private DoublePoint connectionPointAt(LayoutNode2 node, ConnectionSite site, int position, DoublePoint reference) {
        RectangleD bounds = site.getBoundsSource().copy();
        switch(position) {
            case 0:
                // Shape type 35 uses the nearest point on the ellipse toward the reference; any
                // other shape, or no shape, uses Geometry.clipLineToRect.
                return site.getShape() != null && site.getShape().getShapeType() == 35 ? Geometry.nearestEllipsePoint(bounds.copy(), reference.copy()) : Geometry.clipLineToRect(bounds.copy(), reference.copy());
            case 1:
                // Cases 1 to 9 follow the POSITION_NAMES order, with maxY as the bottom edge and
                // the bounds' Y as the top edge.
                return new DoublePoint(bounds.getCenter().getX(), bounds.getMaxY());
            case 2:
                return new DoublePoint(bounds.getX(), bounds.getMaxY());
            case 3:
                return new DoublePoint(bounds.getMaxX(), bounds.getMaxY());
            case 4:
                return bounds.getCenter();
            case 5:
                return new DoublePoint(bounds.getX(), bounds.getCenter().getY());
            case 6:
                return new DoublePoint(bounds.getMaxX(), bounds.getCenter().getY());
            case 7:
                return new DoublePoint(bounds.getCenter().getX(), bounds.getY());
            case 8:
                return new DoublePoint(bounds.getX(), bounds.getY());
            case 9:
                return new DoublePoint(bounds.getMaxX(), bounds.getY());
            default:
                return new DoublePoint();
        }
    }

    private GenericList<DoublePoint> collectArcIntersections(DoublePoint center, double radius, RectangleD bounds) {
        GenericList<DoublePoint> hits = new GenericList<DoublePoint>();
        DoublePoint[] corners = bounds.getCorners();
        DoublePoint previous = corners[0].copy();

        // The index runs one past the end and wraps to corners[0], so the closing edge is tested
        // too.
        for(int i = 1; i <= corners.length; ++i) {
            DoublePoint current = (i < corners.length ? corners[i] : corners[0]).copy();
            DoublePoint hit = new DoublePoint();
            // A one-element array serves as the output slot for the intersection routine.
            DoublePoint[] hitRef = new DoublePoint[]{hit};
            boolean found = Geometry.circleSegmentIntersection(center.copy(), radius, previous.copy(), current.copy(), hitRef);
            hitRef[0].copyTo(hit);
            if (found) {
                hits.addItem(hit.copy());
            }

            // The slot is reset before the same edge is queried again in the opposite direction;
            // every reported hit from either call is kept.
            hitRef[0] = hit;
            found = Geometry.circleSegmentIntersection(center.copy(), radius, current.copy(), previous.copy(), hitRef);
            hitRef[0].copyTo(hit);
            if (found) {
                hits.addItem(hit.copy());
            }

            current.copyTo(previous);
        }

        return hits;
    }

    private ChartLayoutBounds createBounds(LayoutNode2 node, RectangleD route) {
        ChartLayoutBounds bounds = new ChartLayoutBounds(route.copy());
        // When not set, the insets default to 22% and 25% of the diagonal; a diagonal of 10 gives
        // 2.2 and 2.5.
        double startInset = node.hasValue(3) ? node.getComputed(3) : route.getDiagonal() * 0.22;
        double endInset = node.hasValue(14) ? node.getComputed(14) : route.getDiagonal() * 0.25;
        bounds.setLeft(node.hasValue(31) ? node.getComputed(31) / 2.0 : node.getComputed(15) * 0.3);
        // The chosen value is recorded as a limit before applyRelations runs.
        node.setLimit(31, bounds.getLeft());
        this.applyRelations(node);
        if (node.hasValue(16)) {
            bounds.setTop(MathUtils.maxDouble(bounds.getLeft(), node.getComputed(16) / 2.0));
            if (this.getCssValue().getConnectorType() == 3) {
                // Long curves add the excess over the left value a second time. Example: left 2
                // and a half-value of 3 give a top of 3 + 1 = 4.
                bounds.setTop(bounds.getTop() + (bounds.getTop() - bounds.getLeft()));
            }
        } else {
            // Without a computed value, the top is at least the left value, taking 0.5 of the size
            // for straight lines and 0.75 otherwise.
            bounds.setTop(MathUtils.maxDouble(bounds.getLeft(), node.getComputed(15) * (this.getCssValue().getConnectorType() == 0 ? 0.5 : 0.75)));
        }

        double available;
        if (node.hasValue(62)) {
            available = node.getComputed(62);
            bounds.setRight(available);
        } else {
            // The space left after both insets is clamped at 0. Example: 10 - 2.2 - 2.5 = 5.3;
            // with a size of 4, the right value is min(5.3, 4)·0.5 = 2.
            available = MathUtils.maxDouble(0.0, node.getComputed(7) - startInset - endInset);
            double size = node.getComputed(15);
            // A long curve uses the size alone, and a result of exactly 0 falls back to the
            // available space.
            double chosen = this.getCssValue().getConnectorType() == 3 ? size : MathUtils.minDouble(available, size);
            if (0.0 == chosen) {
                chosen = available;
            }

            bounds.setRight(chosen * 0.5);
        }

        bounds.setVisible(this.getCssValue().isArrayStart());
        bounds.setReversed(this.getCssValue().isArrayEnd());
        // Bottom and width carry the two insets read back by the bent and arc routines.
        bounds.setBottom(startInset);
        bounds.setWidth(endInset);
        return bounds;
    }

    // Uses explicit center coordinates when set, otherwise the center of the bounds.
    private DoublePoint resolveCenterPoint(ConnectionSite site) {
        RectangleD bounds = site.getBoundsSource().copy();
        // Each axis is checked on its own; a stored 0 counts as unset and takes the bounds center
        // for that axis only.
        double x = site.getCoordinate(6);
        if (0.0 == x) {
            x = bounds.getCenter().getX();
        }

        double y = site.getCoordinate(7);
        if (0.0 == y) {
            y = bounds.getCenter().getY();
        }

        return new DoublePoint(x, y);
    }

    private LayoutNode2 findArcAncestor(LayoutNode2 node) {
        // The search starts at the parent, so the node itself is never returned, and the root is
        // the fallback when no arc ancestor is found.
        for(LayoutNode2 ancestor = node.getParent3(); null != ancestor; ancestor = ancestor.getParent3()) {
            if (TypeHelper.isOfType(ancestor.getBehavior(), ArcPathLayout.class)) {
                return ancestor;
            }
        }

        return node.getRoot();
    }

    private LayoutNode2 findFirstContent(LayoutNode2 node) {
        // Depth-first in child order: the node itself is returned when it qualifies, otherwise the
        // first qualifying descendant, or null if there is none.
        if (TypeHelper.isOfType(node.getBehavior(), ColumnLayoutProcessor.class) && node.getElements().size() > 0) {
            return node;
        } else {
            Iterator<LayoutNode2> iterator = node.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    LayoutNode2 found = this.findFirstContent(iterator.next());
                    if (null != found) {
                        return found;
                    }
                }

                return null;
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    private LayoutNode2 findNamedAfter(LayoutNode2 node, String name) {
        AxisNode axis = node.getOwner().getAxisTargetAfter();
        // Tries a direct lookup along the owner's after-axis first.
        LayoutNode2 current = node.findByIdentity(name, axis);
        if (null != current) {
            return current;
        } else {
            // Then walks the following siblings, wrapping to the parent's first child, until it
            // comes back to the node. Each sibling is searched without an axis.
            current = node.getNextSibling2();
            while (current != null && current != node) {
                LayoutNode2 found = current.findByIdentity(name, (AxisNode)null);
                if (null != found) {
                    return found;
                }

                current = current.getNextSibling2();
                if (current == null && node.getParent3() != null) {
                    current = (LayoutNode2)node.getParent3().getChildren().get_Item(0);
                }
            }

            // If nothing matches, the root is searched along the after-axis as a last resort.
            return node.getRoot().findByIdentity(name, axis);
        }
    }

    private LayoutNode2 findNamedBefore(LayoutNode2 node, String name) {
        AxisNode axis = node.getOwner().getAxisTargetBefore();
        LayoutNode2 current = node.findByIdentity(name, axis);
        if (null != current) {
            return current;
        } else {
            LayoutNode2 found;
            // Owner type 6 scans only the earlier siblings, without wrapping.
            if (node.getOwner().getNodeType() == 6) {
                for(current = node.getPrevSibling(); null != current; current = current.getPrevSibling()) {
                    found = current.findByIdentity(name, (AxisNode)null);
                    if (null != found) {
                        return found;
                    }
                }
            } else {
                int depth;
                // Otherwise each ancestor is searched along the before-axis before any children
                // are scanned.
                for(current = node.getParent3(); null != current; current = current.getParent3()) {
                    found = current.findByIdentity(name, axis);
                    if (null != found) {
                        return found;
                    }
                }

                current = node.getParent3();

                // Climbs while the ancestor's owner depth is at least one less than the axis
                // depth. At each level it returns the first child whose document name equals the
                // identity and whose owner depth equals the axis depth; if none is found, the
                // method returns null.
                for(depth = axis.getDepth(); null != current && depth - 1 <= current.getOwner().getDepth(); current = current.getParent3()) {
                    Iterator<LayoutNode2> children = current.getChildren().iterator();

                    label99: {
                        try {
                            LayoutNode2 child;
                            do {
                                if (!children.hasNext()) {
                                    break label99;
                                }

                                child = children.next();
                            } while(!StringUtils.equalsNullSafe(child.getDocument().getName(), name) || depth != child.getOwner().getDepth());

                            return child;
                        } finally {
                            if (TypeHelper.isInstanceOf(children, Disposable.class)) {
                                ((Disposable)children).dispose();
                            }

                        }
                    }
                }
            }

            return null;
        }
    }

    // Finds the sites this connector links; either entry may be null.
    private ConnectionSite[] resolveEndpoints(LayoutNode2 node) {
        ConnectionSite source = null;
        ConnectionSite target = null;
        LayoutNode2 named;
        LayoutNode2 next;
        if (!StringUtils.isNullOrEmpty(this.getCssValue().getName())) {
            named = this.findNamedBefore(node, this.getCssValue().getName());
            if (named != null) {
                source = named.getMetrics();
            }
        }

        LayoutNode2 candidate;
        // When no named source was found and the owner type is 5, the source is the root if the
        // parent node type is 3, otherwise the node found by the parent node's selector value.
        if (source == null && node.getOwner().getNodeType() == 5) {
            if (node.getOwner().getParentNode().getNodeType() == 3) {
                source = node.getRoot().getMetrics();
            } else {
                candidate = node.getRoot().findBySelector(node.getOwner().getParentNode().getValue());
                source = candidate.getMetrics();
            }
        }

        AxisNode axis;
        // The last fallback walks backward through the siblings, wrapping to the parent's last
        // child. The first one that belongs to the before-axis and has elements is taken. Example:
        // for children [X, N, Y] with connector N, the walk checks X, then Y, and stops back at N.
        if (source == null) {
            axis = node.getOwner().getAxisTargetBefore();
            candidate = node.getPrevSibling();
            if (candidate == null && node.getParent3() != null) {
                candidate = (LayoutNode2)node.getParent3().getChildren().get_Item(node.getParent3().getChildren().size() - 1);
            }

            while(candidate != null && candidate != node) {
                if (candidate.getOwner() == axis && candidate.getElements().size() > 0) {
                    source = candidate.getMetrics();
                    break;
                }

                candidate = candidate.getPrevSibling();
                if (candidate == null && node.getParent3() != null) {
                    candidate = (LayoutNode2)node.getParent3().getChildren().get_Item(node.getParent3().getChildren().size() - 1);
                }
            }
        }

        if (!StringUtils.isNullOrEmpty(this.getCssValue().getPathType())) {
            named = this.findNamedAfter(node, this.getCssValue().getPathType());
            if (named != null) {
                target = named.getMetrics();
            }
        }

        // The target fallback walks forward with the same wrap and takes the first sibling holding
        // content; in the example above it checks Y, then X.
        if (target == null) {
            next = node.getNextSibling2();
            if (next == null && node.getParent3() != null) {
                next = (LayoutNode2)node.getParent3().getChildren().get_Item(0);
            }

            while(next != null && next != node) {
                candidate = this.findFirstContent(next);
                if (null != candidate) {
                    target = candidate.getMetrics();
                    break;
                }

                next = next.getNextSibling2();
                if (next == null && node.getParent3() != null) {
                    next = (LayoutNode2)node.getParent3().getChildren().get_Item(0);
                }
            }
        }

        return new ConnectionSite[]{source, target};
    }

    private CssFontValue getCssValue() {
        // The layout definition is assumed to be a CssFontValue; any other type would throw
        // ClassCastException here.
        return (CssFontValue)this.getLayoutDefinition();
    }
}
