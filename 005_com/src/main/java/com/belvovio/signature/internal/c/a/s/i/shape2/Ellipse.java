/*
 * Models the SVG ellipse element with setters for cx, rx and ry stored as Length strings.
 */
package com.belvovio.signature.internal.c.a.s.i.shape2;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Ellipse extends PresentationElement
{
    public Ellipse()
    {
        tagName = "ellipse";
    }

    /**
     * Each setter replaces any earlier value under the same attribute name.
     */
    public final void setCx(Length value)
    {
        attributes.set("cx", value.toString());
    }

    public final void setRx(Length value)
    {
        attributes.set("rx", value.toString());
    }

    public final void setRy(Length value)
    {
        attributes.set("ry", value.toString());
    }
}
