/*
 * Models the SVG radialGradient element; setters store centre cx, cy and radius r as Length
 * strings, with units, spread and transform inherited from GradientBase.
 */
package com.belvovio.signature.internal.c.a.s.i.paint;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;

public class RadialGradient extends GradientBase
{
    public RadialGradient()
    {
        tagName = "radialGradient";
    }

    public final void setCx(Length value)
    {
        attributes.set("cx", value.toString());
    }

    public final void setCy(Length value)
    {
        attributes.set("cy", value.toString());
    }

    public final void setR(Length value)
    {
        attributes.set("r", value.toString());
    }
}
