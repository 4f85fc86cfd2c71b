/*
 * Keeps a connector's transform and subtype in step with the shapes its two ends are attached to.
 * The setter methods attach a start or end shape and a connection-site index, and subscribe to
 * that shape's removed event so deleting the shape frees that end. When the shape type is set or
 * geometry is updated, updateConnectionState compares the attached shapes' layer keys and site
 * indices with a saved snapshot. If anything differs, it reads the current site points and then
 * translates the connector, refits it as a straight box, or reroutes it. Rerouting rotates the
 * endpoints and both shapes' rectangles into a frame aligned with the start direction, and one of
 * four route methods picks a subtype, writes format values and returns the flips for the final
 * transform.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Represents connector shape.
 */
public class ConnectorShape extends DrawableShape implements ConnectorSettings {
    /**
     * Frees the start end when the attached start shape raises its removed event; setStartShape
     * moves this listener from the previous start shape to the new one.
     */
    private final BaseShape.ShapeVisitor startRemovedListener = new BaseShape.ShapeVisitor() {

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Connector.OnStartConnectedShapeRemoved(Aspose.Slides.Shape)";
        }

        @Override
        public void invoke(BaseShape o) {
            ConnectorShape.this.clearStartShape(o);
        }
    };
    /**
     * End counterpart of the start listener, added and removed by setEndShape and clearing the end
     * through clearEndShape.
     */
    private final BaseShape.ShapeVisitor endRemovedListener = new BaseShape.ShapeVisitor() {

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Connector.OnEndConnectedShapeRemoved(Aspose.Slides.Shape)";
        }

        @Override
        public void invoke(BaseShape o) {
            ConnectorShape.this.clearEndShape(o);
        }
    };
    /**
     * Shapes the connector ends are attached to, or null when an end is free; typed as BaseShape
     * because the setters cast to it and later use its removed event, layer key and site data.
     */
    private BaseShape startShape = null;
    private BaseShape endShape = null;
    /**
     * Connection-site indices, read as unsigned 32-bit values through the 4294967295L mask
     * wherever they are compared or bounds-checked.
     */
    private long startShapeConnectionSiteIndex;
    private long endShapeConnectionSiteIndex;
    /**
     * Endpoint positions recorded by the last endpoint update; EMPTY marks an end that has no
     * attached site.
     */
    private PointF startPoint = PointF.EMPTY.copy();
    private PointF endPoint = PointF.EMPTY.copy();
    /**
     * Snapshot of each attached shape's layer key, or 0 for a free end, which
     * updateConnectionState compares against to tell whether anything changed.
     */
    private long lastStartShapeKey;
    private long lastEndShapeKey;
    /**
     * Snapshot of the site indices. Starting at -1 makes the first comparison differ from any
     * masked index, which is never negative, so the first update always runs.
     */
    private int lastStartSiteIndex = -1;
    private int lastEndSiteIndex = -1;
    /**
     * Type codes accepted by setShapeType; the helpers below treat 1 and 96 as straight, 97 to 100
     * as curved and 101 to 104 as bent.
     */
    static final Dictionary2<Integer, Integer> validShapeTypes = toIntegerMap(new int[]{1, 96, 97, 98, 99, 100,
            101, 102, 103, 104});

    /**
     * Casts the base class's connector object to ShapeLocks3; getEndConnection returns the same
     * object.
     */
    @Override
    public final ShapeLocks3 getStartConnection() {
        return (ShapeLocks3) super.getConnectorBase();
    }

    @Override
    public final ShapeLocks3 getEndConnection() {
        return (ShapeLocks3) super.getConnectorBase();
    }

    /**
     * Gets the type of the shape.
     */
    @Override
    public int getShapeType() {
        return super.getShapeType();
    }

    /**
     * Sets the type of the shape.
     */
    @Override
    public void setShapeType(int value) {
        // Rejects codes outside validShapeTypes before the base type is touched, so an invalid
        // value leaves the shape unchanged; the message formats the code through the ShapeType
        // enum.
        if (!validShapeTypes.containsKey(value)) {
            throw new SdtHandler(StringUtils.concat("Incorrect ShapeType value for Connector specified: ", EnumUtils.formatEnum(ShapeType.class, value)));
        } else {
            super.setShapeType(value);
            // Re-checks the connection after a type change. When this runs from applyShapeType
            // during rerouting, the snapshot has already been saved, so the nested call finds no
            // change and returns without rerouting again.
            this.updateConnectionState();
        }
    }

    /**
     * Returns reference to start shape.
     */
    @Override
    public final Shape3 getStartHyperlink() {
        return this.startShape;
    }

    /**
     * Returns reference to end shape.
     */
    @Override
    public final Shape3 getEndHyperlink() {
        return this.endShape;
    }

    /**
     * Index of connected site of the start shape.
     */
    @Override
    public final long getStartShapeConnectionSiteIndex() {
        return this.startShapeConnectionSiteIndex;
    }

    /**
     * Index of connected site of the end shape.
     */
    @Override
    public final long getEndShapeConnectionSiteIndex() {
        return this.endShapeConnectionSiteIndex;
    }

    /**
     * The context handed to the base constructor, cast back; getShape and getShapeState expose the
     * same object.
     */
    final ConnectorContext getConnectorShape() {
        return (ConnectorContext) super.getShape();
    }

    /**
     * Creates the connector with its own ConnectorContext and a new ShapeLocks. Both ends start
     * free, and the site snapshot stays at -1 until the first update.
     */
    ConnectorShape(IChartElement parent) {
        super(parent, new ConnectorContext());
        super.setLocks(new ShapeLocks());
    }

    @Override
    TransformBounds updateGeometry() {
        // Syncs the connector with its attached shapes first, so the base geometry is computed
        // from the corrected transform.
        this.updateConnectionState();
        return super.updateGeometry();
    }

    /**
     * Attaches a start shape, or detaches with null. Returns false when the shape is already the
     * start shape and true after a change.
     */
    final boolean setStartShape(Shape3 shape) {
        if (shape != this.startShape) {
            // A shape with no sites could not supply an endpoint, so it is refused before any
            // state is touched.
            if (shape != null && shape.getConnectionSiteCount() == 0) {
                throw new ArgumentException2("Connected shape doesn't has any connection sites (IShape.ConnectionSiteCount equals zero)");
            } else {
                // The old start shape stops notifying this connector, and the start index is reset
                // to 0.
                if (this.startShape != null) {
                    this.startShape.removedEvent.removeListener(this.startRemovedListener);
                    this.startShapeConnectionSiteIndex = 0L;
                }

                // The cast means a non-null argument must be a BaseShape, or a ClassCastException
                // is thrown.
                this.startShape = (BaseShape) shape;
                if (shape != null) {
                    this.startShape.removedEvent.addListener(this.startRemovedListener);
                    // Clamps an index the new shape cannot offer to 0; for example, index 5 on a
                    // shape with 4 sites becomes 0. Shapes with zero sites were rejected above, so
                    // index 0 is in range.
                    if ((this.startShapeConnectionSiteIndex & 4294967295L) >= shape.getConnectionSiteCount()) {
                        this.startShapeConnectionSiteIndex = 0L;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets the start site index and returns whether it changed. With no start shape attached, any
     * value is accepted, and a later setStartShape clamps it.
     */
    final boolean setStartSiteIndex(long value) {
        // Only the low 32 bits are compared, so values differing only above bit 31 count as
        // unchanged and return false.
        if ((this.startShapeConnectionSiteIndex & 4294967295L) != (value & 4294967295L)) {
            // For an attached shape the index must be below its site count; with 4 sites, 0 to 3
            // are allowed and 4 throws.
            if (this.startShape != null && this.startShape.getConnectionSiteCount() <= (value & 4294967295L)) {
                throw new ArgumentException2("Index of connection site must be less than StartShapeConnectedTo.ConnectionSiteCount");
            } else {
                this.startShapeConnectionSiteIndex = value;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same contract as setStartShape for the end, throwing for zero-site shapes and returning
     * whether the end shape changed.
     */
    final boolean setEndShape(Shape3 shape) {
        if (shape != this.endShape) {
            if (shape != null && shape.getConnectionSiteCount() == 0) {
                throw new ArgumentException2("Connected shape doesn't has any connection sites (IShape.ConnectionSiteCount equals zero)");
            } else {
                // The previous end shape stops notifying this connector; the end index is left as
                // it is here.
                if (this.endShape != null) {
                    this.endShape.removedEvent.removeListener(this.endRemovedListener);
                }

                this.endShape = (BaseShape) shape;
                if (shape != null) {
                    this.endShape.removedEvent.addListener(this.endRemovedListener);
                    // Keeps the current end index when the new shape has that many sites,
                    // otherwise resets it to 0.
                    if ((this.endShapeConnectionSiteIndex & 4294967295L) >= shape.getConnectionSiteCount()) {
                        this.endShapeConnectionSiteIndex = 0L;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * End counterpart of setStartSiteIndex, validated against the end shape's site count.
     */
    final boolean setEndSiteIndex(long value) {
        if ((this.endShapeConnectionSiteIndex & 4294967295L) != (value & 4294967295L)) {
            if (this.endShape != null && this.endShape.getConnectionSiteCount() <= (value & 4294967295L)) {
                throw new ArgumentException2("Index of connection site must be less than EndShapeConnectedTo.ConnectionSiteCount");
            } else {
                this.endShapeConnectionSiteIndex = value;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Reads both site points into startPoint and endPoint, giving EMPTY for a free end or an
     * out-of-range index. It then records the snapshot, so the next updateConnectionState sees no
     * change.
     */
    final void updateEndpoints() {
        ConnectorShape.getSitePoint(this.startShape, this.startShapeConnectionSiteIndex).copyTo(this.startPoint);
        ConnectorShape.getSitePoint(this.endShape, this.endShapeConnectionSiteIndex).copyTo(this.endPoint);
        this.saveConnectionState();
    }

    /**
     * Reconciles the connector with its attached shapes. It moves the connector only when a new
     * site point differs from the stored endpoint.
     */
    private void updateConnectionState() {
        // Nothing to do while the connected shapes and site indices are unchanged since the last update
        if (!((this.startShape != null ? this.startShape.getLayerKey() : 0L) == this.lastStartShapeKey && (this.endShape != null ? this.endShape.getLayerKey() : 0L) == this.lastEndShapeKey && (this.startShapeConnectionSiteIndex & 4294967295L) == (long) this.lastStartSiteIndex && (this.endShapeConnectionSiteIndex & 4294967295L) == (long) this.lastEndSiteIndex)) {
            // Saving before routing means nested calls, reached through setShapeType while a route
            // method switches subtype, see the new snapshot and return early.
            this.saveConnectionState();
            boolean startMoved = false;
            boolean endMoved = false;
            boolean[] startMovedRef;
            boolean[] endMovedRef;
            // The single-element arrays act as out parameters: computeEndpointMoves reports
            // through them whether each end has a site point other than EMPTY.
            ConnectorBounds newBounds = this.computeEndpointMoves(startMovedRef = new boolean[]{startMoved}, endMovedRef = new boolean[]{endMoved}).copy();
            startMoved = startMovedRef[0];
            endMoved = endMovedRef[0];
            // The bounds' top-left is the new start point and their bottom-right the new end
            // point. If both equal the stored points, nothing is moved.
            if (PointF.areNotEqual(newBounds.getTopLeft(), this.startPoint) || PointF.areNotEqual(newBounds.getBottomRight(), this.endPoint)) {
                // With both ends placed, a straight connector is refitted as the box between the
                // points. Other types are rerouted only when both shapes report an offset for
                // their site; otherwise only the endpoints are re-read.
                if (startMoved && endMoved) {
                    if (this.isStraight()) {
                        this.applyBounds(newBounds.copy());
                    } else {
                        // Per-site offsets are added to each shape's quantized rotation to give
                        // the direction passed to routeAtAngle.
                        float[] startSiteOffsets = this.startShape.getSiteOffsets();
                        float[] endSiteOffsets = this.endShape.getSiteOffsets();
                        if (startSiteOffsets != null && (long) startSiteOffsets.length > (this.startShapeConnectionSiteIndex & 4294967295L) && endSiteOffsets != null && (long) endSiteOffsets.length > (this.endShapeConnectionSiteIndex & 4294967295L)) {
                            int correction = 0;
                            // Brings the rotation into 0 to 360, so -30 becomes 330, then snaps it
                            // to a quarter turn: 100 maps to 90 and 200 to 180. Values below 45
                            // and from 315 up keep correction 0.
                            float startAngle = this.startShape.getTransform().getRotation() % 360.0F;
                            if (startAngle < 0.0F) {
                                startAngle += 360.0F;
                            }

                            if (startAngle < 45.0F) {
                                correction = 0;
                            } else if (startAngle < 135.0F) {
                                correction = 90;
                            } else if (startAngle < 225.0F) {
                                correction = 180;
                            } else if (startAngle < 315.0F) {
                                correction = 270;
                            }

                            // The int cast is in range because the length check above bounds the
                            // masked index.
                            float start = (float) correction + startSiteOffsets[(int) this.startShapeConnectionSiteIndex];
                            correction = 0;
                            // Same quantization for the end shape; a rotation of -100 becomes 260
                            // and maps to 270.
                            float endAngle = this.endShape.getTransform().getRotation() % 360.0F;
                            if (endAngle < 0.0F) {
                                endAngle += 360.0F;
                            }

                            if (endAngle < 45.0F) {
                                correction = 0;
                            } else if (endAngle < 135.0F) {
                                correction = 90;
                            } else if (endAngle < 225.0F) {
                                correction = 180;
                            } else if (endAngle < 315.0F) {
                                correction = 270;
                            }

                            float end = (float) correction + endSiteOffsets[(int) this.endShapeConnectionSiteIndex];
                            // start and end are the directions, in degrees, at which the connector
                            // leaves the start shape and reaches the end shape.
                            this.routeAtAngle(newBounds.copy(), start, end);
                        }
                    }
                } else if (startMoved || endMoved) {
                    // Only one end is placed, so the connector is translated by how far that end's
                    // site moved, keeping its size, flips and rotation.
                    float dx = 0.0F;
                    float dy = 0.0F;
                    // For example, a stored start of (10, 10) and a new site of (15, 12) give dx 5
                    // and dy 2.
                    if (startMoved) {
                        dx = newBounds.getLeft() - this.startPoint.getX();
                        dy = newBounds.getTop() - this.startPoint.getY();
                        newBounds.getTopLeft().copyTo(this.startPoint);
                    } else if (endMoved) {
                        dx = newBounds.getRight() - this.endPoint.getX();
                        dy = newBounds.getBottom() - this.endPoint.getY();
                        newBounds.getBottomRight().copyTo(this.endPoint);
                    }

                    // Shifts no larger than 0.0001 in both axes are ignored, so float noise does
                    // not rewrite the transform.
                    if (MathUtils.abs(dx) > 0.0001D || MathUtils.abs(dy) > 0.0001D) {
                        ShapeTransform tr = this.getTransform();
                        this.setTransform(new ShapeTransform(tr.getX() + dx, tr.getY() + dy, tr.getWidth(), tr.getHeight(), tr.getFlipH(), tr.getFlipV(), tr.getRotation()));
                    }
                }

                // Records the final site points and snapshot whichever branch ran, including when
                // rerouting was skipped.
                this.updateEndpoints();
            }

        }
    }

    /**
     * Captures layer keys (0 for a free end) and site indices cast to int for the next comparison
     * in updateConnectionState.
     */
    private void saveConnectionState() {
        this.lastStartShapeKey = this.startShape != null ? this.startShape.getLayerKey() : 0L;
        this.lastEndShapeKey = this.endShape != null ? this.endShape.getLayerKey() : 0L;
        this.lastStartSiteIndex = (int) this.startShapeConnectionSiteIndex;
        this.lastEndSiteIndex = (int) this.endShapeConnectionSiteIndex;
    }

    /**
     * Both path overrides return null here.
     */
    @Override
    PointF[] getPathPoints() {
        return null;
    }

    @Override
    float[] getPathLengths() {
        return null;
    }

    /**
     * Builds bounds from the current start and end site points. An end is flagged as moved when
     * its point is not EMPTY, so a free end or an invalid index leaves its flag false.
     */
    private ConnectorBounds computeEndpointMoves(boolean[] startChanged, boolean[] endChanged) {
        PointF newStart = ConnectorShape.getSitePoint(this.startShape, this.startShapeConnectionSiteIndex).copy();
        PointF newEnd = ConnectorShape.getSitePoint(this.endShape, this.endShapeConnectionSiteIndex).copy();
        startChanged[0] = PointF.areNotEqual(newStart, PointF.EMPTY);
        endChanged[0] = PointF.areNotEqual(newEnd, PointF.EMPTY);
        return new ConnectorBounds(newStart.copy(), newEnd.copy());
    }

    /**
     * Fits the transform to the box spanned by the two points, with rotation reset to 0. For
     * example, start (100, 50) and end (40, 80) give x 40, y 50, width 60, height 30, horizontal
     * flip on and vertical flip off.
     */
    private void applyBounds(ConnectorBounds bounds) {
        // The flips come from the raw point order; a zero width or height is stored as 1 by the
        // OrOne accessors.
        boolean flipH = bounds.getLeft() > bounds.getRight();
        boolean flipV = bounds.getTop() > bounds.getBottom();
        this.setTransform(new ShapeTransform(bounds.getMinX(), bounds.getMinY(), bounds.getWidthOrOne(), bounds.getHeightOrOne(), flipH ? (byte) 1 : 0, flipV ? (byte) 1 : 0, 0.0F));
    }

    /**
     * Chooses and applies a bent or curved route for ends that leave at angle from and arrive at
     * angle to.
     */
    private void routeAtAngle(ConnectorBounds endpoints, float from, float to) {
        // Wraps the turn into -180 to 180. From 90 to 0 gives -90, and from 0 to 270 gives 270,
        // wrapped to -90. Exactly -180 stays as it is and is handled like 180.
        float rotationAngle = to - from;
        if (rotationAngle < -180.0F) {
            rotationAngle += 360.0F;
        }

        if (rotationAngle > 180.0F) {
            rotationAngle -= 360.0F;
        }

        Matrix matrix = new Matrix();
        // Rotating by -from about the endpoints' center turns the frame so the start direction
        // becomes 0. The route methods work in that frame, and the final transform puts rotation
        // from back.
        matrix.rotateAround(-from, endpoints.getCenter().copy());
        ConnectorBounds rotatedEndpoints = endpoints.transform(matrix).copy();
        // Each shape's rectangle in the rotated frame; the route methods compare its edges with
        // the other shape and the endpoints.
        FloatRectangle startRect = getConnectionRect(matrix, this.startShape).copy();
        FloatRectangle endRect = getConnectionRect(matrix, this.endShape).copy();
        RoutingFlags flips = new RoutingFlags();
        // Dispatches on the turn: magnitude 180 goes to routeVertical, 0 to routeHorizontal,
        // exactly 90 to routeUpperCorner, and any other value, such as -90, to routeLowerCorner.
        if (MathUtils.abs(rotationAngle) == 180.0F) {
            this.routeVertical(startRect.copy(), endRect.copy(), rotatedEndpoints.copy()).copyTo(flips);
        } else if (MathUtils.abs(rotationAngle) == 0.0F) {
            this.routeHorizontal(startRect.copy(), endRect.copy(), rotatedEndpoints.copy()).copyTo(flips);
        } else if ((double) rotationAngle == 90.0D) {
            this.routeUpperCorner(startRect.copy(), endRect.copy(), rotatedEndpoints.copy()).copyTo(flips);
        } else {
            this.routeLowerCorner(startRect.copy(), endRect.copy(), rotatedEndpoints.copy()).copyTo(flips);
        }

        // startFlip becomes the horizontal flip and endFlip the vertical flip, and rotation from
        // restores the direction removed above.
        this.setTransform(new ShapeTransform(rotatedEndpoints.getMinX(), rotatedEndpoints.getMinY(), rotatedEndpoints.getWidthOrOne(), rotatedEndpoints.getHeightOrOne(), flips.startFlip ? (byte) 1 : 0, flips.endFlip ? (byte) 1 : 0, from));
    }

    /**
     * Route for a turn of magnitude 180. If the start shape lies wholly left of the end shape,
     * offset 1 is used with value 0 at 50000, half of the 100000 span that getScaleX maps the
     * width onto. Otherwise offset 3 is used, with values 0, 1 and 2 placed around the shapes.
     */
    private ConnectorShape.RoutingFlags routeVertical(FloatRectangle startAnchor, FloatRectangle endAnchor, ConnectorBounds endpoints) {
        ConnectorShape.RoutingFlags flips = new ConnectorShape.RoutingFlags();
        if (startAnchor.getRight() < endAnchor.getLeft()) {
            if (endpoints.getTop() > endpoints.getBottom()) {
                flips.endFlip = true;
            } else {
                flips.endFlip = false;
            }

            this.applyShapeType(1);
            this.resolveCachedFormat().getValue(0).setRawValue(50000L);
        } else {
            // pW and pH convert distances into that 100000-per-side scale; a width of 200 gives pW
            // 500, so a distance of 18 becomes 9000.
            double pW = endpoints.getScaleX();
            double pH = endpoints.getScaleY();
            this.applyShapeType(3);
            if (endpoints.getLeft() > endpoints.getRight()) {
                // With the points reversed horizontally, value 0 lies 18 units before the start
                // (-9000 for width 200) and value 2 lies 18 units past the far side (109000), and
                // the horizontal flip is set.
                this.resolveCachedFormat().getValue(0).setRawValue(Double.valueOf(-pW * 18.0D).longValue());
                this.resolveCachedFormat().getValue(2).setRawValue(Double.valueOf(100000.0D + pW * 18.0D).longValue());
                flips.startFlip = true;
            } else {
                // Otherwise values 0 and 2 sit symmetrically around the middle, 50000, shifted by
                // half of 36 minus the width in scaled units.
                long val = TypeHelper.toFixedPoint((36.0F - endpoints.getWidth()) / 2.0F * pW, 14);
                this.resolveCachedFormat().getValue(0).setRawValue(50000L + val);
                this.resolveCachedFormat().getValue(2).setRawValue(50000L - val);
            }

            // Value 1 puts the middle segment halfway across a vertical gap between the shapes
            // when there is one. Otherwise it goes 18 units past the shapes' top or bottom edge,
            // chosen by the order of the points.
            if (startAnchor.getTop() > endAnchor.getBottom()) {
                this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint(pH * (endpoints.getTop() - startAnchor.getTop() + (startAnchor.getTop() - endAnchor.getBottom()) / 2.0F), 14));
                flips.endFlip = true;
            } else if (endAnchor.getTop() > startAnchor.getBottom()) {
                this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint(pH * (startAnchor.getBottom() - endpoints.getTop() + (endAnchor.getTop() - startAnchor.getBottom()) / 2.0F), 14));
            } else if (endpoints.getTop() > endpoints.getBottom()) {
                this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint(pH * (endpoints.getTop() - MathUtils.minFloat(startAnchor.getTop(), endAnchor.getTop()) + 18.0F), 14));
                flips.endFlip = true;
            } else {
                this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint(pH * (MathUtils.maxFloat(startAnchor.getBottom(), endAnchor.getBottom()) - endpoints.getTop() + 18.0F), 14));
            }
        }

        return flips;
    }

    /**
     * Route for a turn of 0, where both ends leave in the same direction. The branches depend on
     * whether the start shape lies wholly left of the end shape, overlaps it horizontally, or lies
     * right of it with or without the end point inside its vertical span.
     */
    private ConnectorShape.RoutingFlags routeHorizontal(FloatRectangle startAnchor, FloatRectangle endAnchor, ConnectorBounds endpoints) {
        ConnectorShape.RoutingFlags flips = new ConnectorShape.RoutingFlags();
        double pW = endpoints.getScaleX();
        double pH = endpoints.getScaleY();
        // expId is the scaled distance from the rightmost endpoint to 18 units past the rightmost
        // shape edge. Branches add it after 100000 or negate it before 0, depending on point
        // order.
        long expId = TypeHelper.toFixedPoint((MathUtils.maxFloat(startAnchor.getRight(), endAnchor.getRight()) - MathUtils.maxFloat(endpoints.getRight(), endpoints.getLeft()) + 18.0F) * pW, 14);
        // When the start shape is wholly left of the end shape, offset 1 is used if the end point
        // clears the end shape vertically. Otherwise offset 3 detours 18 units around the end
        // shape.
        if (startAnchor.getRight() < endAnchor.getLeft()) {
            if (endpoints.getTop() > endpoints.getBottom()) {
                flips.endFlip = true;
                if (endpoints.getTop() > endAnchor.getBottom()) {
                    this.applyShapeType(1);
                    this.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toFixedPoint(100000.0D + pW * 18.0D, 14));
                } else {
                    this.applyShapeType(3);
                    this.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toFixedPoint((endpoints.getWidth() - endAnchor.getWidth() - (startAnchor.getRight() - endpoints.getLeft())) / 2.0F * pW, 14));
                    this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint(100000.0D + (endpoints.getBottom() - endAnchor.getTop() + 18.0F) * pH, 14));
                    this.resolveCachedFormat().getValue(2).setRawValue(TypeHelper.toFixedPoint(100000.0D + pW * 18.0D, 14));
                }
            } else {
                // A height below 1 sets the vertical flip even when the points are not reversed.
                if (endpoints.getHeight() < 1.0F) {
                    flips.endFlip = true;
                }

                if (endpoints.getTop() < endAnchor.getTop()) {
                    this.applyShapeType(1);
                    this.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toFixedPoint(100000.0D + pW * 18.0D, 14));
                } else {
                    this.applyShapeType(3);
                    this.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toFixedPoint((endpoints.getWidth() - endAnchor.getWidth() - (startAnchor.getRight() - endpoints.getLeft())) / 2.0F * pW, 14));
                    this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint((endAnchor.getTop() - endpoints.getTop() - 18.0F) * pH, 14));
                    this.resolveCachedFormat().getValue(2).setRawValue(TypeHelper.toFixedPoint(100000.0D + pW * 18.0D, 14));
                }
            }
        } else if (startAnchor.getLeft() <= endAnchor.getRight()) {
            this.applyShapeType(1);
            if (endpoints.getLeft() < endpoints.getRight()) {
                this.resolveCachedFormat().getValue(0).setRawValue(100000L + expId);
            } else {
                this.resolveCachedFormat().getValue(0).setRawValue(-expId);
                flips.startFlip = true;
            }

            if (endpoints.getTop() > endpoints.getBottom()) {
                flips.endFlip = true;
            }
        } else if (endpoints.getBottom() >= startAnchor.getTop() && endpoints.getBottom() <= startAnchor.getBottom()) {
            this.applyShapeType(3);
            long expY = TypeHelper.toFixedPoint((startAnchor.getBottom() - endpoints.getTop() + 18.0F) * pH, 14);
            this.resolveCachedFormat().getValue(0).setRawValue(-expId);
            this.resolveCachedFormat().getValue(2).setRawValue(TypeHelper.toFixedPoint(100000.0D - (endpoints.getWidth() - startAnchor.getWidth()) / 2.0F * pW, 14));
            if (endpoints.getTop() > endpoints.getBottom()) {
                this.resolveCachedFormat().getValue(1).setRawValue(-expY);
                flips.endFlip = true;
            } else {
                this.resolveCachedFormat().getValue(1).setRawValue(expY);
                if (endpoints.getHeight() < 1.0F) {
                    flips.endFlip = true;
                }
            }

            flips.startFlip = true;
        } else {
            // The start shape is wholly right of the end shape and the end point is outside its
            // vertical span. Offset 1 puts value 0 before the start with the horizontal flip, and
            // the vertical flip is set when the end point's y is below the start shape's top.
            this.applyShapeType(1);
            this.resolveCachedFormat().getValue(0).setRawValue(-expId);
            flips.startFlip = true;
            if (endpoints.getBottom() < startAnchor.getTop()) {
                flips.endFlip = true;
            }
        }

        return flips;
    }

    /**
     * Route for a turn of exactly 90. Offset 0 with the vertical flip, or offset 2 centred in the
     * horizontal gap, is used in two cases: the start shape is wholly left of the end shape, or it
     * is left of the end point while start y exceeds end y. Otherwise the route clears the shapes
     * with 18-unit margins.
     */
    private ConnectorShape.RoutingFlags routeUpperCorner(FloatRectangle startAnchor, FloatRectangle endAnchor, ConnectorBounds endpoints) {
        ConnectorShape.RoutingFlags flips = new ConnectorShape.RoutingFlags();
        double pW = endpoints.getScaleX();
        double pH = endpoints.getScaleY();
        long edgeMargin;
        long nodeMargin;
        if (!(startAnchor.getRight() < endAnchor.getLeft()) && (!(startAnchor.getRight() < endpoints.getRight()) || !(endpoints.getTop() > endpoints.getBottom()))) {
            // If the end shape lies wholly above the start shape's top in y, value 1 puts the bend
            // halfway between the end point and that top. Value 0 sits 18 units to one side.
            if (endAnchor.getBottom() < startAnchor.getTop()) {
                edgeMargin = TypeHelper.toFixedPoint((startAnchor.getTop() - endpoints.getBottom()) / 2.0F * pH, 14);
                nodeMargin = TypeHelper.toFixedPoint(18.0D * pW, 14);
                this.applyShapeType(2);
                flips.endFlip = true;
                if (endpoints.getLeft() > endpoints.getRight()) {
                    this.resolveCachedFormat().getValue(0).setRawValue(-nodeMargin);
                    this.resolveCachedFormat().getValue(1).setRawValue(100000L - edgeMargin);
                    flips.startFlip = true;
                } else {
                    this.resolveCachedFormat().getValue(0).setRawValue(nodeMargin);
                    this.resolveCachedFormat().getValue(1).setRawValue(100000L - edgeMargin);
                }
            } else {
                // Otherwise value 0 clears both shapes' right edges and value 1 their bottom edges
                // by 18 units, with sign and flips chosen by point order.
                this.applyShapeType(2);
                edgeMargin = TypeHelper.toFixedPoint((MathUtils.maxFloat(startAnchor.getBottom(), endAnchor.getBottom()) - endpoints.getTop() + 18.0F) * pH, 14);
                nodeMargin = TypeHelper.toFixedPoint((MathUtils.maxFloat(startAnchor.getRight(), endAnchor.getRight()) - MathUtils.maxFloat(endpoints.getRight(), endpoints.getLeft()) + 18.0F) * pW, 14);
                if (endpoints.getLeft() < endpoints.getRight()) {
                    this.resolveCachedFormat().getValue(0).setRawValue(100000L + nodeMargin);
                } else {
                    this.resolveCachedFormat().getValue(0).setRawValue(-nodeMargin);
                    flips.startFlip = true;
                }

                if (endpoints.getTop() > endpoints.getBottom()) {
                    this.resolveCachedFormat().getValue(1).setRawValue(-edgeMargin);
                    flips.endFlip = true;
                } else {
                    this.resolveCachedFormat().getValue(1).setRawValue(edgeMargin);
                }
            }
        } else if (endpoints.getTop() > endpoints.getBottom()) {
            this.applyShapeType(0);
            flips.endFlip = true;
        } else {
            this.applyShapeType(2);
            this.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toFixedPoint((endpoints.getWidth() - (endpoints.getRight() - endAnchor.getLeft()) - (startAnchor.getRight() - endpoints.getLeft())) / 2.0F * pW, 14));
            this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint(100000.0D + pH * 18.0D, 14));
        }

        return flips;
    }

    /**
     * Route for every other turn, such as -90, following the structure of routeUpperCorner with
     * the vertical tests on the points reversed.
     */
    private ConnectorShape.RoutingFlags routeLowerCorner(FloatRectangle startAnchor, FloatRectangle endAnchor, ConnectorBounds endpoints) {
        ConnectorShape.RoutingFlags flips = new ConnectorShape.RoutingFlags();
        double pW = endpoints.getScaleX();
        double pH = endpoints.getScaleY();
        long edgeMargin;
        long nodeMargin;
        // The plain cases use offset 0 when start y is below end y, or offset 2 centred in the gap
        // with the vertical flip. The others clear the shapes with 18-unit margins.
        if (!(startAnchor.getRight() < endAnchor.getLeft()) && (!(startAnchor.getRight() < endpoints.getRight()) || !(endpoints.getTop() < endpoints.getBottom()))) {
            if (endAnchor.getTop() > startAnchor.getBottom()) {
                edgeMargin = TypeHelper.toFixedPoint((endAnchor.getTop() - startAnchor.getBottom()) / 2.0F * pH, 14);
                nodeMargin = TypeHelper.toFixedPoint(18.0D * pW, 14);
                this.applyShapeType(2);
                if (endpoints.getLeft() > endpoints.getRight()) {
                    this.resolveCachedFormat().getValue(0).setRawValue(-nodeMargin);
                    this.resolveCachedFormat().getValue(1).setRawValue(100000L - edgeMargin);
                    flips.startFlip = true;
                } else {
                    this.resolveCachedFormat().getValue(0).setRawValue(nodeMargin);
                    this.resolveCachedFormat().getValue(1).setRawValue(100000L - edgeMargin);
                }
            } else {
                this.applyShapeType(2);
                edgeMargin = TypeHelper.toFixedPoint(100000.0D + (endpoints.getTop() - MathUtils.minFloat(startAnchor.getTop(), endpoints.getBottom()) - endpoints.getHeight() + 18.0F) * pH, 14);
                nodeMargin = TypeHelper.toFixedPoint((MathUtils.maxFloat(startAnchor.getRight(), endAnchor.getRight()) - MathUtils.maxFloat(endpoints.getRight(), endpoints.getLeft()) + 18.0F) * pW, 14);
                if (endpoints.getLeft() < endpoints.getRight()) {
                    this.resolveCachedFormat().getValue(0).setRawValue(100000L + nodeMargin);
                } else {
                    this.resolveCachedFormat().getValue(0).setRawValue(-nodeMargin);
                    flips.startFlip = true;
                }

                if (endpoints.getTop() > endpoints.getBottom()) {
                    this.resolveCachedFormat().getValue(1).setRawValue(edgeMargin);
                    flips.endFlip = true;
                } else {
                    this.resolveCachedFormat().getValue(1).setRawValue(-edgeMargin);
                }
            }
        } else if (endpoints.getTop() < endpoints.getBottom()) {
            this.applyShapeType(0);
        } else {
            flips.endFlip = true;
            this.applyShapeType(2);
            this.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toFixedPoint((endpoints.getWidth() - (endpoints.getRight() - endAnchor.getLeft()) - (startAnchor.getRight() - endpoints.getLeft())) / 2.0F * pW, 14));
            this.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toFixedPoint(100000.0D + (endpoints.getTop() - MathUtils.minFloat(startAnchor.getTop(), endpoints.getBottom()) - endpoints.getHeight() + 18.0F) * pH, 14));
        }

        return flips;
    }

    /**
     * Straight types are 1 and 96; isCurved and isBent give the two families that applyShapeType
     * switches between.
     */
    private boolean isStraight() {
        return this.getShapeType() == 1 || this.getShapeType() == 96;
    }

    private boolean isCurved() {
        return this.getShapeType() >= 97 && this.getShapeType() <= 100;
    }

    private boolean isBent() {
        return this.getShapeType() >= 101 && this.getShapeType() <= 104;
    }

    /**
     * Picks a subtype within the family by offset 0 to 3: bent becomes 101 plus the offset, curved
     * 97 plus the offset, and straight is left unchanged. Offset 2 on a curved connector gives 99.
     * The change goes through setShapeType, so it is validated and triggers updateConnectionState.
     */
    private void applyShapeType(int subtypeOffset) {
        if (this.isBent()) {
            this.setShapeType(101 + subtypeOffset);
        } else if (this.isCurved()) {
            this.setShapeType(97 + subtypeOffset);
        }

    }

    /**
     * Run by the removed listener: frees the start end and resets its index, point and recorded
     * key to the values of a free end.
     */
    private void clearStartShape(BaseShape o) {
        this.startShape = null;
        this.startShapeConnectionSiteIndex = 0L;
        PointF.EMPTY.copyTo(this.startPoint);
        this.lastStartShapeKey = 0L;
    }

    private void clearEndShape(BaseShape o) {
        this.endShape = null;
        this.endShapeConnectionSiteIndex = 0L;
        PointF.EMPTY.copyTo(this.endPoint);
        this.lastEndShapeKey = 0L;
    }

    /**
     * Returns the site point for the index, or EMPTY when the shape is null, has no site array, or
     * the unsigned index is out of range.
     */
    private static PointF getSitePoint(BaseShape shape, long siteId) {
        PointF sitePoint = PointF.EMPTY.copy();
        if (shape != null) {
            PointF[] sites = shape.getSitePoints();
            if (sites != null && (long) sites.length > (siteId & 4294967295L)) {
                sites[(int) siteId].copyTo(sitePoint);
            }
        }

        return sitePoint;
    }

    /**
     * Gives the axis-aligned box around the shape's transform rectangle after the matrix. All four
     * corners are transformed and their extremes taken, so a rotated rectangle still yields a box
     * that covers it.
     */
    private static FloatRectangle getConnectionRect(Matrix matrix, BaseShape shape) {
        FloatRectangle baseRect = shape.getTransform().toRectangle().copy();
        float left = baseRect.getLeft();
        float top = baseRect.getTop();
        float right = baseRect.getRight();
        float bottom = baseRect.getBottom();
        PointF[] points = new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(left, bottom), new PointF(right, bottom)};
        matrix.transformPoints(points);
        float minX = points[0].getX();
        float maxX = minX;
        float minY = points[0].getY();
        float maxY = minY;

        for (int i = 1; i < points.length; ++i) {
            PointF point = points[i].copy();
            if (minX > point.getX()) {
                minX = point.getX();
            }

            if (maxX < point.getX()) {
                maxX = point.getX();
            }

            if (minY > point.getY()) {
                minY = point.getY();
            }

            if (maxY < point.getY()) {
                maxY = point.getY();
            }
        }

        // Rounding to three decimals keeps tiny float differences from the rotation out of the
        // edge comparisons in the route methods.
        return new FloatRectangle((float) MathUtils.roundDigits(minX, 3), (float) MathUtils.roundDigits(minY, 3), (float) MathUtils.roundDigits(maxX - minX, 3), (float) MathUtils.roundDigits(maxY - minY, 3));
    }

    @Override
    ShapeFillContext getShape() {
        return this.getConnectorShape();
    }

    /**
     * Goes through getStartConnection, which reads the base class's value, so this override does
     * not call itself.
     */
    @Override
    public ILockable getConnectorBase() {
        return this.getStartConnection();
    }

    @Override
    ShapeState2 getShapeState() {
        return this.getConnectorShape();
    }

    /**
     * Pair of flip decisions returned by the route methods, which routeAtAngle copies into the
     * horizontal and vertical flips of the final transform.
     */
    private static class RoutingFlags extends ArrayEnumeratorBase {
        public boolean startFlip;
        public boolean endFlip;

        public RoutingFlags() {
        }

        public void copyTo(ConnectorShape.RoutingFlags other) {
            other.startFlip = this.startFlip;
            other.endFlip = this.endFlip;
        }

        public ConnectorShape.RoutingFlags copy() {
            ConnectorShape.RoutingFlags result = new ConnectorShape.RoutingFlags();
            this.copyTo(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Two flag sets are equal when both fields match; equals treats null as unequal and the
         * same instance as equal.
         */
        private boolean equalsFlags(ConnectorShape.RoutingFlags other) {
            return other.startFlip == this.startFlip && other.endFlip == this.endFlip;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            } else {
                return obj instanceof ConnectorShape.RoutingFlags ? this.equalsFlags((ConnectorShape.RoutingFlags) obj) : false;
            }
        }

        @Override
        public Object Clone() {
            return this.copy();
        }
    }

    /**
     * Connector endpoints held without normalizing: left/top is the start point and right/bottom
     * the end point, so left may exceed right. The min, width and height accessors normalize,
     * while comparing raw fields gives the direction.
     */
    private static class ConnectorBounds extends ArrayEnumeratorBase {
        private float left;
        private float top;
        private float right;
        private float bottom;

        public ConnectorBounds() {
        }

        public final float getLeft() {
            return this.left;
        }

        public final float getTop() {
            return this.top;
        }

        public final float getRight() {
            return this.right;
        }

        public final float getBottom() {
            return this.bottom;
        }

        public final float getMinX() {
            return MathUtils.minFloat(this.getLeft(), this.getRight());
        }

        public final float getMinY() {
            return MathUtils.minFloat(this.getTop(), this.getBottom());
        }

        public final float getWidth() {
            return MathUtils.abs(this.getRight() - this.getLeft());
        }

        public final float getHeight() {
            return MathUtils.abs(this.getBottom() - this.getTop());
        }

        /**
         * Center of the normalized box; points (100, 50) and (40, 80) give (70, 65).
         */
        public final PointF getCenter() {
            return new PointF(this.getMinX() + this.getWidth() / 2.0F, this.getMinY() + this.getHeight() / 2.0F);
        }

        public final PointF getTopLeft() {
            return new PointF(this.getLeft(), this.getTop());
        }

        public final PointF getBottomRight() {
            return new PointF(this.getRight(), this.getBottom());
        }

        /**
         * A zero extent becomes 1, so the transform has a size and the scale factors never divide
         * by zero.
         */
        public final float getWidthOrOne() {
            return this.getWidth() == 0.0F ? 1.0F : this.getWidth();
        }

        public final float getHeightOrOne() {
            return this.getHeight() == 0.0F ? 1.0F : this.getHeight();
        }

        /**
         * Scaled units per coordinate unit, so the full width maps to 100000; a width of 400 gives
         * 250, and a zero width gives 100000.
         */
        public final double getScaleX() {
            return 100000.0F / this.getWidthOrOne();
        }

        public final double getScaleY() {
            return 100000.0F / this.getHeightOrOne();
        }

        public ConnectorBounds(PointF topLeft, PointF bottomRight) {
            this.left = topLeft.getX();
            this.top = topLeft.getY();
            this.right = bottomRight.getX();
            this.bottom = bottomRight.getY();
        }

        /**
         * Transforms only the two stored points, keeping the start and end order, instead of the
         * four corners of the box.
         */
        public final ConnectorShape.ConnectorBounds transform(Matrix m) {
            PointF[] corners = new PointF[]{this.getTopLeft(), this.getBottomRight()};
            m.transformPoints(corners);
            return new ConnectorShape.ConnectorBounds(corners[0].copy(), corners[1].copy());
        }

        /**
         * Copies the fields one by one; copy and both clone overrides build a new instance through
         * it.
         */
        public void copyTo(ConnectorShape.ConnectorBounds other) {
            other.left = this.left;
            other.top = this.top;
            other.right = this.right;
            other.bottom = this.bottom;
        }

        public ConnectorShape.ConnectorBounds copy() {
            ConnectorShape.ConnectorBounds result = new ConnectorShape.ConnectorBounds();
            this.copyTo(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean equalsBounds(ConnectorShape.ConnectorBounds other) {
            return other.left == this.left && other.top == this.top && other.right == this.right && other.bottom == this.bottom;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            } else {
                return obj instanceof ConnectorShape.ConnectorBounds ? this.equalsBounds((ConnectorShape.ConnectorBounds) obj) : false;
            }
        }

        @Override
        public Object Clone() {
            return this.copy();
        }
    }
}
