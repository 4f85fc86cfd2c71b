/*
 * Finds the point lying at a fraction of a figure's length by visiting it twice. The first pass
 * sums the straight segment lengths; the second walks them again until the running sum reaches the
 * target, then interpolates inside that segment. Curves add nothing to either pass. State lives in
 * instance fields, so one instance serves one call at a time.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.common.PointList;
import com.belvovio.signature.internal.pdf.Rounding;

final class PathPointAtLength extends NodeVisitor {
    private boolean started;
    private boolean found;
    private long resultPoint;
    private float accumulatedLength;
    private float targetLength;

    PathPointAtLength() {
        this.resultPoint = 0L;
    }

    @Override
    public final void visitSegments(final PathCurve curve) {
        // After the target is found in the second pass, later segment lists are skipped, so the
        // result is not overwritten.
        if (this.started && this.found) {
            return;
        }
        final PointList points;
        if ((points = curve.getPoints()).getCount() < 2) {
            return;
        }
        for (int i = 1; i < points.getCount(); ++i) {
            final long p0;
            final long p1 = (p0 = points.get(i - 1));
            final long p2 = points.get(i);
            // The low 32 bits of a packed point hold the x coordinate as float bits.
            final float segmentLength = (float) Math.sqrt(
                    (Float.intBitsToFloat((int) p2) - Float.intBitsToFloat((int) p1))
                            * (Float.intBitsToFloat((int) p2) - Float.intBitsToFloat((int) p1))
                            + (Metrics.yOf(p2) - Metrics.yOf(p1)) * (Metrics.yOf(p2) - Metrics.yOf(p1)));
            this.accumulatedLength += segmentLength;
            // In the first pass started is false, so the loop only sums. Example: a target of 3
            // with a segment of length 4 that takes the sum from 2 to 6 yields a point 4 - (6 - 3)
            // = 1 along that segment.
            if (this.started && this.accumulatedLength >= this.targetLength) {
                this.resultPoint = interpolatePoint(p0, p2,
                        segmentLength - (this.accumulatedLength - this.targetLength));
                this.found = true;
                return;
            }
        }
    }

    @Override
    public final void visitCurve(final EmfPlusCurve curve) {
    }

    final long pointAtLength(final EmfPlusFigure path, final float length) throws Exception {
        this.reset();
        path.accept(this);
        final float totalLength = this.accumulatedLength;
        this.reset();
        // length is a fraction of the total, not a distance: with a total of 10, a fraction of 0.3
        // targets 3. If the target is never reached, the previous resultPoint is returned.
        this.targetLength = totalLength * length;
        this.accumulatedLength = 0.0f;
        this.started = true;
        this.found = false;
        path.accept(this);
        return this.resultPoint;
    }

    /**
     * Moves targetLength from pFrom toward pTo. A vertical segment moves only y, in the sign of
     * dy. Otherwise x moves by targetLength / sqrt(1 + slope²) toward pTo, so slope 0.75 and
     * length 5 give x + 4 and y + 3.
     */
    static long interpolatePoint(final long pFrom, final long pTo, final float targetLength) {
        final float dy = Metrics.yOf(pTo) - Metrics.yOf(pFrom);
        final float dx = Float.intBitsToFloat((int) pTo) - Float.intBitsToFloat((int) pFrom);
        final float slope = dy / dx;
        if (dx == 0.0f) {
            return Metrics.pack(Float.intBitsToFloat((int) pFrom),
                    Metrics.yOf(pFrom) + targetLength * Rounding.sign(dy));
        }
        float offsetX = targetLength / (float) Math.sqrt(1.0f + slope * slope);
        if (Float.intBitsToFloat((int) pFrom) > Float.intBitsToFloat((int) pTo)) {
            offsetX = -offsetX;
        }
        final float offsetY = slope * offsetX;
        return Metrics.pack(Float.intBitsToFloat((int) pFrom) + offsetX, Metrics.yOf(pFrom) + offsetY);
    }

    private void reset() {
        this.accumulatedLength = 0.0f;
        this.started = false;
        this.found = false;
    }
}
