/*
 * Holds a 2D affine transform as six float coefficients, mapping a point (x, y) to (x*a + y*c +
 * tx, x*b + y*d + ty). A bit mask in state records which parts are present, so each operation can
 * take a shorter formula. The composition methods take an order argument: order 0 routes to the
 * append variants, which apply the new step to input coordinates before the existing transform,
 * while any other value applies it to the output afterwards. Each mutator either adjusts state for
 * the case it handles or calls updateState to rederive it from the coefficients. transform then
 * reads state to pick a formula, so a coefficient whose bit is clear is ignored there.
 */
package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.ComponentEntry;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.common.AngleUtils;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.FloatHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

public class Matrix {
    /**
     * Fresh fields form the identity transform: a and d start at 1, every other coefficient at 0,
     * and state and state2 at 0, which is what updateState would derive.
     */
    private float a = 1f;
    private float b;
    private float c;
    private float d = 1f;
    private float tx;
    private float ty;
    // bit 0: translation, bit 1: scale, bit 2: shear/rotation
    private int state;
    /**
     * Companion marker to state: updateState sets it to 0 for identity, 1 for pure translation and
     * -1 once scale or shear is present; the translate paths OR in 1 or step it down by one,
     * leaving -1 as it is.
     */
    private int state2;

    public Matrix() {
    }

    /**
     * Stores the six values in the same order toArray returns them, then derives state from them;
     * for example a=1, b=0, c=0, d=1, tx=5, ty=0 gets state 1.
     */
    public Matrix(float m11, float m12, float m21, float m22,
                  float dx, float dy) {
        this.a = m11;
        this.b = m12;
        this.c = m21;
        this.d = m22;
        this.tx = dx;
        this.ty = dy;
        this.updateState();
        return;
    }

    /**
     * Compares the six coefficients with exact equality and does not consult state.
     */
    public final boolean isIdentity() {
        return this.a == 1f && this.b == 0 && this.c == 0 && this.d == 1f && this.tx == 0 &&
                this.ty == 0;
    }

    /**
     * Returns a new array in the order a, b, c, d, tx, ty, matching the six-argument constructor.
     */
    public final float[] toArray() {
        return new float[] {this.a, this.b, this.c, this.d, this.tx, this.ty};
    }

    /**
     * Maps pts from offset onward in place, replacing each processed element with a new
     * ComponentEntry, except in state 0, which leaves them untouched. A range past the end is cut
     * short: with 5 points, offset 3 and count 4, count becomes 2 and only indices 3 and 4 change.
     */
    public final void transform(ComponentEntry[] pts, int offset, int count) {
        // Reads state once; each case drops the terms its bits mark as absent, so coefficients
        // outside those bits are never read.
        int c = this.state;
        if ((offset + count) > pts.length) {
            count = pts.length - offset;
        }
        for (int i = offset; i < (offset + count); i++) {
            ComponentEntry p = pts[i];
            float x = p.getX();
            float y = p.getY();
            switch (c) {
                // An out-of-range state throws here, so control never falls through into case 0.
                default:
                    Matrix.throwInvalidState();
                case 0:
                    continue;
                case 1:
                    pts[i] = new ComponentEntry(x + this.tx, y + this.ty);
                    continue;
                case 2:
                    pts[i] = new ComponentEntry(x * this.a, y * this.d);
                    continue;
                case 3:
                    pts[i] = new ComponentEntry((x * this.a) + this.tx, (y * this.d) + this.ty);
                    continue;
                // Shear-only: a and d are taken as zero, so x' depends only on y and y' only on x;
                // with c=-1 and b=1, the point (2, 3) becomes (-3, 2).
                case 4:
                    pts[i] = new ComponentEntry((y * this.c), (x * this.b));
                    continue;
                case 5:
                    pts[i] = new ComponentEntry((y * this.c) + this.tx, (x * this.b) + this.ty);
                    continue;
                case 6:
                    pts[i] = new ComponentEntry((x * this.a) + (y * this.c), (x * this.b) + (y * this.d));
                    continue;
                // Full affine case; with a=2, b=0, c=1, d=3, tx=1, ty=-1, the point (1, 1) maps to
                // (2+1+1, 0+3-1) = (4, 2).
                case 7:
                    pts[i] = new ComponentEntry((x * this.a) + (y * this.c) + this.tx, (x * this.b) + (y * this.d) + this.ty);
                    continue;
            }
        }
    }

    /**
     * Single-point form of the same state switch; it builds a fresh ComponentEntry first, so the
     * caller's pt is not modified and even state 0 returns a new instance.
     */
    public final ComponentEntry transform(ComponentEntry pt) {
        ComponentEntry point = new ComponentEntry(pt.getX(), pt.getY());
        int c = this.state;
        float x = point.getX();
        float y = point.getY();
        switch (c) {
            default:
                throwInvalidState();
            case 0:
                break;
            case 1:
                ComponentEntry componentEntry = new ComponentEntry(x + this.tx, y + this.ty);

                point = componentEntry;
                break;
            case 2:
                ComponentEntry componentEntry2 = new ComponentEntry(x * this.a, y * this.d);

                point = componentEntry2;
                break;
            case 3:
                ComponentEntry componentEntry3 = new ComponentEntry((x * this.a) + this.tx, (y * this.d) + this.ty);

                point = componentEntry3;
                break;
            case 4:
                ComponentEntry componentEntry4 = new ComponentEntry((y * this.c), (x * this.b));

                point = componentEntry4;
                break;
            case 5:
                ComponentEntry componentEntry5 = new ComponentEntry((y * this.c) + this.tx, (x * this.b) + this.ty);

                point = componentEntry5;
                break;
            case 6:
                ComponentEntry componentEntry6 = new ComponentEntry((x * this.a) + (y * this.c), (x * this.b) + (y * this.d));

                point = componentEntry6;
                break;
            case 7:
                ComponentEntry componentEntry7 =
                        new ComponentEntry((x * this.a) + (y * this.c) + this.tx, (x * this.b) + (y * this.d) + this.ty);

                point = componentEntry7;
                break;
        }
        return point;
    }

    public final void transform(ComponentEntry[] pts) {
        this.transform(pts, 0, pts.length);
        return;
    }

    /**
     * Maps only the top-left and bottom-right corners and builds the result from them. With a=2
     * and d=3, a rectangle with left 1, top 1, right 2, bottom 2 becomes left 2, top 3, right 4,
     * bottom 6; the other two corners are not used.
     */
    public final FloatRectangle transformRectangle(FloatRectangle rect) {
        ComponentEntry topLeft = this.transform(new ComponentEntry(rect.getLeft(), rect.getTop())).copy();
        ComponentEntry bottomRight = this.transform(new ComponentEntry(rect.getRight(), rect.getBottom())).copy();
        FloatRectangle result = FloatRectangle.fromLTRB(topLeft.getX(), topLeft.getY(), bottomRight.getX(), bottomRight.getY());
        return result;
    }

    /**
     * Shared failure for a state value outside 0 to 7, reached from the default branch of the
     * state switches.
     */
    private static void throwInvalidState() {
        throw new BaseException("missing case in transform state switch");
    }

    /**
     * With a nonzero order the scale acts after the existing transform: the x-output terms a, c
     * and tx are multiplied by scaleX, and the y-output terms b, d and ty by scaleY. Order 0
     * delegates to appendScale, which scales input coordinates instead.
     */
    public final void scale(float scaleX, float scaleY, int order) {
        if (order == 0) {
            this.appendScale(scaleX, scaleY);
            return;
        }
        // States 0 and 1 gain the scale bit even for factors of 1, and state2 becomes -1 at the
        // end.
        if ((this.state == 1) || (this.state == 0)) {
            this.state |= 2;
        }
        // With the shear bit set, b and c carry the mapping; a and d are scaled only when the
        // scale bit marks them as in use, since states 4 and 5 keep them at zero.
        if ((this.state & 4) != 0) {
            this.c *= scaleX;
            this.b *= scaleY;
            if ((this.state & 2) != 0) {
                this.a *= scaleX;
                this.d *= scaleY;
            }
        } else {
            this.a *= scaleX;
            this.d *= scaleY;
        }
        // The translation is in output space, so it scales too: tx=5 with scaleX=2 becomes 10.
        if ((this.state & 1) != 0) {
            this.tx *= scaleX;
            this.ty *= scaleY;
        }
        this.state2 = -1;
        return;
    }

    /**
     * Scales input coordinates before the existing transform: the x-input terms a and b take
     * scaleX, the y-input terms c and d take scaleY, and tx and ty stay put. State bits are then
     * trimmed when the result collapses back to a simpler form.
     */
    public final void appendScale(float scaleX, float scaleY) {
        int c = this.state;
        // Only states with the scale bit multiply a and d here; states 0 and 1 assign them in
        // their case below, which gives the same values while a and d hold 1.
        if ((c & 2) != 0) {
            this.a *= scaleX;
            this.d *= scaleY;
        }
        switch (c) {
            case 2:
            case 3: {
                // A scale that undoes the previous one drops the scale bit: a=2 followed by
                // appendScale(0.5, 1) leaves a=1 and d=1, so state 3 becomes 1 and state2 becomes
                // 1.
                if ((this.a == 1f) && (this.d == 1f)) {
                    this.state = (c & 1);
                    this.state2 = (this.state == 0) ? (0) : (1);
                } else {
                    this.state2 = -1;
                }
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7: {
                this.c *= scaleY;
                this.b *= scaleX;
                // While either shear term is nonzero, state is left as it was. Once both reach
                // zero, state is rebuilt from the translation bit, plus the scale bit if a or d
                // differs from 1.
                if ((this.c != 0) || (this.b != 0)) {
                    break;
                }
                c &= 1;
                if ((this.a == 1f) && (this.d == 1f)) {
                    this.state2 = (c == 0) ? (0) : (1);
                } else {
                    c |= 2;
                    this.state2 = -1;
                }
                this.state = c;
                break;
            }
            case 0:
            case 1: {
                // In states 0 and 1, a and d are assigned rather than multiplied; the scale bit is
                // added only when a factor differs from 1, so appendScale(1, 1) changes nothing.
                this.a = scaleX;
                this.d = scaleY;
                if ((scaleX != 1f) || (scaleY != 1f)) {
                    this.state = (c | 2);
                    this.state2 = -1;
                }
                break;
            }
            default: {
                Matrix.throwInvalidState();
                break;
            }
        }
        return;
    }

    /**
     * With a nonzero order the offset is added directly to tx and ty in output space; order 0
     * routes through appendTranslation, which first maps the offset through the linear part.
     */
    public final void translate(float offsetX, float offsetY, int order) {
        if (order == 0) {
            this.appendTranslation(offsetX, offsetY);
            return;
        }
        switch (this.state) {
            case 1:
            case 3:
            case 5:
            case 7: {
                this.tx += offsetX;
                this.ty += offsetY;
                break;
            }
            // States without the translation bit overwrite tx and ty, which assumes they were
            // zero, and then set the bit even for a zero offset. A state outside 0 to 7 matches no
            // case and is left as it is.
            case 0:
            case 2:
            case 4:
            case 6: {
                this.tx = offsetX;
                this.ty = offsetY;
                this.state |= 1;
                this.state2 |= 1;
                break;
            }
        }
        return;
    }

    /**
     * Prepends a translation: the offset is mapped through the current linear part and added to tx
     * and ty. With a=2 and d=3 (state 2), appendTranslation(1, 1) gives tx=2, ty=3 and state 3.
     * Each case keeps only the terms its state marks as present.
     */
    public final void appendTranslation(float offsetX, float offsetY) {

        switch (state) {

            // States without the translation bit assign instead of add, and set the bit only when
            // the result is nonzero.
            case 6:
                this.tx = (offsetX * this.a) + (offsetY * this.c);
                this.ty = (offsetX * this.b) + (offsetY * this.d);
                if ((this.tx != 0) || (this.ty != 0)) {
                    this.state = 7;
                    this.state2 |= 1;
                }
                break;

            // States with the translation bit clear it again when the accumulated offset reaches
            // exactly zero, stepping state2 down by one unless it is -1.
            case 7:
                this.tx += (offsetX * this.a) + (offsetY * this.c);
                this.ty += (offsetX * this.b) + (offsetY * this.d);
                if ((this.tx == 0) && (this.ty == 0)) {
                    this.state = 6;
                    if (this.state2 != -1) {
                        this.state2--;
                    }
                }
                break;

            // Shear-only: the y offset feeds tx through c, and the x offset feeds ty through b.
            case 4:
                this.tx = offsetY * this.c;
                this.ty = offsetX * this.b;
                if ((this.tx != 0) || (this.ty != 0)) {
                    this.state = 5;
                    this.state2 |= 1;
                }
                break;

            case 5:
                this.tx += offsetY * this.c;
                this.ty += offsetX * this.b;
                if ((this.tx == 0) && (this.ty == 0)) {
                    this.state = 4;
                    if (this.state2 != -1) {
                        this.state2--;
                    }
                }
                break;

            case 2:
                this.tx = offsetX * this.a;
                this.ty = offsetY * this.d;
                if ((this.tx != 0) || (this.ty != 0)) {
                    this.state = 3;
                    this.state2 |= 1;
                }
                break;

            case 3:
                this.tx += offsetX * this.a;
                this.ty += offsetY * this.d;
                if ((this.tx == 0) && (this.ty == 0)) {
                    this.state = 2;
                    if (this.state2 != -1) {
                        this.state2--;
                    }
                }
                break;

            // Pure translation: adding (-tx, -ty) returns the matrix to identity, with state and
            // state2 both 0.
            case 1:
                this.tx += offsetX;
                this.ty += offsetY;
                if ((this.tx == 0) && (this.ty == 0)) {
                    this.state = 0;
                    this.state2 = 0;
                }
                break;

            case 0:
                this.tx = offsetX;
                this.ty = offsetY;
                if ((this.tx != 0) || (this.ty != 0)) {
                    this.state = 1;
                    this.state2 = 1;
                }
                break;

            default:
                throwInvalidState();
                break;
        }
    }

    /**
     * With a nonzero order, matrix is composed after this one, so a point is mapped by this first
     * and then by matrix; order 0 uses the other overload, which maps by matrix first. Matrix
     * states 0, 1, 2 and 4 patch the coefficients and state directly; the rest go through the
     * general product.
     */
    public final void append(Matrix matrix, int order) {
        if (order == 0) {
            this.append(matrix);
            return;
        }
        int c = this.state;
        int mState = matrix.state;
        switch (mState) {
            case 0:
                break;
            // A pure-scale matrix is handled like scale with a nonzero order, using its a and d as
            // the factors.
            case 2: {
                if ((c == 1) || (c == 0)) {
                    c |= 2;
                    this.state = c;
                }
                float ma = matrix.a;
                float md = matrix.d;
                if ((c & 4) != 0) {
                    this.c *= ma;
                    this.b *= md;
                    if ((c & 2) != 0) {
                        this.a *= ma;
                        this.d *= md;
                    }
                } else {
                    this.a *= ma;
                    this.d *= md;
                }
                if ((c & 1) != 0) {
                    this.tx *= ma;
                    this.ty *= md;
                }
                this.state2 = -1;
                break;
            }
            // A pure-translation matrix adds its offset in output space, as translate does with a
            // nonzero order.
            case 1: {
                switch (c) {
                    case 1:
                    case 3:
                    case 5:
                    case 7: {
                        this.tx += matrix.tx;
                        this.ty += matrix.ty;
                        break;
                    }
                    case 0:
                    case 2:
                    case 4:
                    case 6: {
                        this.tx = matrix.tx;
                        this.ty = matrix.ty;
                        this.state = c | 1;
                        this.state2 |= 1;
                        break;
                    }
                }
                break;
            }
            // A shear-only matrix swaps the output axes: the new x is mc times the old y output,
            // and the new y is mb times the old x output. So a, c and tx take b, d and ty times
            // mc, and b, d and ty take the old a, c and tx times mb. States 4 and 5 become 2 and
            // 3, states 0 to 3 become 4 to 7, and 6 and 7 stay.
            case 4: {
                if ((c == 5) || (c == 4)) {
                    c |= 2;
                    this.state = c ^ 4;
                }
                if ((c == 1) || (c == 0) || (c == 3) || (c == 2)) {
                    this.state = c ^ 4;
                }
                float mb = matrix.b;
                float mc = matrix.c;
                float a = this.a;
                this.a = mc * this.b;
                this.b = a * mb;
                a = this.c;
                this.c = mc * this.d;
                this.d = a * mb;
                a = this.tx;
                this.tx = mc * this.ty;
                this.ty = a * mb;
                this.state2 = -1;
                break;
            }
            // Remaining matrix states, such as 3, 5, 6 and 7, take the general product. The
            // translation is mapped first as mtx + tx*ma + ty*mc, then each branch multiplies only
            // the linear terms this state has.
            default: {
                float ma = matrix.a;
                float mc = matrix.c;
                float mtx = matrix.tx;
                float mb = matrix.b;
                float md = matrix.d;
                float mty = matrix.ty;
                // Without the translation bit, tx and ty count as zero, leaving the matrix's own
                // offset.
                if ((c & 1) != 0) {
                    mtx = mtx + this.tx * ma + this.ty * mc;
                    mty = mty + this.tx * mb + this.ty * md;
                }
                switch (c) {
                    case 2:
                    case 3: {
                        this.tx = mtx;
                        this.ty = mty;
                        float a = this.a;
                        this.a = a * ma;
                        this.b = a * mb;
                        a = this.d;
                        this.c = a * mc;
                        this.d = a * md;
                        break;
                    }
                    case 6:
                    case 7: {
                        this.tx = mtx;
                        this.ty = mty;
                        float a = this.a;
                        float b2 = this.b;
                        this.a = a * ma + b2 * mc;
                        this.b = a * mb + b2 * md;
                        float c2 = this.c;
                        float d2 = this.d;
                        this.c = c2 * ma + d2 * mc;
                        this.d = c2 * mb + d2 * md;
                        break;
                    }
                    case 4:
                    case 5: {
                        this.tx = mtx;
                        this.ty = mty;
                        float b2 = this.b;
                        this.a = b2 * mc;
                        this.b = b2 * md;
                        float c2 = this.c;
                        this.c = c2 * ma;
                        this.d = c2 * mb;
                        break;
                    }
                    // From identity or pure translation, the linear part is simply the matrix's
                    // and state is the union of both bit sets, so this branch returns before
                    // updateState.
                    case 1:
                    case 0: {
                        this.tx = mtx;
                        this.ty = mty;
                        this.a = ma;
                        this.b = mb;
                        this.c = mc;
                        this.d = md;
                        this.state = (c | mState);
                        this.state2 = -1;
                        return;
                    }
                    default: {
                        throwInvalidState();
                        break;
                    }
                }
                // The other branches recompute state from the products, since scaled or sheared
                // terms can cancel or collapse.
                this.updateState();
                break;
            }
        }
        return;
    }

    /**
     * Composes matrix before this one: a point is mapped by matrix first and then by this. Simple
     * matrix states reuse appendTranslation or appendScale, a shear-only matrix swaps columns, and
     * anything else falls to the general product at the end.
     */
    public final void append(Matrix matrix) {
        int state, mState;
        state = this.state;
        mState = matrix.state;
        // From identity, only the parts flagged in the matrix's state are copied, since the rest
        // already hold identity values; state and state2 are taken over as they are.
        if (state == 0) {
            if ((mState & 2) != 0) {
                this.a = matrix.a;
                this.d = matrix.d;
            }
            if ((mState & 4) != 0) {
                this.b = matrix.b;
                this.c = matrix.c;
            }
            if ((mState & 1) != 0) {
                this.tx = matrix.tx;
                this.ty = matrix.ty;
            }
            this.state = mState;
            this.state2 = matrix.state2;
            return;
        }
        switch (mState) {
            case 0:
                return;
            case 1:
                appendTranslation(matrix.getTranslateX(), matrix.getTranslateY());
                return;
            case 2:
                appendScale(matrix.getScaleX(), matrix.getScaleY());
                return;
            // A shear-only matrix swaps the input axes (x' = y*mc, y' = x*mb), so this matrix's
            // columns trade places: new a = c*mb, new c = a*mc, new b = d*mb, new d = b*mc. XOR
            // with 6 swaps the scale and shear bits, turning 2 or 3 into 4 or 5 and back.
            case 4:
                switch (state) {
                    case 6:
                    case 7:
                        float mb = matrix.b;
                        float mc = matrix.c;
                        float a = this.a;
                        this.a = this.c * mb;
                        this.c = a * mc;
                        float b2 = this.b;
                        this.b = this.d * mb;
                        this.d = b2 * mc;
                        this.state2 = -1;
                        return;
                    case 4:
                    case 5:
                        this.a = this.c * matrix.b;
                        this.c = 0;
                        this.d = this.b * matrix.c;
                        this.b = 0;
                        this.state = state ^ 6;
                        this.state2 = -1;
                        return;
                    // A pure translation has a and d at 1, so the result has zero a and d, the
                    // matrix's shear terms, the kept offset, and state 5.
                    case 1:
                        this.a = 0;
                        this.b = matrix.b;
                        this.c = matrix.c;
                        this.d = 0;
                        this.state = 5;
                        this.state2 = -1;
                        return;
                    case 2:
                    case 3:
                        this.c = this.a * matrix.c;
                        this.a = 0;
                        this.b = this.d * matrix.b;
                        this.d = 0;
                        this.state = state ^ 6;
                        this.state2 = -1;
                        return;
                }
            default:
                break;
        }
        
        float ma = matrix.a;
        float mc = matrix.c;
        float mtx = matrix.tx;
        float mb = matrix.b;
        float md = matrix.d;
        float mty = matrix.ty;
        // General product with matrix applied first; in the full case new a = ma*a + mb*c and new
        // tx = tx + mtx*a + mty*c, and the other branches drop terms that are zero in their state.
        switch (state) {
            // b and c are zero here, so the x row scales the matrix's x row by a, and the y row
            // scales its y row by d.
            case 2:
            case 3: {
                float a = this.a;
                this.a = ma * a;
                this.c = mc * a;
                this.tx += mtx * a;
                a = this.d;
                this.b = mb * a;
                this.d = md * a;
                this.ty += mty * a;
                break;
            }
            // With a and d at 1, the linear part is copied, the offsets add, and state becomes the
            // union of both bit sets.
            case 1:
                this.a = ma;
                this.b = mb;
                this.tx += mtx;
                this.c = mc;
                this.d = md;
                this.ty += mty;
                this.state = (state | mState);
                this.state2 = -1;
                return;
            // a and d are zero here, so the rows cross over: the x row draws on the matrix's y row
            // through c, and the y row on its x row through b.
            case 4:
            case 5: {
                float c2 = this.c;
                this.a = mb * c2;
                this.c = md * c2;
                this.tx += mty * c2;
                float b2 = this.b;
                this.b = ma * b2;
                this.d = mc * b2;
                this.ty += mtx * b2;
                break;
            }
            // Full product: state 6 takes on the matrix's bits and 7 stays 7, with state2 set to
            // -1 and no call to updateState.
            case 6:
            case 7: {
                if (state == 6) {
                    this.state = (state | mState);
                }
                float a = this.a;
                float c = this.c;
                this.a = (ma * a) + (mb * c);
                this.c = (mc * a) + (md * c);
                this.tx = this.tx + (mtx * a) + (mty * c);
                float b = this.b;
                float d = this.d;
                this.b = (ma * b) + (mb * d);
                this.d = (mc * b) + (md * d);
                this.ty = this.ty + (mtx * b) + (mty * d);
                this.state2 = -1;
                return;
            }
            default:
                throwInvalidState();
                break;
        }
        // Only the branches for states 2 to 5 reach this recomputation.
        updateState();
    }

    /**
     * With a nonzero order, rotates the output by angle degrees: the columns (a, b), (c, d) and
     * (tx, ty) are each turned by the same rotation. Exact quarter and half turns go to
     * swap-and-negate helpers, so no sin or cos rounding enters; order 0 routes to appendRotation.
     */
    public final void rotate(float angle, int order) {
        double sin, cos;
        double rad;
        if (angle == 0) {
            return;
        }
        if (order == 0) {
            appendRotation(angle);
            return;
        }
        if ((angle == 90) || (angle == -270)) {
            rotate90();
            return;
        }
        if ((angle == -90) || (angle == 270)) {
            rotateMinus90();
            return;
        }
        if ((angle == 180) || (angle == -180)) {
            rotate180();
            return;
        }
        rad = AngleUtils.toRadians(angle);
        sin = MathUtils.sin(rad);
        cos = MathUtils.cos(rad);
        // An angle whose cosine comes out exactly 1 leaves the matrix as it is.
        if (cos == 1) {
            return;
        }
        float a = this.a;
        float b = this.b;
        // With sin 1 and cos 0 this gives a' = -b and b' = a, the same as rotate90.
        this.a = (float) ((cos * a) - (sin * b));
        this.b = (float) ((sin * a) + (cos * b));
        a = this.c;
        b = this.d;
        this.c = (float) ((cos * a) - (sin * b));
        this.d = (float) ((sin * a) + (cos * b));
        a = this.tx;
        b = this.ty;
        this.tx = (float) ((cos * a) - (sin * b));
        this.ty = (float) ((sin * a) + (cos * b));
        updateState();
        return;
    }

    /**
     * Rotates input coordinates before the existing transform: the a/c and b/d pairs are turned,
     * and tx and ty stay unchanged because translation is applied after the linear part.
     */
    public final void appendRotation(float angle) {
        double sin, cos;
        double rad;
        if (angle == 0) {
            return;
        }
        if ((angle == 90) || (angle == -270)) {
            appendRotate90();
            return;
        }
        if ((angle == -90) || (angle == 270)) {
            appendRotateMinus90();
            return;
        }
        if ((angle == 180) || (angle == -180)) {
            appendRotate180();
            return;
        }
        rad = AngleUtils.toRadians(angle);
        sin = MathUtils.sin(rad);
        cos = MathUtils.cos(rad);
        if (cos == 1) {
            return;
        }
        float a = this.a;
        float c = this.c;
        this.a = (float) ((cos * a) + (sin * c));
        this.c = (float) ((-sin * a) + (cos * c));
        a = this.b;
        c = this.d;
        this.b = (float) ((cos * a) + (sin * c));
        this.d = (float) ((-sin * a) + (cos * c));
        updateState();
        return;
    }

    /**
     * Rotates about point. With a nonzero order each step acts on output coordinates, so the calls
     * run in natural order: shift the point to the origin, rotate, shift back. Order 0 hands a
     * copy of point to appendRotateAt.
     */
    public final void rotateAt(float angle, ComponentEntry point, int order) {
        if (order == 0) {
            appendRotateAt(angle, point.copy());
        } else {
            translate(-point.getX(), -point.getY(), 1);
            rotate(angle, 1);
            translate(point.getX(), point.getY(), 1);
        }
    }

    /**
     * Each appended step acts before those already present, so the calls are written in reverse:
     * the shift by -point touches an input point first, then the rotation, then the shift by
     * +point. Swapping the two translations would rotate about the negated point.
     */
    public final void appendRotateAt(float angle, ComponentEntry point) {
        appendTranslation(point.getX(), point.getY());
        appendRotation(angle);
        appendTranslation(-point.getX(), -point.getY());
    }

    /**
     * State after a quarter turn, indexed by the current state: the translation bit is kept, 0 and
     * 2 become 4, 1 and 3 become 5, 4 becomes 2, 5 becomes 3, and 6 and 7 stay.
     */
    private static final int[] stateTable = {4, 5, 4, 5, 2, 3, 6, 7, };

    /**
     * Prepends a 90-degree rotation by trading the a/c and b/d columns with one negation. A
     * scale-only result with a and d both 1 drops the scale bit: shear-only with c=1 and b=-1
     * becomes a=1, d=1, b=0, c=0, so state 4 ends as 0.
     */
    private void appendRotate90() {
        float t;
        t = this.a;
        this.a = this.c;
        this.c = -t;

        t = this.b;
        this.b = this.d;
        this.d = -t;
        int c = stateTable[this.state];
        if (((c & 6) == 2) && (this.a == 1f) && (this.d == 1f)) {
            c -= 2; // unset scale bit
        }
        this.state = c;
        this.state2 = -1;
    }

    /**
     * Prepends a half turn by negating a and d, plus b and c when the shear bit is set; tx and ty
     * are not touched. Without shear, the scale bit is recomputed, so identity gains it (a=d=-1)
     * and a matrix with a=d=-1 loses it.
     */
    private void appendRotate180() {
        int c;

        this.a = -this.a;
        this.d = -this.d;

        c = this.state;
        if ((c & 4) != 0)
        {
            this.b = -this.b;
            this.c = -this.c;
        } else
        {
            if ((this.a != 1) || (this.d != 1)) {
                this.state = c | 2;// set scale bit
            } else {
                // Masking with -3 clears only the bit of value 2, keeping the translation and
                // shear bits.
                this.state = c & -3;// unset scale bit
            }
        }

        this.state2 = -1;
    }

    /**
     * The -90-degree counterpart of appendRotate90, with the negation on the other term and the
     * same state table.
     */
    private void appendRotateMinus90() {
        float t;

        t = this.a;
        this.a = -this.c;
        this.c = t;

        t = this.b;
        this.b = -this.d;
        this.d = t;

        int c = stateTable[this.state];
        if (((c & 6) == 2) && (this.a == 1f) && (this.d == 1f)) {
            c -= 2; // unset scale bit
        }
        this.state = c;
        this.state2 = -1;
    }

    /**
     * Turns each column by 90 degrees in output space, then rederives state from the new values.
     */
    private void rotate90() {
        float t;

        t = this.a;
        this.a = -this.b;
        this.b = t;

        t = this.c;
        this.c = -this.d;
        this.d = t;

        t = this.tx;
        this.tx = -this.ty;
        this.ty = t;

        updateState();
    }

    private void rotate180() {
        this.a = -this.a;
        this.b = -this.b;
        this.c = -this.c;
        this.d = -this.d;
        this.tx = -this.tx;
        this.ty = -this.ty;

        updateState();
    }

    private void rotateMinus90() {
        float t;

        t = this.a;
        this.a = this.b;
        this.b = -t;

        t = this.c;
        this.c = this.d;
        this.d = -t;

        t = this.tx;
        this.tx = this.ty;
        this.ty = -t;

        updateState();
    }

    /**
     * Copies every field, including state and state2, so the copy takes the same transform paths
     * without rederiving them.
     */
    public final Matrix copy() {
        Matrix mNew = new Matrix();
        mNew.a = this.a;
        mNew.b = this.b;
        mNew.c = this.c;
        mNew.d = this.d;
        mNew.tx = this.tx;
        mNew.ty = this.ty;
        mNew.state = this.state;
        mNew.state2 = this.state2;
        return mNew;
    }

    @Override
    public int hashCode() {
        // Each float is widened and turned into its 64-bit pattern, then folded with multiplier 31
        // in the order a, c, tx, b, d, ty; the final step XORs the upper and lower 32 bits.
        long hash = (long)FloatHelper.getDoubleToInt64Bits(this.a) * 31 + FloatHelper.getDoubleToInt64Bits(this.c);
        hash = hash * 31 + FloatHelper.getDoubleToInt64Bits(this.tx);
        hash = hash * 31 + FloatHelper.getDoubleToInt64Bits(this.b);
        hash = hash * 31 + FloatHelper.getDoubleToInt64Bits(this.d);
        hash = hash * 31 + FloatHelper.getDoubleToInt64Bits(this.ty);
        return (int)hash ^ (int)(hash >> 32);
    }

    @Override
    public boolean equals(Object obj2) {
        // A null cast result gives false; otherwise comparison goes to areEqual.
        Matrix matrix = TypeHelper.cast(obj2, Matrix.class);
        if (matrix == null) {
            return false;
        }
        return Matrix.areEqual(this, matrix);
    }

    /**
     * Compares only the six coefficients with ==, ignoring state and state2, so equal values match
     * even if their state bits differ.
     */
    public static boolean areEqual(Matrix m1, Matrix m2) {
        // if m1 and m2 are 2 references of the same object, they are equal
        if (ObjectHelper.referenceEquals(m1, m2)) {
            return true;
        }

        // Since m1 and m2 are 2 different objects, if either is null, they are not equal
        if (ObjectHelper.referenceEquals(null, m1)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(null, m2)) {
            return false;
        }



        // compare primitives
        return ((m1.a == m2.a) && (m1.b == m2.b) && (m1.tx == m2.tx) && (m1.c == m2.c) &&
                (m1.d == m2.d) && (m1.ty == m2.ty));

    }

    /**
     * Returns the raw a coefficient; after a rotation it mixes rotation and scale, for example 0
     * after a quarter turn of the identity.
     */
    public final float getScaleX() {
        return this.a;
    }

    /**
     * b is the x-input contribution to the y output; getShearX below returns c, the y-input
     * contribution to the x output.
     */
    public final float getShearY() {
        return this.b;
    }

    public final float getShearX() {
        return this.c;
    }

    public final float getScaleY() {
        return this.d;
    }

    public final float getTranslateX() {
        return this.tx;
    }

    public final float getTranslateY() {
        return this.ty;
    }

    @Override
    public String toString() {
        // Placeholders {0} to {5} take a, b, c, d, tx, ty in that order.
        return StringExtensions.format("{0}, {1}, {2}, {3}, {4}, {5}",
                this.a, this.b, this.c, this.d, this.tx, this.ty);

    }

    /**
     * Rederives state by exact comparison. With b and c both zero it is identity (0), translation
     * (1), scale (2) or scale plus translation (3). With a and d both zero it is shear-only (4 or
     * 5), otherwise 6 or 7. state2 becomes 0, 1 or -1. With a=0, d=2 and b=1, d is not zero, so
     * the result is 6, not 4.
     */
    private void updateState() {
        if ((this.c == 0) && (this.b == 0)) {
            if ((this.a == 1) && (this.d == 1)) {
                if ((this.tx == 0) && (this.ty == 0)) {
                    this.state = 0;
                    this.state2 = 0;
                } else {
                    this.state = 1;
                    this.state2 = 1;
                }
            } else if ((this.tx == 0) && (this.ty == 0)) {
                this.state = 2;
                this.state2 = -1;
            } else {
                this.state = 3;
                this.state2 = -1;
            }
        } else if ((this.a == 0) && (this.d == 0)) {
            if ((this.tx == 0) && (this.ty == 0)) {
                this.state = 4;
                this.state2 = -1;
            } else {
                this.state = 5;
                this.state2 = -1;
            }
        } else if ((this.tx == 0) && (this.ty == 0)) {
            this.state = 6;
            this.state2 = -1;
        } else {
            this.state = 7;
            this.state2 = -1;
        }

        return;
    }
}
