/*
 * Models the SVG g element by setting only its tag name.
 */
package com.belvovio.signature.internal.c.a.s.i.element;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Group extends PresentationElement
{
    public Group()
    {
        tagName = "g";
    }
}
