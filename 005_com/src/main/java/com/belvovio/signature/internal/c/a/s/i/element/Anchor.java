/*
 * Represents an SVG a element whose link target is stored as the xlink:href attribute string.
 */
package com.belvovio.signature.internal.c.a.s.i.element;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Anchor extends PresentationElement
{
    public Anchor()
    {
        tagName = "a";
    }

    public final void setXlinkHref(String value)
    {
        attributes.set("xlink:href", value);
    }
}
