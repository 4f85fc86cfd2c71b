/*
 * Models the SVG rect element with setters for position and size stored as Length strings.
 */
package com.belvovio.signature.internal.c.a.s.i.shape2;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Rect extends PresentationElement
{
    public Rect()
    {
        tagName = "rect";
        // Defaults of 0 for x and y are registered in defaultAttributes, a store separate from the
        // attributes map that setX and setY write to.
        defaultAttributes.addItem("x", "0");
        defaultAttributes.addItem("y", "0");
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
