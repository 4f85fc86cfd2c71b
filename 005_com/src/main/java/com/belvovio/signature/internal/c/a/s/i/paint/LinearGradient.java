/*
 * Models the SVG linearGradient element; the four setters store the start point x1,y1 and end
 * point x2,y2 as Length strings, while units, spread and transform come from GradientBase.
 */
package com.belvovio.signature.internal.c.a.s.i.paint;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;

public class LinearGradient extends GradientBase {
    public LinearGradient()
    {
        tagName = "linearGradient";
    }

    public final void setX1(Length value)
    {
        attributes.set("x1", value.toString());
    }

    public final void setY1(Length value)
    {
        attributes.set("y1", value.toString());
    }

    public final void setX2(Length value)
    {
        attributes.set("x2", value.toString());
    }

    public final void setY2(Length value)
    {
        attributes.set("y2", value.toString());
    }
}
