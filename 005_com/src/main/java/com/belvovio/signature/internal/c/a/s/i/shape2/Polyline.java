/*
 * Models the SVG polyline element, setting just its tag name here.
 */
package com.belvovio.signature.internal.c.a.s.i.shape2;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Polyline extends PresentationElement
{
    public Polyline()
    {
        tagName = "polyline";
    }
}
