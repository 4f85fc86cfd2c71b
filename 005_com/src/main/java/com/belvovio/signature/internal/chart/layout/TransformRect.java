/*
 * Holds a rectangle given as fractions of an outer box: left and top are offsets as fractions of
 * its width and height, and right and bottom are used as the fractional width and height rather
 * than as far edges. transform applies these fractions to an absolute rectangle, and the identity
 * is 0, 0, 1, 1. Every setter, setFrom and setIdentity increment a version counter, so callers can
 * compare versions to spot a change; the four-float constructor and copyFrom leave the counter as
 * it is.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.engine.slides.impl.helpers.Holder;
import com.belvovio.signature.internal.core.engine.slides.impl.helpers.TypeHelper;

class TransformRect
{

    public final Holder<MatrixHolder> holder = new Holder<MatrixHolder>()
    {
        {
            sentinel = new MatrixHolder()
            {
            };
        }
    };
    private MatrixHolder sentinel;
    private float left;
    private float top;
    private float right;
    private float bottom;
    /**
     * Counts modifications; it starts at 0 and is 1 after the default or copy constructor, since
     * both go through a counting method.
     */
    private long version;

    public TransformRect()
    {
        setIdentity();
    }

    public TransformRect(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public TransformRect(TransformRect rect)
    {
        this.setFrom(rect);
    }

    public final void setFrom(TransformRect rect)
    {
        copyFrom(rect);
        increaseVersion();
    }

    /**
     * Copies the four values without touching version; setFrom is the variant that also counts as
     * a change.
     */
    public final void copyFrom(TransformRect rect)
    {
        this.left = rect.getLeft();
        this.top = rect.getTop();
        this.right = rect.getRight();
        this.bottom = rect.getBottom();
    }

    public final float getLeft()
    {
        return left;
    }

    public final void setLeft(float left)
    {
        this.left = left;
        increaseVersion();
    }

    public final float getTop()
    {
        return top;
    }

    public final void setTop(float top)
    {
        this.top = top;
        increaseVersion();
    }

    public final float getRight()
    {
        return right;
    }

    public final void setRight(float right)
    {
        this.right = right;
        increaseVersion();
    }

    public final float getBottom()
    {
        return bottom;
    }

    public final void setBottom(float bottom)
    {
        this.bottom = bottom;
        increaseVersion();
    }

    public final float getLeftValue()
    {
        return left;
    }

    public final void setLeftValue(float left)
    {
        this.left = left;
        increaseVersion();
    }

    public final float getTopValue()
    {
        return top;
    }

    public final void setTopValue(float top)
    {
        this.top = top;
        increaseVersion();
    }

    public final float getLeftPlusRight()
    {
        return left + right;
    }

    /**
     * Keeps left and sets right so that left plus right equals f; for left 0.25 and f 1, right
     * becomes 0.75.
     */
    public final void setLeftPlusRight(float f)
    {
        this.right = f - left;
        increaseVersion();
    }

    public final float getTopPlusBottom()
    {
        return top + bottom;
    }

    /**
     * Keeps top and sets bottom so that top plus bottom equals f, the same way setLeftPlusRight
     * treats the horizontal pair.
     */
    public final void setTopPlusBottom(float f)
    {
        this.bottom = f - top;
        increaseVersion();
    }

    public final FloatRectangle transform(FloatRectangle rect)
    {
        // Example: a box at x 10, y 20 with width 200 and height 100, and fractions 0.1, 0.2, 0.5,
        // 0.5, gives x 30, y 40, width 100 and height 50.
        return new FloatRectangle(rect.getX() + this.left * rect.getWidth(), rect.getY() + this.top * rect.getHeight(), this.right * rect.getWidth(), this.bottom * rect.getHeight());
    }

    public final boolean hasTransform()
    {
        // Exact float comparison, so a value such as 0.9999999 counts as a transform.
        if (left == 0 && top == 0 && right == 1 && bottom == 1)
            return false;
        return true;
    }

    public final void setIdentity()
    {
        this.left = 0;
        this.top = 0;
        this.bottom = 1;
        this.right = 1;
        increaseVersion();
    }

    @Override
    public boolean equals(Object o)
    {
        // A null or non-TransformRect argument gives false; otherwise the four values are compared
        // exactly.
        TransformRect n = TypeHelper.cast(o, TransformRect.class);
        if (n == null)
            return false;
        return this.equalsMatrix(n);
    }

    public final boolean equalsMatrix(TransformRect n)
    {
        if (n == null)
            return false;

        if (this.left != n.left)
            return false;
        if (this.top != n.top)
            return false;
        if (this.right != n.right)
            return false;
        if (this.bottom != n.bottom)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // A constant hash agrees with equals for any values, since equal rectangles always share
        // it, but every instance falls into the same hash bucket.
        return 23454;
    }

    private void increaseVersion()
    {
        version++;
    }

    public final long getVersion()
    {
        return version;
    }

}
