/*
 * Holds one RectangleF that is read and written through its copy() method rather than by passing
 * the reference directly. A null argument to setTransform throws NullPointerException.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

public class TransformRecord extends PropertyValue
{
    private RectangleF transform = new RectangleF();

    public final RectangleF getTransform()
    {
        return transform.copy();
    }

    public final void setTransform(RectangleF value)
    {
        transform = value.copy();
    }
}
