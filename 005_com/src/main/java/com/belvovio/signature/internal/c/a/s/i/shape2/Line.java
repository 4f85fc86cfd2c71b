/*
 * Models the SVG line element; only the tag name is set.
 */
package com.belvovio.signature.internal.c.a.s.i.shape2;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Line extends PresentationElement
{
    public Line()
    {
        tagName = "line";
    }
}
