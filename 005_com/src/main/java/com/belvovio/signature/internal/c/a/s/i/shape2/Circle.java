/*
 * Models the SVG circle element by setting its tag name only.
 */
package com.belvovio.signature.internal.c.a.s.i.shape2;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Circle extends PresentationElement
{
    public Circle()
    {
        tagName = "circle";
    }
}
