/*
 * Models the SVG use element, which references other content through xlink:href and places it with
 * x, y, width and height. Each setter overwrites one attribute, so calling it twice keeps only the
 * last value.
 */
package com.belvovio.signature.internal.c.a.s.i.element;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.PreserveAspectRatio;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Use extends PresentationElement
{
    public Use()
    {
        tagName = "use";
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

    public final void setXlinkHref(String value)
    {
        // The reference string is stored unchanged; unlike the Length setters it needs no
        // conversion.
        attributes.set("xlink:href", value);
    }

    public final void setPreserveAspectRatio(PreserveAspectRatio value)
    {
        attributes.set("preserveAspectRatio", value.toString());
    }
}
