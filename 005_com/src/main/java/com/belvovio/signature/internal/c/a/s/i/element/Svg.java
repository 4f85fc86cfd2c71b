/*
 * Models the root SVG element; the constructor presets version 1.1 and the SVG and XLink namespace
 * declarations, and setters store width, height and viewBox as strings from each value's toString.
 */
package com.belvovio.signature.internal.c.a.s.i.element;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.ViewBox;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Svg extends PresentationElement
{
    public Svg()
    {
        tagName = "svg";
        attributes.set("version", "1.1");
        attributes.set("xmlns", "http://www.w3.org/2000/svg");
        // The xlink prefix is declared here so that xlink:href attributes on descendant elements
        // resolve to the XLink namespace.
        attributes.set("xmlns:xlink", "http://www.w3.org/1999/xlink");
    }

    public final void setWidth(Length value)
    {
        attributes.set("width", value.toString());
    }

    public final void setHeight(Length value)
    {
        attributes.set("height", value.toString());
    }

    public final void setViewBox(ViewBox value)
    {
        attributes.set("viewBox", value.toString());
    }
}
