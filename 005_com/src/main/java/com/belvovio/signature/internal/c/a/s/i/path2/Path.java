/*
 * Models the SVG path element; the d geometry string is stored as passed.
 */
package com.belvovio.signature.internal.c.a.s.i.path2;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Path extends PresentationElement
{
    public Path()
    {
        tagName = "path";
    }

    public final void setD(String value)
    {
        attributes.set("d", value);
    }
}
