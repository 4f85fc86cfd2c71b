/*
 * Models the SVG defs element; only its tag name is set here.
 */
package com.belvovio.signature.internal.c.a.s.i.element;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Defs extends PresentationElement
{
    public Defs()
    {
        tagName = "defs";
    }
}
