/*
 * Base class for tone curves, which subclasses define through apply and isIdentity. find inverts a
 * curve by bisection, which assumes apply does not decrease over [0, 1].
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;

abstract class ToneCurve extends TagFactory
{
    protected float[] _data = null;

    public void begin()
    {
    }

    public abstract float apply(float t);

    // Inverts the curve by bisection over [0, 1].
    public float find(float t)
    {
        return bisect(t, 0.0f, apply(0.0f), 1.0f, apply(1.0f));
    }

    /**
     * A target at or below vl gives tl, and one at or above vr gives tr. Halving stops once the
     * interval is at most 0.00001 wide, which from [0, 1] takes 17 halvings, and then the nearer
     * end is returned.
     */
    private float bisect(float t, float tl, float vl, float tr, float vr)
    {
        if (t <= vl) return tl;
        if (t >= vr) return tr;
        if (tr - tl <= 0.00001)
        {
            float diffLeft = MathHelper.abs(t - vl);
            float diffRight = MathHelper.abs(vr - t);
            if (diffLeft < diffRight) return tl;
            else                   return tr;
        }
        else
        {
            float tm = (tl + tr) / 2.0f;
            float vm = apply(tm);
            if (t <= vm)
                return bisect(t, tl, vl, tm, vm);
            else
                return bisect(t, tm, vm, tr, vr);
        }
    }

    public abstract boolean isIdentity();

    public float[] getData()
    {
        return _data;
    }

    public void setData(float[] value)
    {
        _data = value;
    }
}
