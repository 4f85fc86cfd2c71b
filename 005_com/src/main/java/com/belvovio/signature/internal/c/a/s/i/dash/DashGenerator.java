/*
 * Cuts an incoming path into dashes and passes only the visible pieces on to the target sink. The
 * constructor walks the phase through the dash lengths once and stores the resulting index, on/off
 * state and used length. Every moveTo restores that state, so each subpath starts at the same
 * point of the pattern. Straight segments are cut along their direction, while quadratic and cubic
 * curves are measured by the nested Flattener, which turns a remaining dash length into a curve
 * parameter, and are split at that parameter. All pieces leave through emitFlattened, which drops
 * hidden pieces and emits the deferred move before the first visible one.
 */
package com.belvovio.signature.internal.c.a.s.i.dash;

import com.belvovio.signature.internal.curves.CurveMath;
import com.belvovio.signature.internal.stroke.PathSink;

public class DashGenerator  implements PathSink {

    private PathSink target;
    /**
     * Even indices are visible dashes and odd indices are gaps, counted from index 0; advanceDash
     * forces the visible state at index 0.
     */
    private float[] dashLengths;
    private int dashCount;
    /**
     * initialPhase, initialOn and initialIndex hold the pattern state reached after the phase;
     * moveTo copies them back for each subpath.
     */
    private float initialPhase;
    private boolean initialOn;
    private int initialIndex;

    private boolean started;
    /**
     * Set when the target still needs a moveTo before the next visible piece. It is set by moveTo
     * and by every hidden piece, which is how gaps appear in the output.
     */
    private boolean pendingMove;
    private int dashIndex;
    private boolean dashOn;
    /**
     * Length already used from the current entry, at most dashLengths[dashIndex].
     */
    private float dashRemaining;
    private float startX;
    private float startY;
    private float currentX;
    private float currentY;
    /**
     * Sixteen floats hold two cubic curves of eight coordinates side by side, which flattenCurve
     * needs when it splits a curve.
     */
    private final float[] buffer;
    private final Flattener flattener = new Flattener();

    /**
     * Constructs a dash transformation sink wrapper.
     * @param phase The initial phase of the dash pattern.
     * @param dashLengths The lengths of the dashes.
     * @param target The sink to which output should be sent.
     */
    public DashGenerator(float phase, float[] dashLengths, PathSink target) {
        this.target = target;
        this.buffer = new float[16];
        if (phase < 0.0F) {
            throw new IllegalArgumentException("phase < 0 !");
        }

        this.dashLengths = dashLengths;
        this.dashCount = this.dashLengths.length;
        // Example: phase 7 with dashes {4, 2}. 7 >= 4 leaves 3 at index 1 (gap), 3 >= 2 leaves 1
        // at index 0 (dash), and 1 < 4 stops, so the pattern starts one unit into the first dash.
        int idash = 0;
        float dashRemaining = phase;

        this.dashOn = true;
        float d;
        while (dashRemaining >= (d = this.dashLengths[idash])) {
            dashRemaining -= d;
            idash = (idash + 1) % this.dashCount;
            this.advanceDash(idash);
        }

        this.dashRemaining = dashRemaining;
        this.initialPhase = this.dashRemaining;
        this.initialOn = this.dashOn;
        this.initialIndex = idash;
        this.started = true;
        this.pendingMove = false;
    }

    /**
     * Starts a new dash contour with the dash state reset appropriately.
     *
     * @see DashGenerator#pendingMove
     * @param x the x coordinate of the new start point
     * @param y the y coordinate of the new start point
     */
    @Override
    public void moveTo(float x, float y) {
        this.pendingMove = true; //the move is emitted once a dash is drawn
        // Each subpath restarts the pattern at the phase rather than continuing where the previous
        // subpath stopped.
        this.dashIndex = this.initialIndex;
        this.dashOn = this.initialOn;
        this.dashRemaining = this.initialPhase;
        this.currentY = y;
        this.startX = x;
        this.currentX = x;
        this.startY = y;
        this.started = true;

    }

    /**
     * Generates the dashes along a straight line segment.
     * @param x the x coordinate of the end point
     * @param y the y coordinate of the end point
     */
    @Override
    public void lineTo2(float x, float y) {
        float dx = x - this.currentX;
        float dy = y - this.currentY;
        float ll = dx * dx + dy * dy;
        // Zero-length, infinite and NaN segments emit nothing and leave the current point and the
        // pattern state unchanged.
        if ((ll != 0.0F) && (!Float.isInfinite(ll) && !Float.isNaN(ll))) {
            float length = (float)Math.sqrt(ll);
            float mx = dx / length;
            float my = dy / length;
            float[] buffer = this.buffer;
            float[] dashes = this.dashLengths;

            // Each pass cuts the piece that finishes the current entry and moves on to the next
            // entry. Example: from (0, 0) to (10, 0) with dashes {4, 2} and 1 already used, this
            // gives a visible piece to x = 3, a hidden one to 5, and a visible one to 9 preceded
            // by a move to 5. The last unit, up to 10, falls in the gap with 1 used.
            while (length > dashes[this.dashIndex] - this.dashRemaining) {
                float curlen = dashes[this.dashIndex] * mx;
                float curlen2 = dashes[this.dashIndex] * my;
                float a;
                // On a fresh entry the whole entry is cut; otherwise only its unused fraction a is
                // cut, e.g. (4 - 1) / 4 = 0.75 of a 4-unit dash.
                if (this.dashRemaining == 0.0F) {
                    buffer[0] = currentX + curlen;
                    buffer[1] = currentY + curlen2;
                } else {
                    a = (dashes[this.dashIndex] - this.dashRemaining) / dashes[this.dashIndex];
                    buffer[0] = currentX + a * curlen;
                    buffer[1] = currentY + a * curlen2;
                }

                // A length of 4 marks a line piece whose end point is buffer[0..1]; emitFlattened
                // also moves the current point there, so the next cut starts from it.
                this.emitFlattened(buffer, 0, 4);
                length -= dashes[this.dashIndex] - this.dashRemaining;
                this.dashIndex = (this.dashIndex + 1) % this.dashCount;
                this.advanceDash(this.dashIndex);
                this.dashRemaining = 0.0F;
            }

            // What is left of the line fits inside the current entry and is emitted whole.
            float left = dashes[this.dashIndex] - this.dashRemaining;
            this.buffer[0] = x;
            this.buffer[1] = y;
            this.emitFlattened(buffer, 0, 4);
            this.dashRemaining += length;
            // A line that ends exactly at the end of an entry advances the pattern, so the next
            // segment starts on a fresh entry.
            if (length == left) {
                this.dashRemaining = 0.0F;
                this.dashIndex = (this.dashIndex + 1) % this.dashCount;
                this.advanceDash(this.dashIndex);
            }
        }
    }

    /**
     * Generates a series of dashed quadratic curves.
     * @param cx0 the x coordinate of the control point
     * @param cy0 the y coordinate of the control point
     * @param x1 the x coordinate of the end point
     * @param y1 the y coordinate of the end point
     */
    @Override
    public void quadTo2(float cx0, float cy0, float x1, float y1) {
        // The buffer holds the start point, the control point and the end point in order, which is
        // the layout flattenCurve and Flattener read.
        this.buffer[0] = this.currentX;
        this.buffer[1] = this.currentY;
        this.buffer[2] = cx0;
        this.buffer[3] = cy0;
        this.buffer[4] = x1;
        this.buffer[5] = y1;
        this.flattenCurve(6);
    }

    /**
     * Generates a series of dashed cubic curves.
     * @param cx0 the x coordinate of the first control point
     * @param cy0 the y coordinate of the first control point
     * @param cx1 the x coordinate of the second control point
     * @param cy1 the y coordinate of the second control point
     * @param x1 the x coordinate of the end point
     * @param y1 the y coordinate of the end point
     */
    @Override
    public void curveTo2(float cx0, float cy0, float cx1, float cy1, float x1, float y1) {
        this.buffer[0] = this.currentX;
        this.buffer[1] = this.currentY;
        this.buffer[2] = cx0;
        this.buffer[3] = cy0;
        this.buffer[4] = cx1;
        this.buffer[5] = cy1;
        this.buffer[6] = x1;
        this.buffer[7] = y1;
        this.flattenCurve(8);
    }

    /**
     * Closes the dash contour and begins a new one with the state reset.
     */
    @Override
    public void closePath2() {
        // The closing line is dashed like any other line, and the following moveTo resets the
        // pattern. No close is forwarded to the target, so the output consists of open pieces.
        this.lineTo2(this.startX, this.startY);
        this.moveTo(this.startX, this.startY);
    }

    /**
     * Forwards the call to the target sink.
     */
    @Override
    public void cancelPath2() {
        target.cancelPath2();

    }

    /**
     * Index 0 always turns the dash on, and other indices flip the state, so with an even count
     * the state alternates and realigns at the start of each pattern cycle.
     */
    private void advanceDash(int idash) {
        if (idash == 0) {
            this.dashOn = true;
        } else {
            this.dashOn = !this.dashOn;
        }

    }

    /**
     * len counts the start point too, while o[off] is the first point after it; a piece ends at
     * o[off + len - 4] and o[off + len - 3], e.g. at buffer[0..1] for a line passed with off 0.
     */
    private void emitFlattened(float[] o, int off, int len) {
        float x1 = o[off + len - 4];
        float y1 = o[off + len - 3];
        if (this.dashOn) {
            if (this.pendingMove) {
                this.emitMove( this.currentX, this. currentY);
                this.pendingMove = false;
            }

            this.emitSegment(o, off, len);
        } else {
            // A hidden piece sends nothing but asks for a move before the next visible piece,
            // which leaves the gap in the output.
            this.started = false;
            this.pendingMove = true;
        }

        this.currentX = x1;
        this.currentY = y1;

    }

    /**
     * Curves whose points all coincide emit nothing. Otherwise, left is the length still unused in
     * the current entry, and each pass asks the flattener for the parameter where that length is
     * reached.
     */
    private void flattenCurve(int len) {
        if (!isStraight(buffer, len)) {

            flattener.setCurve(buffer, len);
            int off = 0;
            float lastT = 0.0F;
            float left = dashLengths[dashIndex] - dashRemaining;

            for (;; left = dashLengths[dashIndex]) {
                float t = flattener.advance(left);
                // A value of 1 means the entry reaches or passes the curve end. The rest of the
                // curve is emitted, its length from getLength is added to the used length, and a
                // filled entry advances the pattern.
                if (!(t < 1.0F)) {
                    emitFlattened(buffer, off + 2, len);
                    dashRemaining += flattener.getLength();
                    if (dashRemaining >= dashLengths[dashIndex]) {
                        dashRemaining = 0.0F;
                        dashIndex = (dashIndex + 1) % dashCount;
                        advanceDash(dashIndex);
                    }

                    flattener.finish();
                    return;
                }

                // A t of 0 means the entry had no length left on this curve, so only the pattern
                // advances.
                if (t != 0.0F) {
                    // The buffer holds only the curve after lastT, so t is rescaled to that part;
                    // e.g. lastT 0.4 and t 0.7 give 0.3 / 0.6 = 0.5. The piece ending at t is
                    // emitted from the front of the buffer, and the rest is read from offset len
                    // on the next pass.
                    float t2 = (t - lastT) / (1.0F - lastT);
                    CurveMath.interpolateCurve(t2, buffer, off, buffer, 0, buffer, len, len);
                    lastT = t;
                    emitFlattened(buffer, 2, len);
                    off = len;
                }

                dashIndex = (dashIndex + 1) % dashCount;
                advanceDash(dashIndex);
                dashRemaining = 0.0F;
            }
        }
    }

    // true when all points of the curve coincide
    private static boolean isStraight(float[] o, int len ) {
        for(int i = 2; i < len; ++i) {
            if (o[i] != o[i - 2]) {
                return false;
            }
        }

        return true;
    }

    private void emitMove(float x, float y) {
        target.moveTo(x, y);
    }

    /**
     * Sends the piece as a line, a quadratic or a cubic according to len, and any other length
     * sends nothing; the coordinates start after the start point.
     */
    private void emitSegment(float[] o, int off, int len) {
        switch (len) {
            case 4:
                target.lineTo2 (o[off], o[off + 1]);
                break;
            default:
                return;
            case 6:
                target.quadTo2(o[off], o[off + 1], o[off + 2], o[off + 3]);
                break;
            case 8:
                target.curveTo2(o[off], o[off + 1], o[off + 2], o[off + 3], o[off + 4], o[off + 5]);
        }

    }

    /**
     * Measures a curve's arc length piece by piece, so that a length can be turned into a curve
     * parameter. The curve is halved until a piece's control polygon is within 0.01 of its chord,
     * or is four levels deep, and the pieces are walked left to right. stack holds one curve per
     * depth, and kinds records which half each level is on. tLow and tHigh accumulate the
     * parameter and the length at the end of the current piece, tStart and lengthStart hold the
     * same values at its start, and accumulated is the length already handed out. setCurve must be
     * called before advance.
     */
    static final class Flattener {
        private final float[][] stack;
        private final Side[] kinds;
        private int count;
        private float tLow;
        private float tHigh;
        private float tStart;
        private float lengthStart;
        private float accumulated;
        private float leftover;
        private int depth;
        private boolean done;
        private final float[] controls;
        private int flatState;
        private final float[] roots;
        private final float[] coefficients;

        Flattener() {
            this.controls = new float[3];
            this.flatState = -1;
            this.roots = new float[4];
            this.coefficients = new float[]{0.0F, 0.0F, -1.0F, 0.0F};
            this.stack = new float[5][8];
            this.kinds = new Side[4];
            this.tLow = Float.MAX_VALUE;
            this.tHigh = Float.MAX_VALUE;
            this.accumulated = Float.MIN_VALUE;
            this.depth = -2147483648;
            this.leftover = Float.MAX_VALUE;
            this.done = true;
        }

        void finish() {
        }

        void setCurve(float[] c, int coordCount) {
            // Eight floats are copied even for a quadratic, and count decides how many are used;
            // pushLeft then descends to the first piece.
            System.arraycopy(c, 0, this.stack[0], 0, 8);
            this.count = coordCount;
            this.depth = 0;
            this.tStart = 0.0F;
            this.lengthStart = 0.0F;
            this.tLow = 0.0F;
            this.tHigh = 0.0F;
            this.pushLeft();
            this.accumulated = 0.0F;
            // If the whole curve is flat enough at depth 0, there is only one piece, so the walk
            // is already finished.
            if (this.depth > 0) {
                this.kinds[0] = Side.LEFT;
                this.done = false;
            } else {
                this.kinds[0] = Side.RIGHT;
                this.done = true;
            }

            this.leftover = 0.0F;
        }

        /**
         * Caches, per piece (pushLeft resets flatState to -1), whether the control legs have
         * nearly equal lengths within the given relative tolerance; in that case advance keeps the
         * linear length-to-parameter map.
         */
        private boolean checkFlat(float tolerance) {
            if (this.flatState == -1) {
                float out1 = this.controls[0];
                float out2 = this.controls[1];
                if (!CurveMath.isWithinTolerance(out1, out2, tolerance * out2)) {
                    this.flatState = 0;
                } else {
                    float[] in;
                    if (this.count == 8) {
                        in = this.controls;
                        float in2 = in[2];
                        if (!CurveMath.isWithinTolerance(out2, in2, tolerance * in2) || !CurveMath.isWithinTolerance(out1, in2, tolerance * in2)) {
                            this.flatState = 0;
                            return false;
                        }
                    }

                    this.flatState = 1;
                }
            }

            return this.flatState == 1;
        }

        float advance(float len ) {
            // target is the length, measured from the curve start, at which the requested step
            // ends.
            float target = this.accumulated + len;

            // Pieces are added until the current one reaches the target length. If the walk
            // finishes first, leftover becomes the length from accumulated to the curve end and 1
            // is returned, which flattenCurve takes as the end of the curve.
            while(this.tHigh < target) {
                if (this.done) {
                    this.leftover = this.tHigh - this.accumulated;
                    return 1.0F;
                }

                this.subdivide();
            }

            this.accumulated = target;
            float held = this.tHigh - this.lengthStart;
            // Linear position of target within the current piece's length, between 0 and 1.
            float t = (target - this.lengthStart) / held;
            if (!this.checkFlat(0.05F)) {
                float[] c = this.coefficients;
                // The coefficients are built once per piece, because pushLeft resets c[2] to -1,
                // and they come from the running sums of the control-leg lengths.
                if (c[2] < 0.0F) {
                    // polynomial of the arc length over the control polygon
                    float sum1 = 0.0F + this.controls[0];
                    float sum2 = sum1 + this.controls[1];
                    if (this.count == 8) {
                        float sum3 = sum2 + this.controls[2];
                        c[0] = 3.0F * (sum1 - sum2) + sum3;
                        c[1] = 3.0F * (sum2 - 2.0F * sum1);
                        c[2] = 3.0F * sum1;
                        c[3] = -sum3;
                    } else if (this.count == 6) {
                        c[0] = 0.0F;
                        c[1] = sum2 - 2.0F * sum1;
                        c[2] = 2.0F * sum1;
                        c[3] = -sum2;
                    }
                }

                // When the solver reports exactly one root that is not NaN, that root replaces the
                // linear estimate; otherwise the linear value stays.
                if (CurveMath.solveRoots(c[0], c[1], c[2], t * c[3], this.roots, 0, 0.0F, 1.0F) == 1
                        && !Float.isNaN(this.roots[0])) {
                    t = this.roots[0];
                }
            }

            // Maps the piece-local value onto the whole curve; e.g. tStart 0.25, tLow 0.5 and 0.4
            // give 0.35. Reaching 1 ends the walk.
            t = this.tStart + t * (this.tLow - this.tStart);
            if (t >= 1.0F) {
                t = 1.0F;
                this.done = true;
            }

            // When the target lies inside the curve, getLength reports the full requested length.
            this.leftover = len;
            return t;
        }

        float getLength() {
            return this.leftover;
        }

        /**
         * Climbs past levels whose right half has already been walked, and reaching the root with
         * nothing left ends the walk. Otherwise the level switches to its right half, which is
         * copied one level deeper and walked from its left.
         */
        private void subdivide() {
            int i = this.depth;
            Side[] sides = this.kinds;
            i--;
            for (; sides[i] == Side.RIGHT; i--) {
                if (i == 0) {
                    this.depth = 0;
                    this.done = true;
                    return;
                }
            }

            sides[i] = Side.RIGHT;
            System.arraycopy(this.stack[i], 0, this.stack[i + 1], 0, 8);
            ++i;
            this.depth = i;
            this.pushLeft();
        }

        private void pushLeft() {
            float error = this.flatnessError();
            if (error >= 0.0F) {
                this.tStart = this.tLow;
                this.lengthStart = this.tHigh;
                // A piece at depth d spans 2^(4 - d) / 16 = 1 / 2^d of the parameter, e.g. 0.25 at
                // depth 2, and tHigh grows by the piece's length estimate.
                this.tLow += (float)(1 << 4 - this.depth) * 0.0625F;
                this.tHigh += error;
                this.coefficients[2] = -1.0F;
                this.flatState = -1;
            } else {
                // The piece is too curved, so it is halved, and the walk goes one level deeper to
                // try its left half.
                CurveMath.subdivideCurve(this.stack[this.depth], 0, this.stack[this.depth + 1], 0, this.stack[this.depth], 0, this.count);
                this.kinds[this.depth] = Side.LEFT;
                ++this.depth;
                this.pushLeft();
            }

        }

        private float flatnessError() {
            float len = 0.0F;
            float[] curve = this.stack[this.depth];
            float x0 = curve[0];
            float y0 = curve[1];

            for(int i = 2; i < this.count; i += 2) {
                float x1 = curve[i];
                float y1 = curve[i + 1];
                float seg = CurveMath.distance(x0, y0, x1, y1);
                len += seg;
                // The leg lengths are kept for checkFlat and for the coefficients in advance.
                this.controls[i / 2 - 1] = seg;
                x0 = x1;
                y0 = y1;
            }

            float chord = CurveMath.distance(curve[0], curve[1], curve[this.count - 2], curve[this.count - 1]);
            float err = len - chord;
            // Accepts a piece when its control polygon exceeds its chord by less than 0.01, or
            // when it is at depth 4, and estimates its length as the mean of polygon and chord; -1
            // asks pushLeft to split. Example: polygon 10.005 and chord 10 give 10.0025.
            return err < 0.01F ? (len + chord) / 2.0F : (this.depth == 4 ? (len + chord) / 2.0F : -1.0F);
        }

        private enum Side {
            LEFT,
            RIGHT
        }
    }
}
