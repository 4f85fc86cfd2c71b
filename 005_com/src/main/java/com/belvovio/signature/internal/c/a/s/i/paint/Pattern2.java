/*
 * Models the SVG pattern element, storing its tile position and size as Length strings; its units
 * use the same integer codes as gradients.
 */
package com.belvovio.signature.internal.c.a.s.i.paint;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.attributes.GradientUnits;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Pattern2 extends PresentationElement
{
    private Pattern2 owner = null;

    public Pattern2()
    {
        tagName = "pattern";
    }

    /**
     * GradientUnits.nameOf turns the int code into the name written to patternUnits, so the codes
     * match those passed to setGradientUnits.
     */
    public final void setPatternUnits(int value)
    {
        attributes.set("patternUnits", GradientUnits.nameOf(value));
    }

    public final void setX(Length value)
    {
        attributes.set("x", value.toString());
    }

    public final void setY(Length value)
    {
        attributes.set("y", value.toString());
    }

    public final void setWidth(Length value)
    {
        attributes.set("width", value.toString());
    }

    public final void setHeight(Length value)
    {
        attributes.set("height", value.toString());
    }
}
