/*
 * Turns a stream of path commands into curves on the context's line format. Each execute call
 * reads its operands from the context's bounds values array, starting at the position in the index
 * holder, and moves that holder past what it used. Commands must therefore run in order with one
 * shared holder. The context carries state between calls: the saved offset is the current point,
 * the pending flag marks a move not yet drawn from, and the line state is the open polyline that
 * line commands extend. Every stored point goes through the context's geometry transform first.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.IntHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArcShape;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.PointBuffer;

// Points are packed into longs: the low 32 bits hold the x coordinate as float bits.
final class PathCommandExecutor
{
    /**
     * Holds all state kept between commands and receives every curve built here.
     */
    private ShapeStyleContext context;
    
    PathCommandExecutor(final ShapeStyleContext context) {
        this.context = context;
    }
    
    /**
     * Dispatches on the path type. An unknown type throws IllegalArgumentException before anything
     * is read or changed.
     */
    final void execute(final PathCommand command, final IntHolder index) throws Exception {
        switch (command.getPathType()) {
            // These types change nothing and consume no operands, so index stays where it was.
            case -1:
            case 160:
            case 169:
            case 172:
            case 173:
            case 174:
            case 175:
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
            case 182: {
                return;
            }
            // Marks the figure closed and takes no operand.
            case 3: {
                this.context.getLineFormat().setClosed(true);
                return;
            }
            case 4: {
                this.context.reset();
                return;
            }
            // Line segments. When the line state yields no PathCurve, a new one is started, added
            // and made the line state. After a move, its first point is the moved-to point, so
            // consecutive line commands extend one polyline from there.
            case 0: {
                PathCurve curve = Adapters.tryCast(this.context.getLineState(), PathCurve.class);
                if (curve == null) {
                    curve = new PathCurve();
                    this.context.getLineFormat().add(curve);
                    this.context.setLineState(curve);
                    if (this.context.isPendingFlag()) {
                        curve.getPoints().add(this.transformPoint(this.context.getSavedOffset()));
                    }
                }
                // Each point takes one value and becomes the current point. For example, a count
                // of 3 at index 5 reads values 5, 6 and 7 and leaves index at 8.
                int i = index.get();
                for (int j = 0; j < command.getCount(); ++j) {
                    this.context.setSavedOffset(this.context.getBoundsInfo().getValues()[i++]);
                    curve.getPoints().add(this.transformPoint(this.context.getSavedOffset()));
                }
                index.set(i);
                return;
            }
            // Cubic Beziers. Each segment takes three values (two controls and an end) and starts
            // at the current point. A count of 2 consumes six values and chains the second segment
            // from the first one's end.
            case 1: {
                int i = index.get();
                for (int j = 0; j < command.getCount(); ++j) {
                    final long start = this.context.getSavedOffset();
                    final long control1 = this.context.getBoundsInfo().getValues()[i++];
                    final long control2 = this.context.getBoundsInfo().getValues()[i++];
                    final long end = this.context.getBoundsInfo().getValues()[i++];
                    this.context.setSavedOffset(end);
                    this.context.getLineFormat().add(new EmfPlusCurve(this.transformPoint(start), this.transformPoint(control1), this.transformPoint(control2), this.transformPoint(end)));
                }
                // Clearing the line state makes a following line command start a new polyline
                // instead of extending the one before these curves.
                this.context.setLineState(null);
                index.set(i);
                return;
            }
            // Move. Takes one value as the new current point and sets the pending flag so the next
            // arc or line can start from it.
            case 2: {
                this.context.resetFill();
                this.context.setSavedOffset(this.context.getBoundsInfo().getValues()[index.get()]);
                this.context.setPendingFlag(true);
                index.set(index.get() + 1);
                return;
            }
            // Type 161 draws arcs that may join a pending move, while 162 resets the fill first
            // and never joins.
            case 161: {
                this.context.setLineState(null);
                index.set(this.appendArcs(command, index.get(), this.context.isPendingFlag()));
                return;
            }
            case 162: {
                this.context.resetFill();
                index.set(this.appendArcs(command, index.get(), false));
                return;
            }
            // Elliptic arcs given by a box and two end points. 163 and 164 sweep one way, 165 and
            // 166 the other. As with arcs, the odd types may join a pending move while the even
            // ones reset the fill.
            case 163: {
                this.context.setLineState(null);
                index.set(this.appendEllipticArcs(command, index.get(), false, this.context.isPendingFlag()));
                return;
            }
            case 164: {
                this.context.resetFill();
                index.set(this.appendEllipticArcs(command, index.get(), false, false));
                return;
            }
            case 165: {
                this.context.setLineState(null);
                index.set(this.appendEllipticArcs(command, index.get(), true, this.context.isPendingFlag()));
                return;
            }
            case 166: {
                this.context.resetFill();
                index.set(this.appendEllipticArcs(command, index.get(), true, false));
                return;
            }
            // Quadrant arcs. 167 starts clockwise and 168 counterclockwise, and each then
            // alternates.
            case 167: {
                this.context.setLineState(null);
                index.set(this.appendQuadrantArcs(command, index.get(), true));
                return;
            }
            case 168: {
                this.context.setLineState(null);
                index.set(this.appendQuadrantArcs(command, index.get(), false));
                return;
            }
            case 170: {
                this.context.getFillFormat().setFill(null);
                return;
            }
            case 171: {
                this.context.getFillFormat().setStroke(null);
                return;
            }
            // Skips one operand value without reading it, then sets the fill to the context's fill
            // paint.
            case 181: {
                index.set(index.get() + 1);
                this.context.getFillFormat().setFill(this.context.getFillPaint());
                return;
            }
            default: {
                throw new IllegalArgumentException("Parameter name: pathInfo");
            }
        }
    }
    
    // Each arc takes three values: center, radius and the angles in 16.16 fixed point.
    private int appendArcs(final PathCommand command, int index, boolean moveFirst) throws Exception {
        // Only whole triples are used, so a count of 7 draws two arcs from six values. Each pass
        // reads from the current index and writes the advanced index back, so the next arc reads
        // the following triple.
        for (int count = command.getCount() / 3, i = 0; i < count; ++i) {
            int tempIndex = index;
            final IntHolder cursor = new IntHolder(tempIndex);
            final long center = this.context.getBoundsInfo().getValues()[cursor.get()];
            cursor.set(cursor.get() + 1);
            final long radius = this.context.getBoundsInfo().getValues()[cursor.get()];
            cursor.set(cursor.get() + 1);
            final long angles = this.context.getBoundsInfo().getValues()[cursor.get()];
            cursor.set(cursor.get() + 1);
            final ArcShape arc = new ArcShape();
            // Both angles are negated. An angle value of 90 gives start 270, and a sweep value of
            // 45 gives sweep -45.
            arc.setStartAngle(360.0f - Float.intBitsToFloat((int)angles) / 65536.0f);
            arc.setSweepAngle(-Metrics.getY(angles) / 65536.0f);
            // The box is twice the radius in each axis and sits at center minus radius. Center
            // (100, 50) and radius (20, 10) give location (80, 40) and size 40 by 20.
            arc.setSize(PageSizeUtil.toSize(Float.intBitsToFloat((int)radius) * 2.0f, Metrics.getY(radius) * 2.0f));
            arc.setLocation(Metrics.toPoint(Float.intBitsToFloat((int)center) - Float.intBitsToFloat((int)radius), Metrics.getY(center) - Metrics.getY(radius)));
            final PointBuffer points = this.transformPath(arc);
            index = cursor.get();
            // Only the first arc may add a joining segment from the current point.
            if (moveFirst) {
                this.ensureStartPoint(points);
                moveFirst = false;
            }
            this.appendSegments(points);
        }
        // The move is used up once arcs are drawn, so a later command does not join it again.
        this.context.setPendingFlag(false);
        return index;
    }
    
    // Each arc takes four values: two corners of the bounding box, then the start and end points.
    private int appendEllipticArcs(final PathCommand command, int index, final boolean inverse, boolean moveFirst) throws Exception {
        // Only whole groups of four values are used. Index is advanced only past the groups drawn,
        // leaving any remainder unread.
        for (int count = command.getCount() / 4, i = 0; i < count; ++i) {
            final IntHolder cursor = new IntHolder(index);
            final long corner = this.context.getBoundsInfo().getValues()[cursor.set(cursor.get() + 1) - 1];
            final long oppositeCorner = this.context.getBoundsInfo().getValues()[cursor.set(cursor.get() + 1) - 1];
            final long startPoint = this.context.getBoundsInfo().getValues()[cursor.set(cursor.get() + 1) - 1];
            final long endPoint = this.context.getBoundsInfo().getValues()[cursor.set(cursor.get() + 1) - 1];
            float left = Float.intBitsToFloat((int)corner);
            float top = Metrics.getY(corner);
            float right = Float.intBitsToFloat((int)oppositeCorner);
            float bottom = Metrics.getY(oppositeCorner);
            // Corners may come in any order. Swapping keeps left no greater than right and top no
            // greater than bottom, so the size below is never negative.
            if (Float.intBitsToFloat((int)corner) > Float.intBitsToFloat((int)oppositeCorner)) {
                left = Float.intBitsToFloat((int)oppositeCorner);
                right = Float.intBitsToFloat((int)corner);
            }
            if (Metrics.getY(corner) > Metrics.getY(oppositeCorner)) {
                top = Metrics.getY(oppositeCorner);
                bottom = Metrics.getY(corner);
            }
            final float halfWidth = (right - left) * 0.5f;
            final float halfHeight = (bottom - top) * 0.5f;
            final float tempX_A = left + halfWidth;
            final float tempY_A = top + halfHeight;
            final long startVector = Metrics.toPoint(Float.intBitsToFloat((int)startPoint) - tempX_A, Metrics.getY(startPoint) - tempY_A);
            final long endVector = Metrics.toPoint(Float.intBitsToFloat((int)endPoint) - tempX_A, Metrics.getY(endPoint) - tempY_A);
            // acos of the x part over the vector length gives 0 to 180 degrees, and a negative y
            // mirrors it to 360 minus that, covering 0 to 360. For center (0, 0) and start (0,
            // -5), acos(0) is 90 and y is negative, so the start angle is 270. A point at the
            // center has zero length and yields NaN.
            double startAngle = Math.acos(Float.intBitsToFloat((int)startVector) / Math.sqrt((double)Float.intBitsToFloat((int)startVector) * Float.intBitsToFloat((int)startVector) + (double)Metrics.getY(startVector) * Metrics.getY(startVector)));
            startAngle = MathHelper.toDegrees(startAngle);
            if (Metrics.getY(startVector) < 0.0f) {
                startAngle = 360.0 - startAngle;
            }
            double endAngle = Math.acos(Float.intBitsToFloat((int)endVector) / Math.sqrt((double)Float.intBitsToFloat((int)endVector) * Float.intBitsToFloat((int)endVector) + (double)Metrics.getY(endVector) * Metrics.getY(endVector)));
            endAngle = MathHelper.toDegrees(endAngle);
            if (Metrics.getY(endVector) < 0.0f) {
                endAngle = 360.0 - endAngle;
            }
            final double arcStart = startAngle;
            double sweep;
            // Inverse sweeps are positive, going from start to end through increasing angle. Start
            // 300 and end 30 give 90, and equal angles give 360, a full ellipse.
            if (inverse) {
                if (endAngle > startAngle) {
                    sweep = endAngle - startAngle;
                }
                else {
                    sweep = 360.0 - startAngle + endAngle;
                }
            }
            else {
                // Otherwise the sweep is negative. Start 30 and end 300 give 300 - 360 - 30 = -90,
                // start 300 and end 30 give -270, and equal angles give -360.
                sweep = ((endAngle >= startAngle) ? (endAngle - 360.0 - startAngle) : (endAngle - startAngle));
            }
            final ArcShape arc = new ArcShape();
            arc.setStartAngle(arcStart);
            arc.setSweepAngle(sweep);
            arc.setSize(PageSizeUtil.toSize(right - left, bottom - top));
            arc.setLocation(Metrics.toPoint(left, top));
            final PointBuffer points = this.transformPath(arc);
            index = cursor.get();
            if (moveFirst) {
                this.ensureStartPoint(points);
                moveFirst = false;
            }
            this.appendSegments(points);
        }
        this.context.setPendingFlag(false);
        return index;
    }
    
    // Quarter arcs whose direction alternates with every point; points sharing an axis give a straight segment.
    private int appendQuadrantArcs(final PathCommand command, int index, boolean clockwise) throws Exception {
        // Each point takes one value and becomes the current point. The quarter arc runs from the
        // old current point to it, with the x and y distances as its radii.
        for (int i = 0; i < command.getCount(); ++i) {
            int tempIndex = index;
            final long s0 = this.context.getSavedOffset();
            final long p2 = this.context.getBoundsInfo().getValues()[tempIndex];
            this.context.setSavedOffset(this.context.getBoundsInfo().getValues()[tempIndex]);
            tempIndex++;
            final long savedOffset = p2;
            final float abs = Math.abs(Float.intBitsToFloat((int)savedOffset) - Float.intBitsToFloat((int)s0));
            final float abs2 = Math.abs(Metrics.getY(p2) - Metrics.getY(s0));
            // The box is twice the radii in size and is anchored by the direction. For current (0,
            // 0), point (10, 5) and clockwise, origin is (-10, 0), size 20 by 10, start 270 and
            // sweep 90.
            final long origin = clockwise ? Metrics.toPoint(Float.intBitsToFloat((int)s0) - abs, Metrics.getY(p2) - abs2) : Metrics.toPoint(Float.intBitsToFloat((int)p2) - abs, Metrics.getY(s0) - abs2);
            float startAngle = 0.0f;
            float sweepAngle = 0.0f;
            PointBuffer points = null;
            // The signs of the x and y steps pick the quadrant, and the direction picks the start
            // angle and the sign of the sweep.
            if (Float.intBitsToFloat((int)s0) < Float.intBitsToFloat((int)p2) && Metrics.getY(s0) < Metrics.getY(p2)) {
                startAngle = (clockwise ? 270.0f : 180.0f);
                sweepAngle = (clockwise ? 90.0f : -90.0f);
            }
            else if (Float.intBitsToFloat((int)s0) < Float.intBitsToFloat((int)p2) && Metrics.getY(s0) > Metrics.getY(p2)) {
                startAngle = (clockwise ? 90.0f : 180.0f);
                sweepAngle = (clockwise ? -90.0f : 90.0f);
            }
            else if (Float.intBitsToFloat((int)s0) > Float.intBitsToFloat((int)p2) && Metrics.getY(s0) > Metrics.getY(p2)) {
                startAngle = (clockwise ? 90.0f : 0.0f);
                sweepAngle = (clockwise ? 90.0f : -90.0f);
            }
            else if (Float.intBitsToFloat((int)s0) > Float.intBitsToFloat((int)p2) && Metrics.getY(s0) < Metrics.getY(p2)) {
                startAngle = (clockwise ? 270.0f : 0.0f);
                sweepAngle = (clockwise ? -90.0f : 90.0f);
            }
            else {
                // A zero step in x or y gives a straight segment, stored as one Bezier whose
                // controls equal its ends.
                points = new PointBuffer(1);
                points.addSegment(this.transformPoint(s0), this.transformPoint(s0), this.transformPoint(p2), this.transformPoint(p2));
            }
            if (points == null) {
                final ArcShape arc = new ArcShape();
                arc.setLocation(origin);
                arc.setSize(PageSizeUtil.toSize(abs * 2.0f, abs2 * 2.0f));
                arc.setStartAngle(startAngle);
                arc.setSweepAngle(sweepAngle);
                points = this.transformPath(arc);
            }
            this.appendSegments(points);
            index = tempIndex;
            // The direction flips for every point, so successive quarter arcs alternate.
            clockwise = !clockwise;
        }
        // These arcs never add a joining segment, and the pending move is simply dropped.
        this.context.setPendingFlag(false);
        return index;
    }
    
    private void ensureStartPoint(final PointBuffer points) throws Exception {
        // Acts only while no curve has been added yet. If the arc's first point differs from the
        // current point, a two-point polyline from the current point to it is added first.
        if (this.context.getLineFormat().getCount() == 0) {
            final long start = points.getStart(0);
            if (Float.intBitsToFloat((int)start) != Float.intBitsToFloat((int)this.context.getSavedOffset()) || Metrics.getY(start) != Metrics.getY(this.context.getSavedOffset())) {
                final PathCurve curve = new PathCurve();
                curve.getPoints().add(this.transformPoint(this.context.getSavedOffset()));
                curve.getPoints().add(start);
                this.context.getLineFormat().add(curve);
            }
        }
    }
    
    private void appendSegments(final PointBuffer points) throws Exception {
        for (int i = 0; i < points.getCount(); ++i) {
            // Each segment becomes its own curve that refers to the buffer and its segment number.
            this.context.getLineFormat().add(new EmfPlusCurve(points, i));
        }
    }
    
    private PointBuffer transformPath(final ArcShape arc) {
        // The arc is split into Bezier segments, and all four points of each segment are
        // transformed in place before being returned.
        final PointBuffer points = arc.toBeziers();
        for (int i = 0; i < points.getCount(); ++i) {
            points.setStart(i, this.transformPoint(points.getStart(i)));
            points.setControl1(i, this.transformPoint(points.getControl1(i)));
            points.setControl2(i, this.transformPoint(points.getControl2(i)));
            points.setEnd(i, this.transformPoint(points.getEnd(i)));
        }
        return points;
    }
    
    private long transformPoint(final long point) {
        // Every stored point passes through this one geometry transform, always called with the
        // flag false.
        return this.context.getGeometry().transform(point, false);
    }
}
