package com.belvovio.signature.internal.c.a.s.i.geom;

import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

/**
 * Holds either a {@link PointF} or a {@link PointInt} value, never both.
 */
public final  class DualNumber
{
    /**
     * Set only by a constructor. A null argument is stored as is, after which holdsV and holdsM
     * both return false.
     */
    private final Object value;

    /**
     * Creates an instance holding a {@link PointF} value.
     *
     * @param value A {@link PointF} object
     */
    public DualNumber(final PointF value)
    {
        this.value = value;
    }

    /**
     * Creates an instance holding a {@link PointInt} value.
     *
     * @param value A {@link PointInt} object
     */
    public DualNumber(final PointInt value)
    {
        this.value = value;
    }

    /**
     * Creates an instance from a {@link PointF} object.
     *
     * @param v A {@link PointF} object
     * @return A new instance holding the given value
     */
    public static DualNumber fromV(final PointF v)
    {
        return new DualNumber(v);
    }

    /**
     * Creates an instance from a {@link PointInt} object.
     *
     * @param m A {@link PointInt} object
     * @return A new instance holding the given value
     */
    public static DualNumber fromM(final PointInt m)
    {
        return new DualNumber(m);
    }

    /**
     * Creates instances from an array of {@link PointF} objects.
     *
     * @param vs An array of {@link PointF} objects
     * @return An array of instances, or {@code null} if {@code vs} is {@code null}
     */
    public static DualNumber[] fromVArray(final PointF[] vs)
    {
        if (vs == null)
        {
            return null;
        }

        // An empty input gives a new empty array rather than null.
        if (vs.length == 0)
        {
            return new DualNumber[0];
        }

        final DualNumber[] bs = new DualNumber[vs.length];
        for (int i = 0, lenI = vs.length; i < lenI; i++)
        {
            // A null element yields an instance holding null.
            bs[i] = fromV(vs[i]);
        }

        return bs;
    }

    /**
     * Creates instances from an array of {@link PointInt} objects.
     *
     * @param ms An array of {@link PointInt} objects
     * @return An array of instances, or {@code null} if {@code ms} is {@code null}
     */
    public static DualNumber[] fromMArray(final PointInt[] ms)
    {
        if (ms == null)
        {
            return null;
        }

        if (ms.length == 0)
        {
            return new DualNumber[0];
        }

        final DualNumber[] bs = new DualNumber[ms.length];
        for (int i = 0, lenI = ms.length; i < lenI; i++)
        {
            bs[i] = fromM(ms[i]);
        }

        return bs;
    }

    private Object getValue()
    {
        return this.value;
    }

    /**
     * Gets the real (X) part.
     *
     * @return The X part
     */
    public Number getReal()
    {
        // A PointInt coordinate is converted to float, which is exact only up to 2^24; for example
        // 16777217 becomes 16777216.0.
        return this.isM() ? (float) ((PointInt) this.getValue()).getX() : ((PointF) this.getValue()).getX();
    }

    /**
     * Gets the imaginary (Y) part.
     *
     * @return The Y part
     */
    public Number getImag()
    {
        return this.isM() ? (float) ((PointInt) this.getValue()).getY() : ((PointF) this.getValue()).getY();
    }

    /**
     * Determines whether the instance holds a {@link PointF} object.
     *
     * @param b An instance
     * @return A boolean
     */
    public static boolean holdsV(final DualNumber b)
    {
        // b must not be null, because getValue is called on it directly; toV, toM and toMAlt check
        // for null before calling this.
        return b.getValue() instanceof PointF;
    }

    /**
     * Determines whether the instance holds a {@link PointInt} object.
     *
     * @param b An instance
     * @return A boolean
     */
    public static boolean holdsM(final DualNumber b)
    {
        return b.getValue() instanceof PointInt;
    }

    /**
     * Gets the value as a {@link PointF} object, converting it if needed.
     *
     * @param b An instance
     * @return A {@link PointF} object, or {@code null} if {@code b} is {@code null}
     */
    public static PointF toV(final DualNumber b)
    {
        if (b == null)
        {
            return null;
        }

        // A held PointF is returned itself, without conversion.
        return holdsV(b) ? (PointF) b.getValue() : PointF.fromPoint((PointInt) b.getValue());
    }

    /**
     * Gets the value as a {@link PointInt} object, converting it if needed.
     *
     * @param b An instance
     * @return A {@link PointInt} object, or {@code null} if {@code b} is {@code null}
     */
    public static PointInt toM(final DualNumber b)
    {
        if (b == null)
        {
            return null;
        }

        return holdsM(b) ? (PointInt) b.getValue() : PointInt.fromPointF((PointF) b.getValue());
    }

    /**
     * Gets the value as a {@link PointInt} object, converting a {@link PointF} value by
     * {@link PointInt#fromPointFTruncated(PointF)}.
     *
     * @param b An instance
     * @return A {@link PointInt} object, or {@code null} if {@code b} is {@code null}
     */
    public static PointInt toMAlt(final DualNumber b)
    {
        if (b == null)
        {
            return null;
        }

        // Differs from toM only in how a held PointF is converted; both return a held PointInt
        // itself.
        return holdsM(b) ? (PointInt) b.getValue() : PointInt.fromPointFTruncated((PointF) b.getValue());
    }

    /**
     * Checks if this instance holds a {@link PointInt} object.
     *
     * @return A boolean
     */
    public boolean isM()
    {
        return holdsM(this);
    }

    /**
     * Checks if two instances hold equal values.
     *
     * @param b Another instance
     * @return A boolean
     */
    public boolean sameValue(final DualNumber b)
    {
        // Equality is decided by the held object's equals method; b must not be null.
        return this.getValue().equals(b.getValue());
    }
}
